/*
 * Close-button handler for MobileWebFragment that pops the back stack, but first asks the result
 * listener to refresh when the source fragment is listed in refreshFragments.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MobileWebFragment fragment;

    CloseClickListener(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.resultListener != null && this.fragment.refreshFragments.contains(this.fragment.sourceFragment)) {
            this.fragment.resultListener.notifyClosed(true);
        }
        this.fragment.getFragmentManager().popBackStack();
    }
}
