/*
 * Opens the detail screen for one grid item when its poster is tapped, after MovieGridAdapter's
 * 500 ms debounce.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class MovieClickListener implements View.OnClickListener {
	private OrderInfo item;

	final MovieGridAdapter adapter;

	public MovieClickListener(MovieGridAdapter adapter, OrderInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.isClickTooFast()) {
			return;
		}
		
		// In replace mode the detail replaces the container's content. Otherwise content type "1"
		// opens the movie detail and "14" opens the series detail with its program and column
		// codes. A null or other type does nothing.
		if (adapter.replaceMode) {
			adapter.replaceWithMovieDetail(item);
		} else {
			String contenttype = item.getContentType();
			if (contenttype != null) {
				if (contenttype.equals("1")) {
					MovieGridAdapter.openMovieDetail(adapter, item);
				} else if (contenttype.equals("14")) {
					String programcode = item.getProgramCode();
					String columncode = item.getColumnCode();
					adapter.showSeriesDetail(programcode, columncode);
				}
			}
		}

	}
}
