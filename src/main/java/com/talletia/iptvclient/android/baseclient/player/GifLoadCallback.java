/*
 * Receives the result of a GIF download for the fragment. On success it passes three things to the
 * fragment's showGif: the loaded drawable, its source string, and a fresh stream opened for that
 * same string. On failure it only logs.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.graphics.drawable.Drawable;

import com.talletia.androidsdk.GifLoadListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;

class GifLoadCallback implements GifLoadListener
{
    final VOPlayControlFragment fragment;

    @Override
    public void onLoadSuccess(Drawable drawable, String s, String s1)
    {
        // openStream uses the same string that identified the load, giving showGif a second source
        // alongside the drawable.
        fragment.showGif(s, drawable, ImageLoader.getInstance().openStream(s));
    }

    @Override
    public void onLoadFailed(String s)
    {
        Logger.info("VOPlayControlFragment", "getGifDownLoader failed!");
    }

    GifLoadCallback(VOPlayControlFragment playControlFragment)
    {
        super();
        fragment = playControlFragment;
    }
}
