/*
 * Consumes every touch on the view it is attached to by returning true, so the events never reach
 * the view's own touch handling.
 */
package com.zenbevex.useetv.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class NoOpTouchListener2 implements OnTouchListener {
    final HomeFragment fragment;

    NoOpTouchListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        return true;
    }
}
