package com.zenbevex.useetv.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

/**
 * Sticky view without a header whose sticky part is an empty vertical layout; the page that owns
 * it inflates its list into getFooterView().
 */
public class ListPageView extends ScrollStickyView {

	public ListPageView(Context context) {
		super(context);
	}

	@Override
	protected LinearLayout createStickyView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		return layout;
	}
}
