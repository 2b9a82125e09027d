/*
 * Click handler that leaves edit mode on the downloaded-series fragment by calling
 * changeEditMode(false), keeping no state of its own.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadedEditOffClickListener implements View.OnClickListener {
    final DownloadedTVSeriesFragment fragment;

    DownloadedEditOffClickListener(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.changeEditMode(false);
    }
}
