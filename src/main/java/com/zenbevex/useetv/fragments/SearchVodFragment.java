/*
 * Shows VOD search results for a keyword in a pull-to-refresh list. onCreateView inflates the
 * layout with software rendering and wires the views. It then builds the search request from fixed
 * filter values and the keyword, installs a result callback on the search service, and picks the
 * host activity type from a portal property. Refreshes install a new callback. isOperationLimited
 * gives a 500 ms throttle for repeated taps.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.SearchVODPage;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.epg.model.OrderDetail;
import com.talletia.servicesdk.vod.SearchVodList;

public class SearchVodFragment extends BaseFragment implements OnRefreshListener {

	private ListView listView;
	private SearchVODPage searchPage;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	
	PopupActivity popupActivity;
	MainActivityNew mainActivity;
	String floatDialogFlag;

	SearchVodGridAdapter adapter;
	SearchVodList searchService;
	private OrderDetail searchRequest;
	/**
	 * Copied into the request only in initService, so setKeyword must come before onCreateView.
	 */
	private String keyword;
	
	int pageNumber;
	int pageSize;
	LayoutInflater layoutInflater = null;
	/**
	 * Time of the last accepted operation; because it starts at 0, the first call is accepted.
	 */
	private long lastClickTime = 0L;
	boolean shouldUpdate = false;
	boolean hasMore = false;
    
    public void setKeyword(String word) {
    	this.keyword = word;
    }
    
	
	@Override
	public boolean isRefreshing() {
		return false;
	}
	
	public void bindListView(){	
		searchPage.setListView(listView);
	}
    
	@Override
	public void onRefresh(){
		reload();
	}
	
    public void reload(){	
    	requestData();
    }
	
    private void initViews(View view){
    	listView = (ListView)view.findViewById(R.id.replay_vod_page_list);
    	searchPage.getRefreshView().setOnRefreshListener(this);
    	emptyLayout = (LinearLayout)view.findViewById(R.id.empty_view);
    	emptyText = (TextView)view.findViewById(R.id.empty_text);
    	
    	DisplayHelper.adjustView(emptyLayout);
    	DisplayHelper.adjustView(emptyText);
    	DisplayHelper.adjustView(searchPage);
		DisplayHelper.adjustView(listView);
    }
    
    // Driven by the shouldUpdate field; shows the empty view when there are no results.
    void updateListState(boolean shouldUpdate) {
		Logger.debug("SearchVodFragment", "setListBanViews");
		if(!this.shouldUpdate){
			return;
		}
		if(this.shouldUpdate || hasMore){
			searchPage.setRefreshEnabled(true);
			// A count of 0 shows the empty view and any other count hides it; the list's own
			// visibility is not touched here.
			if(searchService.getCount() == 0){
				emptyLayout.setVisibility(View.VISIBLE);
			}else{
				emptyLayout.setVisibility(View.GONE);
			}
		}else{
			searchPage.setRefreshEnabled(false);
		}
	}
    	
    /**
     * onRefresh and reload both end here, so each refresh replaces the service listener with a new
     * callback.
     */
    private void requestData() {
		searchService.setListener(new SearchVodListCallback(this));
	}
    
	/**
	 * Uses the same filter values as the TVOD search plus a start time and a content code. The
	 * adapter takes getActivity(), so this needs an attached fragment, and initViews must already
	 * have found listView.
	 */
	private void initService() {
		searchRequest = new OrderDetail("0", "zho");
		searchService = new SearchVodList(searchRequest);
		
		searchRequest.setEndTime("2|5");		
		searchRequest.setTitle("2");
		searchRequest.setContentName("4");
		searchRequest.setStartTime("1|14");
		searchRequest.setDuration("15");
		searchRequest.setVendorCode("");
		searchRequest.setContentCode("2");
		
		adapter = new SearchVodGridAdapter(this, getActivity());
		listView.setAdapter(adapter);
		searchRequest.setName(keyword);
	}
    
    // Rejects operations issued within 500 ms of the previous accepted one.
    final boolean isOperationLimited() {
		long currentClickTime = System.currentTimeMillis();
		// Rejected calls leave lastClickTime unchanged. Taps at 0, 400 and 800 ms accept the first
		// and the third, because 400 − 0 ≤ 500 and 800 − 0 > 500. A gap of exactly 500 ms is still
		// rejected.
		if (currentClickTime - this.lastClickTime <= 500L) {
			Logger.warn("UseeTv", "Operate limit,less than 500(ms)!");
			return true;
		}
		this.lastClickTime = currentClickTime;
	    return false;
	}


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
	    
		layoutInflater = inflater;
		View view = inflater.inflate(R.layout.fragment_search_vod, container, false);	
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		searchPage = (SearchVODPage)view.findViewById(R.id.vod_replay_page);
		initViews(view);
		bindListView();
		initService();
		requestData();
		
		// A value of "1" casts the host to PopupActivity; anything else, null included, casts it
		// to MainActivityNew. A host of the other type throws ClassCastException.
		floatDialogFlag = AccessLocalInfo.getPortalPropertyValueDirectly("Need_Show_Float_Dialog");
		if((floatDialogFlag != null) && (floatDialogFlag.equals("1"))){
			popupActivity = (PopupActivity) getActivity();
		}else{
			mainActivity = (MainActivityNew) getActivity();
		}
		return view;
	}

}
