/*
 * Forwards the click to the fragment's openForgetPassword; the class holds no state beyond the
 * fragment reference.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * 忘记密码点击
 */
class LoginNewTertiaryClickListener implements View.OnClickListener {

    final LoginNewFragment fragment;

    LoginNewTertiaryClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openForgetPassword();
    }
}
