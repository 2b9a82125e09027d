/*
 * Stretches the tab indicator to the tab bar's width after a layout pass, then makes it visible.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class ScaleLayoutListener
        implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
    final DownloadNewFragment fragment;

    ScaleLayoutListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onGlobalLayout()
    {
        // The listener removes itself first, so it runs only once; the scale is bar width over
        // indicator width, so a 1080 px bar and a 540 px indicator give 2.0.
        fragment.tabBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        float f = ((1.0F * (float)fragment.tabBar.getWidth()) / (float)fragment.tabIndicator.getWidth());
        fragment.tabIndicator.setScaleX(f);
        fragment.tabIndicator.setVisibility(View.VISIBLE);
    }
}
