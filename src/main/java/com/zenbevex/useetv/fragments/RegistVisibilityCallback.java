/*
 * Shows MobileWebFragment's back view when the page was opened from the source named
 * "RegistFragment"; for any other source the view's visibility is left unchanged.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.basefragments.Action;

class RegistVisibilityCallback implements Action {
    final MobileWebFragment fragment;

    RegistVisibilityCallback(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        if (this.fragment.sourceFragment.equals("RegistFragment")) {
            this.fragment.backView.setVisibility(View.VISIBLE);
        }
    }
}
