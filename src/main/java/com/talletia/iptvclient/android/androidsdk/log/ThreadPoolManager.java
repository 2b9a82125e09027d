/*
 * Provides one shared fixed pool of ten threads, created together with the first instance.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager
{

    private volatile static ThreadPoolManager instance = null;

    /**
     * Being synchronized makes the lazy creation run once, even with concurrent first callers.
     */
    public static synchronized ThreadPoolManager getInstance()
    {

        if (null == instance)
        {
            instance = new ThreadPoolManager();
        }

        return instance;
    }

    ExecutorService executor = Executors.newFixedThreadPool(10);

    public void waitForTasks()
    {
        try
        {
            // Without a prior shutdown, this waits the full 500 ms and returns false; the result
            // is ignored.
            executor.awaitTermination(500, TimeUnit.MILLISECONDS);
        }
        catch (final InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
