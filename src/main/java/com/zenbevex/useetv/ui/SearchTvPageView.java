/*
 * Sticky-scroll view with no head layout, whose sticky part is inflated from a no-result layout
 * resource.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class SearchTvPageView extends ScrollStickyView {
	public SearchTvPageView(Context context) {
		super(context);
	}

	public SearchTvPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout createHeadLayout(Context context) {
		return null;
	}

	@Override
	protected LinearLayout createStickyLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the XML root's layout params wait until it is attached,
		// and that root must be a LinearLayout.
		return (LinearLayout) inflater.inflate(R.layout.search_no_result, null);
	}
}
