/*
 * Hides the drawer menu when clicked. It casts the fragment's activity to MainActivityNew, so the
 * fragment must be hosted there.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class MainMenuClickListener2 implements View.OnClickListener {
    final TvFragmentNew tvFragment;
    MainMenuClickListener2(TvFragmentNew tvFragmentNew) {
        this.tvFragment = tvFragmentNew;
    }
    @Override
    public void onClick(View v) {

        MainActivityNew activity = (MainActivityNew) tvFragment.getActivity();
        activity.hideDrawerMenu();

    }
}
