/*
 * Setters write into one ImageLoaderConfig and return the builder, and build returns that same
 * object. applyDefaults takes the maximum image size from the screen, so calling it after
 * setMaxImageSize keeps a valid size the caller set.
 */
package com.talletia.androidsdk.image.loader;

import android.content.Context;
import android.util.DisplayMetrics;

import com.talletia.androidsdk.image.cache.disk.impl.UnlimitedDiskCache;
import com.talletia.androidsdk.image.loader.options.QueueProcessingType;

/**
 * Builder of ImageLoaderConfig.
 */
public class ImageLoaderConfigBuilder
{
    private final Context context;

    private final ImageLoaderConfig config = new ImageLoaderConfig();

    public ImageLoaderConfigBuilder(Context context)
    {
        this.context = context;
    }

    public ImageLoaderConfigBuilder setThreadPoolSize(int threadPoolSize)
    {
        config.threadPoolSize = threadPoolSize;
        return this;
    }

    public ImageLoaderConfigBuilder setMaxImageSize(int width, int height)
    {
        config.maxImageWidth = width;
        config.maxImageHeight = height;
        return this;
    }

    /** A maximum image size not set, or not positive, becomes the screen's. */
    public ImageLoaderConfigBuilder applyDefaults()
    {
        // One dimension that is not positive replaces both: (720, 0) becomes the full screen width
        // and height.
        if (config.maxImageWidth <= 0 || config.maxImageHeight <= 0)
        {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            setMaxImageSize(metrics.widthPixels, metrics.heightPixels);
        }
        return this;
    }

    public ImageLoaderConfigBuilder setDiskCache(UnlimitedDiskCache diskCache)
    {
        config.diskCache = diskCache;
        return this;
    }

    /**
     * Bytes; ImageLoaderEngine.init passes the value on in kilobytes, and only when a disk cache
     * is also set.
     */
    public ImageLoaderConfigBuilder setDiskCacheSize(int bytes)
    {
        config.diskCacheSize = bytes;
        return this;
    }

    public ImageLoaderConfigBuilder setQueueProcessingType(QueueProcessingType type)
    {
        config.queueProcessingType = type;
        return this;
    }

    public ImageLoaderConfig build()
    {
        return config;
    }
}
