package com.talletia.androidsdk;

import android.graphics.drawable.Drawable;

/**
 * Result of loading an animated image: the drawable with its URI and name, or the failed URI.
 */
public interface GifLoadListener
{
    void onLoadSuccess(Drawable drawable, String uri, String name);

    void onLoadFailed(String uri);
}
