/*
 * Click handler that switches the downloaded-series fragment into edit mode.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadedEditOnClickListener implements View.OnClickListener {
    final DownloadedTVSeriesFragment fragment;

    DownloadedEditOnClickListener(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The select-all label is then set with false, the same value the toggle listener passes
        // when it clears the selection.
        fragment.changeEditMode(true);
        fragment.updateSelectAllText(false);
    }
}
