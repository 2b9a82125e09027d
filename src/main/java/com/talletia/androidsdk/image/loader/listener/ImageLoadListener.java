package com.talletia.androidsdk.image.loader.listener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Gets the bitmap of an image that ImageFetcher loaded.
 */
public interface ImageLoadListener
{
    void onLoadComplete(String imageUri, View view, Bitmap bitmap);
}
