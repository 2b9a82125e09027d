/*
 * Records the height and width of the channel container into the fragment once its layout is done.
 * The listener removes itself first, so it measures only once.
 */
package com.zenbevex.useetv.fragments;

import android.view.ViewTreeObserver;

class TvLayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TvFragmentNew fragment;

    TvLayoutSizeListener(final TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {

        fragment.channelContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.playerHeight = fragment.channelContainer.getHeight();//播放界面高度
        fragment.playerWidth = fragment.channelContainer.getWidth();//播放界面宽度

    }
}
