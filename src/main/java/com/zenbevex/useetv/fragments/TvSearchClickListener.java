/*
 * Opens the search screen through the main activity, when it is set, and then sends a back press
 * to any child fragment tagged VOPlayerFragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.voplayer.VOPlayerFragment;

class TvSearchClickListener implements View.OnClickListener {
    final TvFragmentNew fragment;

    TvSearchClickListener(final TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mainActivity != null) {
            fragment.mainActivity.showSearchFragment();
        }
        // The two steps are independent: a missing activity or a missing player skips only its own
        // step.
        VOPlayerFragment f = (VOPlayerFragment) fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (f != null) {
            f.onBackPressed();
        }
    }
}
