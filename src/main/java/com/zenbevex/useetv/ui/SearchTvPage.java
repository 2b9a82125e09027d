/*
 * Search page that inflates its layout into itself, hands the sticky view to the base class and
 * registers a layout listener given this page; setPageVisible toggles the whole page.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class SearchTvPage  extends ScrollStickyPage{

	public SearchTvPage(Context context) {
		super(context);
	}

	public SearchTvPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchTvPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.search_tv_page, this);
		setStickyView((ScrollStickyView) findViewById(R.id.search_tv_page_view));
		// The cast requires a ScrollStickyView under this id, and the listener runs on global
		// layout passes of that view's tree.
		this.getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new SearchTvPageLayoutListener(this));
	}

	/** Shows or hides the whole result page. */
	public void setPageVisible(boolean visible) {
		// Hiding uses GONE, so the page also gives up its space in the parent layout.
		setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
