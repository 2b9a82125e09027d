package com.zenbevex.useetv.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;

class FavoriteCallback implements DialogListener {
    final FavoriteNewFragment fragment;
    FavoriteCallback(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only cancel has an effect, closing the fragment's dialog. Confirm does nothing, and no
     * layout params are supplied.
     */
    @Override
    public void onConfirm() {}

    @Override
    public void onCancel() {
        fragment.deleteSelected();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
