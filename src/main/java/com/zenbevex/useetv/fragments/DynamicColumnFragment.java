/*
 * Builds a page of content rows. It fetches the column list for the column code passed in its
 * arguments, then fetches each column's items and fills one inflated row per column, either as a
 * horizontal list or as a grid. The order of lifecycle calls matters. onCreate reads the arguments
 * and the style, onCreateView inflates the page and finds the row container, and onActivityCreated
 * loads the session and server settings before sending the first request. Requests go through
 * HttpRequest2 with the session cookie and answer to callback objects built with this fragment.
 * Rows stay hidden until checkLoaded sees loadedCount equal the column count.
 */
package com.zenbevex.useetv.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.TvodAdapter;
import com.zenbevex.useetv.adapter.VodAdapter;
import com.zenbevex.useetv.model.ErrorInfo;
import com.zenbevex.useetv.ui.DynamicPage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ScrollViewEx;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public class DynamicColumnFragment extends BaseFragment implements
		OnRefreshListener {

	String tag = "DynamicColumnFragment";

	private DynamicPage dynamicPage;
	LinearLayout columnContainer;

	/**
	 * Replaced in initData by WebConfig.getServerAddress() before queryDynamicContent uses it.
	 */
	private String serverAddress = "10.47.202.139:8080";

	/**
	 * Frame segment of the item URL path, also replaced from WebConfig in initData.
	 */
	private String frameName = "frame1075";

	/**
	 * Sent as the JSESSIONID cookie on each request; it stays empty until initData reads it from
	 * SDKLoginMgr.
	 */
	private String sessionId = "";

	/**
	 * 内容列表
	 **/
	ArrayList<ErrorInfo> columns;

	private Activity activity;

	private String columnCode;

	private final String columnCodeKey = "columncode";

	private final String viewStyleKey = "viewstyle";
	/**
	 * Set true only by checkLoaded; reload uses it to refuse a refresh while a load is still
	 * unfinished.
	 */
	boolean loaded = false;

	/**
	 * checkLoaded compares this with columns.size() and reveals the page only when the two are
	 * equal.
	 */
	int loadedCount = 0;

	/**
	 * Rows that got no items or no title; checkLoaded keeps these GONE when it reveals the page.
	 */
	ArrayList<View> hiddenViews;
	/**
	 * 海报样式
	 */
	private String viewStyle;

	/**
	 * 视图样式
	 */
	int styleMode = 0;

	ResultCallback resultCallback = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_dynamic_page, container,
				false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		dynamicPage = (DynamicPage) view.findViewById(R.id.dynamicPage);
		columnContainer = (LinearLayout) view
				.findViewById(R.id.new_library_list);
		// Rows are stacked top to bottom, one child per column, in the order they are added.
		columnContainer.setOrientation(LinearLayout.VERTICAL);
		View line = view.findViewById(R.id.library_title_line);
		DisplayHelper.scaleView(line);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			columnCode = getArguments().getString(columnCodeKey);
			viewStyle = getArguments().getString(viewStyleKey);
		}

		// For example, viewstyle "1" gives grid mode 1, while null, empty or "0" give list mode 0.
		// Any other value leaves the default 0.
		if (StringUtils.isEmpty(viewStyle)) {
			styleMode = 0;
		} else {
			if (viewStyle.equals("0")) {
				styleMode = 0;
			} else if (viewStyle.equals("1")) {
				styleMode = 1;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData calls getView(), which exists only after onCreateView, so loading starts here
		// and not in onCreate.
		initData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for inflating rows and building adapters later.
		this.activity = activity;
	}

	@Override
	public boolean onBackPressed() {
		// This page never consumes a back press.
		return false;
	}

	private void queryColumns(String columnCode) {
		// With no column code there is nothing to query, so the refresh is ended as failed
		// straight away.
		if (StringUtils.isEmpty(columnCode)) {
			dynamicPage.onRefreshComplete(false);
			return;
		}
		HttpRequest2 httpRequest = new HttpRequest2();
		// Scheme, host and port come from SDKLoginMgr, and numperpage=500 asks for up to 500
		// columns in a single page.
		String url = (SDKLoginMgr.getInstance().getEPGScheme() + "://{ipadd:port}/iptvepg/datasource/getcolumn.jsp")
				.replace("{ipadd:port}",
						SDKLoginMgr.getInstance().getSerIpAddress() + ":"
								+ SDKLoginMgr.getInstance().getEPGPort())
				+ "?pageno=1&numperpage=500&columncode="
				+ columnCode
				+ "&columnlevel=&sorttype=5&isfilter=";
		Logger.e(tag, "sdkQueryDynamicContent url " + url);
		httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
		httpRequest.sendRequest(url, "GET", "",
				new DynamicColumnDataCallback(this));
	}

	public void reload() {
		// While a load is unfinished, a pull-to-refresh is ended as failed instead of starting a
		// second load.
		if (!loaded) {
			dynamicPage.onRefreshComplete(false);
		} else {
			// Clearing the list, the rows and the hidden set together keeps column indexes aligned
			// with container children for the new load.
			columns.clear();
			columnContainer.removeAllViews();
			hiddenViews.clear();
			loaded = false;
			queryColumns(columnCode);

		}
	}

	/***
	 * 添加一个栏目视图,数据加载完成前先隐藏
	 */
	@SuppressLint("InflateParams")
	final void addColumnView() {

		// Inflated with no parent; the addView call at the end attaches it.
		View view = LayoutInflater.from(activity.getApplicationContext())
				.inflate(R.layout.layout_dynamic_content_library, null);

		TextView titleTextView = (TextView) view
				.findViewById(R.id.library_title_text);
		HListView hListView = (HListView) view
				.findViewById(R.id.library_listv2);
		GridView gridView = (GridView) view.findViewById(R.id.gridview);
		LinearLayout arrowLayout = (LinearLayout) view
				.findViewById(R.id.library_title_right);

		DisplayHelper.scaleView(view);
		DisplayHelper.scaleView(hListView);
		DisplayHelper.scaleView(titleTextView);
		DisplayHelper.scaleView(arrowLayout);

		View bottomLayout = view.findViewById(R.id.libray_bottom_line);
		DisplayHelper.scaleView(bottomLayout);

		View topLayout = view.findViewById(R.id.libray_top_line);
		DisplayHelper.scaleView(topLayout);

		View leftLayout = view.findViewById(R.id.pad_left);
		DisplayHelper.scaleView(leftLayout);

		View rightLayout = view.findViewById(R.id.pad_right);
		DisplayHelper.scaleView(rightLayout);

		View line = view.findViewById(R.id.library_title_line);
		DisplayHelper.scaleView(line);
		line.setVisibility(View.GONE);

		View interval = view.findViewById(R.id.library_vert_interval);
		DisplayHelper.scaleView(interval);
		DisplayHelper.scaleView(gridView);
		// Only the view that matches styleMode is shown; bindColumn repeats this when it fills the
		// row.
		if (styleMode == 0) {
			hListView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		} else if (styleMode == 1) {
			hListView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		}
		// Each row is added hidden, so half-loaded rows never show, and its position in the
		// container is the index bindColumn later uses.
		view.setVisibility(View.GONE);
		columnContainer.addView(view);
	}

	@SuppressLint("InflateParams")
	final void bindColumn(ArrayList<OrderInfo> item, int index, int viewStyle) {
		// The same index selects both the row view and the columns entry, so rows must have been
		// added in column order.
		View view = columnContainer.getChildAt(index);
		if (view == null) {
			dynamicPage.onRefreshComplete(false);
			return;
		}
		// A row with no item list or a blank title is only recorded in hiddenViews and stays
		// unbound.
		if (item == null || TextUtils.isEmpty(columns.get(index).getSecond())) {
			hiddenViews.add(view);
			return;
		}
		Logger.debug(tag,
				"DynamicColumnName=" + columns.get(index).getSecond());

		TextView titleTextView = (TextView) view
				.findViewById(R.id.library_title_text);
		HListView hListView = (HListView) view
				.findViewById(R.id.library_listv2);
		LinearLayout arrowLayout = (LinearLayout) view
				.findViewById(R.id.library_title_right);

		titleTextView.setText(columns.get(index).getSecond());

		GridView tvodGrid = (GridView) view.findViewById(R.id.gridview);

		if (styleMode == 0) {
			hListView.setVisibility(View.VISIBLE);
			tvodGrid.setVisibility(View.GONE);

			// The viewStyle parameter goes to the adapter; the styleMode field alone picks list or
			// grid.
			VodAdapter vodAdapter = new VodAdapter(activity, item, viewStyle);
			hListView.setAdapter(vodAdapter);
			hListView.setOnItemClickListener(new DynamicLibItemClickListener(
					this));

		} else if (styleMode == 1) {
			hListView.setVisibility(View.GONE);

			tvodGrid.setVisibility(View.VISIBLE);
			// 设置水平间距
			tvodGrid.setHorizontalSpacing(DisplayHelper.scaleSize(24));
			// Measuring with unspecified specs gives the grid's natural height, which is used as
			// the height of one row of cells.
			tvodGrid.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
			int childViewHeight = tvodGrid.getMeasuredHeight();
			int count = tvodGrid.getNumColumns();
			// More items than grid columns means a second row of cells. The height becomes two
			// cell rows plus one vertical gap: a 200px cell row with 20px spacing gives 420px.
			if (item.size() > count) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvodGrid
						.getLayoutParams();
				params.height = 2 * childViewHeight
						+ tvodGrid.getVerticalSpacing();
				tvodGrid.setLayoutParams(params);
			}

			TvodAdapter adapter = new TvodAdapter(activity, item, viewStyle);
			tvodGrid.setAdapter(adapter);
			tvodGrid.setOnItemClickListener(new DynamicItemClickListener(this));
		}
		// The title arrow's listener gets the row index and its items.
		arrowLayout.setOnClickListener(new DynamicColumnClickListener(this,
				index, item));
	}

	final void checkLoaded() {
		// For example, 5 columns with loadedCount 4 do nothing here. With 0 columns the page is
		// revealed at once, with no rows.
		if (loadedCount == columns.size()) {
			for (int i = 0; i < columnContainer.getChildCount(); i++) {
				View view = columnContainer.getChildAt(i);
				if (view != null) {
					if (hiddenViews.contains(view)) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
					}
				}
			}
			// Marks the load as complete so that reload will accept the next refresh.
			loaded = true;
			dynamicPage.onRefreshComplete(true);
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// Both URLs and the cookie depend on these values, so they are read before the first
		// request.
		sessionId = SDKLoginMgr.getInstance().getHTTPSessionID();
		serverAddress = WebConfig.getServerAddress();
		frameName = WebConfig.getFrameName();

		// Created here, so reload, bindColumn and checkLoaded depend on initData having run.
		columns = new ArrayList<ErrorInfo>();
		hiddenViews = new ArrayList<View>();

		dynamicPage.getRefreshView().setOnRefreshListener(this);
		ScrollViewEx viewScroll = (ScrollViewEx) getView().findViewById(
				R.id.mScrollViewFocus);
		dynamicPage.getRefreshView().setScrollView(viewScroll);
		queryColumns(columnCode);
	}

	public void setResultCallback(ResultCallback callback) {
		resultCallback = callback;
	}

	@Override
	public void onRefresh() {

		reload();
	}

	/***
	 * 根据不同的栏目请求服务器,获取栏目里面包含的item
	 * 
	 * @param columnPosition
	 *            栏目位置
	 */
	final void queryDynamicContent(int columnPosition, int viewStyle) {
		HttpRequest2 httpRequest = new HttpRequest2();
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebycolumn.jsp";
		// For example, column id 42 gives
		// get_moviebycolumn.jsp?id=42&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=10, the
		// first page of 10 items.
		url = url.replace("{epgdomain}", serverAddress);
		url = url.replace("{frame}", frameName);

		url += "?id=" + columns.get(columnPosition).getFirst()
				+ "&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=10";
		Logger.e(tag, "sdkQueryDynamicContentData url " + url);
		httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);

		// The callback gets the column position and view style so the answer can be bound to the
		// matching row.
		httpRequest.sendRequest(url, "GET", "",
				new DynamicContentCallback(this, columnPosition, viewStyle));
	}
}
