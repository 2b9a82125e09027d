/*
 * Handles the column list reply for the video page. On error code "0" with a positive total,
 * non-null columns and the refresh flag set, it rebuilds the fragment's parallel columnCodes and
 * tabNames lists, saves them to the app settings and rebuilds the tabs. It then decides how to
 * show the first column: a preview, the Olympic column, or a fresh load from page 1. Other codes
 * are logged, and onError does nothing.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.app.BaseApp;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.servicesdk.list.ColumnInfo;
import com.talletia.servicesdk.list.ListListener;
import com.talletia.servicesdk.list.ListRequest;

import java.util.ArrayList;
import java.util.List;

class VideoChannelListListener implements ListListener {
    final VideoFragment videoFragment;
    /**
     * Its getTotalCount bounds the copy loop; the total argument is not read.
     */
    final ListRequest channelList;
    /**
     * When false, even a successful reply changes nothing.
     */
    final boolean refreshFlag;

    VideoChannelListListener(VideoFragment fragment, ListRequest request, boolean refresh) {
        videoFragment = fragment;
        channelList = request;
        refreshFlag = refresh;
    }

    @Override
    public void onLoaded(String errorCode, String message, int total, List<ColumnInfo> columns) {
        // A null errorCode throws NullPointerException here.
        if (errorCode.equals("0")) {
            if (channelList.getTotalCount() > 0 && columns != null && refreshFlag) {
                // New lists replace the old ones rather than clearing them, so code still holding
                // the previous lists keeps the old contents.
                videoFragment.columnCodes = new ArrayList();
                videoFragment.tabNames = new ArrayList();
                // Stops at the smaller of the two sizes. A total count of 8 with 5 returned
                // columns copies 5.
                for (int i = 0; i < channelList.getTotalCount() && i < columns.size(); i++) {
                    ColumnInfo columnInfo = columns.get(i);
                    videoFragment.columnCodes.add(columnInfo.getColumnCode());
                    videoFragment.tabNames.add(columnInfo.getColumnName());
                }


                ((BaseApp) videoFragment.activity.getApplication()).getSettings().setPrimaryList(videoFragment.columnCodes);
                ((BaseApp) videoFragment.activity.getApplication()).getSettings().setSecondaryList(videoFragment.tabNames);
                videoFragment.buildTabs();

                // Continues only when both lists exist, have equal length and are non-empty, so
                // index 0 is valid below.
                if (videoFragment.tabNames != null && videoFragment.columnCodes != null && videoFragment.tabNames.size() == videoFragment.columnCodes.size() && videoFragment.columnCodes.size() > 0) {
                    // A first column listed in firstLookColumns gets a preview instead of a normal
                    // load.
                    if (videoFragment.firstLookColumns.size() <= 0 || StringUtils.isEmpty(videoFragment.columnCodes.get(0)) || !videoFragment.firstLookColumns.contains(videoFragment.columnCodes.get(0))) {
                        // A normal load happens unless the first column equals the configured
                        // olympicColumn.
                        if (StringUtils.isEmpty(videoFragment.olympicColumn) || !videoFragment.olympicColumn.equals(videoFragment.columnCodes.get(0)))
                        {
                            // Resets paging to page 1 and empties the video list before reloading,
                            // so the new column doesn't append to the old items.
                            videoFragment.pageNo = 1;
                            videoFragment.videos.clear();
                            videoFragment.reloadCurrentColumn();
                        } else {
                            videoFragment.showOlympicColumn();
                        }

                    } else {
                        videoFragment.showColumnPreview(videoFragment.columnCodes.get(0));
                    }
                }
            }
        } else {
            Logger.warn(videoFragment.logTag, "get data error: " + errorCode);
        }
    }

    @Override
    public void onError(String errorCode, String message) {

    }
}
