/*
 * Each setter writes straight into one DisplayOptions object and returns the builder for chaining.
 * build hands back that same object, so setters called after build still change it, and every
 * build of one builder returns the same instance.
 */
package com.talletia.androidsdk.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talletia.androidsdk.image.loader.options.ImageScaleType;

/**
 * Builder of DisplayOptions.
 */
public class DisplayOptionsBuilder
{
    private final DisplayOptions options = new DisplayOptions();

    public DisplayOptionsBuilder setCacheInMemory(boolean cacheInMemory)
    {
        options.cacheInMemory = cacheInMemory;
        return this;
    }

    public DisplayOptionsBuilder setCacheOnDisk(boolean cacheOnDisk)
    {
        options.cacheOnDisk = cacheOnDisk;
        return this;
    }

    /** Kept for the callers; decoding ignores EXIF orientation. */
    public DisplayOptionsBuilder setConsiderExifParams(boolean considerExifParams)
    {
        options.considerExifParams = considerExifParams;
        return this;
    }

    public DisplayOptionsBuilder setBitmapConfig(Bitmap.Config bitmapConfig)
    {
        options.bitmapConfig = bitmapConfig;
        return this;
    }

    public DisplayOptionsBuilder setImageScaleType(ImageScaleType imageScaleType)
    {
        options.imageScaleType = imageScaleType;
        return this;
    }

    /**
     * Only its inSampleSize is used, and only with the IN_SAMPLE_INT scale type.
     */
    public DisplayOptionsBuilder setDecodingOptions(BitmapFactory.Options decodingOptions)
    {
        options.decodingOptions = decodingOptions;
        return this;
    }

    public DisplayOptions build()
    {
        return options;
    }
}
