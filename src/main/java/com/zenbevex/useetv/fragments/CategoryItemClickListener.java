/*
 * Reacts to a tap in the on-demand screen's date strip. It selects that date, throws away the
 * programs already loaded and restarts the schedule load at page 1.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final TvonDemandFragment fragment;

    CategoryItemClickListener(TvonDemandFragment tvondemandfragment) {
        super();
        fragment = tvondemandfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The long item id, narrowed to int, becomes the selected position, and the date string is
        // then read back through the adapter.
        fragment.dateAdapter.setSelectedPosition((int) id);
        fragment.selectedDate = fragment.dateStrings.get(fragment.dateAdapter.getSelectedPosition());
        fragment.programItems.clear();
        fragment.programAdapter.notifyDataSetChanged();
        fragment.pageNumber = 1;
        // Id 0 asks for schedule type "1". Every other id asks for "0".
        if (id == 0L) {
            fragment.scheduleType = "1";
        } else {
            fragment.scheduleType = "0";
        }
        fragment.loadSchedule(fragment.selectedDate, fragment.pageNumber, fragment.pageSize);
    }
}
