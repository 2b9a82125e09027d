/*
 * Loop that posts a PostRunnable to the fragment's uiHandler every 200 milliseconds, so progress
 * refreshes run on that handler's thread. It continues while fragment.progressThread is non-null
 * and not interrupted, and it restores the interrupt flag that an interrupted sleep clears.
 */
package com.talletia.iptvclient.android.baseclient.player;

public class ProgressPollThread extends Thread
{
    final VOPlayControlFragment fragment;
    
    public ProgressPollThread(VOPlayControlFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void run()
    {
        while (fragment.progressThread != null && !fragment.progressThread.isInterrupted())
        {
            fragment.uiHandler.post(new PostRunnable(this));
            
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }
    }

}
