/*
 * Day-filter click handler for the live TV schedule. It marks the clicked position in whichever
 * date adapter is in use, takes that day as the selected date, clears the program list and
 * requests page 1.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class TvLiveFilterClickListener implements it.sephiroth.android.library.widget.AdapterView.OnItemClickListener {
    private final TvLiveFragment tvLiveFragment;

    TvLiveFilterClickListener(TvLiveFragment tvLiveFragment) {
        this.tvLiveFragment = tvLiveFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // More than 4 date strings selects the main date adapter; 4 or fewer selects the channel
        // date adapter.
        boolean isDate = tvLiveFragment.dateStrings != null & tvLiveFragment.dateStrings.size() > 4;

        if (isDate) {
            tvLiveFragment.dateAdapter.setSelectedPosition(position);
            tvLiveFragment.selectedDate = tvLiveFragment.dateStrings.get(tvLiveFragment.dateAdapter.getSelectedPosition());
        }

        else {
            tvLiveFragment.channelDateAdapter.setSelectedPosition(position);
            tvLiveFragment.selectedDate = tvLiveFragment.dateStrings.get(tvLiveFragment.channelDateAdapter.getSelectedPosition());
        }

        tvLiveFragment.programItems.clear();
        tvLiveFragment.programAdapter.notifyDataSetChanged();

        // Page 1 restarts paging, including after the -1 end marker has been set.
        tvLiveFragment.pageNo = 1;
        tvLiveFragment.loadSchedule(
                tvLiveFragment.selectedDate,
                tvLiveFragment.pageNo,
                tvLiveFragment.pageSize);
    }
}
