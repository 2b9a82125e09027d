/*
 * Turns this screen into a remote control for the current DLNA renderer (DMR). Key buttons send
 * numeric key codes through DlnaManager, digit keys send character codes, and the status label
 * names the selected device. Views are found and resized in onCreateView. Listeners are attached
 * and a DLNA event listener is registered in onActivityCreated, and that listener is removed and
 * the device picker dismissed in onDestroy. Several methods build EPG query URLs from WebConfig,
 * send them with the SDK session id as a cookie and hand the replies to listener objects given
 * this fragment. playVod and playLive read videoDetail, videoUrlMap and liveChannelInfo and pack
 * them into a Bundle for LocalPlayer.
 */
package com.zenbevex.useetv.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.DmrSelectPopup;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.Refreshable;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.model.MediaInfo;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.servicesdk.types.ContentType;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnLayoutChangeListener so that onCreateView can register the fragment itself on the
 * overlay view.
 */
public class RemoteControlFragment extends Fragment implements
		View.OnLayoutChangeListener
{

	static final String LOG_TAG = RemoteControlFragment.class.getSimpleName();

	private TextView digit0View;
	private TextView digit1View;
	private TextView digit2View;
	private TextView digit3View;
	private TextView digit4View;
	private TextView digit5View;
	private TextView digit6View;
	private TextView digit7View;
	private TextView digit8View;
	private TextView digit9View;
	private ImageView dotView;
	Button backPlayButton;
	TextView channelNumberView;
	private ImageView backPlayView;
	private RelativeLayout channelInfoLayout;
	private Button volumeUpButton;
	private Button volumeDownButton;
	private Button channelUpButton;
	private Button channelDownButton;
	private Button fastForwardButton;
	private Button rewindButton;
	private Button pauseButton;
	private Button homeButton;
	private Button sideMenuPlayButton;
	private Button sideMenuStopButton;
	Button pageUpButton;
	Button pageDownButton;
	private Button menuButton;
	LinearLayout leftPanel;
	LinearLayout rightPanel;
	LinearLayout bottomPanel;
	private View overlayView;
	LinearLayout searchPanel;
	EditText searchInput;
	private TextView searchButtonView;
	/**
	 * Read from the "SideMenu" argument in bindViews: true shows the stop button and hides the
	 * play button, false does the reverse.
	 */
	private boolean sideMenuMode = false;
	/**
	 * Built in initDeviceName; the back key can cancel it but a touch outside cannot, and
	 * dismissProgress closes it only while it is showing.
	 */
	private ProgressDialog progressDialog = null;

	ProgramInfo liveChannelInfo;
	String channelCode;
	OrderInfo videoDetail = null;
	AppPreferences startupDialogHelper;
	/**
	 * Cleared or created by queryVideoDetail before each request, so entries from an earlier video
	 * never mix with the new one. playVod maps its keys "1", "2" and "4" to the url_sd, url_sd_h
	 * and url_hd bundle entries.
	 */
	protected HashMap<String, String> videoUrlMap;
	/**
	 * Set true by initDeviceName only when a current DMR exists; it stays false when no device is
	 * selected.
	 */
	boolean deviceNameLoaded = false;
	/**
	 * 处理轮询DMR回调的Listener
	 */
	private DlnaEventListener playStateListener = null;

	/**
	 * Created in initDeviceName, so showChannelNumber must not run before onCreateView.
	 */
	Handler handler;
	private Runnable hideNumberTask = new RemoteControlClearTextRunnable(this);

	Runnable showNumberTask = new RemoteControlDismissCheckListener(this);
	TextView statusTextView;

	DmrSelectPopup channelPlayerManager;

	/**
	 * Removing the pending hide first restarts the one-second timer on each press, so the text
	 * stays while presses come less than 1000 ms apart and clears 1 s after the last one.
	 * setText(int) treats digit as a string resource id, not as a number to print.
	 */
	void showChannelNumber(int digit) {
		handler.removeCallbacks(hideNumberTask);
		channelNumberView.setText(digit);
		handler.postDelayed(hideNumberTask, 1000);
	}
	
	/**
	 * Each instance keeps its own, set by bindListeners, so no destroyed screen stays referenced.
	 */
	private Refreshable playerListener = null;

	/**
	 * 0x1016 equals 4118, the value given to the back-play button in bindListeners. That value is
	 * answered with a transport-info query instead of being sent; every other value goes straight
	 * to the DMR through sendKeyCode.
	 */
	void dispatchKeyCode(int action) 
	{
		if (action == 0x1016) {
			Logger.log(LOG_TAG, "skip to backplay");
			queryTransportInfo();
		} else {
			DlnaManager.getInstance().sendKeyCode(action);
		}
	}
	
	

	/**
	 * Looks up each control in the inflated layout and scales it with DisplayHelper.resize, so it
	 * must run before initDeviceName and bindListeners, which use these fields. Fragment arguments
	 * are required: a null Bundle would make getBoolean throw, while a missing "SideMenu" key
	 * reads as false.
	 */
	private void bindViews(View layout) {
		sideMenuPlayButton = (Button) layout
				.findViewById(R.id.button_side_menu_play);
		sideMenuStopButton = (Button) layout
				.findViewById(R.id.button_side_menu_stop);
		statusTextView = (TextView) layout.findViewById(R.id.monitor_device);
		pageUpButton = (Button) layout.findViewById(R.id.button_page_up);
		pageDownButton = (Button) layout.findViewById(R.id.button_page_down);
		menuButton = (Button) layout.findViewById(R.id.button_menu);
		leftPanel = (LinearLayout) layout.findViewById(R.id.layout_media_keys);
		rightPanel = (LinearLayout) layout.findViewById(R.id.layout_next_prev_keypad);
		rewindButton = (Button) layout.findViewById(R.id.button_rewind);
		backPlayButton = (Button) layout.findViewById(R.id.button_backplay);
		// The back-play button starts hidden, and nothing in this class shows it again.
		backPlayButton.setVisibility(View.GONE);
		pauseButton = (Button) layout.findViewById(R.id.button_pause);
		homeButton = (Button) layout.findViewById(R.id.monitor_home);
		volumeUpButton = (Button) layout.findViewById(R.id.button_volumn_up);
		volumeDownButton = (Button) layout.findViewById(R.id.button_volumn_down);
		channelUpButton = (Button) layout.findViewById(R.id.button_channel_up);
		channelDownButton = (Button) layout.findViewById(R.id.button_channel_down);
		fastForwardButton = (Button) layout.findViewById(R.id.button_fast_forward);
		remoteImageView = (ImageView) layout.findViewById(R.id.view_remotebg);
		digit0View = (TextView) layout.findViewById(R.id.digit0);
		digit1View = (TextView) layout.findViewById(R.id.digit1);
		digit2View = (TextView) layout.findViewById(R.id.digit2);
		digit3View = (TextView) layout.findViewById(R.id.digit3);
		digit4View = (TextView) layout.findViewById(R.id.digit4);
		digit5View = (TextView) layout.findViewById(R.id.digit5);
		digit6View = (TextView) layout.findViewById(R.id.digit6);
		digit7View = (TextView) layout.findViewById(R.id.digit7);
		digit8View = (TextView) layout.findViewById(R.id.digit8);
		digit9View = (TextView) layout.findViewById(R.id.digit9);
		dotView = (ImageView) layout.findViewById(R.id.button_dot);
		backPlayView = (ImageView) layout.findViewById(R.id.ivbackplay);
		channelNumberView = (TextView) layout.findViewById(R.id.floatting_text);
		bottomPanel = (LinearLayout) layout
				.findViewById(R.id.player_picker_view);
		overlayView = layout.findViewById(R.id.overlay_event_consumer);
		searchPanel = (LinearLayout) layout.findViewById(R.id.keypad_channel_browser);
		searchInput = (EditText) layout.findViewById(R.id.channel_keywords);
		searchButtonView = (TextView) layout.findViewById(R.id.button_channel_browser);
		channelInfoLayout = (RelativeLayout) layout.findViewById(R.id.layout_channel_player_info);

		// resize
		DisplayHelper.resize(sideMenuPlayButton);
		DisplayHelper.resize(sideMenuStopButton);
		DisplayHelper.resize(statusTextView);
		DisplayHelper.resize(pageUpButton);
		DisplayHelper.resize(pageDownButton);
		DisplayHelper.resize(menuButton);
		DisplayHelper.resize(leftPanel);
		DisplayHelper.resize(rightPanel);
		DisplayHelper.resize(rewindButton);
		DisplayHelper.resize(backPlayButton);
		DisplayHelper.resize(pauseButton);
		DisplayHelper.resize(homeButton);
		DisplayHelper.resize(volumeUpButton);
		DisplayHelper.resize(volumeDownButton);
		DisplayHelper.resize(channelUpButton);
		DisplayHelper.resize(channelDownButton);
		DisplayHelper.resize(fastForwardButton);
		DisplayHelper.resize(remoteImageView);
		DisplayHelper.resize(digit0View);
		DisplayHelper.resize(digit1View); 
		DisplayHelper.resize(digit2View);
		DisplayHelper.resize(digit3View);
		DisplayHelper.resize(digit4View);
		DisplayHelper.resize(digit5View);
		DisplayHelper.resize(digit6View);
		DisplayHelper.resize(digit7View);
		DisplayHelper.resize(digit8View);
		DisplayHelper.resize(digit9View);
		DisplayHelper.resize(dotView);
		DisplayHelper.resize(backPlayView);
		DisplayHelper.resize(channelNumberView);
		DisplayHelper.resize(searchPanel);
		DisplayHelper.resize(searchInput);
		DisplayHelper.resize(searchButtonView);
		DisplayHelper.resize(layout.findViewById(R.id.layout_channel_player_info));
		DisplayHelper.resize(layout.findViewById(R.id.view_vertical_seperator));
		DisplayHelper.resize(layout.findViewById(R.id.divider1));
		DisplayHelper.resize(layout.findViewById(R.id.divider2));
		DisplayHelper.resize(layout.findViewById(R.id.divider3));
		DisplayHelper.resize(layout.findViewById(R.id.divider4));

		Bundle b = getArguments();
		sideMenuMode = b.getBoolean("SideMenu");
		if (sideMenuMode) {
			sideMenuPlayButton.setVisibility(View.GONE);
			sideMenuStopButton.setVisibility(View.VISIBLE);
		} else {
			sideMenuPlayButton.setVisibility(View.VISIBLE);
			sideMenuStopButton.setVisibility(View.GONE);
		}

		menuButton.setVisibility(View.GONE);

	}

	private ImageView remoteImageView;
	
    /**
     * Fills the {epgdomain} and {frame} placeholders from WebConfig and appends barpost as mixno
     * and the channel code as channelcode. It then sends a GET with the SDK session id as a cookie
     * and passes the reply to a BackPlayUrlListener holding this fragment.
     */
    final void queryBackPlayUrl(String channelcode, String barpost)
	  {
      String RTSPurl = "http://{epgdomain}:8080/iptvepg/{frame}/getbackplay.jsp?pushtype=0&mixno=" + barpost + "&channelcode=" + channelcode;
	    RTSPurl = RTSPurl.replace("{epgdomain}", WebConfig.getServerAddress());
	    RTSPurl = RTSPurl.replace("{frame}", WebConfig.getFrameName());
	    Logger.log(LOG_TAG, "sdkQueryChannelBackPlayUrl  RTSPurl = " + RTSPurl);
	    HttpRequest2 httpRequest2 = new HttpRequest2();
	    httpRequest2.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
	    httpRequest2.send(RTSPurl, "GET", "", new BackPlayUrlListener(this));
	  }
	
    /**
     * Sends the given URL unchanged, with the session cookie, to a ChannelBackPlayListener; unlike
     * the other queries it builds no URL of its own.
     */
    void queryChannelDetail(String url){
         Logger.log(LOG_TAG, "sdkQueryChannelDetilById" + "  url = " + url);
         HttpRequest2 httpRequest2 = new HttpRequest2();
         httpRequest2.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
         httpRequest2.send(url, "GET", "", new ChannelBackPlayListener(this));
    }
	/**
	 * @param channelId
	 *            根据channelIdSDK接口查询video信息
	 */
	final void queryVideoDetail(String channelId) {
		// Either branch leaves the map empty before the request goes out; clearing keeps the same
		// instance across queries.
		if (videoUrlMap != null) {
			videoUrlMap.clear();
		} else {
			videoUrlMap = new HashMap<String, String>();
		}

		String sdkQueryVideoById = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebyid.jsp";
		sdkQueryVideoById = sdkQueryVideoById.replace("{epgdomain}",WebConfig.getServerAddress());
		sdkQueryVideoById = sdkQueryVideoById.replace("{frame}",WebConfig.getFrameName());
		sdkQueryVideoById += "?id=" + channelId;
		
		Logger.log(LOG_TAG, "sdkQueryVideoById" + "   url   " + sdkQueryVideoById );
		
		HttpRequest2 httpRequest2 = new HttpRequest2();
		httpRequest2.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		httpRequest2.send(sdkQueryVideoById, "GET", "", new VideoDetailListener(this));
	}

	/**
	 * Besides the device label, it creates the handler, the device picker and the progress dialog
	 * that later steps use. It therefore has to run in onCreateView, before onActivityCreated
	 * calls bindListeners.
	 */
	private void initDeviceName() {
		handler = new Handler();
		channelPlayerManager = new DmrSelectPopup(getActivity());

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("\u8bf7\u7a0d\u7b49...");
		progressDialog.setCancelable(true);

		DMR dlnaDMR = DlnaManager.getInstance().getCurrentDmr();
		if (null == dlnaDMR) {

			// With no DMR selected, only the not-found message is shown and deviceNameLoaded stays
			// false.
			statusTextView.setText(R.string.dlna_dmr_device_not_found);
		} else {

			String deviceName = dlnaDMR.getMacAddress();
			String friendlyName = dlnaDMR.getFriendlyName();

			// Name precedence: the friendly name wins over the MAC address, and a name stored
			// under the device's UDN in the "stbcachefile" preferences overrides both, with the
			// computed name as the default.
			if (friendlyName != null) {
				deviceName = friendlyName;
			}

			String udn = dlnaDMR.getUDN();
			// When both the friendly name and the MAC are null, the cache is not read and the
			// label is given null.
			if (deviceName != null) {
				String cachedName = getActivity()
						.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE)
						.getString(udn, deviceName);

				deviceName = cachedName;
			}

			statusTextView.setText(deviceName);
			deviceNameLoaded = true;
		}
	}

	/**
	 * Asks for channel details over a window from now to DateTimeUtils.getEndTime(now), both
	 * formatted as yyyy.MM.dd HH:mm:ss, and sends the reply to a ChannelDetailListener.
	 */
	final void queryChannelById(String channelCode) {
		String channelIdUrl = "http://{epgdomain}:8080/iptvepg/{frame}/get_channelbyid.jsp";
		channelIdUrl = channelIdUrl.replace("{epgdomain}", WebConfig.getServerAddress());
		channelIdUrl = channelIdUrl.replace("{frame}", WebConfig.getFrameName());
		channelIdUrl += "?id=" + channelCode;
		channelIdUrl += "&begintime=" + TimeUtils.format(TimeUtils.now(),
				"yyyy.MM.dd HH:mm:ss");
		channelIdUrl += "&endtime="
				+ TimeUtils.format(DateTimeUtils.getEndTime(TimeUtils.now()),
						"yyyy.MM.dd HH:mm:ss");
		Logger.log(LOG_TAG, "sdkQueryChannelDetilById" + "   url   " + channelIdUrl);
		HttpRequest2 httpRequest2 = new HttpRequest2();
		httpRequest2.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		httpRequest2.send(channelIdUrl, "GET", "", new ChannelDetailListener(this));
	}

	/**
	 * Needs channelPlayerManager from initDeviceName. It creates playStateListener, which
	 * onActivityCreated registers right after this call returns. Each key button gets its own
	 * KeyCodeClickListener holding the code for that button.
	 */
	private void bindListeners() {
		playerListener = new RemoteControlDeviceListener(this);

		channelPlayerManager.setListener(playerListener);

		playStateListener = new RemoteControlDlnaEventListener(this);
		sideMenuStopButton.setOnClickListener(new RemoteControlCloseClickListener(this));
		sideMenuPlayButton.setOnClickListener(new RemoteControlMainClickListener(this));
		statusTextView.setOnClickListener(new RemoteControlRefreshClickListener(this));

		pageUpButton.setOnClickListener(new RemoteControlShowPanelClickListener(this));
		pageDownButton.setOnClickListener(new RemoteControlHidePanelClickListener(this));
		menuButton.setOnClickListener(new MenuClickListener(this));

		overlayView.setOnClickListener(new InputHideClickListener(this));
		searchButtonView.setOnClickListener(new SendContentClickListener(this));

		rewindButton.setOnClickListener(new KeyCodeClickListener(this, 4128));
		backPlayButton.setOnClickListener(new KeyCodeClickListener(this, 4118));
		pauseButton.setOnClickListener(new KeyCodeClickListener(this, 4108));
		homeButton.setOnClickListener(new KeyCodeClickListener(this, 4101));
		volumeUpButton.setOnClickListener(new KeyCodeClickListener(this, 4105));
		
		// Volume down sends key code 4124, whatever the "isJiangSuHC100" value.
		String configValue = ConfigManager.getConfigValue("isJiangSuHC100");
		if(TextUtils.isEmpty(configValue)||!configValue.equals("1"))
		{
			volumeDownButton.setOnClickListener(new KeyCodeClickListener(this, 4124));
		}
		else
		{
			volumeDownButton.setOnClickListener(new KeyCodeClickListener(this, 4124));
		}
		channelUpButton.setOnClickListener(new KeyCodeClickListener(this, 4106));
		channelDownButton.setOnClickListener(new KeyCodeClickListener(this, 4103));
		fastForwardButton.setOnClickListener(new KeyCodeClickListener(this, 4107));

		backPlayView.setOnClickListener(new KeyCodeClickListener(this, 4116));
		// digit keys: text resource and character code sent to the STB
		digit0View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_0, 48));
		digit1View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_1, 49));
		digit2View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_2, 50));
		digit3View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_3, 51));
		digit4View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_4, 52));
		digit5View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_5, 53));
		digit6View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_6, 54));
		digit7View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_7, 55));
		digit8View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_8, 56));
		digit9View.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_9, 57));
		dotView.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit_dot, 46));

		// The background image takes raw touch events rather than clicks.
		remoteImageView.setOnTouchListener(new RemoteTouchListener(this));

	}

	/**
	 * 处理点播业务
	 */
	final void playVod() {
		// Nothing happens when videoDetail or videoUrlMap is null. An empty map, or one holding only
		// empty values, shows the read-failed toast.
		if (videoDetail != null) {
			// Playback is marked active before any URL check, so the flag is set even when the
			// read-failed toast ends up shown.
			DownloadSettings.getInstance().setPlaying(true);
			
			Bundle bundle= new Bundle();
			String playurl = null;
			if (videoUrlMap != null) {
				// HashMap order is not defined, so the first non-empty value seen becomes playurl,
				// whatever its key. Example: {"1"→a, "4"→b} puts url_sd=a and url_hd=b and gives
				// URL a or b; a key outside 1, 2 and 4 can still supply URL.
				for (Map.Entry<String, String> entry : videoUrlMap.entrySet()) {

					if ("1".equals(entry.getKey())) {
						bundle.putString("url_sd",entry.getValue());
					} else if ("2".equals(entry.getKey())) {
						bundle.putString("url_sd_h",entry.getValue());
					} else if ("4".equals(entry.getKey())) {
						bundle.putString("url_hd", entry.getValue());
					}
					playurl = TextUtils.isEmpty(playurl) ? entry.getValue() : playurl;
				}

				if (!TextUtils.isEmpty(playurl)) {
					LocalPlayer player = new LocalPlayer();
					bundle.putString("URL", playurl);
					/*
					 * 判断赋值鉴权码
					 */
					int authcode = -1;
					// A null or empty auth code leaves -1, and a non-numeric one makes
					// Integer.valueOf throw NumberFormatException.
					if (!TextUtils.isEmpty(videoDetail.getAuthCode())) {
						authcode = Integer.valueOf(videoDetail.getAuthCode());
					}
					Logger.log(LOG_TAG, "auth code is：" + authcode);
					bundle.putInt("authid", authcode);
					bundle.putString("isprotection", videoDetail.getIsProtection());
					bundle.putString("programname", videoDetail.getProgramName());

					bundle.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));
					// Auth is disabled for every VOD play started here, while the auth id and
					// content type are still passed in the bundle.
					player.setAuthEnabled(false);
					player.setVodMode(true);
					bundle.putString("playuri4dlna", PlayUriBuilder.build(
							videoDetail.getProgramCode(), videoDetail.getColumnCode(),
							videoDetail.getContentCode(), videoDetail.getCaption(),
							videoDetail.getProgramName(), videoDetail.getExtraParam()));
					
					CaptionInfo caption = new CaptionInfo();
					
					// The caption object carries the program code as caption and the column code
					// as text.
					caption.setCaption(videoDetail.getProgramCode());
					caption.setText(videoDetail.getColumnCode());
					
					player.play(caption, bundle, getActivity());
				} else {
					ToastNotifier.getInstance().showMessage(R.string.read_productinfo_failed);
				}
			}
		}
	}

	/**
	 * 处理直播业务
	 */
	final void playLive() {
		// There is nothing to play until liveChannelInfo has been set.
		if(liveChannelInfo == null){
			return;
		}
		LocalPlayer player = new LocalPlayer();
		
		Bundle bundle = new Bundle();
		// URL starts as the whole getBirthday value and may be replaced below by its first
		// non-empty comma-separated piece.
		bundle.putString("URL", liveChannelInfo.getBirthday());
		bundle.putString("programname", liveChannelInfo.getUserName());
		bundle.putString("supportTimeShift", liveChannelInfo.getStatus());
		bundle.putString("tsavailable", liveChannelInfo.getRemark());
		
		bundle.putString("playuri4dlna", PlayUriBuilder.build(liveChannelInfo.getRegion(), liveChannelInfo.getChecksum()));
	
		bundle.putString("isprotection", liveChannelInfo.getSource());
		bundle.putString("telecomcode", liveChannelInfo.getChecksum());
		String[] url_number =  new String[0];;
		String[] url_name = new String[0];;
		// The two strings are read as parallel comma lists: entry j of getAccessToken picks the
		// bundle key for entry j of getBirthday. Example: "1,4" with "x,y" gives URL x, url_sd x
		// and url_hd y; "1,2" with "x" gives url_sd x and url_sd_h "". With a null access token
		// both arrays stay empty and only the whole string is used.
		if(liveChannelInfo.getAccessToken()!= null){
			url_number = liveChannelInfo.getAccessToken().split(",");
			url_name = liveChannelInfo.getBirthday().split(",");
		}
		for(int i=0;i<url_name.length;i++){
			if(!StringUtils.isEmpty(url_name[i])){
				bundle.putString("URL", url_name[i]);
				break;
			}
		}
		for(int j=0;j<url_number.length;j++){
			if(url_number[j].equals("1")){
				if(j<url_name.length){
					bundle.putString("url_sd", url_name[j]);
				}else{
					bundle.putString("url_sd", "");
				}
			}else if(url_number[j].equals("2")){
				if(j<url_name.length){
				  bundle.putString("url_sd_h", url_name[j]);
				}else{
					bundle.putString("url_sd_h", "");
				}
			}else if(url_number[j].equals("4")){
				if(j<url_name.length){
					  bundle.putString("url_hd", url_name[j]);
				}else{
					bundle.putString("url_hd", "");
				}
			}
		}
		
		MediaInfo info = new MediaInfo();
		info.setSummary(liveChannelInfo.getEmail());
		
		// Auth stays enabled unless the device id is null or "0".
		if(liveChannelInfo.getDeviceId() == null ||liveChannelInfo.getDeviceId().equals("0") ){
			player.setAuthEnabled(false);
		}
		player.play(info, bundle, getActivity());
	}
	 /**
	  * Does nothing when the dialog was never built or is already hidden.
	  */
	 final void dismissProgress(){
		 if(progressDialog != null && progressDialog.isShowing()){
			 progressDialog.dismiss();
		 }
	 }
	 /**
	  * Attaches playerListener to the device picker again and shows the picker anchored to the
	  * channel info layout.
	  */
	 final void unbindListeners(){
		 channelPlayerManager.setListener(playerListener);
		 channelPlayerManager.showFor(channelInfoLayout);
	 }
	/**
	 * Shows the instruction overlay when the STB remote is opened for the first time.
	 */
	private void showStartupDialog() {

		// The dialog appears only when isFirstToStb returns true. It is not cancelable, so the
		// back key leaves it open, and the click listener on its content is given the dialog.
		if (startupDialogHelper.isFirstToStb()) {
			
			final Dialog dialog = new Dialog(getActivity(),
					R.style.StartupDialogTheme);
			dialog.setContentView(R.layout.acitvity_startup);
			dialog.setCancelable(false);
			
			FrameLayout dialogContent = (FrameLayout) dialog.findViewById(R.id.dialog_content);
			DisplayHelper.resize(dialog.findViewById(R.id.dialog_content));
			dialogContent.setBackgroundResource(R.drawable.instruction);
			dialogContent.setOnClickListener(new DismissDialogListener(this, dialog));
			dialog.show();
		}
	}

	/**
	 * Left-pads with zeros to at least three characters: "7" becomes "007", "42" becomes "042",
	 * and "1234" is returned unchanged.
	 */
	protected String padToThreeDigits(String code) {
		while (code.length() < 3) {
			code = "0" + code;
		}
		return code;
	}

	

	/**
	 * The reply goes to a TransportInfoListener; here only the int returned by query is logged.
	 */
	public void queryTransportInfo() {
	    int result = DlnaManager.getInstance().query(new TransportInfoListener(this));
	    Logger.log(LOG_TAG, "queryTransportInforesult="+result);
	}
	  
	  /**
	   * Same query path as queryTransportInfo, but the reply goes to a PositionInfoListener and
	   * the return value is ignored.
	   */
	  public void queryPlayState() {
	    DlnaManager.getInstance().query(new PositionInfoListener(this));
	  }

	/**
	 * Runs after onCreateView, so the views and the picker already exist. Registering
	 * playStateListener must follow bindListeners, which creates it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindListeners();

		DlnaManager manager = DlnaManager.getInstance();
		manager.addListener(playStateListener);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without an activity, startupDialogHelper stays null and no dialog is shown.
		if (getActivity() != null) {
			startupDialogHelper = new AppPreferences(getActivity());
			// start up dialog
			this.showStartupDialog();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layout = inflater.inflate(R.layout.fragment_remote_control_port,
				container, false);

		// Order matters: bindViews fills statusTextView and other fields that initDeviceName
		// writes into.
		bindViews(layout);

		initDeviceName();

		// The window resizes for the soft keyboard rather than panning, and the keyboard starts
		// hidden.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		overlayView.addOnLayoutChangeListener(this);

		return layout;
	}

	@Override
	public void onDestroy() {
		// Removes the same listener instance that onActivityCreated added.
		DlnaManager.getInstance().removeListener(playStateListener);
		// The box picker unregisters its own listener only when it is dismissed.
		channelPlayerManager.dismiss();

		super.onDestroy();
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
	}

}
