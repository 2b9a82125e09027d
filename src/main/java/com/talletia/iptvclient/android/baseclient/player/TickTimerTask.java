/*
 * Runs on a Timer thread and forwards each tick to the fragment's timerHandler as empty message 1.
 */
package com.talletia.iptvclient.android.baseclient.player;

import java.util.TimerTask;

class TickTimerTask extends TimerTask
{
    final VOPlayControlFragment fragment;

    @Override
    public void run()
    {
        fragment.timerHandler.sendEmptyMessage(1);
    }

    TickTimerTask(VOPlayControlFragment playControlFragment)
    {
        super();
        fragment = playControlFragment;
    }
}
