package com.talletia.androidsdk.imageload.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.imageload.core.model.FailReason;

/**
 * Listener of one image load with empty defaults; the engine calls it on the main thread.
 */
public class LoadingListenerAdapter
{
    public void onLoadingStarted(String imageUri, View view)
    {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
    }
}
