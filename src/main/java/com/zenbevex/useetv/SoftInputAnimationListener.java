package com.zenbevex.useetv;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/**
 * When the text panel has slid in, hides the button rows under it and opens the keyboard on the
 * input field. AnimationEndListener undoes this when the panel slides out.
 */
class SoftInputAnimationListener implements Animation.AnimationListener {
    final ShowSearchClickListener listener;

    SoftInputAnimationListener(ShowSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.listener.activity.topLayout.setVisibility(View.GONE);
        this.listener.activity.bottomLayout.setVisibility(View.GONE);
        this.listener.activity.inputEdit.requestFocus();
        ((InputMethodManager) this.listener.activity.getSystemService("input_method"))
                .showSoftInput(this.listener.activity.inputEdit, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
