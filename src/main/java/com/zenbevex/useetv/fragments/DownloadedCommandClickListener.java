/*
 * Click handler that sends the downloaded-series fragment back to the home screen by calling its
 * backToHome method.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadedCommandClickListener implements View.OnClickListener {
    final DownloadedTVSeriesFragment fragment;

    DownloadedCommandClickListener(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.backToHome();
    }
}
