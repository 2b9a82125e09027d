/*
 * Opens a tapped item from one of the dynamic columns, with its rating code deciding whether it is
 * shown as a movie or as a series.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.AdapterView.OnItemClickListener;

class PlayOrOpenItemClickListener implements OnItemClickListener {
    final HomeFragment fragment;
    /**
     * Index into the fragment's dynamicColumnList for the column this list shows; that entry's
     * getFirst() value is passed as the series column.
     */
    final int columnIndex;

    PlayOrOpenItemClickListener(HomeFragment fragment, int columnIndex) {
        this.fragment = fragment;
        this.columnIndex = columnIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        String strPmType = ((OrderInfo) adapterView.getItemAtPosition(position)).getRatingCode();
        Logger.verbose(strPmType, "pmtype=" + strPmType);
        // A null rating code does nothing; "1" opens the movie detail, and any other value, for
        // example "14", opens the series detail.
        if (strPmType != null) {
            if (strPmType.equals("1")) {
                this.fragment.showMovieDetail(((OrderInfo) adapterView.getItemAtPosition(position)).getAssetId());
            } else {
                this.fragment.showSeriesDetailWithColumn(((OrderInfo) adapterView.getItemAtPosition(position)).getAssetId(), this.fragment.dynamicColumnList.get(this.columnIndex).getFirst());
            }
        }
    }
}
