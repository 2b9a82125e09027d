/*
 * The TV detail page. initLayout inflates the page layout into this view and hands its sticky view
 * to ScrollStickyPage. Nothing else is set up: no layout listener runs and no shared top padding
 * is written.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilTvPage extends ScrollStickyPage {

	public DetilTvPage(Context context) {
		super(context);
	}

	public DetilTvPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DetilTvPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.detail_tv_scrollstickyview, this);

		ScrollStickyView stickyView = (ScrollStickyView) findViewById(R.id.detail_tv_sticky);
		setStickyView(stickyView);
	}

}
