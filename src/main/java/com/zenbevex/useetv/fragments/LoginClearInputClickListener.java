/*
 * Empties the login name field when clicked; the password field is left untouched.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * 清空用户名输入框
 */
class LoginClearInputClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginClearInputClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginNameEdit.setText("");
    }
}
