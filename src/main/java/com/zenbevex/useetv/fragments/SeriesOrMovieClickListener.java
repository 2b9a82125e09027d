/*
 * Opens the detail page for a series or movie item clicked in SeriesAdapter. First, any
 * VOPlayerFragment among seriesFragment's children is told to handle back. Then program type "14"
 * gets a DetailSeriesFragment built from column and program codes, and every other type gets a
 * DetilMovieNewFragment fed an OrderInfo. Both cases replace R.id.detail_container through
 * seriesFragment's own fragment manager.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.servicesdk.vod.ServiceInfo;

class SeriesOrMovieClickListener implements View.OnClickListener {
    private ServiceInfo channelInfo;
    final SeriesAdapter seriesAdapter;

    public SeriesOrMovieClickListener(SeriesAdapter adapter, ServiceInfo channelInfo) {
        seriesAdapter = adapter;
        this.channelInfo = channelInfo;
    }

    @Override
    public void onClick(View v) {
        // The player is found by tag in the child manager, while the detail pages are swapped in
        // seriesFragment's own manager further down.
        VOPlayerFragment playerFragment = (VOPlayerFragment) seriesAdapter.seriesFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (playerFragment != null) {
            playerFragment.onBackPressed();
        }
        // program type "14" opens the series detail page
        if (StringUtils.isEqual(channelInfo.getProgramType(), "14")) {
            DetailSeriesFragment detailSeriesFragment = new DetailSeriesFragment();
            Bundle bundle = new Bundle();
            // The series page receives only the column and program codes, under the keys
            // columncode and programcode.
            bundle.putString("columncode", channelInfo.getColumnCode());
            bundle.putString("programcode", channelInfo.getProgramCode());
            detailSeriesFragment.setArguments(bundle);
            FragmentManager fragmentManager = seriesAdapter.seriesFragment.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.detail_container, detailSeriesFragment, "DetailSeriesFragment");
            transaction.commit();
        } else {
            DetilMovieNewFragment movieNewFragment = new DetilMovieNewFragment();
            OrderInfo info = new OrderInfo();
            // Uses the same field mapping as HomeDynamicMoreCallback: column code goes in price2,
            // poster in returnUrl, rating num in columnId and rating sum in programName. Program
            // type goes in ratingCode.
            info.setAssetId(channelInfo.getProgramCode());
            info.setAssetName(channelInfo.getProgramName());
            info.setPrice2(channelInfo.getColumnCode());
            info.setProgramId(channelInfo.getProgramId());
            info.setReturnUrl(channelInfo.getPosterUrl());
            info.setRatingCode(channelInfo.getProgramType());
            info.setColumnId(channelInfo.getRatingNum());
            info.setProgramName(channelInfo.getRatingSum());
            movieNewFragment.setMovie(info);
            FragmentManager fragmentManager = seriesAdapter.seriesFragment.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.detail_container, movieNewFragment, "DetilMovieNewFragment");
            // commit only schedules the transaction, and it throws IllegalStateException if called
            // after the fragment's state has been saved.
            transaction.commit();
        }
    }
}
