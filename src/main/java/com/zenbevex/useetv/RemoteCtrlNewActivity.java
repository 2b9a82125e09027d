/*
 * Runs a phone-side remote control for a DLNA renderer. onCreate builds the helpers, finds and
 * styles the views, and then attaches one listener object per control, each constructed with this
 * activity. onStart and onStop register and remove the DLNA event listener, and onResume shows the
 * selected renderer's name, preferring a name cached under its UDN. Requests to the EPG server for
 * a channel, a movie or a back-play stream go through the AQuery client with the session cookie
 * and reply to callback classes. playVod and playTimeshift read channelInfo, channelUrls and
 * currentProgram to build a Bundle for LocalPlayer.
 */
package com.zenbevex.useetv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.model.MediaInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.servicesdk.types.ContentType;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import org.json.JSONObject;

public class RemoteCtrlNewActivity extends FragmentActivity {

	/**
	 * Stream URLs keyed by quality code: playVod maps key "1" to url_sd, "2" to url_sd_h and "4"
	 * to url_hd, and queryMovie empties the map before each new request.
	 */
	protected HashMap<String, String> channelUrls;
	OrderInfo channelInfo = null;
	ProgramInfo currentProgram;
	private ImageView backPlayImage;
	private boolean sideMenuMode = false;
	private ImageView posterImage;
	private TextView timeLabel, durationLabel, ratingLabel, titleLabel,
			genreLabel, castLabel, yearLabel, descriptionLabel;
	AQuery httpClient = null;
	private Button backButton, sideMenuButton, okButton, recordButton,
			pauseButton, stopButton, fastForwardButton,
			rewindButton, volumeUpButton, volumeDownButton, muteButton;
	Button backPlayButton;
	TextView digitsText;
	private TextView digit1Text, digit2Text;
	private ImageView touchPad;
	/**
	 * Static, so every instance of this activity shares it; ownDeviceListener records which
	 * listener this instance installed, so onDestroy clears only its own.
	 */
	private static Refreshable deviceListener = null;
	private Refreshable ownDeviceListener = null;
	private DlnaEventListener dlnaListener = null;
	DmrSelectPopup dlnaManager;
	TextView deviceNameText;
	Button upButton, downButton;
	/**
	 * Created in initHelpers during onCreate, so it posts to the main thread; it schedules both
	 * the digit-clearing runnable and the refresh runnable.
	 */
	Handler handler;
	private ProgressDialog progressDialog = null;
	private View focusView;
	LinearLayout topLayout, bottomLayout, sideLayout, inputLayout;
	private TextView sendText;
	EditText inputEdit;
	String currentUrl;

	/**
	 * Order matters: initHelpers creates dlnaManager and handler, and bindViews fills the view
	 * fields; bindListeners uses both and would hit null fields if it ran first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_control_new);
		initHelpers();
		bindViews();

		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Detaches the click listeners, each of which was built with this activity, so the views
		// no longer reference them.
		if (sideMenuButton != null) {
			sideMenuButton.setOnClickListener(null);
		}
		if (backButton != null) {
			backButton.setOnClickListener(null);
		}
		if (deviceNameText != null) {
			deviceNameText.setOnClickListener(null);
		}
		if (upButton != null) {
			upButton.setOnClickListener(null);
		}

		if (downButton != null) {
			downButton.setOnClickListener(null);
		}

		if (okButton != null) {
			okButton.setOnClickListener(null);
		}

		if (focusView != null) {
			focusView.setOnClickListener(null);
		}

		if (sendText != null) {
			sendText.setOnClickListener(null);
		}

		if (recordButton != null) {
			recordButton.setOnClickListener(null);
		}
		if (backPlayButton != null) {
			backPlayButton.setOnClickListener(null);
		}
		if (pauseButton != null) {
			pauseButton.setOnClickListener(null);
		}
		if (stopButton != null) {
			stopButton.setOnClickListener(null);
		}
		if (fastForwardButton != null) {
			fastForwardButton.setOnClickListener(null);
		}
		if (rewindButton != null) {
			rewindButton.setOnClickListener(null);
		}
		if (volumeUpButton != null) {
			volumeUpButton.setOnClickListener(null);
		}
		if (volumeDownButton != null) {
			volumeDownButton.setOnClickListener(null);
		}
		if (muteButton != null) {
			muteButton.setOnClickListener(null);
		}
		if (backPlayImage != null) {
			backPlayImage.setOnClickListener(null);
		}
		if (digit1Text != null) {
			digit1Text.setOnClickListener(null);
		}
		if (digit2Text != null) {
			digit2Text.setOnClickListener(null);
		}

		if (timeLabel != null) {
			timeLabel.setOnClickListener(null);
		}

		if (durationLabel != null) {
			durationLabel.setOnClickListener(null);
		}
		if (ratingLabel != null) {
			ratingLabel.setOnClickListener(null);
		}
		if (titleLabel != null) {
			titleLabel.setOnClickListener(null);
		}
		if (genreLabel != null) {
			genreLabel.setOnClickListener(null);
		}
		if (castLabel != null) {
			castLabel.setOnClickListener(null);
		}
		if (yearLabel != null) {
			yearLabel.setOnClickListener(null);
		}
		if (descriptionLabel != null) {
			descriptionLabel.setOnClickListener(null);
		}
		if (posterImage != null) {
			posterImage.setOnClickListener(null);
		}
		if (touchPad != null) {
			touchPad.setOnClickListener(null);
		}
		// A newer instance may already have replaced the static listener; clearing it only while
		// it is still ours leaves that instance's listener in place.
		if (deviceListener == ownDeviceListener) {
			deviceListener = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 显示当前设备名称

		DMR drm = DlnaManager.getInstance().getCurrentDmr();
		// With no renderer selected, the label shows a placeholder string instead of a name.
		if (drm == null) {
			deviceNameText.setText(R.string.no_seleted_device);
		} else {
			String mac = drm.getMacAddress();
			String name = drm.getFriendlyName(); // 设备名称
			String udn = drm.getUDN(); // 设备唯一标识
			// The friendly name replaces the MAC address as the fallback, so a null friendly name
			// and a MAC of "AA" give the fallback "AA"; a name cached under the UDN in the private
			// stbcachefile preferences wins over both.
			if (name != null) {
				mac = name;
			}
			// When both the friendly name and the MAC are null, the lookup is skipped and name
			// stays null.
			if (mac != null) {
				SharedPreferences sp = getSharedPreferences(
						"stbcachefile", MODE_PRIVATE);
				name = sp.getString(udn, mac);
			}
			deviceNameText.setText(name);
		}
	}

	/**
	 * Also creates dlnaListener, which onStart registers; since this runs in onCreate, the
	 * listener exists before the first onStart.
	 */
	private void bindListeners() {

		deviceListener = new DmrNameUpdater(this);
		ownDeviceListener = deviceListener;
		dlnaManager.setListener(deviceListener);

		dlnaListener = new RemoteCtrlDlnaListener(this);

		sideMenuButton.setOnClickListener(new RemoteCtrlBackListener(this));

		backButton.setOnClickListener(new RemoteCtrlDismissListener(this));

		deviceNameText.setOnClickListener(new RemoteCtrlClickListener(this));

		upButton.setOnClickListener(new SwitchToPanelClickListener(this));
		downButton.setOnClickListener(new SwitchToRemoteClickListener(this));
		okButton.setOnClickListener(new ShowSearchClickListener(this));

		focusView.setOnClickListener(new HideSearchClickListener(this));
		sendText.setOnClickListener(new SendContentClickListener(this));
		// Each transport button gets its own fixed key code; 4118, given to the playback button,
		// is the one code that dispatchKeyCode handles specially.
		recordButton.setOnClickListener(new PlayClickListener(this, 4128));
		backPlayButton.setOnClickListener(new PlayClickListener(this, 4118));
		pauseButton.setOnClickListener(new PlayClickListener(this, 4108));
		stopButton.setOnClickListener(new PlayClickListener(this, 4101));
		fastForwardButton.setOnClickListener(new PlayClickListener(this, 4105));
		rewindButton.setOnClickListener(new PlayClickListener(this, 4124));
		volumeUpButton.setOnClickListener(new PlayClickListener(this, 4106));
		volumeDownButton.setOnClickListener(new PlayClickListener(this, 4103));
		muteButton.setOnClickListener(new PlayClickListener(this, 4107));
		backPlayImage.setOnClickListener(new PlayClickListener(this, 4116));
		// 字符编码：'0'-'9' 为 48-57，'.' 为 46
		digit1Text.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit1, 48));
		digit2Text.setOnClickListener(new RemoteKeyClickListener(this, R.string.digit2, 49));

		timeLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.time_menu, 50));
		durationLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.duration, 51));
		ratingLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.rating, 52));
		titleLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.title, 53));
		genreLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.genre, 54));
		castLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.cast, 55));
		yearLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.year, 56));
		descriptionLabel.setOnClickListener(new RemoteKeyClickListener(this, R.string.description, 57));

		posterImage.setOnClickListener(new RemoteKeyClickListener(this, R.string.poster, 46));

		// The touch pad receives raw touch events rather than clicks.
		touchPad.setOnTouchListener(new DirectionPadTouchListener(this));
	}

	/**
	 * Looks up every view and styles each through DisplayHelper. It then reads the SideMenu intent
	 * extra to decide which of the side-menu and back buttons is visible; the other is set to
	 * GONE.
	 */
	private void bindViews() {
		sideMenuButton = (Button) findViewById(R.id.side_menu);
		backButton = (Button) findViewById(R.id.back);
		deviceNameText = (TextView) findViewById(R.id.device_name);
		upButton = (Button) findViewById(R.id.up);
		downButton = (Button) findViewById(R.id.down);
		okButton = (Button) findViewById(R.id.ok);
		topLayout = (LinearLayout) findViewById(R.id.top_buttons);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_buttons);
		recordButton = (Button) findViewById(R.id.record);
		backPlayButton = (Button) findViewById(R.id.playback_button);
		backPlayButton.setVisibility(View.GONE);
		pauseButton = (Button) findViewById(R.id.pause);
		stopButton = (Button) findViewById(R.id.stop);
		fastForwardButton = (Button) findViewById(R.id.fast_forward);
		rewindButton = (Button) findViewById(R.id.rewind);
		volumeUpButton = (Button) findViewById(R.id.volume_up);
		volumeDownButton = (Button) findViewById(R.id.volume_down);
		muteButton = (Button) findViewById(R.id.mute);
		touchPad = (ImageView) findViewById(R.id.touchpad);
		digit1Text = (TextView) findViewById(R.id.digit1);
		digit2Text = (TextView) findViewById(R.id.digit2);
		timeLabel = (TextView) findViewById(R.id.time_menu);
		durationLabel = (TextView) findViewById(R.id.duration);
		ratingLabel = (TextView) findViewById(R.id.rating);
		titleLabel = (TextView) findViewById(R.id.title);
		genreLabel = (TextView) findViewById(R.id.genre);
		castLabel = (TextView) findViewById(R.id.cast);
		yearLabel = (TextView) findViewById(R.id.year);
		descriptionLabel = (TextView) findViewById(R.id.description);
		posterImage = (ImageView) findViewById(R.id.poster);
		backPlayImage = (ImageView) findViewById(R.id.play_back);
		digitsText = (TextView) findViewById(R.id.digits);
		sideLayout = (LinearLayout) findViewById(R.id.side);
		focusView = findViewById(R.id.focus);
		inputLayout = (LinearLayout) findViewById(R.id.search_input);
		inputEdit = (EditText) findViewById(R.id.edit);
		sendText = (TextView) findViewById(R.id.send);
		DisplayHelper.applyStyle(sideMenuButton);
		DisplayHelper.applyStyle(backButton);
		DisplayHelper.applyStyle(deviceNameText);
		DisplayHelper.applyStyle(upButton);
		DisplayHelper.applyStyle(downButton);
		DisplayHelper.applyStyle(okButton);
		DisplayHelper.applyStyle(topLayout);
		DisplayHelper.applyStyle(bottomLayout);
		DisplayHelper.applyStyle(recordButton);
		DisplayHelper.applyStyle(backPlayButton);
		DisplayHelper.applyStyle(pauseButton);
		DisplayHelper.applyStyle(stopButton);
		DisplayHelper.applyStyle(fastForwardButton);
		DisplayHelper.applyStyle(rewindButton);
		DisplayHelper.applyStyle(volumeUpButton);
		DisplayHelper.applyStyle(volumeDownButton);
		DisplayHelper.applyStyle(muteButton);
		DisplayHelper.applyStyle(touchPad);
		DisplayHelper.applyStyle(digit1Text);
		DisplayHelper.applyStyle(digit2Text);
		DisplayHelper.applyStyle(timeLabel);
		DisplayHelper.applyStyle(durationLabel);
		DisplayHelper.applyStyle(ratingLabel);
		DisplayHelper.applyStyle(titleLabel);
		DisplayHelper.applyStyle(genreLabel);
		DisplayHelper.applyStyle(castLabel);
		DisplayHelper.applyStyle(yearLabel);
		DisplayHelper.applyStyle(descriptionLabel);
		DisplayHelper.applyStyle(posterImage);
		DisplayHelper.applyStyle(backPlayImage);
		DisplayHelper.applyStyle(digitsText);
		DisplayHelper.applyStyle(inputLayout);
		DisplayHelper.applyStyle(inputEdit);
		DisplayHelper.applyStyle(sendText);
		DisplayHelper.applyStyle(findViewById(R.id.separate1));
		DisplayHelper.applyStyle(findViewById(R.id.separate2));
		DisplayHelper.applyStyle(findViewById(R.id.separate3));
		DisplayHelper.applyStyle(findViewById(R.id.separate4));
		DisplayHelper.applyStyle(findViewById(R.id.separate5));
		DisplayHelper.applyStyle(findViewById(R.id.separate6));

		Intent intent = getIntent();
		// Defaults to false when the extra is absent, which shows the back button.
		sideMenuMode = intent.getBooleanExtra("SideMenu", false);
		if (sideMenuMode) {
			sideMenuButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.VISIBLE);
			sideMenuButton.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Must run before bindListeners, which hands the device listener to dlnaManager.
	 */
	private void initHelpers() {
		handler = new Handler();

		dlnaManager = new DmrSelectPopup(this);
		httpClient = new AQuery(this);
		progressDialog = new ProgressDialog(this);
		// The dialog can be closed with the back key but not by a touch outside it;
		// hideProgressDialog dismisses it only while it is showing.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("\u8bf7\u7a0d\u7b49...");
		progressDialog.setCancelable(true);

	}

	/**
	 * Code 4118 is never sent to the renderer; it starts a transport-info query instead, whose
	 * result goes to a TransportInfoListener. Every other code goes straight to
	 * DlnaManager.sendKey.
	 */
	final void dispatchKeyCode(int code) {
		// 回看键：先查询机顶盒的播放状态
		if (code == 4118) {

			Logger.info("RemoteCtrlNewActivity", "skip to backplay");
			queryTransportInfo();
		} else {
			DlnaManager.getInstance().sendKey(code);
		}
	}

	/**
	 * Does nothing unless both channelInfo and channelUrls are set. It copies the quality-keyed
	 * URLs into the Bundle, picks a default URL, and then adds authorisation and DLNA push data
	 * taken from channelInfo.
	 */
	final void playVod() {
		if (channelInfo != null) {
			DownloadSettings.getInstance().setPlaying(true);
			Bundle bundle = new Bundle();
			String currentTsUrl = null;
			if (channelUrls != null) {
				Iterator<Entry<String, String>> iterator = channelUrls
						.entrySet().iterator();
				while (iterator.hasNext()) {
					Entry<String, String> entry = iterator.next();
					if ("1".equals(entry.getKey())) {
						bundle.putString("url_sd",
								entry.getValue());
					} else if ("2".equals(entry.getKey())) {
						bundle.putString("url_sd_h",
								entry.getValue());
					} else if ("4".equals(entry.getKey())) {
						bundle.putString("url_hd",
								entry.getValue());
					}

					// The default URL is the first non-empty value the loop meets. HashMap
					// iteration order is unspecified, so with keys "1" and "4" both set, either
					// value may become URL.
					if (TextUtils.isEmpty(currentTsUrl)) {
						currentTsUrl = entry.getValue();
					}
				}
				// If the map is empty or all its values are empty, a toast is shown and nothing is
				// played.
				if (TextUtils.isEmpty(currentTsUrl)) {
					ToastNotifier.getInstance().showMessage(
							R.string.no_playable_stream_hit);
				} else {
					LocalPlayer player = new LocalPlayer();
					bundle.putString("URL", currentTsUrl);
					// Stays -1 when the episode name is null or empty; a non-numeric name makes
					// Integer.valueOf throw NumberFormatException.
					int authCode = -1;
					if (!TextUtils.isEmpty(channelInfo.getEpisodeName())) {
						authCode = Integer.valueOf(channelInfo.getEpisodeName());
					}
					Logger.info("RemoteCtrlNewActivity", "auth code is：" + authCode);

					bundle.putInt("authid", authCode);
					bundle.putString("isprotection", channelInfo.getActor());
					bundle.putString("programname", channelInfo.getAssetName());
					bundle.putString(
							"auth_contenttype",
							String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD
									.getValue()));

					player.setShowProgress(false);
					player.setFullScreen(true);
					// The six channelInfo values are passed positionally, so their order here must
					// match the parameter order of PlayUriBuilder.build.
					bundle.putString("playuri4dlna", PlayUriBuilder.build(
							channelInfo.getPrice(),
							channelInfo.getAssetId(),
							channelInfo.getSeriesName(),
							channelInfo.getProgramId(),
							channelInfo.getAssetName(),
							channelInfo.getTags()));
					CaptionInfo caption = new CaptionInfo();
					caption.setText(channelInfo.getPrice());
					caption.setCaption(channelInfo.getProgramId());
					player.play(caption, bundle, this);
				}
			}
		}
	}

	// 通用播放器中的播放方法
	final void playTimeshift() {
		// Returns silently when no program is loaded; URL starts as the whole raw URL string and
		// is replaced below when an access-token list exists.
		if (currentProgram == null) {
			return;
		}
		LocalPlayer localPlayer = new LocalPlayer();
		Bundle bundle = new Bundle();
		String currentTsUrl = null;
		currentTsUrl = currentProgram.getBirthday();
		String accessToken = null;

		bundle.putString("URL", currentTsUrl);
		bundle.putString("programname",
				currentProgram.getUserName());// 节目名
		bundle.putString("supportTimeShift", currentProgram.getStatus());// 是否支持时移
		bundle.putString("tsavailable", currentProgram.getRemark());// 时移可用性
		bundle.putString("playuri4dlna", PlayUriBuilder.build(
				currentProgram.getRegion(), currentProgram.getChecksum()));
		bundle.putString("isprotection", currentProgram.getSource());
		bundle.putString("telecomcode", currentProgram.getChecksum());// 节目code
		// The access-token and URL strings are parallel comma-separated lists, so the quality code
		// at index i belongs to the URL at index i. Without an access token both arrays stay empty
		// and the raw URL set above is kept.
		String[] accessTokens = new String[0], urls = new String[0];
		if (currentProgram.getAccessToken() != null) {
			accessToken = currentProgram.getAccessToken();
			accessTokens = accessToken.split(",");
			urls = currentProgram.getBirthday().split(",");
		}
		for (int i = 0; i < urls.length; i++) {
			if (StringUtils.isEmpty(urls[i])) {
				continue;
			}
			bundle.putString("URL", urls[i]);
			break;
		}
		// A quality code whose index runs past the URL list gets an empty string: tokens "1,2,4"
		// with URLs "a,b" give url_sd "a", url_sd_h "b" and url_hd "". Codes other than 1, 2 and 4
		// are ignored.
		for (int i = 0; i < accessTokens.length; i++) {
			if (accessTokens[i].equals("1")) {
				if (i < urls.length) {
					bundle.putString("url_sd", urls[i]);
				} else {
					bundle.putString("url_sd", "");
				}
			} else if (accessTokens[i].equals("2")) {
				if (i < urls.length) {
					bundle.putString("url_sd_h", urls[i]);
				} else {
					bundle.putString("url_sd_h", "");
				}
			} else if (accessTokens[i].equals("4")) {
				if (i < urls.length) {
					bundle.putString("url_hd", urls[i]);
				} else {
					bundle.putString("url_hd", "");
				}
			}
		}

		MediaInfo media = new MediaInfo();
		media.setSummary(currentProgram.getEmail());
		media.setText("0");

		// 标识为空或为"0"时不显示进度条
		if (currentProgram.getDeviceId() == null||currentProgram.getDeviceId().equals("0"))
			localPlayer.setShowProgress(false);
		localPlayer.play(media, bundle, this);
	}

	/**
	 * Removing the pending clear before rescheduling restarts the one-second window on every call,
	 * so rapid taps keep the text visible until 1000 ms after the last one.
	 */
	final void showDigits(int resId) {
		handler.removeCallbacks(clearDigitsRunnable);
		digitsText.setText(resId);
		handler.postDelayed(clearDigitsRunnable, 1000);
	}

	/**
	 * Reinstalls the static deviceListener before showing the picker, because another instance may
	 * have set a different one; the popup is anchored at the separate1 view.
	 */
	final void refreshDevice() {
		dlnaManager.setListener(deviceListener);
		dlnaManager.showFor(findViewById(R.id.separate1));
	}

	final void hideProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Created once and reused, so removeCallbacks can find the same instance that was posted
	 * earlier.
	 */
	private Runnable clearDigitsRunnable = new ClearTextRunnable(this);

	Runnable refreshRunnable = new ShowIfNotShowingRunnable(this);

	/**
	 * Removing before posting coalesces repeated calls, so at most one refreshRunnable is queued
	 * at a time.
	 */
	public void refreshDisplay() {
		handler.removeCallbacks(refreshRunnable);
		handler.post(refreshRunnable);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the removal in onStop, so DLNA events reach this activity only while it is
		// started.
		DlnaManager.getInstance().addEventListener(dlnaListener);
	}

	@Override
	protected void onStop() {
		DlnaManager.getInstance().removeEventListener(dlnaListener);
		super.onStop();

	}

	// 查询回放的流
	final void queryBackPlay(String channelCode,
			final String pushType) {
		// pushtype is fixed at 0 and the pushType argument goes into mixno instead. The host and
		// frame placeholders come from WebConfig, and the JSON reply goes to PlayUrlCallback with
		// the session cookie attached.
		String RTSPurl = "http://{epgdomain}:8080/iptvepg/{frame}/getbackplay.jsp?pushtype=0&mixno="
				+ pushType + "&channelcode=" + channelCode;
		RTSPurl = RTSPurl.replace(
				"{epgdomain}", WebConfig.getServerAddress());
		RTSPurl = RTSPurl.replace("{frame}",
				WebConfig.getFrameName());
		Logger.info("queryPositionInfo", "RTSPurl=" + RTSPurl);
		
		httpClient
				.ajax(RTSPurl, JSONObject.class,
						new PlayUrlCallback(this).cookie(
								"cookie",
								WebConfig.getSessionCookie()));
	}

	/**
	 * Asks the EPG server for one channel by id, with a time window that starts now; the JSON
	 * reply goes to ChannelInfoCallback with the session cookie.
	 */
	final void queryChannel(String id) {

		String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_channelbyid.jsp";
		url = url.replace("{epgdomain}", WebConfig.getServerAddress());
		url = url.replace("{frame}", WebConfig.getFrameName());

		url += ("?id=" + id);
		// Both bounds use the yyyy.MM.dd HH:mm:ss format; the end bound first passes now through
		// DateTimeUtils.parseTimeToSeconds.
		String beginTime = TimeUtils.format(TimeUtils.now(),
				"yyyy.MM.dd HH:mm:ss");
		String endTime = TimeUtils.format(
				DateTimeUtils.parseTimeToSeconds(TimeUtils.now()),
				"yyyy.MM.dd HH:mm:ss");
		url += "&begintime=" + beginTime;
		url += "&endtime=" + endTime;
		Logger.info("RemoteCtrlNewActivity", "getRequestChannel   url   " + url);
		httpClient
				.ajax(url, JSONObject.class,
						new ChannelInfoCallback(this).cookie(
								"cookie",
								WebConfig.getSessionCookie()));
	}

	/**
	 * Empties channelUrls before the request, so URLs from a previously queried movie do not
	 * linger for playVod; the map is created on first use.
	 */
	public void queryMovie(String id) {
		if(channelUrls != null){
			channelUrls.clear();
		}else{
			channelUrls = new HashMap<String , String>();
		}
		// Any exception while building or sending the request is logged under the UseeTv tag and
		// otherwise ignored.
		try {
			String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebyid.jsp";
			url = url.replace("{epgdomain}", WebConfig.getServerAddress());
			url = url.replace("{frame}", WebConfig.getFrameName());

			url += ("?id=" + id);
			Logger.info("RemoteCtrlNewActivity", "getVideoById   url   " + url);
			httpClient.ajax(url, JSONObject.class, new VideoInfoCallback(
					this).cookie("cookie",WebConfig.getSessionCookie()));
		} catch (Exception e) {
			Log.d("UseeTv", e.toString());
		}

	}

	

	/**
	 * Left-pads with zeros to at least three characters: "7" gives "007", "42" gives "042", and
	 * "1234" is returned unchanged. A null argument throws NullPointerException.
	 */
	protected String padLeadingZeros(String number) {
		if (number.length() < 3) {
			do {
				number = "0" + number;
			} while (number.length() < 3);
		}
		return number;
	}

	/**
	 * The transport state is delivered later to the TransportInfoListener; only the immediate
	 * return value of getTransportInfo is logged here.
	 */
	public void queryTransportInfo() {
		Logger.info("RemoteCtrlNewActivity",
				"queryTransportInforesult="
						+ DlnaManager.getInstance().getTransportInfo(
								new TransportInfoListener(this)));
	}

	/**
	 * Results of the renderer search are delivered to a TrackUriListener built with this activity.
	 */
	public void startDeviceSearch() {
		DlnaManager.getInstance().search(new TrackUriListener(this));
	}

}
