/*
 * Shows a channel's catch-up schedule: date tabs for today and earlier days above a paged program
 * list, plus playback of the channel or of a single recorded program. onCreate makes the lists,
 * onCreateView binds the views, and onActivityCreated builds the tabs, adapter and listeners
 * before loading page 1 of today's schedule. loadSchedule and queryVodById send EPG requests whose
 * replies go to PreviousScheduleCallback and TvodQueryCallback; the tvod reply path ends in
 * openVodPlayer. The listener and callback classes receive this fragment and use its package-level
 * state, so setProgramInfo has to be called before the fragment's activity is created.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.CarouselAdapter;
import com.zenbevex.useetv.adapter.ReminderAdapter;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.model.NoteInfo;
import com.zenbevex.useetv.ui.DetilTvodPage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TvonDemandFragment extends Fragment implements OnRefreshListener {

	private DetilTvodPage detailPage;
	private HListView channelDateList;
	private TextView emptyText;

	/**
	 * Tag used for this fragment's debug logging.
	 */
	String logTag ="TvonDemandFragment";

	ArrayList<StreamInfo> programItems;
	ArrayList<String> dateStrings;
	ReminderAdapter programAdapter;
	CarouselAdapter dateAdapter;
	ListView programListView;
	
	ProgramInfo programInfo = null;
	LocalPlayer playerLauncher;
	/**
	 * Index into dateStrings that loadFirstPage queries; it stays 0 here, which is today's date.
	 */
	int selectedDateKey = 0;

	/**
	 * Page number of the next schedule request, starting at 1; values below 2 make loadSchedule
	 * empty programItems first.
	 */
	int pageNumber = 0;
	
	boolean loadPending = false;
	boolean reachedEnd = false;
	boolean isScrolling = false;
	boolean isLoading = false;
	boolean requestFinished = false;
	protected AppPreferences accountManager; 
	String selectedDate;
	final int pageSize = 16;
	/**
	 * Together with footerEmpty this drives updateFooter; refreshList clears both so a new load
	 * starts with the footer unset.
	 */
	boolean loadFinished = false;
	boolean footerEmpty = false;
	/**
	 * Schedule type sent with each schedule request: "1" for the first date tab (today) and "0"
	 * for earlier days.
	 */
	String scheduleType = "0";
	private long lastRefreshTime = 0;
	
	
	/**
	 * Binds and scales the date tab strip, program list and empty label; these fields have to be
	 * set before onActivityCreated runs setup.
	 */
	private void bindViews(View view){

		detailPage = (DetilTvodPage)view.findViewById(R.id.detailPageVod);
		channelDateList = (HListView)view.findViewById(R.id.detailLiveTabView);
		channelDateList.setDividerWidth(DisplayHelper.scaleSize(15));
		programListView = (ListView)view.findViewById(R.id.detillivelist);
		emptyText = (TextView)view.findViewById(R.id.detailLiveEmptyViewText);

		DisplayHelper.scaleView(emptyText);
		DisplayHelper.scaleView(channelDateList);
		DisplayHelper.scaleView(detailPage);
		DisplayHelper.scaleView(view.findViewById(R.id.detailLiveListView));
		
	}

	/**
	 * Requires programInfo, whose channel id goes into the URL, and a scheduleType already chosen
	 * by the caller.
	 */
	final void loadSchedule(String date, int pageno, int numperpage) {
		isLoading = true;

		// Tests the pageNumber field rather than the pageno argument, so callers reset pageNumber
		// first; page 1 replaces the rows and later pages append.
		if (pageNumber < 2)
			programItems.clear();

		String requestUrl = "http://{epgdomain}:8080/iptvepg/{frame}/get_schedules.jsp?"
				+ "id="
				+ this.programInfo.getChannelId()
				+ "&date="
				+ date
				+ "&pageno=" + pageno + "&numperpage=" + numperpage + "&scheduletype=" + scheduleType;
		requestUrl = requestUrl.replace("{epgdomain}", WebConfig.getEpgDomain());
		requestUrl = requestUrl.replace("{frame}", WebConfig.getFrame());
		Logger.debug(logTag, "sdkQueryTvOnDemandPreviousSchedule   url =  " + requestUrl);
		HttpRequest2 request = new HttpRequest2();
		// The login session id goes along as a JSESSIONID cookie so the EPG request runs under the
		// logged-in session.
		request.setHeader("Cookie", "JSESSIONID="+SDKLoginMgr.getInstance().getHTTPSessionID());
		request.send(requestUrl, "GET", "", new PreviousScheduleCallback(this));
	}

	/**
	 * Shows a blocking progress dialog and hands it, with the id and source tag, to
	 * TvodQueryCallback, which is given what it needs to close the dialog once the reply arrives.
	 */
	final void queryVodById(String id, String from) {
		String msg = getResources().getString(R.string.msg_wait_querying);
		final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", msg);
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_tvodbyid.jsp?id=" + id;
				
		url = url.replace("{epgdomain}", WebConfig.getEpgDomain());
		url = url.replace("{frame}", WebConfig.getFrame());
		Logger.debug(logTag, "sdkQueryTvodById   url = " + url);
		HttpRequest2 request = new HttpRequest2();
		request.setHeader("Cookie", "JSESSIONID="+SDKLoginMgr.getInstance().getHTTPSessionID());
		request.send(url, "GET", "", new TvodQueryCallback(this, dialog, id, from));
	}

	/**
	 * Builds the player Bundle for one recorded program from the EPG reply object; proffers and
	 * formats are parallel arrays of stream URLs and quality codes.
	 */
	final void openVodPlayer(String id, String duration, String[] proffers, String[] formats, JSONObject vodObj, String pId) {
		playerLauncher = new LocalPlayer();
		Bundle playerConfig = new Bundle();

		// "URL" gets the first non-empty stream URL; codes 1, 2 and 4 then set url_sd, url_sd_h
		// and url_hd from the URL at the same index, or "" when that index is past the end.
		// Formats {"2"} with URLs {"x"} gives URL=x and url_sd_h=x.
		for (int i = 0; i < proffers.length; i++) {
			if (!StringUtils.isEmpty(proffers[i])) {
				playerConfig.putString("URL", proffers[i]);
				break;
			}
		}
		for (int i = 0; i < formats.length; i++) {
			if (formats[i].equals("1")) {
				if (i < proffers.length) {
					playerConfig.putString("url_sd",
							proffers[i]);
				} else {
					playerConfig.putString("url_sd", "");
				}
			} else if (formats[i].equals("2")) {
				if (i < proffers.length) {
					playerConfig.putString("url_sd_h",
							proffers[i]);
				} else {
					playerConfig.putString("url_sd_h", "");
				}
			} else if (formats[i].equals("4")) {
				if (i < proffers.length) {
					playerConfig.putString("url_hd", proffers[i]);
				} else {
					playerConfig.putString("url_hd", "");
				}
			}
		}
		// A non-empty pId has to be numeric; without one the player gets authid -1.
		if (!TextUtils.isEmpty(pId)) {
			playerConfig.putInt("authid", Integer.valueOf(pId));
		} else {
			playerConfig.putInt("authid", -1);
		}
		// Any missing key in the reply object (acara, tv_id, isprotection, channelcode,
		// telecomcode) throws JSONException, which skips playback and shows a load-failure toast.
		try {
			playerConfig.putString("poster_image", programInfo.getNickname());
			playerConfig.putString("prevue_name", vodObj.getString("acara"));
			playerConfig.putString("tv_name", programInfo.getUserName());
			String tv_id = vodObj.getString("tv_id");
			playerConfig.putString("tv_id", tv_id);
			playerConfig.putString("supportTimeShift", programInfo.getStatus());
			playerConfig.putString("duration", duration);
			playerConfig.putString("isprotection", vodObj.getString("isprotection"));
			String vodchannelCode = vodObj.getString("channelcode");
			playerConfig.putString("playuri4dlna", PlayUriBuilder.buildScheduleUri(id, vodchannelCode, vodObj.getString("telecomcode")));

			NoteInfo noteInfo = new NoteInfo();
			noteInfo.setChannelCode(vodchannelCode);
			noteInfo.setText(programInfo.getLanguage());
			noteInfo.setNote("1");
			
			playerLauncher.setPreviewMode(false);
			playerLauncher.playTvod(noteInfo, playerConfig, getActivity());
		} catch (JSONException e) {
			e.printStackTrace();
			ToastNotifier.getInstance().showMessage(R.string.load_detil_tvod_failed);
		}
	}

	/**
	 * Does nothing until loadFinished is set, then passes footerEmpty on to the detail page
	 * footer.
	 */
	final void updateFooter(boolean refresh) {
		if (loadFinished) {
			if (footerEmpty) {
				detailPage.setFooterEmpty(true);
			} else {
				detailPage.setFooterEmpty(false);
			}
		}
	}

	private void setupDateTabs() {
		// The portal property sets how many past days get a tab; a missing or non-numeric value
		// falls back to 7, because parseInt throws NumberFormatException on both.
		String defaultDays = AccessLocalInfo.getPortalPropertyValueDirectly("TVOD_Early_Query_Days");
		int nDefaultDays = 7;
		try {
			nDefaultDays = Integer.parseInt(defaultDays);
		} catch (NumberFormatException ex) {
			nDefaultDays = 7;
		}
		// A negative count is flipped, so "-2" still gives two earlier days.
		if (nDefaultDays < 0)
			nDefaultDays *= -1;

		Date serverTime = ServerTimeSync.getServerTime();

		// Inclusive bound: the default 7 gives 8 tabs, from the server date back to server date -
		// 7, newest first, so index 0 is today.
		for (int i = 0; i <= nDefaultDays; i++) {
			// past days: count backwards from the server date
			int offset = i * -1;
			try {
				Date dt = TimeUtils.addToDate(serverTime, Calendar.DAY_OF_MONTH, offset);
				String dateStr = TimeUtils.format(dt, "yyyy-MM-dd");
				dateStrings.add(dateStr);
			} catch (Exception ex) {
				Logger.debug("DetilTvActivity", "translate time Failed.......");
			}
		}

		// Unlike the live schedule, the date strip here always uses the carousel adapter, so
		// dateAdapter is never null once setup has run.
		dateAdapter = new CarouselAdapter(getActivity(), dateStrings);
		channelDateList.setAdapter(dateAdapter);
		
		// Scrolls to the largest multiple of the date count not above half the adapter count; with
		// getCount() 1000 and 8 dates that is 500 - 500 % 8 = 496.
		channelDateList.setSelection(dateAdapter.getCount()/2 - dateAdapter.getCount()/2%dateStrings.size());
		dateAdapter.setSelectedPosition(0);
		selectedDate = dateStrings.get(dateAdapter.getSelectedPosition());
	}

	/**
	 * **************************** data list populate
	 * **********************************
	 */

	private void setupProgramList() {
		// programItems is shared with the adapter, so the loaders clear and fill it in place and
		// then notify the adapter.
		programAdapter = new ReminderAdapter(getActivity(), programItems);
		programListView.setAdapter(programAdapter);
	} 

	/**
	 * **************************** (handle ui event)
	 * *****************************
	 */

	private void setupListeners() {
		
		detailPage.getRefreshView().setOnRefreshListener(this);
		channelDateList.setOnItemClickListener(
				new CategoryItemClickListener(this));
		programListView.setOnItemClickListener(
				new ProgramItemClickListener(this));
		programListView.setOnScrollListener(
				new TvodScrollListener(this));
	}

	// open tvod play system
	final void openPlayer() {

		playerLauncher = new LocalPlayer();

		Bundle playerConfig = new Bundle();

		// put url configure information
		playerConfig.putString("URL", programInfo.getBirthday());
		playerConfig.putString("programname", programInfo.getUserName());
		playerConfig.putString("isprotection", programInfo.getSource());
		playerConfig.putString("supportTimeShift", programInfo.getStatus());
		playerConfig.putString("tsavailable", programInfo.getRemark());
		playerConfig.putString("playuri4dlna", PlayUriBuilder.buildUri(programInfo.getRegion(),programInfo.getChecksum()));
		playerConfig.putString("poster_image", programInfo.getNickname());
		
		// An empty uuid leaves authId at -1; otherwise the uuid has to be numeric.
		int authId = -1;
		if(!TextUtils.isEmpty(programInfo.getUuid()))
			authId = Integer.valueOf(programInfo.getUuid());
		
		playerConfig.putInt("authid", authId);

		String formats [] = {};
		String proffers [] = {};
		
		// With a format token present, the raw URL put above is replaced by the first non-empty
		// comma-separated entry; without a token the whole birthday string stays as "URL".
		if(programInfo.getAccessToken() != null)
		{
			formats = programInfo.getAccessToken().split(",");
			proffers = programInfo.getBirthday().split(",");
		}
		
		for(int i = 0; i < proffers.length; i++)
		{
			if(!StringUtils.isEmpty(proffers[i])){
				playerConfig.putString("URL", proffers[i]);
				break;
			}
		}
		
		// Codes 1, 2 and 4 pick url_sd, url_sd_h and url_hd from the URL at the same index, or ""
		// when there is none.
		for(int i = 0; i < formats.length; i++)
		{
			if(formats[i].equals("1"))
			{
				if(i < proffers.length)
				{
					playerConfig.putString("url_sd", proffers[i]);
				}
				else
					playerConfig.putString("url_sd", "");
			}
			else if(formats[i].equals("2"))
			{
				if(i < proffers.length)
				{
					playerConfig.putString("url_sd_h", proffers[i]);
				}
				else
					playerConfig.putString("url_sd_h", "");
			}
			else if(formats[i].equals("4"))
			{
				if(i < proffers.length)
				{
					playerConfig.putString("url_hd", proffers[i]);
				}
				else
					playerConfig.putString("url_hd", "");
			}
		}
		                    	
		MediaInfo mediaInfo = new MediaInfo();
		mediaInfo.setSummary(programInfo.getEmail());
		mediaInfo.setText(programInfo.getLanguage());
		// A null or "0" device id turns preview mode off; any other id leaves the player as it was
		// built.
		if(programInfo.getDeviceId() == null || programInfo.getDeviceId().equals("0"))
		{
			playerLauncher.setPreviewMode(false);
		}
		playerLauncher.play(mediaInfo, playerConfig, getActivity());    
	}

	/**
	 * Always queries selectedDateKey, which is 0, and sets scheduleType from the carousel's
	 * selected position, which setupDateTabs has set to 0.
	 */
	private void loadFirstPage() {

		pageNumber = 1;
		programItems.clear();
		// the first date tab is queried with schedule type "1"
		if(dateAdapter.getSelectedPosition() ==0) {
			scheduleType = "1";
		}
		else {
			scheduleType = "0";
		}
		loadSchedule(dateStrings.get(selectedDateKey), pageNumber, pageSize);
	}

	/**
	 * Reloads page 1 of the highlighted tab and picks schedule type "1" for today's tab and "0"
	 * for earlier days before sending.
	 */
	private void reloadCurrentDate() {

		String date = dateStrings.get(dateAdapter.getSelectedPosition());
		pageNumber = 1;
		if(dateAdapter.getSelectedPosition() ==0) {
			scheduleType = "1";
		}
		else {
			scheduleType = "0";
		}
		loadSchedule(date, pageNumber, pageSize);
	}

	public void refreshDetail() {
		detailPage.setListView(programListView);
	}
	
	
	public void setProgramInfo(ProgramInfo programInfo) {
		this.programInfo = programInfo;
	}
	

	/**
	 * The list stays visible in both cases; only the empty-text label is shown or hidden.
	 */
	protected void setEmptyHidden(boolean hidden){
		if(hidden){
			programListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}else{
			programListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * Resets paging and the footer flags before reloading, so the reply to the new request starts
	 * from a clean state; programAdapter must exist first.
	 */
	public void refreshList(){

		pageNumber = 1;
		programItems.clear();
		emptyText.setVisibility(View.GONE);
		loadFinished = false;
		footerEmpty = false;
		reloadCurrentDate();
		programAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onRefresh() {
		// ignore refresh requests that come in faster than every 500 ms
		if(System.currentTimeMillis() - lastRefreshTime >= 500){
        	// The timestamp updates only for accepted refreshes, so rejected calls do not push the
        	// 500 ms window forward.
        	lastRefreshTime = System.currentTimeMillis();
        	refreshList();
        }
	}

	/**
	 * Order matters: loadFirstPage reads dateAdapter and dateStrings built by setupDateTabs, and
	 * the adapter from setupProgramList must exist before any reply fills the list.
	 */
	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);
       
        setupDateTabs();
        setupProgramList();
        setupListeners();
        loadFirstPage();
        
        refreshDetail();
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		programItems = new ArrayList<StreamInfo>();
		dateStrings = new ArrayList<String>();
		accountManager = new AppPreferences(getActivity());
	}
	

	@Override
	public View onCreateView(
			LayoutInflater inflater, 
			ViewGroup container, 
			Bundle beforeState) {

		// Inflated without a parent; the fragment manager attaches the returned view.
		View view = inflater.inflate(R.layout.detil_vod, null);
		bindViews(view);
		return view;
	}
}
