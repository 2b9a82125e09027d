/*
 * Switches VideoFragment to the tab at the stored position. It moves the selected state to the
 * clicked view, clears the filter and the video list, and resets paging to the first page. It then
 * loads content chosen by that tab's column code.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

/**
 * OnClickListener for the category tabs of VideoFragment.
 */
class VideoCategoryClickListener implements View.OnClickListener {
    final VideoFragment fragment;
    private int position;

    public VideoCategoryClickListener(VideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // selectedTab must already be set before the first click, since it is deselected without a
        // null check.
        fragment.selectedTab.setSelected(false);
        v.setSelected(true);
        fragment.selectedTab = v;
        fragment.selectedIndex = position;
        fragment.filterText.setText("");
        fragment.filterLayout.setVisibility(View.GONE);
        // The list is emptied and the adapter notified before loading, so videos from the old tab
        // are not shown under the new one.
        fragment.videos.clear();
        fragment.videoAdapter.notifyDataSetChanged();
        fragment.pageNo = 1;

        // The code picks the loader: a first-look column shows a preview, the Olympic column its
        // own view, and any other or empty code reloads the current column.
        String code = fragment.columnCodes.get(fragment.selectedIndex);
        if (!TextUtils.isEmpty(code)) {
            if (fragment.firstLookColumns.size() > 0 && fragment.firstLookColumns.contains(code)) {
                fragment.showColumnPreview(code);
            } else if (!StringUtils.isEmpty(fragment.olympicColumn) && fragment.olympicColumn.equals(code)) {
                fragment.showOlympicColumn();
            } else {
                fragment.reloadCurrentColumn();
            }
        } else {
            fragment.reloadCurrentColumn();
        }
    }
}
