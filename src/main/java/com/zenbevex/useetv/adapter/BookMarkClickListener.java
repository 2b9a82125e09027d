package com.zenbevex.useetv.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenbevex.useetv.fragments.BookMarkNewFragment;
import com.talletia.servicesdk.vod.ServiceInfo;

/**
 * A watched item's poster: in select mode it toggles the item and its mark, else it opens the
 * item's detail (type "1" a movie, any other type a series).
 */
class BookMarkClickListener implements View.OnClickListener {
	final BookMarkAdapter owner;
	private final ServiceInfo item;
	private final RelativeLayout mark;

	BookMarkClickListener(BookMarkAdapter owner, ServiceInfo item, RelativeLayout mark) {
		this.owner = owner;
		this.item = item;
		this.mark = mark;
	}

	@Override
	public void onClick(View v) {
		if (owner.selectMode) {
			if (owner.selectedItems.contains(item)) {
				owner.selectedItems.remove(item);
				mark.setVisibility(View.GONE);
			} else {
				owner.selectedItems.add(item);
				mark.setVisibility(View.VISIBLE);
			}
			((BookMarkNewFragment) owner.fragment).updateSelectionCount(owner.selectedItems.size());
			((BookMarkNewFragment) owner.fragment).updateEmptyView(owner.selectedItems.size());
		} else if ("1".equals(item.getProgramType())) {
			owner.showMovieDetail(item);
		} else {
			owner.showSeriesDetail(item.getProgramCode(), item.getColumnCode());
		}
	}
}
