/*
 * On click, pops the top entry from the ActivityCenterFragment's fragment manager back stack.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ActivityCenterBackListener implements View.OnClickListener {
    final ActivityCenterFragment fragment;

    ActivityCenterBackListener(ActivityCenterFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
