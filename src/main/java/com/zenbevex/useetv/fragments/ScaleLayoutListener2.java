/*
 * One-shot layout listener that stretches the tab cursor horizontally to the account layout's
 * width and then makes it visible.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class ScaleLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final AccountNewFragment fragment;

    ScaleLayoutListener2(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the scale is applied once, after the first layout pass has given real
        // widths.
        this.fragment.accountLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // A 720 px layout and a 240 px cursor give a scaleX of 3.0.
        float scale = this.fragment.accountLayout.getWidth() * 1.00f / this.fragment.tabCursor.getWidth();
        this.fragment.tabCursor.setScaleX(scale);
        this.fragment.tabCursor.setVisibility(View.VISIBLE);
    }
}
