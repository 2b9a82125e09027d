/*
 * Sends a time_out message to the capture activity's handler when run, doing nothing if that
 * handler is already null.
 */
package com.zenbevex.useetv;

class DelayedMessageRunnable implements Runnable {
    final CaptureTimerTask task;

    DelayedMessageRunnable(CaptureTimerTask captureTimerTask) {
        this.task = captureTimerTask;
    }

    @Override
    public void run() {
        if (this.task.activity.handler != null) {
            this.task.activity.handler.sendEmptyMessage(R.id.time_out);
        }
    }
}
