package com.talletia.androidsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Named thread pools shared by the SDK: one pool per name, made on first use with the size given
 * then.
 */
public class ThreadManager
{
    private static ThreadManager instance;

    private final Map<String, ExecutorService> pools = new HashMap<String, ExecutorService>();

    public static synchronized ThreadManager getInstance()
    {
        if (instance == null)
        {
            instance = new ThreadManager();
        }
        return instance;
    }

    /** The pools need no context; they are made on first use. */
    public void init(Context context)
    {
    }

    public synchronized ExecutorService getFixedThreadPool(String name, int size)
    {
        ExecutorService pool = pools.get(name);
        if (pool == null || pool.isShutdown())
        {
            pool = Executors.newFixedThreadPool(Math.max(1, size));
            pools.put(name, pool);
        }
        return pool;
    }

    public ExecutorService getExecutor(String name, int size)
    {
        return getFixedThreadPool(name, size);
    }
}
