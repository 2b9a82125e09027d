/*
 * Holds decoded bitmaps in an LruCache sized in bytes, up to an eighth of the heap limit; get and
 * put do nothing before init and ignore null keys or bitmaps.
 */
package com.talletia.androidsdk.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded images, an eighth of the heap, counted in bytes.
 */
public class ImageCacheManager
{
    private static ImageCacheManager instance;

    private LruCache<String, Bitmap> cache;

    public static synchronized ImageCacheManager getInstance()
    {
        if (instance == null)
        {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    public void init(Context context)
    {
        // Capped to int because LruCache takes an int size; a 256 MB heap limit gives 32 MB.
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxBytes)
        {
            @Override
            protected int sizeOf(String key, Bitmap value)
            {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key)
    {
        return cache == null || key == null ? null : cache.get(key);
    }

    public void put(String key, Bitmap bitmap)
    {
        if (cache != null && key != null && bitmap != null)
        {
            cache.put(key, bitmap);
        }
    }
}
