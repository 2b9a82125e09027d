/*
 * Shows TVOD search results for a keyword in a pull-to-refresh list, and starts playback when a
 * result is picked. onAttach keeps the host activity. onCreateView inflates the layout, wires the
 * views, builds the search request from fixed filter values plus the keyword, and installs a
 * result callback on the search service; onRefresh and reload install a new one. A picked item
 * goes to queryTvodById, which sends an HTTP GET carrying the login session cookie and hands the
 * reply to a callback, and playTvod turns a program's JSON into launch extras for LocalPlayer.
 * setKeyword must be called before the view is created, because the keyword is copied into the
 * request only once.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.NoteInfo;
import com.zenbevex.useetv.ui.SearchTVODPage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.search.PrevueInfo;
import com.talletia.servicesdk.search.TvodSearchList;
import com.talletia.servicesdk.epg.model.OrderDetail;

import java.util.Date;

import org.json.JSONObject;

public class SearchTvodFragment extends BaseFragment implements OnRefreshListener {
	
	private SearchTVODPage searchPage;
	ListView listView;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	
	/**
	 * Read only in initService, so setting it after onCreateView leaves the request unchanged.
	 */
	private String keyword;
		
	/**
	 * Set in onAttach; onCreate, initService, the loading dialog and playback all need it to be
	 * set first.
	 */
	Activity activity;
	SearchTvodGridAdapter adapter;
	protected AppPreferences baseHelper;
	TvodSearchList searchService;
	private OrderDetail searchRequest;

    boolean isLoading = false;
    
    private LocalPlayer playbackLauncher;

    boolean  hasMore = false;
    
    public void setKeyword(String word) {
    	this.keyword = word;
    }
    
    /**
     * Always returns false, whatever the state of a search.
     */
    @Override
    public boolean isRefreshing() {
        return false;
    }
            
    public void reload() {
        requestData();       
    }
    
	/**
	 * Must run before initService, which puts the adapter on the list found here; the empty view
	 * starts hidden until updateViewState decides otherwise.
	 */
	private void initViews(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.replay_tvod_page_list);
		searchPage.getRefreshView().setOnRefreshListener(this);
		DisplayHelper.adjustView(listView);
		
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.empty_view);
		emptyText = (TextView) rootView.findViewById(R.id.empty_text);	
		emptyLayout.setVisibility(View.GONE);
		DisplayHelper.adjustView(emptyLayout);
		DisplayHelper.adjustView(emptyText);
		listView.setOnItemClickListener(new TvodItemClickListener(this));
	}
	
	// Shows the empty view when the search returned no results.
	void updateViewState(boolean shouldUpdate) {
		if (!shouldUpdate) {
			return;
		}
		// Reached only when shouldUpdate is true, so refresh is turned back on and the result
		// count picks the view: 0 shows the empty layout, any other count hides it and shows the
		// list.
		if (shouldUpdate || hasMore) {
			searchPage.setRefreshEnabled(true);
			if (searchService.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			searchPage.setRefreshEnabled(false);
		}
	}
	
	private void bindListView() {
		searchPage.setListView(listView);
	}
	
    /**
     * onRefresh and reload both end here, so every refresh replaces the service listener with a
     * new first-page callback.
     */
    private void requestData() {
        searchService.setListener(new TvodFirstPageCallback(this));
    }
    
	/**
	 * Fills the request with fixed filter values, creates the service over it and attaches the
	 * adapter; listView must already exist, and the keyword is copied last as it stands, null
	 * included.
	 */
	private void initService()
	{
		searchRequest = new OrderDetail("0", "zho");
		searchService = new TvodSearchList(searchRequest);
		searchRequest.setEndTime("2|5");
		searchRequest.setTitle("2");
		searchRequest.setContentName("4");
		searchRequest.setDuration("15");
		searchRequest.setVendorCode("");
		
		adapter = new SearchTvodGridAdapter(this, activity);
		listView.setAdapter(adapter);
		searchRequest.setName(keyword);
	}
	
	/**
	 * Shows a loading dialog, fills the server address and frame name into a URL template after
	 * appending the prevue code, and sends a GET with the SDK session id as a JSESSIONID cookie;
	 * the dialog, the prevue and the poster taken from extra field B all go to the callback.
	 */
	void queryTvodById(PrevueInfo prevue) {
	
		String originCode = prevue.getPrevueCode();
		
		ProgressDialog progressDialog = ProgressDialog.show
                (activity, "",
                		getResources().getString(R.string.loading));

    	String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_tvodbyid.jsp?id=";

        url = url + originCode;
        url = url.replace("{epgdomain}", WebConfig.getServerAddress());
        url = url.replace("{frame}", WebConfig.getFrameName());
        Logger.debug("SearchTvodFragment", "sdkQueryPopularById   url  = " + url);
        Logger.debug("SearchTvodFragment", "sdkQueryPopularById prevue  channelname   " + prevue.getExtraFieldA());
        String posterImage = prevue.getExtraFieldB();
        		
        HttpRequest2 httpRequest = new HttpRequest2();
        httpRequest.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest.send(url,"GET", "", new PopularByIdCallback(this, progressDialog, prevue, posterImage));        
	}
	
	/**
	 * Builds the playback extras and launches LocalPlayer in non-local mode; the original code is
	 * passed under "URL".
	 */
	final void playTvod(PrevueInfo prevue, String orignalCode, String[] orderSubzeUrls, String[] orderSubzeFlags,
			JSONObject programJSON, String authID, String posterImage) {
	     playbackLauncher = new LocalPlayer();
	     Bundle extras = new Bundle();
	     extras.putString("URL", orignalCode);
	     extras.putString("poster_image", posterImage);
	    
	    // Each flag picks a quality key for the URL at the same index: "1" gives url_sd, "2" gives
	    // url_sd_h and "4" gives url_hd. Other flags, indexes past the URL array and empty URLs
	    // are skipped, and a later entry with the same flag overwrites an earlier one. With flags
	    // {"1","4"} and URLs {"a",""}, only url_sd = "a" is set.
	    for (int m = 0; m < orderSubzeFlags.length; m++) {
	    	if (orderSubzeFlags[m].equals("1")) {
	    		if (m<orderSubzeUrls.length && !TextUtils.isEmpty(orderSubzeUrls[m])) {
	    			extras.putString("url_sd", orderSubzeUrls[m]);
	    		} 
	    	} else {
	    		if (orderSubzeFlags[m].equals("2")) {
	    			if (m<orderSubzeUrls.length && !TextUtils.isEmpty(orderSubzeUrls[m])) {
	    				extras.putString("url_sd_h", orderSubzeUrls[m]);
	    			}
	    		} else if (orderSubzeFlags[m].equals("4")) {
	    			if (m<orderSubzeUrls.length && !TextUtils.isEmpty(orderSubzeUrls[m])) {
	    				extras.putString("url_hd", orderSubzeUrls[m]);
	    			}
	    		}
	    	}	    	
		}
	    
	    // An empty or null authID becomes -1; a non-numeric one throws here, outside the try
	    // block, so it does not lead to the toast.
	    if (!TextUtils.isEmpty(authID)) {
	      extras.putInt("authid", Integer.valueOf(authID).intValue());
	    } else {
	      extras.putInt("authid", -1);
	    }
	    
	    // Any failure below, such as a missing JSON key, an unparsable time or an error from the
	    // player, logs the message and shows the no-program toast instead of playing.
	    try {	    
		      Date startTime = DateTimeUtils.parseDate(
		        programJSON.get("start_time").toString(), 
		        "yyyy-MM-dd HH:mm:ss");
		      
		      Date endTime = DateTimeUtils.parseDate(
		        programJSON.get("end_time").toString(), 
		        "yyyy-MM-dd HH:mm:ss");
		      
		      // Only hours and minutes are kept: a start of 20:00:00 and an end of 21:30:00 give
		      // "20:00 - 21:30".
		      String duration = TimeUtils.formatDate(startTime, "HH:mm") + 
		        " - " + TimeUtils.formatDate(endTime, "HH:mm");
		      extras.putString("duration", duration);
		      extras.putString("prevue_name", 
		        programJSON.getString("acara"));
		      
		      
		      extras.putString("isprotection", programJSON.getString("isprotection"));
		      extras.putString("telecomcode", programJSON.getString("telecomcode"));
		      
		      if (prevue.getExtraFieldA() != null) {
		    	  extras.putString("tv_name", prevue.getExtraFieldA());
		      }
		      
		      extras.putString("tv_id", programJSON.getString("tv_id"));
		      
		      String channelCode = programJSON.getString("channelcode");
		      String telecomcode = programJSON.getString("telecomcode");
		      
		      // The DLNA URI is built from the program id together with the channel and telecom
		      // codes read just above.
		      String playuri4dlna = PlayUriBuilder.buildScheduleUri(programJSON.getString("programid"), channelCode, telecomcode);
		      
		      extras.putString("playuri4dlna", playuri4dlna);
		      
		      NoteInfo note = new NoteInfo();
		      note.setChannelCode(channelCode);
		      note.setText(programJSON.getString("columncode"));
		      note.setNote("1");
		      playbackLauncher.setLocalMode(false);
		      playbackLauncher.play(note, extras, activity);
	    } catch (Exception e) {
	      Logger.error("UseeTv", e.getMessage());
	      Toast.makeText(activity, R.string.no_program_available, Toast.LENGTH_SHORT).show();
	    }
	  }
	
	
    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through reload, which goes through requestData.
        reload();
    }

    
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Kept so that onCreate can build AppPreferences, which runs after attach.
        activity = context;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseHelper = new AppPreferences(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The steps below are ordered: the page must be found before initViews registers on its
        // refresh view, and initViews must find the list before initService sets its adapter.
        View view = inflater.inflate(R.layout.fragment_search_tvod, container, false);
        searchPage = (SearchTVODPage) view.findViewById(R.id.replay_page);
        initViews(view);
        bindListView();
        initService();
        requestData();
        return view;
    }
    
    LayoutInflater layoutInflater = null;
    
}
