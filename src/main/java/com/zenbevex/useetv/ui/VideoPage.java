/*
 * Builds the VOD poster list page. A ListPageView that fills the page is added, set as the sticky
 * view, and has the video_page_list layout inflated into its footer view.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

/**
 * Pull-to-refresh page of the VOD poster list (R.id.listview).
 */
public class VideoPage extends ScrollStickyPage {

	public VideoPage(Context context) {
		super(context);
	}

	public VideoPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		ListPageView pageView = new ListPageView(context);
		addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setStickyView(pageView);
		LayoutInflater.from(context).inflate(R.layout.video_page_list, pageView.getFooterView());
	}
}
