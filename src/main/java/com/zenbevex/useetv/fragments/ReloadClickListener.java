/*
 * Forwards a click to DetilMovieNewFragment.onPlayClicked, so this view starts the same play flow
 * as that method.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;

    ReloadClickListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onPlayClicked();
    }
}
