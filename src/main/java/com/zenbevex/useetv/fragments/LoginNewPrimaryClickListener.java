/*
 * Click handler that passes the tap to the fragment's openSmsValidate, which does the actual
 * navigation.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class LoginNewPrimaryClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginNewPrimaryClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openSmsValidate();
    }
}
