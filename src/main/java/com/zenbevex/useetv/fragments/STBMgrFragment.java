/*
 * Lists the DLNA renderers (DMR) known to DlnaManager and lets the user pick or bind a set-top
 * box. onAttach stores the activity, onCreate builds preferences from it, onCreateView inflates
 * and hands the list to the page, and onActivityCreated wires the listeners, adapter, refresh
 * callback, shared device list and the DLNA event listener. Pull-to-refresh, scroll-state changes
 * and refresh clicks all lead to startSearch. startSearch clears the list, shows a spinner and
 * starts at most one search at a time, guarded by DLNA_FLAG and ended by a 12-second timer. onStop
 * cancels that timer and resets the flag, and onDestroy unregisters the listener.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.STBMgrNewPage;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.popup.BindStbListener;
import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.ScrollState;
import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.ScrollStateListener;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;

import java.util.List;
import java.util.Timer;

public class STBMgrFragment extends Fragment implements DeviceCallback, BindStbListener, ScrollStateListener, OnRefreshListener {
	//views
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private FrameLayout emptyLayout;
	private FrameLayout bindLayout;
	private Button mainMenuButton;
	STBMgrNewPage mgrPage;
	ListView deviceList;
	/**
	 * The list the adapter shows; it is cleared and refilled in place by startSearch and
	 * reloadDevices.
	 */
	List<DMR> dmrList;
	/**
	 * Assigned together with dmrList in onActivityCreated, so both fields refer to the same list
	 * object.
	 */
	List<DMR> devices;
	DmrListAdapter dmrAdapter;
	ProgressDialog progressDialog;
	
	//context
	Activity context;
	// the tag
	private final String tag = "STBMgrFragment";
	// the preference
	AppPreferences userConfig = null;
	// the search timer
	Timer searchTimer = null;

	// is searching
	boolean DLNA_FLAG = false;
	/**
	 * Created with the fragment on the constructing thread; refreshHandler is the same object
	 * under a second name.
	 */
	Handler handler = new Handler();
	Handler refreshHandler = handler;
	// the dlna event listener
	private com.zenbevex.useetv.fragments.DlnaEventListener dlnaEventListener = null;
	
	private void initViews(View baseView) {
		mgrPage = (STBMgrNewPage)baseView.findViewById(R.id.page_top);
		headerLayout = (LinearLayout)baseView.findViewById(R.id.stb_list_header);
		mainMenuButton = (Button)baseView.findViewById(R.id.top_btn_main_menu);
		deviceList = (ListView)baseView.findViewById(R.id.list_dmr_list);
		emptyLayout = (FrameLayout)baseView.findViewById(R.id.layout_stb_empty);
		footerLayout = (LinearLayout)baseView.findViewById(R.id.layout_stb_mgr_footer);
		bindLayout = (FrameLayout)baseView.findViewById(R.id.bind_stb_tv);
		
		//style
		DisplayHelper.applyStyle(headerLayout);
		DisplayHelper.applyStyle(mainMenuButton);
		DisplayHelper.applyStyle(deviceList);
		DisplayHelper.applyStyle(emptyLayout);
		DisplayHelper.applyStyle(footerLayout);
		DisplayHelper.applyStyle(bindLayout);
		DisplayHelper.applyStyle(baseView.findViewById(R.id.top_layout));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.top_title));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.bind_stb_button));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.layout_stb_status));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.fl_stb_refresh));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.refresh_img));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.refresh_text));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.bind_stb_tv_message));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.bind_btn_layout));
	}
	
	/**
	 * Passes the flag straight to the page's refreshing indicator.
	 */
	private void setPageLoading(boolean isLoading) {
		if(isLoading)
			mgrPage.setRefreshing(true);
		else
			mgrPage.setRefreshing(false);
	}
	
	private void setListeners() {
		mainMenuButton.setOnClickListener(new StbMainMenuClickListener(this));
		bindLayout.setOnClickListener(new BindStbClickListener(this));
		emptyLayout.setOnClickListener(new RefreshClickListener(this));
		
		deviceList.setOnItemClickListener(new DmrItemClickListener(this));
	}
	
	/**
	 * With no devices, the empty layout (clicking it refreshes) replaces the page; with one or
	 * more, the page is shown again.
	 */
	final void updateEmptyView() {
		if(dmrList.size()==0) {
			emptyLayout.setVisibility(View.VISIBLE);
			mgrPage.setVisibility(View.GONE);
		}
		else {
			emptyLayout.setVisibility(View.GONE);
			mgrPage.setVisibility(View.VISIBLE);
		}
	}
	
	// show the search progress dialog and start device search
	final void startSearch() { 
		// The dialog is created once and reused on later searches; setCancelable lets Back close
		// it even while a search is still running.
		if(progressDialog==null)
			progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.loading_now));
		progressDialog.setCancelable(true);
		progressDialog.show();
		
		//clear list
		dmrList.clear();
		// Clears stale devices even when a search is already running and the branch below is
		// skipped.
		dmrAdapter.notifyDataSetChanged();
		
		// While the flag is true, repeated refreshes only clear the list and show the dialog; no
		// second search or timer starts.
		if(!DLNA_FLAG) {
			DLNA_FLAG = true;
			//start search
			DlnaManager.getInstance().searchDevices();
			
			//add a timer to cancel
			if(searchTimer!=null) {
				// Any earlier timer is cancelled and purged, so only one DlnaSearchTimerTask is
				// ever pending.
				searchTimer.cancel();
				searchTimer.purge();
				searchTimer = null;
			}
			searchTimer = new Timer();
			// Fires once, 12000 ms after the search starts.
			searchTimer.schedule(new DlnaSearchTimerTask(this), 1000*12);
		}
	}
	
	/**
	 * DeviceCallback hook; it redraws the adapter over the current dmrList.
	 */
	@Override
	public void execute() {
		dmrAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Posting to a Handler on the calling thread defers the binding until onActivityResult has
	 * returned. The local handler hides the field of the same name.
	 */
	public void handleScanResult(int result, Intent intent) {
		Handler handler = new Handler();
		handler.post(new StbBindRunnable(this,intent));
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The QR scan guide that BindStbClickListener opens with request code 2 gives the box's ids.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			handleScanResult(resultCode, data);
		}
	}

	/**
	 * Ignores which state was reported; every scroll-state change starts a search.
	 */
	@Override
	public void onStateChanged(ScrollState scrollState) {
		startSearch();	
	}

	@Override
	public void onBindRequest(String stbUdn) {
		// bind stb; its UDN is saved as a tapped box's is, so that it stays the one selected
		DMR dmr = DlnaManager.getInstance().bindStb(stbUdn);
		// A null result from bindStb leaves the saved UDN unchanged.
		if (dmr != null)
			userConfig.setStbUdn(dmr.getUDN());
	}
	
	/** Takes the device list as the DLNA manager now knows it. */
	final void reloadDevices() {
		// Refills in place so dmrList and devices keep pointing at the same object.
		dmrList.clear();
		dmrList.addAll(DlnaManager.getInstance().getDmrList());
	}

	/** Redraws the page after a box was selected; the list marks the current one. */
	final void updateCurrentDevice() {
		updateEmptyView();
	}

	/**
	 * Called from onCreateView right after initViews, so the page knows the list before any
	 * refresh.
	 */
	public void setupListView() {
		mgrPage.setListView(deviceList);
	}

	@Override
	public void onRefresh() {
		startSearch();
	}
	
	/**
	 * dmrList is assigned before updateEmptyView, which reads its size; the listener registration
	 * lets the manager call back into this fragment.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		setListeners();
		
		//init list
		dmrAdapter = new DmrListAdapter(this);
		deviceList.setAdapter(dmrAdapter);
		
		//get refresh events
		mgrPage.getRefreshView().setOnRefreshListener(this);
		
		//init the dmr list
		devices = dmrList = DlnaManager.getInstance().getDmrList();
		// init the listener
		dlnaEventListener = new DlnaEventListener(this);
		// register it
		DlnaManager.getInstance().addListener(dlnaEventListener, 1);
		
		//refresh empty view
		updateEmptyView();
	}
	
	/**
	 * Stores the activity before onCreate, which needs it for AppPreferences.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		this.context = activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//init preference
		userConfig = new AppPreferences(this.context);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//inflate the view
		View baseView = inflater.inflate(R.layout.third_1, container, false);
		// Views are cached and styled first, because setupListView uses mgrPage and deviceList.
		initViews(baseView);
		setupListView();
		
		return baseView;
	}
	
	
	/**
	 * Removing the listener here stops DlnaManager from calling back into a destroyed fragment.
	 */
	@Override
	public void onDestroy() {	
		// unregister the dlna event listener
		DlnaManager.getInstance().removeListener(dlnaEventListener);
		
		super.onDestroy();
	}
	
	/**
	 * A non-null timer implies startSearch already made progressDialog, so the dismiss below has a
	 * dialog. Clearing DLNA_FLAG lets the next startSearch begin a fresh search.
	 */
	@Override
	public void onStop() {
		if(searchTimer!=null) {
			searchTimer.cancel();
			searchTimer = null;
			DLNA_FLAG = false;
			progressDialog.dismiss();
		}
		super.onStop();
	}
}
