package com.talletia.iptvclient.android.baseclient.player;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.image.loader.listener.ImageLoadListener;

class ImageSetListenerB extends ImageLoadListener
{
    final VOPlayControlFragment fragment;

    @Override
    public void onLoadComplete(String imageUri, View arg1, Bitmap loadedImage)
    {
        // Base handling runs first. The bitmap then goes into the shared posterBitmap, and
        // whichever listener completes last wins.
        super.onLoadComplete(imageUri, arg1, loadedImage);
        fragment.posterBitmap = loadedImage;
    }

    ImageSetListenerB(VOPlayControlFragment playControlFragment)
    {
        super();
        fragment = playControlFragment;
    }
}
