package com.zenbevex.useetv.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;

class BookMarkPullListener implements DialogListener {
    final BookMarkNewFragment fragment;

    BookMarkPullListener(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * Bookmarks are deleted from onCancel, not onConfirm, which does nothing. Keep the dialog's
     * button roles consistent with this.
     */
    @Override
    public void onCancel() {
        fragment.deleteBookMarks();
    }
}
