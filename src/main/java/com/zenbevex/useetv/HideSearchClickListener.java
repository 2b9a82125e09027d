/*
 * Hides the search input. The soft keyboard for inputEdit is dismissed first, then inputLayout
 * slides down by its own height over 300 ms with acceleration, and AnimationEndListener handles
 * the end of the slide.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

class HideSearchClickListener implements android.view.View.OnClickListener {
    final RemoteCtrlNewActivity activity;

    HideSearchClickListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
        // Y moves from 0 to 1.0 of the view's own height, which ends the layout one full height
        // below where it started.
        TranslateAnimation hide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        hide.setDuration(300);
        hide.setInterpolator(new AccelerateInterpolator());
        hide.setAnimationListener(new AnimationEndListener(this));
        activity.inputLayout.startAnimation(hide);
    }
}
