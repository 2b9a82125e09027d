package com.zenbevex.useetv.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;

class FavoriteCallback implements DialogListener {
    final FavoriteNewFragment fragment;
    FavoriteCallback(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only confirm (the Delete button) has an effect: it deletes the selected favourites. No
     * layout params are supplied.
     */
    @Override
    public void onConfirm() {
        fragment.deleteSelected();
    }

    @Override
    public void onCancel() {}

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
