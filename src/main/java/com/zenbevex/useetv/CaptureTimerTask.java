/*
 * Timer task for the capture activity. It cancels the activity's timers, then, if the activity has
 * a handler, posts a DelayedMessageRunnable to the UI thread.
 */
package com.zenbevex.useetv;

import java.util.TimerTask;

class CaptureTimerTask extends TimerTask{
    final CaptureActivity activity;

    CaptureTimerTask(CaptureActivity activity){
      this.activity=activity;

    }


        @Override
        public void run() {
            activity.cancelTimers();
            if (activity.handler != null) {
                activity.runOnUiThread(new DelayedMessageRunnable(this));
            }
        }

}
