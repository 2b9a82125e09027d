/*
 * The home page. initLayout inflates R.layout.mainpage_tab2_scrollstickyview into this view and
 * registers its HomePageView as the sticky view. setLoaded hands the load result to
 * onRefreshComplete.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class HomePage extends ScrollStickyPage {

	public HomePage(Context context) {
		super(context);
	}

	public HomePage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomePage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.mainpage_tab2_scrollstickyview, this);
		
		HomePageView stickyView = (HomePageView) findViewById(R.id.mainpage_tab2_sticky);
		setStickyView(stickyView);
		
	}

	/** Ends the pull-to-refresh state, as succeeded once the home data are in, else as failed. */
	public void setLoaded(boolean loaded) {
		// Passes the flag straight through to the base class.
		onRefreshComplete(loaded);
	}
}
