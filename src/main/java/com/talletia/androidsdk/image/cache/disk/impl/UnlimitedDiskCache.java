package com.talletia.androidsdk.image.cache.disk.impl;

/**
 * Disk cache choice of an ImageLoaderConfig: images are kept in CacheManager's folder, whose size
 * limit is the config's disk cache size.
 */
public class UnlimitedDiskCache
{
}
