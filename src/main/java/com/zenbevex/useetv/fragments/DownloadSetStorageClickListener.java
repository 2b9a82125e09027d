/*
 * Sends a click on its view to DownloadSetStorageFragment.onBackPressed, so the fragment handles
 * it like a Back key press.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadSetStorageClickListener implements View.OnClickListener {
    final DownloadSetStorageFragment fragment;

    DownloadSetStorageClickListener(DownloadSetStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
