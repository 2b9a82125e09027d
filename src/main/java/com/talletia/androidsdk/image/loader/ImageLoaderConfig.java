/*
 * Plain package-private settings filled by ImageLoaderConfigBuilder; the engine uses these
 * defaults, three threads and FIFO order, until init gives it another config.
 */
package com.talletia.androidsdk.image.loader;

import com.talletia.androidsdk.image.cache.disk.impl.UnlimitedDiskCache;
import com.talletia.androidsdk.image.loader.options.QueueProcessingType;

/**
 * Settings of the ImageLoaderEngine; made by ImageLoaderConfigBuilder.
 */
public class ImageLoaderConfig
{
    int threadPoolSize = 3;

    int maxImageWidth;

    int maxImageHeight;

    UnlimitedDiskCache diskCache;

    int diskCacheSize;

    QueueProcessingType queueProcessingType = QueueProcessingType.FIFO;
}
