/*
 * Handles a tap on one favorite cell. In the owner's selection mode it toggles the item in the
 * shared selectedItems list and reports the new count to the fragment. Otherwise it opens a movie
 * or series detail screen, chosen by the item's rating code.
 */
package com.zenbevex.useetv.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenbevex.useetv.fragments.FavoriteNewFragment;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class FavoriteClickListener implements View.OnClickListener {
	final FavoriteGridAdapter owner;
	private OrderInfo item;
	private RelativeLayout container;

	public FavoriteClickListener(final FavoriteGridAdapter owner, final OrderInfo grid, final RelativeLayout container) {
		this.owner = owner;
		this.item = grid;
		this.container = container;
	}

	@Override
	public void onClick(final View v) {
		// The container overlay is visible exactly while the item is in selectedItems, so it
		// mirrors the list after each toggle.
		if (owner.inSelectionMode) {
			if (owner.selectedItems.contains(item)) {
				owner.selectedItems.remove(item);
				container.setVisibility(View.GONE);
			} else {
				owner.selectedItems.add(item);
				container.setVisibility(View.VISIBLE);
			}
			// The cast assumes the owner's fragment is a FavoriteNewFragment; any other fragment
			// type throws here.
			final FavoriteNewFragment fragment = (FavoriteNewFragment) owner.fragment;
			fragment.updateCount(owner.selectedItems.size());
			fragment.updateFooterVisibility(owner.selectedItems.size());
		} else {
			String category = item.getRatingCode();
			// A null rating code does nothing; "1" opens the movie detail, and any other value
			// opens the series detail if the asset id or price is present.
			if (category != null) {
				if (category.equals("1")) {
					owner.showMovieDetail(item);
				} else {
					final String targetId = item.getAssetId();
					final String subtitle = item.getPrice();
					Log.i(subtitle, String.valueOf(subtitle));
					if (targetId != null || subtitle != null) {
						owner.showSeriesDetail(targetId, subtitle);
					}
				}
			}
		}
	}
}
