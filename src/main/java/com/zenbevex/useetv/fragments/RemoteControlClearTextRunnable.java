/*
 * Clears the remote control's channel number text when run.
 */
package com.zenbevex.useetv.fragments;

class RemoteControlClearTextRunnable implements Runnable {
    final RemoteControlFragment fragment;

    RemoteControlClearTextRunnable(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.channelNumberView.setText("");
    }
}
