/*
 * Handles taps on a downloaded cell. In edit mode it toggles the DownloadInfo in the owner's
 * selection, syncs the poster and select-all state and reports the count. Otherwise it tells an
 * ItemSelectionListener fragment about the item.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;

class SelectionClickListener implements View.OnClickListener {

	final DownloadedAdapter owner;
	private MovieHolder item;
	private DownloadInfo download;

	public SelectionClickListener(DownloadedAdapter owner, MovieHolder grid, DownloadInfo online) {
		this.owner = owner;
		this.item = grid;
		this.download = online;
	}

	@Override
	public void onClick(View v) {
		if (owner.editMode) {
			boolean selected = owner.selectedItems.contains(download);
			if (selected) {
				// The all-selected check must come before removal, since afterwards the count is
				// one lower.
				if (owner.selectedItems.size() == owner.items.size()) {
					owner.fragment.setSelectAll(false);
				}
				owner.selectedItems.remove(download);
				item.posterView.setSelected(false);
			} else {
				owner.selectedItems.add(download);
				item.posterView.setSelected(true);
				if (owner.selectedItems.size() == owner.items.size()) {
					owner.fragment.setSelectAll(true);
				}
			}
			owner.fragment.setCurrentIndex(owner.selectedItems.size());
		} else {
			if (owner.fragment instanceof ItemSelectionListener) {

				// A subtitle of "10" reports the item as removed; any other value, including null,
				// reports it as added.
				if ("10".equals(download.getSubtitle())) {
					((ItemSelectionListener) owner.fragment).onItemRemoved(download);
				} else {
					((ItemSelectionListener) owner.fragment).onItemAdded(download);
				}
			}
		}
	}
}
