/*
 * The refresh button's click runs only the fragment's unbindListeners and does no other work here.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class RemoteControlRefreshClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteControlRefreshClickListener(final RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.unbindListeners();
    }
}
