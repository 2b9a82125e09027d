/*
 * On a click, hides the soft keyboard for the search input and slides the search panel down out of
 * view.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

// 隐藏软键盘和输入框的按键监听器
class InputHideClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;
    InputHideClickListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);
        //隐藏下边的输入框

        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f);
        // The Y offset runs from 0 to 1.0 of the panel's own height, so over these 300 ms the
        // panel moves down by exactly its height.
        mHiddenAction.setDuration(300);//时间300ms
        mHiddenAction.setInterpolator(new AccelerateInterpolator());//先慢后快的变化率
        // What happens when the slide ends is left to InputHideAnimationListener, which receives
        // this listener.
        mHiddenAction.setAnimationListener(new InputHideAnimationListener(this));
        fragment.searchPanel.startAnimation(mHiddenAction);
    }
}
