package com.zenbevex.useetv;

/**
 * Clears the digits shown after a number key.
 */
class ClearTextRunnable implements Runnable {
    final RemoteCtrlNewActivity activity;

    ClearTextRunnable(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.digitsText.setText("");
    }
}
