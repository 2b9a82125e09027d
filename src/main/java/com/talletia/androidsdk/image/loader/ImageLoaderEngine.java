/*
 * Keeps one config and one lazily built thread pool. display records the URI last asked for each
 * view and answers from the memory cache when it can. Otherwise it queues a task that reads the
 * file through CacheManager, decodes it and stores it in memory. Every outcome is posted to the
 * main thread, where deliver sets the bitmap only if the view still waits for that URI.
 */
package com.talletia.androidsdk.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.talletia.androidsdk.CacheManager;
import com.talletia.androidsdk.cache.ImageCacheManager;
import com.talletia.androidsdk.image.loader.options.QueueProcessingType;
import com.talletia.androidsdk.imageload.core.listener.LoadingListenerAdapter;
import com.talletia.androidsdk.imageload.core.model.FailReason;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images on worker threads: from the memory cache, else from CacheManager's disk cache,
 * which downloads a missing file. The bitmap is set on the view on the main thread unless the
 * view was given another URI meanwhile.
 */
public class ImageLoaderEngine
{
    private static ImageLoaderEngine instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Weak keys let views that are no longer used drop out. The lock on this map guards every
     * access, because display runs on callers' threads and deliver runs on the main thread.
     */
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

    private ImageLoaderConfig config = new ImageLoaderConfig();

    private ExecutorService executor;

    public static synchronized ImageLoaderEngine getInstance()
    {
        if (instance == null)
        {
            instance = new ImageLoaderEngine();
        }
        return instance;
    }

    public synchronized void init(ImageLoaderConfig config)
    {
        this.config = config;
        if (config.diskCache != null && config.diskCacheSize > 0)
        {
            // CacheManager takes kilobytes, so 52428800 bytes becomes 51200 and back to the same
            // bytes there, while any remainder under 1024 is dropped.
            CacheManager.getInstance().setDiskCacheSize(config.diskCacheSize / 1024);
        }
        // Drops the pool so that the next display builds one with the new size and queue order.
        executor = null;
    }

    private synchronized ExecutorService executor()
    {
        if (executor == null)
        {
            // For LIFO, offer becomes offerFirst; ThreadPoolExecutor queues through offer and
            // workers take from the head, so the newest request is served first.
            BlockingQueue<Runnable> queue = config.queueProcessingType == QueueProcessingType.LIFO
                    ? new LinkedBlockingDeque<Runnable>()
                    {
                        @Override
                        public boolean offer(Runnable task)
                        {
                            return offerFirst(task);
                        }
                    }
                    : new LinkedBlockingQueue<Runnable>();
            int size = Math.max(1, config.threadPoolSize);
            // Equal core and maximum sizes with an unbounded queue keep exactly size threads,
            // while further tasks wait in the queue.
            executor = new ThreadPoolExecutor(size, size, 0L, TimeUnit.MILLISECONDS, queue);
        }
        return executor;
    }

    /** view may be null: the listener alone then gets the bitmap. */
    public void display(final String uri, final ImageView view, final DisplayOptions options,
            final LoadingListenerAdapter listener, Object progressListener)
    {
        if (view != null)
        {
            synchronized (pending)
            {
                // A later call for the same view overwrites this entry, which is how deliver spots
                // a stale result.
                pending.put(view, uri);
            }
        }
        if (listener != null)
        {
            listener.onLoadingStarted(uri, view);
        }
        Bitmap cached = options.cacheInMemory ? ImageCacheManager.getInstance().get(uri) : null;
        if (cached != null)
        {
            // A memory hit is also posted to the main thread, so the bitmap arrives only after
            // display returns.
            deliver(uri, view, cached, listener);
            return;
        }
        executor().execute(new Runnable()
        {
            @Override
            public void run()
            {
                Bitmap bitmap = null;
                Throwable cause = null;
                // May download on this worker thread; null when the file cannot be had.
                InputStream in = CacheManager.getInstance().getCachedStream(uri);
                if (in != null)
                {
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(in, null, options.toDecodingOptions());
                    }
                    finally
                    {
                        try
                        {
                            in.close();
                        }
                        catch (IOException e)
                        {
                            cause = e;
                        }
                    }
                }
                if (bitmap == null)
                {
                    // The cause is null when the stream was missing or decoding gave no bitmap.
                    final FailReason reason = new FailReason(cause);
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (listener != null)
                            {
                                listener.onLoadingFailed(uri, view, reason);
                            }
                        }
                    });
                    return;
                }
                if (options.cacheInMemory)
                {
                    ImageCacheManager.getInstance().put(uri, bitmap);
                }
                deliver(uri, view, bitmap, listener);
            }
        });
    }

    private void deliver(final String uri, final ImageView view, final Bitmap bitmap,
            final LoadingListenerAdapter listener)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (view != null)
                {
                    synchronized (pending)
                    {
                        // After display(A, v) then display(B, v), a result for A that arrives
                        // first is dropped, along with its listener call.
                        if (!uri.equals(pending.get(view)))
                        {
                            return;
                        }
                        pending.remove(view);
                    }
                    view.setImageBitmap(bitmap);
                }
                if (listener != null)
                {
                    listener.onLoadingComplete(uri, view, bitmap);
                }
            }
        });
    }
}
