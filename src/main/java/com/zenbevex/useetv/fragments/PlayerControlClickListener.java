/*
 * Handles a click by running the fragment's back-press handling and then closing the activity's
 * drawer menu, in that order.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class PlayerControlClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;

    PlayerControlClickListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackPressedHandled();
        this.fragment.activity.closeDrawerMenu();
    }
}
