/*
 * Click handler that switches between selecting every downloaded task and clearing the selection,
 * going by the fragment's selectAll flag.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadedToggleClickListener implements View.OnClickListener {
    final DownloadedTVSeriesFragment fragment;

    DownloadedToggleClickListener(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no tasks the click is ignored, so neither the label nor the adapter's selection
        // changes.
        if(fragment.tasks.size() != 0) {
            // The label is updated first, with the state being switched to.
            if(fragment.selectAll) {
                fragment.updateSelectAllText(false);
                fragment.adapter.resetSelection();
            } else {
                fragment.updateSelectAllText(true);
                fragment.adapter.selectAll();
            }
        }
    }
}
