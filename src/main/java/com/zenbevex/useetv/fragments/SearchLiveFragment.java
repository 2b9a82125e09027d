/*
 * Shows live-channel search results in a list inside a SearchTvPage with pull-to-refresh.
 * SearchFragmentNew sets the keyword before adding this fragment. onCreateView binds the views,
 * builds the OrderDetail request and its SearchChannelList, then registers
 * ChannelFirstPageCallback; every refresh path registers it again through requestData. Adding and
 * removing favorites sends GET requests to the EPG server with the session cookie, and callbacks
 * receive the channel and its icon. The host activity is cast to one of two types depending on a
 * portal property.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.SearchTvPage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.epg.model.OrderDetail;
import com.talletia.servicesdk.search.ChannelInfo;
import com.talletia.servicesdk.search.SearchChannelList;

public class SearchLiveFragment extends BaseFragment implements PlaybackCallback, ItemSelectionListener, OnRefreshListener {
	LayoutInflater inflater = null;
	private SearchTvPage tvPage;
	private ListView resultListView;
	MainActivityNew mainActivity;
	Activity activity;
	private AppPreferences storage;

	/**
	 * Taken from the GuestName config in onCreate; checkGuestChanged compares the stored user name
	 * against it.
	 */
	private String guestName;

	SearchChannelList liveSearcher;
	private OrderDetail liveRequest;
	SearchLiveGridAdapter resultAdapter;
	private String keyword;

	// 空白提示
	private LinearLayout emptyLayout;
	private TextView emptyText;

	PopupActivity popupActivity;

	private long lastClickTime = 0L;

	boolean isLoading = false;

	boolean emptyShown = false;
	boolean loaded = false;

	/**
	 * "1" makes the host be treated as PopupActivity; any other value, null included, makes it
	 * MainActivityNew.
	 */
	String floatDialogFlag = "";

	/**
	 * tvPage must already be assigned, because the refresh listener is set on it here;
	 * onCreateView assigns it first.
	 */
	private void bindViews(View rootView){
		resultListView = (ListView) rootView.findViewById(R.id.lv_list);
		tvPage.getRefreshView().setOnRefreshListener(this);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_tv_empty);
		emptyText = (TextView) rootView.findViewById(R.id.tv_tv_empty);
		emptyLayout.setVisibility(View.GONE);

		DisplayHelper.adjust(emptyLayout);
		DisplayHelper.adjust(emptyText);
		DisplayHelper.adjust(resultListView);
		DisplayHelper.adjust(tvPage);
	}

	/**
	 * 
	 * Description: 收藏
	 */
	void addFavorite(final ChannelInfo vodInfo, final ImageView favorite) {

		// The server address is filled into the template, then favoritetype, the content code and
		// the column code are appended as query parameters.
		String temp = "http://{epgdomain}:8080/iptvepg/datasource/doaddfavorite.jsp".replace("{epgdomain}", WebConfig.getServerAddress());
		String url = temp + "?favoritetype=5" + "&contentcode=" + vodInfo.getContentCode() + "&columncode=" + vodInfo.getColumnCode();
		Logger.info("SearchLiveFragment", "sdkAddFavorite  url =  " + url);
		HttpRequest2 http = new HttpRequest2();
		// The session id is sent as a JSESSIONID cookie so the request runs in the logged-in
		// session.
		String JSID = "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID();
		http.setHeader("Cookie", JSID);
		http.execute(url, "GET", "", new AddFavoriteCallback3(this,vodInfo,favorite));
	}

	/**
	 * Does nothing when need is false. Otherwise the page is made visible, and the empty layout
	 * shows only when liveSearcher reports a total count of 0.
	 */
	void refreshEmptyState(boolean need) {
		if (need) {
			boolean needShow = need || emptyShown;
			if (needShow) {
				tvPage.setPageVisible(true);
				if (liveSearcher.getTotalCount() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					emptyLayout.setVisibility(View.GONE);
				}
			} else {
				tvPage.setPageVisible(false);
			}
		}
	}

	/**
	 * 
	 * Description: 取消收藏
	 */
	final void removeFavorite(final ChannelInfo vodInfo, final ImageView favorite) {

		String temp = "http://{epgdomain}:8080/iptvepg/datasource/dodelfavorite.jsp".replace("{epgdomain}", WebConfig.getServerAddress());
		String url = temp + "?favoritetype=5" + "&contentcode=" + vodInfo.getContentCode() + "&columncode=" + vodInfo.getColumnCode();

		Logger.info("SearchLiveFragment", "sdkDelFavorite  url = " + url);
		HttpRequest2 http = new HttpRequest2();
		String JSID = "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID();
		http.setHeader("Cookie", JSID);
		// DelFavoriteCallback gets the channel and its icon so the response can be applied to that
		// row.
		http.execute(url, "GET", "", new DelFavoriteCallback(this, vodInfo, favorite));
	}

	private void bindTvPage() {
		tvPage.setListView(resultListView);
	}

	private void loadLiveData() {
		
		// liveSearcher is created in initResultList, so this must run after it.
		liveSearcher.setCallback(new ChannelFirstPageCallback(this));
	}

	/**
	 * Returns true when the stored user name differs from the GuestName captured in onCreate.
	 */
	final Boolean checkGuestChanged() {
		String guestNameNow = storage.getUserName();
		if (guestNameNow.equals(guestName)) {
			return false;
		}
		return true;
	}

	private void initResultList() {
		liveRequest = new OrderDetail("0", "");
		// The request is handed to the searcher before its fields are set here.
		liveSearcher = new SearchChannelList(liveRequest,true);
		liveRequest.setEndTime("2|5");
		liveRequest.setTitle("2");
		liveRequest.setContentName("4");
		liveRequest.setDuration("15");
		liveRequest.setProductName(AccessLocalInfo.getPortalPropertyValueDirectly("TV_Column_All"));
		liveRequest.setVendorCode("");

		Log.w("SearchLiveFragment", AccessLocalInfo.getPortalPropertyValueDirectly("tv_column"));
		resultAdapter = new SearchLiveGridAdapter(this, activity);
		resultListView.setAdapter(resultAdapter);
		// The keyword is read only at this point, so setKeyword must be called before onCreateView
		// for it to reach the request.
		liveRequest.setName(keyword);
		// resultListView 点击事件
		resultListView.setOnItemClickListener(new LiveItemClickListener(this));
	}

	/**
	 * Description:判断是否快速点击
	 */
	final boolean isFastClick() {
		// Uses the same 2000 ms rule as the search screen: a rejected click does not move
		// lastClickTime.
		long time = System.currentTimeMillis();
		if (time - lastClickTime <= 2000L) {
			Logger.warn("UseeTv", "Operate limit,less than 2000(ms)!");
			return true;
		}
		lastClickTime = time;
		return false;
	}

	@Override
	public void onItemChosen(final ProgramInfo item, boolean isChosen) {

	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public boolean onBackPressed() {
		// Returning false leaves the back press to the host.
		return false;
	}

	public void requestData() {
		// Every refresh and data-change path ends here and registers a new first-page callback.
		loadLiveData();
	}

	@Override
	public void onRefresh() {
		requestData();
	}

	public void onDataChanged() {
		requestData();
	}

	@Override
	public void onRefresh2() {
		requestData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreate, so the activity is ready for AppPreferences there and for
		// the host cast in onCreateView.
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		guestName = ConfigManager.getConfigValue("GuestName");
		storage = new AppPreferences(activity);
		// Registers this fragment with DetilTvNewFragment through a static call.
		DetilTvNewFragment.setCallback(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false applies the container's layout params without attaching the view; the
		// fragment manager attaches it later.
		View rootView = inflater.inflate(R.layout.useetv_search_child_tv, container, false);
		tvPage = (SearchTvPage) rootView.findViewById(R.id.live_page);

		bindViews(rootView);
		bindTvPage();
		initResultList();

		// The first load starts as soon as the request and adapter exist.
		loadLiveData();

		floatDialogFlag = AccessLocalInfo.getPortalPropertyValueDirectly("Need_Show_Float_Dialog");
		if (floatDialogFlag != null && floatDialogFlag.equals("1")) {
			popupActivity = (PopupActivity) activity;
		} else {
			mainActivity = (MainActivityNew) activity;
		}

		return rootView;
	}

}
