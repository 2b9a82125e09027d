/*
 * Dialog callback whose confirm action deletes the fragment's bookmarks. Cancel does nothing, and
 * null is returned for the layout params.
 */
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
        fragment.deleteBookMarks();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }
}
