/*
 * Click handler that empties the login fragment's password field and changes nothing else.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class LoginClearClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginClearClickListener(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.passwordEdit.setText("");
    }
}
