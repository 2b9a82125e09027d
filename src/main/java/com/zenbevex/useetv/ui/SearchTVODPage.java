/*
 * Search results page that inflates its layout into itself, passes the sticky view found by id to
 * setStickyView and registers a layout listener built with this page.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class SearchTVODPage extends ScrollStickyPage {

	public SearchTVODPage(Context context) {
		super(context);
	}

	public SearchTVODPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchTVODPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.tvod_search_page, this);
		setStickyView((ScrollStickyView) findViewById(R.id.tvod_search_page_view));
		// The cast requires a ScrollStickyView under this id, and the listener runs on global
		// layout passes of that view's tree.
		this.getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new SearchTvodPageLayoutListener(this));

	}

}
