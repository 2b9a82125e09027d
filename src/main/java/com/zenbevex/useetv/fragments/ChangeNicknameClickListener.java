package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class ChangeNicknameClickListener implements View.OnClickListener {
    final AccountPersonDetailInfoFragment fragment;

    ChangeNicknameClickListener(AccountPersonDetailInfoFragment owner) {
        fragment = owner;
    }

    /** The nickname row opens the nickname change page (MainActivityNew's only opener of it). */
    @Override
    public void onClick(View view) {
        ((MainActivityNew) fragment.getActivity()).showChangeNicknameFragment();
    }
}
