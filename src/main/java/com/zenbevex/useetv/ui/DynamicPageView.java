/*
 * Supplies the dynamic page's sticky section from R.layout.dynamic_sticky, with no header view.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DynamicPageView extends ScrollStickyView {

	public DynamicPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicPageView(Context context) {
		super(context);
	}

	@Override
	protected LinearLayout createHeaderView(Context context) {
		// Null gives the base class no header.
		return null;
	}

	@Override
	protected LinearLayout createStickyView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout's root layout_ attributes are not applied here.
		return 	(LinearLayout)inflater.inflate(R.layout.dynamic_sticky, null );
	}

}
