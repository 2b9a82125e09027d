/*
 * Result callback for the video fragment. A loaded list goes to loadMoreVideos with the pair's
 * first value and the constant 2. The root layout and side menu are then hidden, and the header
 * shows the pair's second value.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.model.ErrorInfo;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import java.util.ArrayList;

class VideoLoadCallback implements ResultCallback {
	final VideoFragment videoFragment;

	VideoLoadCallback(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onListLoaded(ErrorInfo pair,
			ArrayList<OrderInfo> items) {
		videoFragment.loadMoreVideos(pair.getFirst(),
				items, 2);
		videoFragment.rootLayout.setVisibility(View.GONE);
		videoFragment.activity.hideSideMenu();
		videoFragment.headerTitle.setText(pair.getSecond());
	}

	@Override
	public void onItemSelected(OrderInfo item) {
		if (item != null) {
			String type = item.getRatingCode();
			if (!StringUtils.isEmpty(type)) {
				// Code "1" opens a movie detail by asset id, and "14" opens a series detail with
				// the id and price. A null item, an empty code or any other code does nothing.
				if (type.equals("1")) {
					videoFragment.openMovieDetail(item.getAssetId());
				} else if (type.equals("14")) {
					videoFragment.openSeriesDetail(item.getAssetId(),
							item.getPrice());
				}
			}
		}
	}
}
