package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbevex.useetv.MainActivityNew;

class LoginMainClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginMainClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is dismissed before the drawer opens or closes. The cast requires the host
        // activity to be MainActivityNew.
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                .getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v
                    .getApplicationWindowToken(), 0);
        }

        // 点击空白关闭菜单
        ((MainActivityNew) fragment.getActivity()).hideDrawerMenu();
    }
}
