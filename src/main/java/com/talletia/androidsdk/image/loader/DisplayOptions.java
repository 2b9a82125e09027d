/*
 * Package-private fields filled by DisplayOptionsBuilder; the engine reads cacheInMemory and calls
 * toDecodingOptions for each decode. Defaults are ARGB_8888 pixels and the IN_SAMPLE_INT scale
 * type.
 */
package com.talletia.androidsdk.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talletia.androidsdk.image.loader.options.ImageScaleType;

/**
 * How the engine caches and decodes the images of a display call; made by DisplayOptionsBuilder.
 */
public class DisplayOptions
{
    boolean cacheInMemory;

    boolean cacheOnDisk;

    boolean considerExifParams;

    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_INT;

    BitmapFactory.Options decodingOptions;

    /**
     * Builds fresh options on each call; inSampleSize is copied only for IN_SAMPLE_INT, so a value
     * of 4 decodes at a quarter of the width and height.
     */
    BitmapFactory.Options toDecodingOptions()
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (decodingOptions != null && imageScaleType == ImageScaleType.IN_SAMPLE_INT)
        {
            options.inSampleSize = decodingOptions.inSampleSize;
        }
        options.inPreferredConfig = bitmapConfig;
        return options;
    }
}
