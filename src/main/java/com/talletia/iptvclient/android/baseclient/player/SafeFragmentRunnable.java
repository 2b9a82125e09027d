/*
 * Wraps the fragment's performScheduledTask so any Throwable it raises is printed and swallowed
 * instead of escaping to the thread that runs this.
 */
package com.talletia.iptvclient.android.baseclient.player;

class SafeFragmentRunnable implements Runnable
{
    final VOPlayControlFragment fragment;

    @Override
    public void run()
    {
        try
        {
            fragment.performScheduledTask();
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    SafeFragmentRunnable(VOPlayControlFragment playControlFragment)
    {
        super();
        fragment = playControlFragment;
    }
}
