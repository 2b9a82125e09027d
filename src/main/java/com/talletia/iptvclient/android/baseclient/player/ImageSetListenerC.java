package com.talletia.iptvclient.android.baseclient.player;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.image.loader.listener.ImageLoadListener;

class ImageSetListenerC extends ImageLoadListener
{
    final VOPlayControlFragment fragment;

    @Override
    public void onLoadComplete(String imageUri, View arg1, Bitmap loadedImage)
    {
        // Base handling runs first. The bitmap then overwrites the shared posterBitmap, the same
        // field the other two listeners set.
        super.onLoadComplete(imageUri, arg1, loadedImage);
        fragment.posterBitmap = loadedImage;
    }

    ImageSetListenerC(VOPlayControlFragment playControlFragment)
    {
        super();
        fragment = playControlFragment;
    }
}
