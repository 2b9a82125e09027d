/*
 * Hides the drawer menu when clicked. It casts the fragment's activity to MainActivityNew, so the
 * fragment must be hosted there.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class StbMainMenuClickListener implements View.OnClickListener{
    final STBMgrFragment stbFragment;
    StbMainMenuClickListener(STBMgrFragment stbMgrFragment) {
        this.stbFragment = stbMgrFragment;
    }
    @Override
    public void onClick(View v) {
        MainActivityNew activity = (MainActivityNew) stbFragment.getActivity();
        activity.hideDrawerMenu();
    }
}
