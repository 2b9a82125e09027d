/*
 * Keeps the bitmap of a finished image load on the series detail fragment as its cover bitmap,
 * after the base listener has handled the completion.
 */
package com.zenbevex.useetv.fragments;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.image.loader.listener.ImageLoadListener;

class BitmapLoadListener extends ImageLoadListener {
    final DetailSeriesFragment fragment;

    BitmapLoadListener(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
        fragment.coverBitmap = bitmap;
    }
}
