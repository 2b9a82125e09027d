/*
 * Forwards the click to the fragment's openRegister; all behaviour lives in the fragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * 注册点击
 */
class LoginNewSecondaryClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginNewSecondaryClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openRegister();
    }
}
