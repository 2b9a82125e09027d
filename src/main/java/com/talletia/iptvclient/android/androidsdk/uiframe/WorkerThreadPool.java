/*
 * Lazily created process-wide pool that runs each submitted MessageWrapper on one of 10 fixed
 * threads through a PoolTaskRunner, which also receives this pool.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerThreadPool {

    private static WorkerThreadPool instance = null;

    private ExecutorService exec = null;

    private int pool_size = 10;

    private WorkerThreadPool() {

        exec = Executors.newFixedThreadPool(pool_size);

    }

    public static WorkerThreadPool getInstance() {
        // The class lock ensures that concurrent first calls create exactly one instance.
        synchronized (WorkerThreadPool.class) {
            if (null != instance) {
                return instance;
            }
            instance = new WorkerThreadPool();
            return instance;
        }

    }

    public void submit(final MessageWrapper task) {

        // The wrapper and its Message must be non-null, because this log line dereferences both
        // before submitting.
        Logger.debug("WorkerThreadPool", "obj=" + task.getMessage().obj);
        exec.submit(new PoolTaskRunner(this, task));
    }

    public void reset() {

    }

    public void shutdown() {

        // After this, the executor rejects new tasks, and getInstance keeps returning this same
        // instance.
        exec.shutdown();

    }

}
