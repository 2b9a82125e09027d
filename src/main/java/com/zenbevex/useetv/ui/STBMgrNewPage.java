/*
 * Sticky-scroll page that inflates its own layout, hands the contained sticky view to the base
 * class and watches that view's layout passes. setRefreshing acts only on false, ending the
 * refresh through onRefreshComplete(true).
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class STBMgrNewPage extends ScrollStickyPage {

	public STBMgrNewPage(Context context) {
		super(context);
	}

	public STBMgrNewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public STBMgrNewPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.newpage, this);
		// The view with this id must be a ScrollStickyView, or the cast throws.
		setStickyView((ScrollStickyView) findViewById(R.id.stb_mgr_new_page_view));
		// The listener is given this page and is called on global layout passes of the sticky
		// view's tree.
		this.getStickyView()
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(new NewPageLayoutListener(this));

	}

	/** Ends the pull-to-refresh state once the device search has finished. */
	public void setRefreshing(boolean refreshing) {
		if (!refreshing) {
			onRefreshComplete(true);
		}
	}
}
