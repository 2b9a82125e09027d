/*
 * Tapping a channel row that is not already selected resets the hide timer, moves the highlight,
 * redraws the list and plays that channel; tapping the selected row does nothing.
 */
package com.zenbevex.useetv.voplayer;

import android.view.View;
import android.widget.AdapterView;


class ItemSelectListener implements AdapterView.OnItemClickListener {
	final VOPlayerFragment fragment;

	ItemSelectListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.listAdapter.getSelectedPosition() != position) {
			fragment.resetHideTimer();
			fragment.listAdapter.setSelectedPosition(position);
			fragment.listAdapter.notifyDataSetChanged();
			fragment.playProgram(fragment.channelItems.get(position));
		}
	}
}
