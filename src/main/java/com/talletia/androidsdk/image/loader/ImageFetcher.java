/*
 * Uses one shared set of options with memory and disk caching on, and calls the engine with no
 * view, so the listener gets the bitmap on the main thread. Only completion is forwarded; a failed
 * load does not reach the ImageLoadListener.
 */
package com.talletia.androidsdk.image.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.image.loader.listener.ImageLoadListener;
import com.talletia.androidsdk.imageload.core.listener.LoadingListenerAdapter;

/**
 * Loads a bitmap without a view, through the ImageLoaderEngine and its caches.
 */
public class ImageFetcher
{
    private static ImageFetcher instance;

    private final DisplayOptions options = new DisplayOptionsBuilder().setCacheInMemory(true)
            .setCacheOnDisk(true).build();

    public static synchronized ImageFetcher getInstance()
    {
        if (instance == null)
        {
            instance = new ImageFetcher();
        }
        return instance;
    }

    public void loadImage(String uri, final ImageLoadListener listener)
    {
        ImageLoaderEngine.getInstance().display(uri, null, options, new LoadingListenerAdapter()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                listener.onLoadComplete(imageUri, view, loadedImage);
            }
        }, null);
    }
}
