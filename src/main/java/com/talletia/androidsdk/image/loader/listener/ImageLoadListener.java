package com.talletia.androidsdk.image.loader.listener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Gets the bitmap of an image that ImageFetcher loaded; the methods do nothing unless
 * overridden.
 */
public class ImageLoadListener
{
    public void onLoadComplete(String imageUri, View view, Bitmap bitmap)
    {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
    }
}
