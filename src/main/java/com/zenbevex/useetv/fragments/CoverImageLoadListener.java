/*
 * Keeps the loaded cover bitmap on DetilMovieNewFragment so the share click can build a thumbnail
 * from it; the superclass still does its normal completion handling.
 */
package com.zenbevex.useetv.fragments;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.image.loader.listener.ImageLoadListener;

class CoverImageLoadListener extends ImageLoadListener {
    final DetilMovieNewFragment fragment;

    CoverImageLoadListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadComplete(imageUri, view, bitmap);
        this.fragment.coverBitmap = bitmap;
    }
}
