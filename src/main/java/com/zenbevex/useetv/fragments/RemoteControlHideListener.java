/*
 * Opens the text input panel of the remote control screen with an empty field. It hides the
 * toolbar of whichever layout, pad or key, is showing, then slides inputPanel up over 300 ms on a
 * decelerating curve. A SwitchAnimationListener built from this listener receives the animation's
 * events.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class RemoteControlHideListener implements View.OnClickListener {
    final RemoteControlFragment remoteControlFragment;

    RemoteControlHideListener(RemoteControlFragment fragment) {
        remoteControlFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // Cleared before the panel appears, so the panel always opens with an empty field.
        remoteControlFragment.inputEdit.setText("");
        remoteControlFragment.inputLayout.setVisibility(View.VISIBLE);
        // The pad layout is checked first; if neither pad nor key layout is visible, no toolbar is
        // hidden.
        if (remoteControlFragment.padLayout.getVisibility() == View.VISIBLE) {
            remoteControlFragment.padToolbar.setVisibility(View.GONE);
        } else if (remoteControlFragment.keyLayout.getVisibility() == View.VISIBLE) {
            remoteControlFragment.keyToolbar.setVisibility(View.GONE);
        }
        // slide the input panel up from the bottom
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,  0.0f);
        // The Y delta runs from 1.0 to 0.0 of the panel's own height, so the panel starts a full
        // height below its final place.
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new SwitchAnimationListener(this));
        remoteControlFragment.inputPanel.startAnimation(animation);
    }
}
