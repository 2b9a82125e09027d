/*
 * Runnable that unbinds the fragment's listeners only if the channel player manager is no longer
 * showing.
 */
package com.zenbevex.useetv.fragments;

class RemoteControlDismissCheckListener implements Runnable {
    final RemoteControlFragment fragment;

    RemoteControlDismissCheckListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.channelPlayerManager.isShowing()) {
            fragment.unbindListeners();
        }
    }
}
