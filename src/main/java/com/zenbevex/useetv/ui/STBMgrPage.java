/*
 * Device list page that inflates its layout into itself and styles the pull-to-refresh list found
 * there. The list gets a 1 dp divider in the list divider color, a transparent selector and no
 * cache color hint.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.PullToRefreshListPage;
import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.PullToRefreshListView;

/**
 * 设备列表信息
 * 
 * 
 */
public class STBMgrPage extends PullToRefreshListPage {

	public STBMgrPage(Context context) {
		super(context);
	}

	public STBMgrPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public STBMgrPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.mgr_page, this);
		// PullToRefreshListView here is the base library's class from the import, not the one in
		// this package, and the view with this id must be of that type.
		setListView((PullToRefreshListView) findViewById(R.id.mgr_page_view));

		getListView().setDivider(
				new ColorDrawable(context.getResources().getColor(R.color.channelplayer_list_divider)));
		getListView().setDividerHeight(DisplayHelper.dpToPx(1));
		getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		// A cache color hint of 0 turns off the solid-color scrolling cache, so the background
		// shows through while scrolling.
		getListView().setCacheColorHint(0);
	}
}
