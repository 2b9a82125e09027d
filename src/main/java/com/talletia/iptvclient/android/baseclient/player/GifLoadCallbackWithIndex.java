/*
 * Works like the plain GIF callback but carries a position and a mode fixed at construction. It
 * passes both to showIndexedGif so the fragment can tell which slot the loaded image belongs to.
 * Failures are only logged.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.graphics.drawable.Drawable;

import com.talletia.androidsdk.GifLoadListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;

class GifLoadCallbackWithIndex implements GifLoadListener
{
    final VOPlayControlFragment fragment;

    final int position;

    final int mode;

    @Override
    public void onLoadSuccess(Drawable drawable, String s, String s1)
    {
        fragment.showIndexedGif(position, s, drawable, ImageLoader.getInstance().openStream(s), mode);
    }

    @Override
    public void onLoadFailed(String s)
    {
        Logger.info("VOPlayControlFragment", "getGifDownLoader failed!");
    }

    /**
     * i becomes position and j becomes mode; both reach the fragment unchanged on success.
     */
    GifLoadCallbackWithIndex(VOPlayControlFragment playControlFragment, int i, int j)
    {
        super();
        fragment = playControlFragment;
        position = i;
        mode = j;
    }
}
