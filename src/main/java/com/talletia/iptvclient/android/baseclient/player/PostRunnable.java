/*
 * Posted to the UI handler by a ProgressPollThread; calls refreshProgress on that thread's
 * fragment.
 */
package com.talletia.iptvclient.android.baseclient.player;

class PostRunnable implements Runnable
{
    final ProgressPollThread thread;
    
    PostRunnable(ProgressPollThread thread)
    {
        this.thread = thread;
    }
    
    @Override
    public void run()
    {
        thread.fragment.refreshProgress();
    }
}
