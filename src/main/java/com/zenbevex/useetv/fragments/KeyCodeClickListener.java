package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * Sends one fixed key code to the set-top box when its button is pressed.
 */
class KeyCodeClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;
    private final int keyCode;

    KeyCodeClickListener(RemoteControlFragment fragment, int keyCode) {
        this.fragment = fragment;
        this.keyCode = keyCode;
    }

    @Override
    public void onClick(View view) {
        fragment.dispatchKeyCode(keyCode);
    }
}
