/*
 * Shows a live channel's schedule as a row of date tabs over a paged program list, and starts
 * playback of the channel. onCreate makes the backing lists, onCreateView inflates and binds the
 * views, and onActivityCreated builds the date tabs, adapters and listeners, then requests page 1
 * for the first date. loadSchedule fetches each schedule page from the EPG server and hands the
 * reply to ScheduleResponseCallback; that callback and the click, scroll and refresh listeners all
 * receive this fragment and work through its package-level fields and methods. setProgramInfo has
 * to run before onActivityCreated, because the request URL and the play path both read
 * programInfo.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.CarouselAdapter;
import com.zenbevex.useetv.adapter.CategoryAdapter;
import com.zenbevex.useetv.adapter.ReminderAdapter;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.response.SignOutDialog;
import com.zenbevex.useetv.ui.DetilLivePage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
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

public class TvLiveFragment extends Fragment implements OnRefreshListener{

	private DetilLivePage detailPage;
	private ListView channelListView;
	private TextView emptyText;
	private FrameLayout emptyContainer;
	private HListView dateListView;
	
	/**
	 * Backing list of programAdapter; it is cleared and refilled in place so the adapter keeps
	 * pointing at the same list.
	 */
	ArrayList<StreamInfo> programItems;
	ArrayList<String> dateStrings;
	CategoryAdapter channelDateAdapter;
	CarouselAdapter dateAdapter;
	ReminderAdapter programAdapter;
	String selectedDate; 
	
	
	ProgramInfo programInfo = null;
	LocalPlayer playerLauncher;
	boolean loading = false;
	/**
	 * Page number of the next schedule request, starting at 1; values below 2 make loadSchedule
	 * empty programItems before it requests.
	 */
	int pageNo = 0;
	boolean responded = false;
	boolean requesting = false;
	protected AppPreferences userSession; 
	boolean detailShown = false;
	boolean reachedEnd = false;
	boolean isScrolling = false;

	/**
	 * Number of programs asked for in each schedule request.
	 */
	final int pageSize = 16;
	boolean footerVisible= false;
	boolean footerEmpty= false;
	/**
	 * Time of the last refresh that was accepted, used by onRefresh to drop refreshes that come
	 * too close together.
	 */
	private long lastRefreshTime = 0;
	
	/**
	 * Looks up and scales every view the later setup steps use, so it has to run in onCreateView
	 * before onActivityCreated touches those fields.
	 */
	private void bindViews(View view){
		detailPage = (DetilLivePage)view.findViewById(R.id.detailPageLive);
		channelListView = (ListView)view.findViewById(R.id.detillivelist);
		emptyText = (TextView)view.findViewById(R.id.detailLiveEmptyViewText);
		emptyContainer = (FrameLayout)view.findViewById(R.id.detailLiveEmptyView);
		dateListView = (HListView)view.findViewById(R.id.detailLiveTabView);
		dateListView.setDividerWidth(DisplayHelper.scaleSize(15));
		
		DisplayHelper.scaleView(channelListView);
		DisplayHelper.scaleView(emptyText);
		DisplayHelper.scaleView(emptyContainer);
		DisplayHelper.scaleView(dateListView);
		DisplayHelper.scaleView(view.findViewById(R.id.detailLivePictureView));
		DisplayHelper.scaleView(view.findViewById(R.id.detailLiveTitleView));
		DisplayHelper.scaleView(view.findViewById(R.id.detailLiveListView));
	}
	
	//query program list 
	final void loadSchedule(String date,int pageno,int numperpage ){
		loading = false;
		requesting = true;
		
		// Tests the pageNo field, not the pageno argument, so callers set pageNo before calling;
		// on page 1 the old rows are dropped and later pages append.
		if (pageNo < 2)
			programItems.clear();

		Logger.debug("TvLiveFragment", "SerVer Time === " + ServerTimeSync.getServerTime());
		Logger.debug("TvLiveFragment", "Common Time === " + DateTimeUtils.getTodayDateString());
		Logger.debug("TvLiveFragment", "dateString Time === " + date);
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_schedules.jsp?scheduletype=2&id=" +
					this.programInfo.getChannelId() +
					"&date=" +
					date + "&pageno=" + pageno + "&numperpage=" + numperpage;
		
		// The {epgdomain} and {frame} placeholders are filled from WebConfig, and the login
		// session id is sent as a JSESSIONID cookie.
		url = url.replace("{epgdomain}", WebConfig.getEpgDomain());
		url = url.replace("{frame}", WebConfig.getFrame());
		Logger.debug("TvLiveFragment", "sdkQueryTvTodaySchedule url is : " + url);
		HttpRequest2 request = new HttpRequest2();
		request.setHeader("Cookie", "JSESSIONID="+SDKLoginMgr.getInstance().getHTTPSessionID());
		request.send(url,"GET", "", new ScheduleResponseCallback(this));
	}
	
	/**
	 * Does nothing until footerVisible is set; after that it passes footerEmpty straight on to the
	 * detail page footer.
	 */
	final void updateFooter(boolean refresh) {
		if(footerVisible)
		{
			if(footerEmpty)
			{
				detailPage.setFooterEmpty(true);
			}
			else
			{
				detailPage.setFooterEmpty(false);
			}
		}
	}
	
	private void setupDateTabs()
    {
		// The portal property sets how many future days get a tab.
		String defaultDays = AccessLocalInfo.getPortalPropertyValueDirectly("Schedule_Future_Query_Days");
		
		int nDefaultDays = 7;
		
		try{
			// A missing property gives null, and Integer.parseInt(null) throws
			// NumberFormatException, so both a missing and a non-numeric value fall back to 7.
			nDefaultDays = Integer.parseInt(defaultDays);
		}
		catch(NumberFormatException ex){
			nDefaultDays = 7;	
		}
		
		
		// A negative count is flipped, so "-3" still gives three future days.
		if(nDefaultDays < 0)
			nDefaultDays *= -1;
		
		Date serverTime = ServerTimeSync.getServerTime();

		// The bound is inclusive, so n days give n + 1 tabs: with the default 7 the list runs from
		// the server date through server date + 7.
		for (int i = 0; i <= nDefaultDays; i++) {
			try
			{
				Date dt = TimeUtils.addToDate(serverTime, Calendar.DAY_OF_MONTH, i);
				String dateStr = TimeUtils.format(dt, "yyyy-MM-dd");
				dateStrings.add(dateStr);
			}
			catch(Exception ex){
				Logger.debug("DetilTvActivity", "translate time Failed.......");
			}
		}
		
		// With more than 4 dates a carousel adapter is used, otherwise a plain CategoryAdapter;
		// exactly one of dateAdapter and channelDateAdapter ends up set, and reloadCurrentDate
		// uses that to tell which one is live.
		if (dateStrings!= null && dateStrings.size() > 4) {
			dateAdapter = new CarouselAdapter(getActivity(), dateStrings);
			dateListView.setAdapter(dateAdapter);
			// Scrolls to the largest multiple of the date count that is not above half the adapter
			// count; if getCount() were 1000 with 8 dates, 500 - 500 % 8 = 496.
			dateListView.setSelection(dateAdapter.getCount()/2 - dateAdapter.getCount()/2%dateStrings.size());
			
			dateAdapter.setSelectedPosition(0);
			selectedDate = dateStrings.get(dateAdapter.getSelectedPosition());
		} else {
			channelDateAdapter = new CategoryAdapter(getActivity(), dateStrings);
			dateListView.setAdapter(channelDateAdapter);
			
			dateListView.setSelection(0);
			channelDateAdapter.setSelectedPosition(0);
			selectedDate = dateStrings.get(channelDateAdapter.getSelectedPosition());
		}
		
    }
	
	private void setupProgramList()
    {
    	programAdapter = new ReminderAdapter(getActivity(), programItems);
    	channelListView.setAdapter(programAdapter);
    }
    
	private void setupListeners()
    {
    	detailPage.getRefreshView().setOnRefreshListener(this);
    	dateListView.setOnItemClickListener(
			new TvLiveFilterClickListener(this));
    	channelListView.setOnItemClickListener(
    		new TvLiveItemClickListener(this));
    	channelListView.setOnScrollListener(
    		new TvLiveScrollListener(this));
    	emptyContainer.setOnClickListener(
    		new TvLiveRefreshClickListener(this));
    }
    
    /**
     * In speedy mode the channel's uuid picks the path: "0" plays at once, "5" or "98" plays or
     * authenticates depending on the preview setting, and any other value only shows an error
     * toast. Outside speedy mode the sign-out dialog is shown.
     */
    final void onItemPlay()
    {
    	if (userSession.isSpeedyMode()) {
			if ("0".equals(programInfo.getUuid())) {
				openPlayer();
			} else if ("5".equals(programInfo.getUuid()) || "98".equals(programInfo.getUuid())) {
				String previewDuration = AccessLocalInfo
						.getPortalPropertyValueDirectly("TV_Preview_Duration");
				if (TextUtils.isEmpty(previewDuration)
						|| "0".equals(previewDuration)) {
					/**
					 * if preview duration value is "null" or "0", we should
					 * pass authentication before play ,otherwise we can direct
					 * open player to preview.
					 */
					PurchaseAuthenticator authenticator = new PurchaseAuthenticator(
							getActivity(), programInfo.getUserName(),
							programInfo.getLanguage(),
							new TvLiveLoginCallback(this),null);
					authenticator.setTokenView(channelListView);
					authenticator.authWithProgram(programInfo);
				} else {
					openPlayer();
				}
			}else{
				ToastNotifier.getInstance().showMessage(R.string.play_error_msg);
			}			
		} else {
			SignOutDialog.show(getActivity());
		}
    }
    	
	/**
	 * Packs the channel's fields into the Bundle that LocalPlayer reads, including up to three
	 * quality-specific URLs.
	 */
	final void openPlayer(){
		playerLauncher = new LocalPlayer();
		Bundle playerConfig = new Bundle();
		playerConfig.putString("programname", programInfo.getUserName());
		playerConfig.putString("isprotection", programInfo.getSource());
		playerConfig.putString("poster_image", programInfo.getNickname());
		// The && short-circuits, so the remark is only parsed as an integer when the extra flag is
		// "1"; "1" with remark "30" turns time-shift on.
		if("1".equals(programInfo.getExtra()) && Integer.parseInt(programInfo.getRemark()) > 0)
			playerConfig.putString("supportTimeShift", "1");
		else
			playerConfig.putString("supportTimeShift", "0");
		playerConfig.putString("tsavailable", programInfo.getRemark());
		playerConfig.putString("playuri4dlna", PlayUriBuilder.buildUri(programInfo.getRegion(),programInfo.getChecksum()));
		int authid = -1;
		// An empty uuid leaves authid at -1; otherwise the uuid has to be numeric.
		if(!TextUtils.isEmpty(programInfo.getUuid()))
			authid= Integer.valueOf(programInfo.getUuid());
		
		playerConfig.putInt("authid", authid);

		String formats [] = {};
		String proffers [] = {};
		
		// The access token holds comma-separated format codes, and the birthday field holds stream
		// URLs in the same order.
		if(programInfo.getAccessToken() != null)
		{
			formats = programInfo.getAccessToken().split(",");
			proffers = programInfo.getBirthday().split(",");
		}
		// "URL" gets the first non-empty stream URL; when there is no token both arrays stay empty
		// and "URL" is never set.
		for(int i = 0; i < proffers.length; i++)
		{
			if(!StringUtils.isEmpty(proffers[i])){
				playerConfig.putString("URL", proffers[i]);
				break;
			}
		}
		
		// Codes 1, 2 and 4 map to url_sd, url_sd_h and url_hd by index, and a code with no URL at
		// its index gets "". Token "1,4" with URLs "a,b" gives url_sd=a and url_hd=b.
		for(int i = 0; i < formats.length; i++)
		{
			if(formats[i].equals("1"))
			{
				if(i < proffers.length)
				{
					playerConfig.putString("url_sd", proffers[i]);
				}
				else
				{
					playerConfig.putString("url_sd", "");
				}
			}
			else if(formats[i].equals("2"))
			{
				if(i < proffers.length)
				{
					playerConfig.putString("url_sd_h", proffers[i]);
				}
				else
				{
					playerConfig.putString("url_sd_h", "");
				}
			}
			else if(formats[i].equals("4"))
			{
				if(i < proffers.length)
				{
					playerConfig.putString("url_hd", proffers[i]);
				}
				else
				{
					playerConfig.putString("url_hd", "");
				}
			}
		}
		                    	
		MediaInfo mediaInfo = new MediaInfo();
		mediaInfo.setSummary(programInfo.getEmail());
		mediaInfo.setText(programInfo.getLanguage());
		// A null or "0" device id turns preview mode off; any other value leaves LocalPlayer as it
		// was built.
		if (programInfo.getDeviceId() == null
				|| programInfo.getDeviceId().equals("0")) {
			playerLauncher.setPreviewMode(false);
		}
		playerLauncher.play(mediaInfo, playerConfig, getActivity());    

	}
	
	/**
	 * Always queries the first date, the server's current day, whichever tab is highlighted.
	 */
	private void loadFirstPage(){
		pageNo =1;
		programItems.clear();
		loadSchedule(dateStrings.get(0), pageNo, pageSize);
	}
	
	/**
	 * The list stays visible either way; only the empty-text label is toggled.
	 */
	protected void setEmptyHidden(boolean hidden){
		if(hidden){
			channelListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}else{
			channelListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reloads page 1 of the highlighted date from whichever of the two adapters setupDateTabs
	 * created.
	 */
	private void reloadCurrentDate()
	{
		if(dateAdapter == null)
		{
			String date = dateStrings.get(channelDateAdapter.getSelectedPosition());
			pageNo = 1;
			loadSchedule(date, pageNo, pageSize);
		}
		else if(channelDateAdapter == null)
		{
			String date = dateStrings.get(dateAdapter.getSelectedPosition());
			pageNo = 1;
			loadSchedule(date, pageNo, pageSize);
		}
	}
	
	public void refreshDetail(){
		detailPage.setListView(channelListView);
	}
	
	
	public void setProgramInfo(ProgramInfo programInfo) {
		this.programInfo = programInfo;
	}
	
	/**
	 * Resets to page 1, hides the empty label and reloads the highlighted date; programAdapter
	 * must already exist, which onActivityCreated ensures.
	 */
	public void refreshList(){
		programItems.clear();
		emptyText.setVisibility(View.GONE);
		pageNo = 1;
		reloadCurrentDate();
		programAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onRefresh() {
		// ignore refresh requests that come in faster than every 500 ms
		if(System.currentTimeMillis() - lastRefreshTime >= 500){
        	// The timestamp moves only when a refresh is accepted, so the 500 ms window is
        	// measured from the last refresh that actually ran.
        	lastRefreshTime = System.currentTimeMillis();
        	refreshList();
        }
	}
	
	/**
	 * Order matters: loadFirstPage reads dateStrings filled by setupDateTabs, and the list adapter
	 * has to exist before any reply or refresh touches it.
	 */
	@Override
    public void onActivityCreated(Bundle savedState){
    	super.onActivityCreated(savedState);
    	
    	setupDateTabs();
        setupProgramList();
        setupListeners();
        loadFirstPage();
        
        refreshDetail();
    }
    
    @Override
    public void onCreate(Bundle savedState){
    	super.onCreate(savedState);

       	programItems = new ArrayList<StreamInfo>();
    	dateStrings = new ArrayList<String>();
        userSession = new AppPreferences(getActivity());
    }
	
	@Override
    public 	View onCreateView(
    			LayoutInflater inflater, 
    			ViewGroup container, 
    			Bundle beforeState ){
    	
    	// Inflated without a parent; the fragment manager attaches the returned view.
    	View view = inflater.inflate(R.layout.detil_live, null);
    	bindViews(view);
    	return view;
	}

}
