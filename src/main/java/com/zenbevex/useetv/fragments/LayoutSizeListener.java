/*
 * Measures the poster layout once, after its first global layout, and stores its height as
 * portraitHeight and its width as landscapeHeight on DetilMovieNewFragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetilMovieNewFragment fragment;

    LayoutSizeListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes never overwrite the stored
        // sizes.
        this.fragment.posterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.fragment.portraitHeight = this.fragment.posterLayout.getHeight();
        this.fragment.landscapeHeight = this.fragment.posterLayout.getWidth();
    }
}
