/*
 * On click, asks MainActivityNew to hide its drawer menu; the fragment must be attached to that
 * activity type for the cast to succeed.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

/**
 * OnClickListener for the menu button of SettingFragment.
 */
class SettingMenuClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    SettingMenuClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivityNew) fragment.getActivity()).hideDrawerMenu();
    }
}
