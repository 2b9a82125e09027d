/*
 * Builds the VOD search results page. A ListPageView that fills the page is added as a child and
 * registered as the sticky view. The search_vod_page_list layout is then inflated into the view's
 * footer, so the result list and its empty view sit inside the sticky view.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

/**
 * Pull-to-refresh page of the VOD search results (R.id.replay_vod_page_list, R.id.empty_view).
 */
public class SearchVODPage extends ScrollStickyPage {

	public SearchVODPage(Context context) {
		super(context);
	}

	public SearchVODPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		ListPageView pageView = new ListPageView(context);
		addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setStickyView(pageView);
		LayoutInflater.from(context).inflate(R.layout.search_vod_page_list, pageView.getFooterView());
	}
}
