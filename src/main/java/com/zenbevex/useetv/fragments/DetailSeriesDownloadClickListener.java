package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * The series' download button: asks for the series' definitions (DetailSeriesDefinitionListener
 * fills playUrlMap), then opens the episode picker.
 */
class DetailSeriesDownloadClickListener implements View.OnClickListener {
    final DetailSeriesFragment fragment;

    DetailSeriesDownloadClickListener(DetailSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isBusy()) {
            return;
        }
        if (fragment.playUrlReady) {
            fragment.showEpisodeList();
        } else {
            fragment.pendingShowList = true;
            fragment.vodInfo.requestPlayUrls(new DetailSeriesDefinitionListener(fragment));
        }
    }
}
