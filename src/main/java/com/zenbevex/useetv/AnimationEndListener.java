/*
 * Restores the top or bottom layout after an animation ends, choosing by which arrow button is
 * visible on the activity, then hides the side layout.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final HideSearchClickListener listener;

    AnimationEndListener(HideSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A visible down button means the top layout comes back; failing that, a visible up button
        // brings back the bottom layout, and if neither is visible only the side layout changes.
        if (this.listener.activity.downButton.getVisibility() == View.VISIBLE) {
            this.listener.activity.topLayout.setVisibility(View.VISIBLE);
        } else if (this.listener.activity.upButton.getVisibility() == View.VISIBLE) {
            this.listener.activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        this.listener.activity.sideLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
