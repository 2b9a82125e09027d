/*
 * Handles taps on a download cell. In edit mode it toggles the DownloadInfo in the owner's
 * selection, syncs the poster and select-all state and reports the count. Otherwise it forwards
 * the item to a DownloadCallback fragment.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;

class ItemSelectListener implements View.OnClickListener {
	final BasicDownloadAdapter owner;
	private SeriesViewHolder item;
	private DownloadInfo item2;

	public ItemSelectListener(BasicDownloadAdapter owner, SeriesViewHolder grid, DownloadInfo seri) {
		this.owner = owner;
		this.item = grid;
		this.item2 = seri;
	}

	@Override
	public void onClick(View v) {
		if (owner.editMode) {
			if (owner.selectedItems.contains(item2)) {
				// This check runs before removal: with 3 of 3 selected, select-all is cleared and
				// then the count drops to 2.
				if (owner.selectedItems.size() == owner.items.size()) {
					owner.fragment.setSelectAll(false);
				}
				owner.selectedItems.remove(item2);
				item.poster.setSelected(false);
			} else {
				owner.selectedItems.add(item2);
				item.poster.setSelected(true);
				if (owner.selectedItems.size() == owner.items.size()) {
					owner.fragment.setSelectAll(true);
				}
			}
			owner.fragment.setCurrentIndex(owner.selectedItems.size());
		} else {
			if (owner.fragment instanceof DownloadCallback) {
				((DownloadCallback) owner.fragment).onDownloadUpdate(item2);
			}
		}
	}
}
