/*
 * Click handler that calls loadTasks on the downloaded-series fragment only while its checked flag
 * is false; the UI handler's message 12 sets that flag back to false.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadedSelectAllClickListener implements View.OnClickListener {
    final DownloadedTVSeriesFragment fragment;

    DownloadedSelectAllClickListener(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(!fragment.checked) {
            fragment.loadTasks();
        }
    }
}
