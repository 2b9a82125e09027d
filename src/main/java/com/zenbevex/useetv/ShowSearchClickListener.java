/*
 * Opens the search input. inputEdit is cleared and sideLayout made visible, then inputLayout
 * slides up from one own-height below into place over 300 ms with deceleration, and
 * SoftInputAnimationListener handles the end of the slide.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class ShowSearchClickListener implements android.view.View.OnClickListener {
    final RemoteCtrlNewActivity activity;

    ShowSearchClickListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Cleared first so that each opening starts with an empty field.
        activity.inputEdit.setText("");
        activity.sideLayout.setVisibility(View.VISIBLE);
        TranslateAnimation show = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        show.setDuration(300);
        show.setInterpolator(new DecelerateInterpolator());
        show.setAnimationListener(new SoftInputAnimationListener(this));
        activity.inputLayout.startAnimation(show);
    }
}
