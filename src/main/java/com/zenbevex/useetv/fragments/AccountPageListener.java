/*
 * Dialog listener whose confirm action binds the fragment's stbId as the device. Cancel does
 * nothing, and getLayoutParams returns null.
 */
package com.zenbevex.useetv.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;

class AccountPageListener implements DialogListener {
    final AccountNewFragment fragment;

    AccountPageListener(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // stbId is read when the user confirms, not when the listener is built.
        this.fragment.bindDevice(this.fragment.stbId);
    }
}
