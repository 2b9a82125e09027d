/*
 * Starts a new set-top-box search on the fragment when the refresh control is clicked.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{

    final STBMgrFragment stbFragment;
    RefreshClickListener(STBMgrFragment stbMgrFragment) {
        this.stbFragment = stbMgrFragment;
    }
    @Override
    public void onClick(View v) {
        stbFragment.startSearch();
    }
}
