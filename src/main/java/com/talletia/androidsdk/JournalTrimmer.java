/*
 * Task that, holding the cache's lock, shrinks LruDiskCache to its size limit and rebuilds its
 * journal when the cache reports it is needed.
 */
package com.talletia.androidsdk;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * 功能描述：LRU缓存清理任务
 * 裁剪缓存大小，必要时重建日志。
 */

class JournalTrimmer implements Callable<Void> {

    final LruDiskCache cache;
    JournalTrimmer(LruDiskCache cache) {
        this.cache = cache;
    }

    @Override
    public Void call() throws IOException {
        synchronized (cache) {
            // Without a journal writer there is nothing to trim, so the task returns at once.
            if (cache.journalWriter == null) {
                return null;
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
