/*
 * The dynamic page. initLayout inflates the page layout into this view and registers its
 * DynamicPageView as the sticky view of ScrollStickyPage.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class DynamicPage extends ScrollStickyPage {

	public DynamicPage(Context context) {
		super(context);
	}

	public DynamicPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DynamicPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.dynamic_scrollstickyview, this);

		DynamicPageView stickyView = (DynamicPageView) findViewById(R.id.dynamic_sticky);
		setStickyView(stickyView);
	}

}
