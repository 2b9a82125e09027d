/*
 * Built by InputHideClickListener, it reaches the remote fragment through owner.fragment, so the
 * panel stays visible while it slides.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the remote control's text input panel once its slide-down animation ends.
 */
class InputHideAnimationListener implements Animation.AnimationListener {
    final InputHideClickListener owner;

    InputHideAnimationListener(InputHideClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Start and repeat do nothing; only the end callback acts, so the panel keeps drawing
        // until the animation has run out.
        owner.fragment.searchPanel.setVisibility(View.GONE);
    }
}
