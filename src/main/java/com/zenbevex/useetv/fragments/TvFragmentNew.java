/*
 * Runs a live TV screen: a player area sits above a ViewPager of channel lists, with a top bar and
 * two tabs. The lifecycle calls come in order: onAttach keeps the activity, onCreate makes the
 * page list and preferences, onCreateView inflates and binds the views, and onActivityCreated sets
 * the title, listeners and pager. Picking a channel goes through onContentLoaded and then a
 * schedule request whose answer goes to ChannelDetailCallback2. playChannel then uses the
 * channel's auth id to choose between playing, purchase authentication or a toast, and startPlayer
 * packs the channel fields into a Bundle for LocalPlayer. seekTo and onPlayerReady switch the
 * layout between fullscreen and the embedded player size held in playerWidth and playerHeight.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.ErrorInfo;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.response.SignOutDialog;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.player.PlayerView;
import com.talletia.iptvclient.android.baseclient.player.Refreshable;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TvFragmentNew extends BaseFragment implements
        ContentLoadListener, PlayerView, Refreshable,
        OnRefreshListener
{
    String TAG;
    String baseUrl;
    Activity activity;
    AppPreferences userSession;
    LinearLayout channelContainer;
    private LinearLayout playerContainer;
    int playerHeight;
    int playerWidth;
    /**
     * refreshCurrentPage sets pendingRefresh and clears both other flags, and onLoadComplete
     * clears pendingRefresh only once all three are true.
     */
    private boolean channelsLoaded;
    private boolean pageVisible;
    private boolean pendingRefresh;
    /**
     * Time in milliseconds of the last operation isRapidClick allowed; it starts at 0, so the
     * first call passes.
     */
    long lastClickTime;
    private ProgressDialog progressDialog;
    ViewPager viewPager;
    private ImageView previewImage;
    ArrayList<Fragment> fragments;
    private RelativeLayout emptyLayout;
    MainActivityNew mainActivity;
    private Button backButton;
    private RelativeLayout topBar;
    private TextView titleText;
    private ImageView favoriteButton;
    private ImageView floatButton;
    RelativeLayout leftTab;
    private RelativeLayout rightTab;
    ImageView logoImage;
    /**
     * Handed as it stands to TvChannelsFragment in setupPager, so setColumns has to run first.
     */
    private List<ErrorInfo> channelList;
    String currentChannelId;
    /**
     * Read by playChannel and startPlayer; it is package-private and is not set anywhere in this
     * class.
     */
    ProgramInfo currentChannel;
    private LocalPlayer playerController;
    private VOPlayerFragment voPlayerFragment;

    public TvFragmentNew() {
        TAG = "TvFragmentNew";
        baseUrl = "";
        channelsLoaded = false;
        pageVisible = false;
        pendingRefresh = false;
        lastClickTime = 0L;
        currentChannelId = "";
    }

    private void bindViews(View view) {
        backButton = (Button)view.findViewById(R.id.back_button);
        topBar = (RelativeLayout)view.findViewById(R.id.top_bar);
        titleText = (TextView)view.findViewById(R.id.title);
        favoriteButton = (ImageView)view.findViewById(R.id.top_favorate_button);
        floatButton = (ImageView)view.findViewById(R.id.top_float_button);
        // A portal value of exactly "1" hides both the favorite and the float buttons; an empty or
        // other value leaves them shown.
        String needShowFloatDialog = AccessLocalInfo.getPortalPropertyValueDirectly("Need_Show_Float_Dialog");
        if(!StringUtils.isEmpty(needShowFloatDialog)) {
            if(needShowFloatDialog != null && needShowFloatDialog.equals("1")) {
                favoriteButton.setVisibility(View.GONE);
                floatButton.setVisibility(View.GONE);
            }
        }
        channelContainer = (LinearLayout)view.findViewById(R.id.video_container);
        DisplayHelper.adaptView(channelContainer);
        channelContainer.setVisibility(View.VISIBLE);
        // The global layout listener gets this fragment, so it can react once the container has
        // been measured.
        channelContainer.getViewTreeObserver().addOnGlobalLayoutListener(new TvLayoutSizeListener(this));
        previewImage = (ImageView)view.findViewById(R.id.imageTokenPlayBack);
        playerContainer = (LinearLayout)view.findViewById(R.id.vitamio_container);
        DisplayHelper.adaptView(previewImage);
        DisplayHelper.adaptView(playerContainer);
        viewPager = (ViewPager)view.findViewById(R.id.vPager);
        emptyLayout = (RelativeLayout)view.findViewById(R.id.rl_load);
        leftTab = (RelativeLayout)view.findViewById(R.id.tab_left_layout);
        rightTab = (RelativeLayout)view.findViewById(R.id.tab_right_layout);
        logoImage = (ImageView)view.findViewById(R.id.image_logo);
        DisplayHelper.adaptView(view.findViewById(R.id.btn_no_network));
        DisplayHelper.adaptView(view.findViewById(R.id.tv_no_network));
        DisplayHelper.adaptView(view.findViewById(R.id.image_no_network));
        DisplayHelper.adaptView(backButton);
        DisplayHelper.adaptView(titleText);
        DisplayHelper.adaptView(favoriteButton);
        DisplayHelper.adaptView(floatButton);
        DisplayHelper.adaptView(view.findViewById(R.id.top_bar));
        DisplayHelper.adaptView(logoImage);
        DisplayHelper.adaptView(viewPager);
        DisplayHelper.adaptView(emptyLayout);
        DisplayHelper.adaptView(leftTab);
        DisplayHelper.adaptView(leftTab.findViewById(R.id.total));
        DisplayHelper.adaptView(leftTab.findViewById(R.id.textview));
        DisplayHelper.adaptView(leftTab.findViewById(R.id.imageview));
        DisplayHelper.adaptView(leftTab.findViewById(R.id.lineimageview));
        DisplayHelper.adaptView(rightTab);
        DisplayHelper.adaptView(rightTab.findViewById(R.id.total));
        DisplayHelper.adaptView(rightTab.findViewById(R.id.textview));
        DisplayHelper.adaptView(rightTab.findViewById(R.id.imageview));
        DisplayHelper.adaptView(view.findViewById(R.id.imageview_close_webview));
        // The loading or no-network layout starts hidden.
        view.findViewById(R.id.rl_load).setVisibility(View.GONE);
        favoriteButton.setOnClickListener(new TvSearchClickListener(this));
        floatButton.setOnClickListener(new TvRemoteClickListener(this));
        previewImage.setOnClickListener(new TvPlayClickListener(this));
        // The dialog is built from the activity stored in onAttach, so bindViews depends on
        // onAttach having run first.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("\u8bf7\u7a0d\u7b49...");
        progressDialog.setCancelable(true);

    }

    /**
     * Asks for the channel's schedule from now until the end of today. The id is added to the
     * query without encoding. The session ID goes in as a cookie, and autoPlay is passed through
     * to the callback.
     */
    final void queryChannelDetail(String channelId, boolean autoPlay) {
        HttpRequest2 request = new HttpRequest2();
        // Fills the server and frame placeholders, then asks for the schedule from the current
        // time to the end of today, with both times in the yyyy.MM.dd HH:mm:ss format.
        String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_channelbyid.jsp"
                .replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName())
                + "?id=" + channelId
                + "&begintime=" + TimeUtils.format(TimeUtils.now(), "yyyy.MM.dd HH:mm:ss")
                + "&endtime=" + TimeUtils.format(DateTimeUtils.getEndOfDay(TimeUtils.now()), "yyyy.MM.dd HH:mm:ss");
        Logger.debug(TAG, "sdkQueryChannelDetailById   url   " + url);
        request.setHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        // A GET with an empty body; the answer goes to ChannelDetailCallback2 along with this
        // fragment and the same autoPlay flag.
        request.sendRequest(url, "GET", "", new ChannelDetailCallback2(this , autoPlay));
    }

	final void playChannel(boolean autoPlay) {
        if(currentChannel == null) {
            Logger.debug("TvFragmentNew", "channel is null");
            return;
        }
        // Auth id "0" plays directly only when autoPlay is true. With autoPlay false it drops to the
        // final else and shows the not-subscribable toast.
        if(currentChannel.getAuthId().equals("0") && autoPlay) {
            startPlayer();
        	return; 
        }
        // Auth ids "5" and "98" play at once when TV_Preview_Duration has a value other than "0".
        // When it is empty or "0", PurchaseAuthenticator runs instead, with TvLoadCallback and
        // previewImage as its token view.
        if(currentChannel.getAuthId().equals("5") || currentChannel.getAuthId().equals("98")) {
            String strPreDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
            Logger.debug(TAG, "strPreDuration is  ===========  " + strPreDuration);
            if(TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                PurchaseAuthenticator purchase = new PurchaseAuthenticator(activity, currentChannel.getProgramName(), currentChannel.getContentCode(), new TvLoadCallback(this), null);
                purchase.setTokenView(previewImage);
        		purchase.authWithProgram(currentChannel);
            } else {
                startPlayer();
            }
        } else { 
            // Every other auth id only closes the progress dialog, and the toast appears only when
            // autoPlay is false.
            dismissProgress();
            if(!autoPlay) {
                ToastNotifier.getInstance().showMessage(R.string.MASK_MSG_NOT_SUBSCRIBABLE);
            }
        }    
    }

    private void showTitleHint() {
        titleText.setText(R.string.topbar_title_tv);
    }

    private void setListeners() {
        backButton.setOnClickListener(new MainMenuClickListener2(this));
        leftTab.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutVisibilityListener(this));
        leftTab.setOnClickListener(new TvTabClickListener(this, 0));
        rightTab.setOnClickListener(new TvTabClickListener(this, 1));
    }

    /**
     * Only one page is added here, so the adapter counts one page unless other code adds to
     * fragments; calling this again would append a second channel page.
     */
    private void setupPager() {
        fragments.add(new TvChannelsFragment(channelList, this));
        viewPager.setAdapter(new MyFragmentPagerAdapter(this ,getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TvPageChangeListener2(this));
    }

    // Allows an operation at most once every 5 seconds.
    final boolean isRapidClick() {
        boolean limited = false;
        long cTime = System.currentTimeMillis();
        if(cTime - lastClickTime <= 5000L) {
            limited = true;
            Logger.info("UseeTv", "Operate limit,less than 5000(ms)!");
        } else {
            lastClickTime = cTime;
        }
        return limited;
    }

	final void startPlayer() {
        // Each call makes a new player fragment and a new LocalPlayer, and registers this fragment
        // as the player callback.
        voPlayerFragment = new VOPlayerFragment();
        voPlayerFragment.setPlayerCallback(this);
        DownloadSettings.getInstance().setPlaying(true);
        Bundle params = new Bundle();
        playerController = new LocalPlayer();
        params.putString("programname", currentChannel.getProgramName());
        params.putString("supportTimeShift", currentChannel.getSupportTimeShift());
        params.putString("tsavailable", currentChannel.getTsAvailable());
        params.putString("isprotection", currentChannel.getIsProtection());
        params.putString("poster_image", currentChannel.getPosterImage());
        // An empty auth id becomes -1; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        params.putInt("authid", TextUtils.isEmpty(currentChannel.getAuthId()) ? -1 : Integer.valueOf(currentChannel.getAuthId()));
        params.putString("playuri4dlna", PlayUriBuilder.build(currentChannel.getDlnaSource(), currentChannel.getDlnaParam()));
        // Definitions and play URLs are parallel comma-separated lists; when definitions is null
        // both arrays stay empty and no URL keys are set.
        String[] types = new String[0];
        String[] urls = new String[0];
        if(currentChannel.getDefinitions() != null) {
            types = currentChannel.getDefinitions().split(",");
            urls = currentChannel.getPlayUrls().split(",");
        }
        // URL takes the first non-empty entry, so for play URLs ",a,b" it is "a".
        for(int i = 0; i < urls.length; ++i) {
            if(!StringUtils.isEmpty(urls[i])) {
                params.putString("URL", urls[i]);
                break;
            }
        }
        // Definition codes 1, 2 and 4 map by index to url_sd, url_sd_h and url_hd, and an index
        // past the URL list gives "". Example: definitions "1,4" with URLs "u1" give url_sd "u1"
        // and url_hd "". Other codes are skipped, and a repeated code keeps its last URL.
        for(int i = 0; i < types.length; ++i) {
            if(types[i].equals("1")) {
                if(i < urls.length) {
                    params.putString("url_sd", urls[i]);
                } else {
                	params.putString("url_sd", "");
                }
            } else if(types[i].equals("2")) {
                if(i < urls.length) {
                    params.putString("url_sd_h", urls[i]); 
                } else {
                	params.putString("url_sd_h", "");
                }
            } else if(types[i].equals("4")) {
                if(i < urls.length) {
                    params.putString("url_hd", urls[i]); 
                } else {
                	params.putString("url_hd", "");
                }
            }
        }
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setSummary(currentChannel.getSummary());
        mediaInfo.setContentCode(currentChannel.getContentCode());
        // A null or "0" playable flag marks the player unplayable; any other value leaves
        // LocalPlayer's own default.
        if(currentChannel.getPlayableFlag() == null || currentChannel.getPlayableFlag().equals("0")) {
            playerController.setPlayable(false);
        }
        // The wait dialog shown in onContentLoaded closes just before playback is handed off.
        dismissProgress();
        playerController.play(mediaInfo, params, activity, getChildFragmentManager(), playerContainer.getId(), voPlayerFragment);
	}

    final void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

	// Left-pads the value with zeros to at least three characters.
	protected String padWithZeros(String value) {
        // Example: "7" becomes "007" and "1234" is returned unchanged; a null value throws
        // NullPointerException.
        if(value.length() < 3) {
    		do {
   				value = '0' + value;
   			} while(value.length() < 3);
        }
        return value;
    }

	@Override
    public void seekTo(int newPos) {
        mainActivity.closeDrawerMenu();
        mainActivity.hideSideMenu();
        viewPager.setVisibility(View.GONE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        activity.setRequestedOrientation(newPos);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        topBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        channelContainer.setLayoutParams(lp);
    }

    @Override
    public void onContentLoaded(String id, boolean autoPlay) {
        currentChannelId = id;
        if(autoPlay) {
            if(!userSession.isSpeedyMode()) {
                SignOutDialog.show(activity);
            } else {
                if(progressDialog != null) {
                	progressDialog.show();
                }
                queryChannelDetail(id, autoPlay);
            }
        }
    }

    public void setColumns(List<ErrorInfo> channelList) {
        this.channelList = channelList;
    }

    /**
     * The flag argument is not read.
     */
    public void onLoadComplete(boolean flag) {
        pageVisible = true;
        if(channelsLoaded && pageVisible && pendingRefresh) {
            pendingRefresh = false;
        }
    }

    @Override
    public boolean isPlayerShowing() {
    	VOPlayerFragment vPlayerFragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        return vPlayerFragment != null && vPlayerFragment.handleKeyBack();
	}

    @Override
    public void onContentCleared() {
        // Called only for its effect on the player; the result is dropped.
        isPlayerShowing();
    }

	@Override
    public void onPlayerReady() {
        mainActivity.showSideMenu();
        viewPager.setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags = attrs.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        topBar.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(playerWidth, playerHeight);
        channelContainer.setLayoutParams(lp);
    }

    @Override
    public void refreshCurrentPage() {
        pendingRefresh = true;
        channelsLoaded = false;
        pageVisible = false;
        switch (viewPager.getCurrentItem()) {
			case 0: {
				((TvChannelsFragment)fragments.get(0)).refresh();
				break;
			}
		}
	}

	@Override
	public int getVideoWidth() {
		return playerWidth;
	}

	@Override
	public int getVideoHeight() {
		return playerHeight;
	}

	@Override
	public int getCurrentPosition() {
		int[] location = new int[2];
        channelContainer.getLocationInWindow(location);
        return location[1];
	}

	@Override
	public void refresh() {}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onCreate has already made the fragments list and onCreateView has bound the views.
		// setupPager passes channelList as it stands, so setColumns must run before this.
		super.onActivityCreated(savedInstanceState);
        showTitleHint();
        setListeners();
        setupPager();
	}

	@Override
	public void onAttach(Activity activiy) {
		// The activity is stored here because bindViews builds its ProgressDialog from it during
		// onCreateView.
		super.onAttach(activiy);
		this.activity = activiy;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        fragments = new ArrayList<Fragment>();
        // Server address plus port 8080; queryChannelDetail builds its own full URL and does not
        // read this.
        baseUrl = "http://" + WebConfig.getServerAddress() + ":8080";
        userSession = new AppPreferences(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so layout params from the container are not applied to the
		// root.
		View root = inflater.inflate(R.layout.fragment_main_new, null);
        bindViews(root);
        mainActivity = (MainActivityNew) getActivity();
        return root;
	}
	
	@Override
	public void onDestroy() {
		// The player fragment found by tag gets onBackPressed before the fragment is torn down.
		VOPlayerFragment vPlayerFragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
		if(vPlayerFragment != null) {
			vPlayerFragment.onBackPressed();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    /**
     * Serves pages straight from the list it is given; because it holds the same list object,
     * anything added to fragments changes getCount.
     */
    static class MyFragmentPagerAdapter extends FragmentPagerAdapter
    {
        final TvFragmentNew fragmentHost;
        ArrayList<Fragment> fragments;

        MyFragmentPagerAdapter(TvFragmentNew fragment, FragmentManager fragmentManager, ArrayList fragments) {
            super(fragmentManager);
            fragmentHost = fragment;
            this.fragments = fragments;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
