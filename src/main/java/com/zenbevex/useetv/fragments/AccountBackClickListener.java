package com.zenbevex.useetv.fragments;

import android.view.View;

class AccountBackClickListener implements View.OnClickListener {
    final AccountPersonDetailInfoFragment fragment;

    AccountBackClickListener(AccountPersonDetailInfoFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.returnToMain();
    }
}
