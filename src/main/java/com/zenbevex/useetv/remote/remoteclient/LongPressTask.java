/*
 * A one-shot Timer task that posts message 1000 to the activity's touch handler, so the reaction
 * runs on that handler's looper and not on the timer thread.
 */
package com.zenbevex.useetv.remote.remoteclient;

import java.util.TimerTask;

class LongPressTask extends TimerTask
{

    final MainTouchListener listener;

    LongPressTask(MainTouchListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.touchHandler.sendEmptyMessage(1000);

    }

}
