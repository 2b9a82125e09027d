/*
 * Hosts the app's main screen: a bottom row of four tabs over a base fragment container, a side
 * drawer holding a channel list, and detail screens stacked in a separate detail container.
 * onCreate first sends the user to the splash screen unless the login state is 2 or 5. It then
 * builds the views, tabs and drawer in that order, restarts the token service, starts the download
 * manager, requests the TV column list and a one-shot location, and registers the message and DLNA
 * callbacks. The show... methods swap whole screens in base_container, mostly without back-stack
 * entries, while detail screens are added to detail_container and pushed on the back stack.
 * onResume requests the rest of today's channel list over HTTP, and showNotification presents a
 * new message as a system notification or an in-app dialog depending on whether the process is in
 * the foreground.
 */
package com.zenbevex.useetv;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.androidquery.AQuery;
import com.androidquery.util.AQUtility;
import com.flurry.android.FlurryAgent;
import com.zenbevex.useetv.adapter.MenuAdapter;
import com.zenbevex.useetv.app.BaseApp;
import com.zenbevex.useetv.model.ErrorInfo;
import com.zenbevex.useetv.fragments.AccountChangeNicknameFragment;
import com.zenbevex.useetv.fragments.AccountNewFragment;
import com.zenbevex.useetv.fragments.BookMarkNewFragment;
import com.zenbevex.useetv.fragments.DetailSeriesFragment;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.zenbevex.useetv.fragments.DetilTvNewFragment;
import com.zenbevex.useetv.fragments.DiscoverFragment;
import com.zenbevex.useetv.fragments.DownloadNewFragment;
import com.zenbevex.useetv.fragments.DownloadSetFragment;
import com.zenbevex.useetv.fragments.FavoriteNewFragment;
import com.zenbevex.useetv.fragments.HelpFeedBackFragment;
import com.zenbevex.useetv.fragments.HomeFragment;
import com.zenbevex.useetv.fragments.LoginNewFragment;
import com.zenbevex.useetv.fragments.MobileWebFragment;
import com.zenbevex.useetv.fragments.OrderRecordersNewfragment;
import com.zenbevex.useetv.fragments.RemoteControlFragment;
import com.zenbevex.useetv.fragments.STBMgrFragment;
import com.zenbevex.useetv.fragments.SearchFragmentNew;
import com.zenbevex.useetv.fragments.SettingFragment;
import com.zenbevex.useetv.fragments.ShareFragment;
import com.zenbevex.useetv.fragments.TvFragmentNew;
import com.zenbevex.useetv.fragments.VideoFragment;
import com.zenbevex.useetv.receiver.MessageReceiver;
import com.zenbevex.useetv.receiver.ReceiverCallback;
import com.zenbevex.useetv.service.UpdateUsertokenService;
import com.zenbevex.useetv.ui.DrawerMenu;
import com.zenbevex.useetv.upgrade.MessageManager;
import com.telvinex.AppPlayerCommonFeatures.CPlayer;
import com.telvinex.AppPlayerCommonFeatures.CommonFunc;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppConstants;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.SystemUtil;
import com.talletia.servicesdk.list.ListRequest;
import com.talletia.servicesdk.program.ProgramInfo;
import com.talletia.servicesdk.types.SortType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Also serves as the AMap location listener, receiving the single location fix requested in
 * initLocationAndColumns.
 */
public class MainActivityNew extends FragmentActivity implements AMapLocationListener,Serializable{
    private static final String TAG = "MainActivityNew";
    /**
     * Installed as MessageReceiver's static callback in onCreate; it wraps this activity.
     */
    private ReceiverCallback messageReceiver;
    private List<ProgramInfo> messageList;
    
    private Timer refreshTimer;
    LinearLayout tabContainer;
    private int notificationType;
    private FrameLayout fragmentContainer;
    View selectedTabView;
    private MessageManager messageManager;
    int selectedTabIndex;
    /**
     * Indexed in step with tabFragmentTags and tabTitles: entry i gives the normal icon of tab i,
     * and tabSelectedIconResIds gives the icon shown while it is selected.
     */
    int[] tabIconResIds = {R.drawable.menu_home_normal, R.drawable.menu_tv_normal, R.drawable.menu_video_normal, R.drawable.discover_tab_icon_unfocus};
    int[] tabSelectedIconResIds = {R.drawable.menu_home_focus, R.drawable.menu_tv_focus, R.drawable.menu_video_focus, R.drawable.discover_tab_icon_focus};
    /**
     * tabTitles is filled from a string-array resource in onCreate and must hold at least as many
     * entries as tabFragmentTags, because initTabs indexes both with the same i.
     */
    String[] tabTitles, tabFragmentTags = { "HomeFragment", "TVFragment","VodChannelFragment","DiscoverFragment"};
    private boolean sideMenuShown = false;
    private boolean remoteSideMenu = false;
    /**
     * Time of the last back press that showed the exit prompt; onBackPressed compares it with the
     * clock to detect a second press within 2000 ms.
     */
    private long lastBackPressTime;
    DrawerMenu drawerMenu;
    private MenuAdapter channelAdapter = null;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private int unreadMessageCount = 0;
    private AQuery queryAdapter = null;
    RetryCallback playbackListener = null;
    
    ArrayList<com.talletia.iptvclient.android.baseclient.model.ProgramInfo> channelItems;
    ListView channelListView;
    AppPreferences deviceInfoHelper;
    /**
     * Static, so another screen can leave a detail request here; onRestart reads these three
     * values, opens the matching detail screen and resets them to empty strings.
     */
    public static String pendingDetailCode = "";
    public static String pendingDetailType = "";
    public static String pendingColumnCode = "";
    private MarkerInterface2 playerHolder = null;
    /**
     * Time of the last operation isOperationTooFrequent let through; 0 means none yet, so the
     * first call always passes.
     */
    private long lastOperationTime = 0;
    private Handler handler = new MainHandler(this);

    private DlnaEventListener dmrChangeListener = null;
    /**
     * Snapshot taken from DlnaManager in initDmrListener and scanned by selectBoundDmr.
     */
    List<DMR> dmrList;
    
    /**
     * Column entries for the TV tab; showTvFragment adds one placeholder entry if the list is
     * still empty when the tab opens.
     */
    List<ErrorInfo> tvColumnList;
    /** The portal's address, that channel logo paths are relative to. */
    String baseUrl = "";
    String currentTag;
    
    /**
     * Called by switchToFragment before every tab change, so playback does not continue against a
     * view that is about to go away.
     */
    final void releasePlayer()
    {
        Logger.debug("MainActivityNew", "releasePlayer");
        // release the player view so the player's surface can be destroyed
        CPlayer cPlayer = CommonFunc.getCPlayer();
        // No player may exist yet, for example before anything has been played, so the null case
        // does nothing.
        if(cPlayer != null){
            Logger.debug("MainActivityNew", "if cPlayer is not null, pause and setplayview null");
            cPlayer.pause();
            cPlayer.setPlayView(null);
        }
    }
    

    /**
     * Builds one view per tag and adds it to tabContainer with weight 1, so the tabs share the row
     * width equally; initViews must run first to set tabContainer.
     */
    private void initTabs() {
        // When the config value is non-empty the tags are replaced with a new four-entry array;
        // tabIconResIds, tabSelectedIconResIds and tabTitles must be at least as long as the array
        // used.
        if (!"".equals(ConfigManager.getConfigValue("DownloadModuleSwith"))) {
            tabFragmentTags = new String[] { "HomeFragment", "TVFragment", "VodChannelFragment", "DiscoverFragment" };
        }
        // Each tab is inflated from main_tab_item, scaled with DisplayHelper, and gets its icon
        // and title by index.
        for (int i = 0; i < tabFragmentTags.length; ++i) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
            LinearLayout iconContainer = (LinearLayout)tabView.findViewById(R.id.lnTab);
            RelativeLayout textContainer = (RelativeLayout)tabView.findViewById(R.id.menu_rl);
            DisplayHelper.adjustLayout(iconContainer);
            DisplayHelper.adjustLayout(textContainer);
            ImageView tabIcon = (ImageView) tabView.findViewById(R.id.icon);
            // Every tab gets the unread-marker image; updateUnreadBadge later shows or hides it
            // only on the tab at index 3.
            ImageView arrowIcon = (ImageView) tabView.findViewById(R.id.message_notice);
            arrowIcon.setImageResource(R.drawable.unread_menu);
            DisplayHelper.adjustLayout(arrowIcon);
            DisplayHelper.adjustLayout(tabView.findViewById(R.id.icon));
            tabIcon.setImageResource(tabIconResIds[i]);
            TextView titleTextView = (TextView) tabView.findViewById(R.id.txtTabTitle);
            DisplayHelper.adjustLayout(tabView.findViewById(R.id.txtTabTitle));
            titleTextView.setText(tabTitles[i]);
            // Tab 0 (Home) starts highlighted, with red title text and its focus icon, matching
            // showHomeFragment in onCreate.
            if (i == 0) {
                titleTextView.setTextColor(getResources().getColor(R.color.red));
                tabIcon.setImageResource(tabSelectedIconResIds[0]);
            }

            // Each listener receives the tab index, so a click identifies its entry in the
            // parallel tag, icon and title arrays.
            tabView.setOnClickListener(new TabClickListener(this, i));
            tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Must run before initTabs, updateUnreadBadge and any show... method, because these use
     * tabContainer and fragmentContainer.
     */
    private void initViews() {
        DisplayHelper.adjustLayout(findViewById(R.id.title_rlayout));
        tabContainer = (LinearLayout) findViewById(R.id.tabs_llayout);
        DisplayHelper.adjustLayout(tabContainer);
        fragmentContainer = (FrameLayout) findViewById(R.id.base_container);
    }

    /**
     * Starts two asynchronous jobs: loading the TV column list named by the portal property
     * tv_column, and a location lookup when no location is stored yet.
     */
    private void initLocationAndColumns() {
        tvColumnList = new ArrayList<ErrorInfo>();
        String columnList = AccessLocalInfo.getPortalPropertyValueDirectly("tv_column");
        // Requests the tv_column list sorted by descending index; the result goes to
        // ChannelDataCallback along with the request.
        ListRequest listRequest = new ListRequest(columnList, 1, false, SortType.INDEX_DOWN);
        listRequest.load(new ChannelDataCallback(this, listRequest));
        // Registers this activity with ActivityHolder, so other code can reach the running main
        // screen.
        ActivityHolder.getInstance().setActivity(this);
        // get location info
        if (StringUtils.isEmpty(deviceInfoHelper.getLocation())) {
            this.locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            locationClient.setLocationListener(this);
            // One-shot mode in battery-saving mode; onLocationChanged still calls stopLocation
            // after a fix arrives.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }

    }

    /**
     * Sets up the drawer and the channel list inside it; show... methods call hideDrawerMenu or
     * drawerMenu.collapse, so this must run before the first screen is shown.
     */
    private void initChannelList() {
        drawerMenu = new DrawerMenu(this);
        drawerMenu.setMenuLayout(R.layout.drawer_menu);
        channelListView = (ListView) findViewById(R.id.lvLeftMenu);
        DisplayHelper.adjustLayout(findViewById(R.id.slide_menu_llayout));
        DisplayHelper.adjustLayout(channelListView);
        // The adapter is created only once and reused if this method runs again.
        if (this.channelAdapter == null) {
            this.channelAdapter = new MenuAdapter(this);
        }
        channelListView.setAdapter(channelAdapter);
        // The first menu row starts selected, matching the Home screen shown at startup.
        channelAdapter.setSelectedIndex(0);
        channelListView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 returns a scan to the account screen, 2 returns a scan to the
        // set-top-box manager, and 3 comes back from a login flow.
        switch (requestCode) {
        case 0: {
        	AccountNewFragment fragment = (AccountNewFragment) getSupportFragmentManager().findFragmentByTag(
                    "AccountNewFragment");
            // Request 0 passes the scan on only when it succeeded and the account screen is still
            // attached under its tag.
            if (fragment != null && resultCode == RESULT_OK) {
                fragment.handleScanResult(requestCode, data);
            }
        	break;
        }
        case 2: {
            // stb manage
        	STBMgrFragment fragment = (STBMgrFragment) getSupportFragmentManager().findFragmentByTag(
                    "");
            if (fragment != null) {
                fragment.handleScanResult(resultCode, data);
            }
        	break;
        }
        
        case 3: {
            // Request 3 acts only on result code 3, and only if the login screen is still on top
            // of base_container; it then switches to the account screen.
            if (resultCode == 3) {
                Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.base_container);
                if (topFragment != null && topFragment instanceof LoginNewFragment) {
                    showAccountFragment();
                }
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and nothing else happens.
        if (drawerMenu != null && drawerMenu.isOpen()) {
        	drawerMenu.close();
            return;
        }
        // The fragments in recommendation_container, detail_container and base_container are asked
        // in that order; the short-circuit stops at the first one whose handleBackPressed returns
        // true, and that press is then consumed.
        if ((getSupportFragmentManager().findFragmentById(R.id.recommendation_container) instanceof BaseFragment && ((BaseFragment) getSupportFragmentManager().findFragmentById(
                R.id.recommendation_container)).handleBackPressed()) ||

                (getSupportFragmentManager().findFragmentById(R.id.detail_container) instanceof BaseFragment && ((BaseFragment) getSupportFragmentManager().findFragmentById(
                        R.id.detail_container)).handleBackPressed()) ||

                        (getSupportFragmentManager().findFragmentById(R.id.base_container) instanceof BaseFragment && ((BaseFragment) getSupportFragmentManager().findFragmentById(
                                R.id.base_container)).handleBackPressed())) {
            // do nothing.
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // When no fragment consumed the press, the newest back-stack entry, such as a detail
            // screen, is popped.
            getSupportFragmentManager().popBackStack();
        } else {
            // Exit needs two presses within 2000 ms: a press at t shows the prompt and stores t; a
            // second press at t+1500 exits; a press at t+2500 only shows the prompt again and
            // stores the new time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastNotifier.getInstance().showMessage(R.string.exit_application_prompt_confirmation);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // On exit the shared app lists are cleared, downloads stop and the user token
                // service is stopped, since these would otherwise outlive the screen.
                super.onBackPressed();
                BaseApp app = (BaseApp) getApplication();
                app.getSettings().clearLists();
                DownloadTaskMgr.getInstance().stop(getApplicationContext());
                stopService(new Intent(this, UpdateUsertokenService.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unless the login state is 2 or 5, the splash screen is launched and setup returns early,
        // leaving views, drawer and listeners uninitialised for this instance.
        if(2 != LoginStateManager.getInstance().getState()
        		&&5 != LoginStateManager.getInstance().getState()){
        	 Splashscreen.launchFrom(this);
        	return ;
        }        

       
        // The tab titles are read right after the layout is set and before initTabs, which needs
        // them.
        setContentView(R.layout.activity_main_new);
        tabTitles = getResources().getStringArray(R.array.tabs_Title_js);
        channelItems = new ArrayList<com.talletia.iptvclient.android.baseclient.model.ProgramInfo>();
        messageList = new ArrayList<ProgramInfo>();
        queryAdapter = new AQuery(this);
        deviceInfoHelper = new AppPreferences(this);
        // Create new message manager instance
        messageManager = MessageManager.getInstance();       
        // The message manager is set up before updateUnreadBadge, which reads its unread count.
        messageManager.init(this);
 
        refreshTimer = new Timer();
       
        // Stopping before starting makes the token service begin afresh with this activity.
        stopService(new Intent(this, UpdateUsertokenService.class));
        startService(new Intent(this, UpdateUsertokenService.class));
 
        // Order matters: views before tabs (tabContainer), tabs before the badge (child 3), drawer
        // before the Home screen, which depends on the views being in place.
        initLocationAndColumns();
        initViews();
        initTabs();
        updateUnreadBadge();
        initChannelList();
        showHomeFragment();
        // The first tab view is marked selected and remembered with its index, so a later tab
        // change knows what to unselect.
        tabContainer.getChildAt(0).setSelected(true);
        selectedTabView = tabContainer.getChildAt(0);
        selectedTabIndex = 0;
        // clear the downloaded files once
        SharedPreferences sharedPreferences = getSharedPreferences("need_clear_download_file", MODE_PRIVATE);
        // The flag defaults to true, so the download directory on external storage is deleted
        // recursively on the first run only; the flag is committed as false before the delete.
        boolean needClear = sharedPreferences.getBoolean("need_clear", true);
        if (needClear) {
            sharedPreferences.edit().putBoolean("need_clear", false).commit();
            String pathString = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ITV/Download/";
            File file = new File(pathString);
            SystemUtil.deleteRecursively(file);
        }

        // Downloads start here; onResume resumes them and the exit path in onBackPressed stops
        // them.
        DownloadTaskMgr.getInstance().start(getApplicationContext());

        // The callback is static on MessageReceiver, so it points to the most recently created
        // main activity.
        messageReceiver = new UpdateReceiverListener(this);
        MessageReceiver.setCallback(messageReceiver);
        // The DLNA listener is registered only for a user whose name differs from the configured
        // guest name.
        if (!deviceInfoHelper.getUserName().equals(ConfigManager.getConfigValue("GuestName"))) {
            initDmrListener();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears AQuery's cache in the background as the activity goes away.
        AQUtility.cleanCacheAsync(this);
        if (locationClient != null) {
            // Only set when initLocationAndColumns started a lookup; the client is released and
            // both references cleared.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        // Unregisters only when a guest name is configured, a listener was created and the user is
        // not the guest, so a listener registered in onCreate is removed here.
        if ((!TextUtils.isEmpty(ConfigManager.getConfigValue("GuestName")))
                && (dmrChangeListener != null)
                && (!deviceInfoHelper.getUserName().equals(ConfigManager.getConfigValue("GuestName")))) {
            DlnaManager.getInstance().unregisterListener(dmrChangeListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent arriving while the drawer is open closes the drawer, so the main content is
        // shown.
        if (drawerMenu.isOpen()) {
        	drawerMenu.close();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debug(TAG, "MainActivity onRestart ");
        // A heartbeat is sent on every restart, and again in onResume.
        SDKLoginMgr.getInstance().doHeartbeat();
        // pendingDetailType selects the screen: "vod" opens a movie, "Series" a series with
        // pendingColumnCode, "Tv" a TV detail; after use the values are reset so the screen opens
        // only once, and any other type is left as it is.
        if(!StringUtils.isEmpty(pendingDetailType)){
        	if(pendingDetailType.equals("vod"))
        	{
        	 showDetilMovieFragment(pendingDetailCode);
        	 pendingDetailType="";pendingDetailCode="";
        	}else if(pendingDetailType.equals("Series"))
        	{
        	 showDetailSeriesFragment(pendingDetailCode,pendingColumnCode);
        	 pendingDetailType="";pendingDetailCode="";pendingColumnCode="";
        	}else if(pendingDetailType.equals("Tv"))
        	{
        		showDetilTvFragment(pendingDetailCode);
        	 pendingDetailType="";pendingDetailCode="";
        	 }
        	}
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG, "MainActivity onResume ");
        // The channel list request is repeated on every resume, so the time window starts at the
        // current time.
        queryChannelList();
        SDKLoginMgr.getInstance().doHeartbeat();
        DownloadTaskMgr.getInstance().resume();    			
}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
     }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart opens a Flurry session with the app key, and onStop ends it.
        FlurryAgent.onStartSession(this,AppConstants.appKey);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        Log.d(TAG, "onStop()");
    }

    /** Whether the favourites screen is up (FavoriteNewFragment tells). */
    boolean favoriteVisible;

    /**
     * Set by the favourites screen as it shows or hides; this class only stores the value.
     */
    public void setFavoriteVisible(boolean visible) {
        favoriteVisible = visible;
    }

    public void toggleMenu() {
        drawerMenu.toggle();
    }

    /** Back to the screen under the current one. */
    public void goBack() {
        getSupportFragmentManager().popBackStack();
    }

    public void closeDrawerMenu() {
        if (drawerMenu != null && drawerMenu.isOpen()) {
        	drawerMenu.close();
        }
    }

    public void showFavorite() {
        showFavoriteFragment();
    }

    public void showBookMark() {
        showBookMarkFragment();
    }

    public boolean isSideMenuShown() {
        return sideMenuShown;
    }

    public boolean isRemoteSideMenu() {
        return remoteSideMenu;
    }

    /**
     * showSideMenu, hideSideMenu and setSideMenuVisible only change the visibility of the bottom
     * tab row, not the drawer.
     */
    public void showSideMenu() {
        tabContainer.setVisibility(View.VISIBLE);
    }

    public void hideSideMenu() {
        tabContainer.setVisibility(View.GONE);
    }

    private void showDetilTvFragment(String id){
    	// The fragment built by newInstance replaces the one made on the line above; it goes into
    	// detail_container on the back stack, so a back press removes it.
    	Fragment fragment = new DetilTvNewFragment();
    	fragment = DetilTvNewFragment.newInstance(id);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.detail_container, fragment, "DetilTvNewFragment");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
    protected void showShareFragment() {
    	// Clearing base_container's views first and replacing without a back-stack entry makes
    	// this a top-level screen; the drawer closes after the commit.
    	fragmentContainer.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment shareFragment = new ShareFragment();
        transaction.replace(R.id.base_container, shareFragment, "ShareFragment");
        transaction.commitAllowingStateLoss();
        hideDrawerMenu();
    }
    private void initDmrListener() {
        dmrList = DlnaManager.getInstance().getDmrList();
        // The listener type 1 registration lets DLNA device changes reach this activity through
        // DlnaEventListener2.
        dmrChangeListener = new DlnaEventListener2(this);
        DlnaManager.getInstance().registerListener(dmrChangeListener, 1);
    }

    // Selects the known DMR matching the stored UDN or device id as the current one
    final void selectBoundDmr() {
        // For each non-null device the stored UDN is checked first, then the stored device id; the
        // first device matching either ends the scan.
        if (dmrList.size() != 0) {
            for (DMR dmr : dmrList) {
                if (dmr == null) {
                    continue;
                }
                // An empty stored UDN skips this check, so the device id decides alone.
                if (!StringUtils.isEmpty(deviceInfoHelper.getStbUdn()) && dmr.getUDN().equals(deviceInfoHelper.getStbUdn())) {
                    DMR currentDmr = DlnaManager.getInstance().getCurrentDmr();
                    if (currentDmr == null) {
                        DlnaManager.getInstance().setCurrentDmr(dmr);
                        return;
                    }
                    // Devices are compared by UDN, so setCurrentDmr is called only when the
                    // current device is a different one.
                    if (!currentDmr.getUDN().equals(dmr.getUDN())) {
                        DlnaManager.getInstance().setCurrentDmr(dmr);
                    }
                    return;
                }
                // Example: with no stored UDN and a stored device id D, the first device whose
                // getDeviceID equals D becomes current, unless the current device already has its
                // UDN.
                if (!StringUtils.isEmpty(deviceInfoHelper.getStbDeviceId()) && dmr.getDeviceID().equals(deviceInfoHelper.getStbDeviceId())) {
                    DMR currentDmr = DlnaManager.getInstance().getCurrentDmr();
                    if (currentDmr == null) {
                        DlnaManager.getInstance().setCurrentDmr(dmr);
                        return;
                    }
                    if (!currentDmr.getUDN().equals(dmr.getUDN())) {
                        DlnaManager.getInstance().setCurrentDmr(dmr);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Rate limit: returns true when called within 1000 ms of the last accepted call; accepted
     * calls store the time. Example: accepted at 5000, a call at 5800 is refused, one at 6001 is
     * accepted and stored; refused calls do not move the stored time.
     */
    final boolean isOperationTooFrequent() {
        long now = System.currentTimeMillis();
        if ((now - this.lastOperationTime) <= 1000) {
            Logger.warn("UseeTv", "Operate limit,less than 1000(ms)!");
            return true;
        }
        this.lastOperationTime = now;
        return false;
    }

    @Override
	public void onLocationChanged(AMapLocation location) {
		    // The stored location is the province, city and district joined with spaces; once
		    // saved, initLocationAndColumns skips the lookup on later launches.
		    if (location != null) {
		        String myLocationInfo =  location.getProvince() + " "+location.getCity()+" "+ location.getDistrict();
		        
		        Logger.debug("MainActivityNew", "Alex 定位成功，位置：" + myLocationInfo + "arg0="+location.toString());
		        deviceInfoHelper.setLocation(myLocationInfo);
		        // Stops the client after the first non-null fix, so no further updates arrive.
		        locationClient.stopLocation();

		    }
	}
    /**
     * Returns 0 when this app's process is listed but not at foreground importance, and 1 when it
     * is foreground or not listed at all; showNotification picks its branch with this value.
     */
    public static int isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Processes are matched by the package name, so the first process named after the package
        // decides.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "" + appProcess.processName);
                    return 0;
                } else {
                    Log.i(context.getPackageName(), "" + appProcess.processName);
                    return 1;
                }
            }

        }
        return 1;
    }

    public void setPlaybackListener(RetryCallback listener) {
    	playbackListener = listener;
    }

    /**
     * Releases the player, then opens the screen for the tag; "VodChannelFragment" and
     * "MovieFragment" both open the video screen, and an unknown tag shows nothing new after the
     * release.
     */
    final void switchToFragment(String fragmentTag) {
        releasePlayer();
        if (fragmentTag.equals("HomeFragment")) {
            showHomeFragment();
        } else if (fragmentTag.equals("VodChannelFragment")) {
            showVideoFragment();
        }else if (fragmentTag.equals("MovieFragment")){
        	showVideoFragment(); 
        } else if (fragmentTag.equals("TVFragment")) {
        
        	showTvFragment();
            
        } else if (fragmentTag.equals("FavoriteFragment")) {
            showFavoriteFragment();
        } else if (fragmentTag.equals("DiscoverFragment")) {
            showDiscoverFragment();
        }
        
    }
    protected void showWebFragment(String url){
    	fragmentContainer.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The web screen receives this activity and the url through its constructor and, like
        // other top-level screens, takes base_container without a back-stack entry.
        Fragment mobileWebFragment = new MobileWebFragment(this,url);
        transaction.replace(R.id.base_container, mobileWebFragment, "webFragment");
        transaction.commitAllowingStateLoss();
        hideDrawerMenu();
    }
    public void showDetilMovieFragmentFrom(String movieCode,Fragment srcFragment) {
        Fragment fragment = new DetilMovieNewFragment();
        ((DetilMovieNewFragment) fragment).setMovieId(movieCode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The source fragment is hidden in the same back-stack transaction, so popping it removes
        // the detail and shows the source again.
        transaction.hide(srcFragment);
        transaction.add(R.id.detail_container, fragment, "DetilMovieNewFragment");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
    public void showDetilTvFragmentWithColumn(String id,String columnCode) {
    	Fragment fragment = new DetilTvNewFragment();
    	// Same as showDetilTvFragment but built with the column code as well; the first instance
    	// is replaced by the one from newInstanceWithTitle.
    	fragment = DetilTvNewFragment.newInstanceWithTitle(id,columnCode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.detail_container, fragment, "DetilTvNewFragment");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
    
    
    /**
     * Passes the codes as arguments under "programcode" and "columncode", hides the source
     * fragment and pushes the series screen onto the back stack, so back returns to the source.
     */
    public void showDetailSeriesFragmentFrom(String seriesCode, String mediaCode,Fragment srcFragment){
    	DetailSeriesFragment fragment = new DetailSeriesFragment();
        Bundle args = new Bundle();
        args.putString("programcode", seriesCode);
        args.putString("columncode", mediaCode);
        fragment.setArguments(args);      
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        transaction1.hide(srcFragment);
        transaction1.add(R.id.detail_container, fragment, "DetailSeriesFragment");
        transaction1.addToBackStack(null);
        transaction1.commitAllowingStateLoss();
    }
    public void setSideMenuShown(boolean shown) {
        sideMenuShown = shown;
    }
    
    /**
     * true shows the bottom tab row and false removes it from layout (GONE).
     */
    public void setSideMenuVisible(boolean visible) {
         if (visible)
        	 tabContainer.setVisibility(View.VISIBLE);
         else
        	 tabContainer.setVisibility(View.GONE);
    }

    protected void showDownloadFragment() {
    	// The download screen replaces base_container without a back-stack entry and the drawer
    	// closes.
    	fragmentContainer.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment downloadFragment = new DownloadNewFragment();      
        transaction.replace(R.id.base_container, downloadFragment, "DownloadNewFragment");
        transaction.commitAllowingStateLoss();
        hideDrawerMenu();
    }
    
    /**
     * The url argument is not passed on; the screen is built with its default constructor.
     */
    protected void showHelpFeedBackFragment(String url) {
    	fragmentContainer.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment helpFeedBackFragment = new HelpFeedBackFragment();
        transaction.replace(R.id.base_container, helpFeedBackFragment, "HelpFeedBackFragment");
        transaction.commitAllowingStateLoss();
        hideDrawerMenu();
    }
    
    protected void showDownloadSetFragment() {
    	fragmentContainer.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment downloadFragment = new DownloadSetFragment();      
        transaction.replace(R.id.base_container, downloadFragment, "DownloadSetFragment");
        transaction.commitAllowingStateLoss();
        hideDrawerMenu();
    }
    
	public void showDetilMovieFragment(String filmCode) {
		Fragment fragment = new DetilMovieNewFragment();
		( (DetilMovieNewFragment)fragment).setMovieId(filmCode);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.detail_container, fragment, "DetilMovieNewFragment");
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}
	 
	 public void setRemoteSideMenu(boolean shown) {
		remoteSideMenu = shown;
	}
	 
	 /**
	  * Left-pads with zeros to at least three characters: "7" becomes "007", "42" becomes "042",
	  * and "1234" is returned unchanged.
	  */
	 protected String padToMinLength(String otp) {
	        if (otp.length() < 3) {
	            do {
	                otp = "0".concat(otp);
	            } while (otp.length() < 3);
	        }
	        return otp;
	    }
	 protected void showOrderRecordersFragment() {
		 fragmentContainer.removeAllViews();
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 Fragment ordersFragment = new OrderRecordersNewfragment();
		 transaction.replace(R.id.base_container, ordersFragment, "OrderRecordersNewfragment");
		 transaction.commitAllowingStateLoss();
		 hideDrawerMenu();
	}
	 
	 /**
	  * Favourites and bookmarks collapse the drawer instead of closing it like most other screens.
	  */
	 protected void showFavoriteFragment() {
		 fragmentContainer.removeAllViews();
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 Fragment favoriteFragment = new FavoriteNewFragment();
		 transaction.replace(R.id.base_container, favoriteFragment, "FavoriteNewFragment");
		 transaction.commitAllowingStateLoss();
		 drawerMenu.collapse();
	 }
	
	 protected void showBookMarkFragment(){
		 fragmentContainer.removeAllViews();
	     FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	     Fragment bookmarkFragment = new BookMarkNewFragment();
	     transaction.replace(R.id.base_container, bookmarkFragment,"BookMarkNewFragment");
	     transaction.commitAllowingStateLoss();
	     drawerMenu.collapse();	
	 }
	
	  protected void showSettingFragment() {
		  fragmentContainer.removeAllViews();
		  FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		  Fragment settingFragment = new SettingFragment();
		  transaction.replace(R.id.base_container, settingFragment,"SettingFragment");
		  transaction.commitAllowingStateLoss();
		  hideDrawerMenu();	
	  }
	 
	 /**
	  * Also reached from onActivityResult after a login; the account screen replaces
	  * base_container without touching the drawer.
	  */
	 public void showAccountFragment() {
	    fragmentContainer.removeAllViews();
	    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    Fragment accountFragment = new AccountNewFragment();
	    transaction.replace(R.id.base_container, accountFragment,"AccountNewFragment");
	    transaction.commitAllowingStateLoss();
	  }
	 
	 /**
	  * Unlike the other base_container screens, this one is pushed on the back stack, so back
	  * returns to the previous screen.
	  */
	 public void showChangeNicknameFragment() {
		 fragmentContainer.removeAllViews();
		 Fragment changeNicknameFragment = new AccountChangeNicknameFragment();
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 transaction.replace(R.id.base_container, changeNicknameFragment,"AccountChangeNicknameFragment");
		 transaction.addToBackStack(null);
		 transaction.commitAllowingStateLoss();
	 }

	public void showLoginFragment() {
	    fragmentContainer.removeAllViews();
	    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
  	 	LoginNewFragment loginFragment = new LoginNewFragment();
	    transaction.replace(R.id.base_container, loginFragment,"LoginNewFragment");
	    transaction.commitAllowingStateLoss();
		 
	 }
	 protected void showStbMgrFragment(){
		 fragmentContainer.removeAllViews();
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 Fragment stbMgr = new STBMgrFragment();
		 transaction.replace(R.id.base_container, stbMgr,"");
		 transaction.commitAllowingStateLoss();
		 hideDrawerMenu();
	 }
	 /**
	  * Shows the Home screen and makes the tab row visible again, since other screens may have
	  * hidden it.
	  */
	 private void showHomeFragment() {
		 	fragmentContainer.removeAllViews();
			 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			 Fragment homeFragment = new HomeFragment();
			 transaction.replace(R.id.base_container, homeFragment, "HomeFragment");
			 transaction.commitAllowingStateLoss();
			 setSideMenuVisible(true);
		 }
	 /**
	  * When no columns are present, one entry with an empty first value and the favourites title
	  * is added, so the TV screen always gets at least one column.
	  */
	 private void showTvFragment() {
		 	fragmentContainer.removeAllViews();
		 	ErrorInfo ei = new ErrorInfo();
		 	ei.setFirst("");
		 	ei.setSecond(getString(R.string.tv_favorite));
		 	if(tvColumnList.size()>0){
		 		// do nothing
		 	}else{
		 		tvColumnList.add(ei);
		 	}
		 	TvFragmentNew tvFragment = new TvFragmentNew();
		 	// The fragment receives the same list object held in tvColumnList.
		 	tvFragment.setColumns(tvColumnList);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.base_container, tvFragment, "TvFragment");
			transaction.commitAllowingStateLoss();
			
		}
	 /**
	  * The search screen replaces whatever is in detail_container and is not put on the back
	  * stack.
	  */
	 public void showSearchFragment() {
		 SearchFragmentNew searchFragment = new SearchFragmentNew();
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 transaction.replace(R.id.detail_container, searchFragment, "SearchFragment");
		 transaction.commitAllowingStateLoss();
	 }
	 
	public void showVideoFragment(){
		fragmentContainer.removeAllViews();
		VideoFragment myVideoFragment = new VideoFragment();
		Bundle args = new Bundle();

		// The video screen gets an empty argument bundle.
		myVideoFragment.setArguments(args);
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 transaction.replace(R.id.base_container, myVideoFragment, "VideoFragment");
		 transaction.commitAllowingStateLoss();
		 setSideMenuVisible(true);
	}
	
	public void showDiscoverFragment() {
		 fragmentContainer.removeAllViews();
		 Fragment discoverFragment = new DiscoverFragment();
		 FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		 transaction.replace(R.id.base_container, discoverFragment, "DiscoverFragment");
		 transaction.commitAllowingStateLoss();
	}
	
	 /**
	  * Assumes initChannelList has run; every drawer-closing show... method relies on it.
	  */
	 public void hideDrawerMenu() {
		 drawerMenu.close();
	}

	/**
	 * Adds the series detail with its codes as arguments and pushes it on the back stack without
	 * hiding anything; onRestart uses this for "Series" requests.
	 */
	public void showDetailSeriesFragment(String programCode,String columnCode){
		Fragment fragment = new DetailSeriesFragment();
		Bundle args = new Bundle();
		args.putString("programcode", programCode);
		args.putString("columncode", columnCode);
		fragment.setArguments(args);
		FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
		transaction1.add(R.id.detail_container, fragment, "DetailSeriesFragment");
		transaction1.addToBackStack(null);
		transaction1.commitAllowingStateLoss();	
	}

	/**
	 * With b true the remote replaces base_container and the drawer collapses; otherwise it covers
	 * the current screen from detail_container. The tab row is hidden in both cases, and b is also
	 * passed to the fragment as "SideMenu".
	 */
	public void showRemoteControlFragment(boolean b) {
		//b表示侧边栏是否显示
		Fragment remoteControlFragment = new RemoteControlFragment();
		remoteControlFragment.setArguments(new Bundle());
		remoteControlFragment.getArguments().putBoolean("SideMenu", b);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		setSideMenuVisible(false);
		if (b) {
			transaction.replace(R.id.base_container, remoteControlFragment, "RemoteControlFragment");
			drawerMenu.collapse();
		} else {
			transaction.replace(R.id.detail_container, remoteControlFragment, "RemoteControlFragment");
		}
		transaction.commitAllowingStateLoss();
	}
	
	
	/**
	 * Asks the portal for the channels of the tv_column columns from now until the end of today;
	 * the response is handled by ChannelListListener.
	 */
	private void queryChannelList() {
        String column_ids = "";
        String columnselect = AccessLocalInfo.getPortalPropertyValueDirectly("tv_column");
        // An empty tv_column property leaves the id parameter empty.
        if (!StringUtils.isEmpty(columnselect)) {
            column_ids = columnselect;
        }

        // baseUrl is stored on each request, so it follows the current server address on port
        // 8080.
        baseUrl = "http://" + WebConfig.getServerAddress() + ":8080";
        String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_channellist.jsp"
                .replace("{epgdomain}", WebConfig.getServerAddress()).replace("{frame}", WebConfig.getFrameName());

        // Both ends of the window use the format yyyy.MM.dd HH:mm:ss; the end is the end of the
        // current day.
        String begintime = TimeUtils.formatDate(TimeUtils.now(), "yyyy.MM.dd HH:mm:ss");
        String endtime = TimeUtils.formatDate(DateTimeUtils.getEndOfDay(TimeUtils.now()), "yyyy.MM.dd HH:mm:ss");
        // The session cookie string from WebConfig comes first in the query, followed by
        // begintime, endtime and id.
        String params = WebConfig.getSessionCookie() + "&begintime=" + begintime + "&endtime=" + endtime + "&id="
                + column_ids;
        url = url + "?" + params;
        
        Logger.debug(TAG, "sdkQueryRequestChannel :  url = " + url);
        HttpRequest2 request = new HttpRequest2();
        // The HTTP session id is also sent as the JSESSIONID cookie header.
        request.setHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        request.execute(url, "GET", "", new ChannelListListener(this));
    }
	/**
	 * Shows the unread marker on the tab at index 3 when the unread count is positive and hides it
	 * otherwise; the null check covers calls made before initViews.
	 */
	public void updateUnreadBadge() {
        unreadMessageCount = messageManager.getUnreadCount();
        if (unreadMessageCount == 0 || unreadMessageCount <= 0) {
            if (tabContainer != null) {
                tabContainer.getChildAt(3).findViewById(R.id.message_notice).setVisibility(View.INVISIBLE);
            }
        } else {
            if (tabContainer != null) {
                tabContainer.getChildAt(3).findViewById(R.id.message_notice).setVisibility(View.VISIBLE);
            }
        }
    }
	   /**
	    * Replaces messageList with the manager's current message list and returns it.
	    */
	   public List<ProgramInfo> loadMessages() {
        messageList = messageManager.getMessages();
        return messageList;
    }
	 
	
	public void showNotification(){
		// The old list is cleared before it is replaced by the manager's list.
		messageList.clear();
		messageList = loadMessages();
        // Nothing is shown when the manager returns null or no messages.
        if (messageList == null || messageList.size() == 0 || messageList.size() <= 0) {
            return;
        }
        // 0 means this process is in the background and gets a system notification; 1 means
        // foreground and gets a broadcast or dialog.
        notificationType = MainActivityNew.isAppInForeground(getApplication());
        switch (notificationType) {
        case 0:// in background, so create a notification

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            long when = System.currentTimeMillis();
            CharSequence tickerText = getResources().getString(R.string.app_name);
            CharSequence contentTitle = getResources().getString(R.string.app_name);
            CharSequence contentText = "";
            // The notification id starts at 0 and the time at now; both are replaced by numbers
            // parsed from the latest message's content name and content code.
            int messageId = 0;
            ProgramInfo programInfo = new ProgramInfo();
            programInfo = messageManager.getLatestMessage();
            if(programInfo != null) {
            	if(programInfo.getMediaCode() != null){
            		contentText = programInfo.getMediaCode();
            	}
            	// A parse failure is only logged: if the name fails, the id stays 0 and the time
            	// stays now; if only the code fails, the parsed id is kept.
            	try{	
            		messageId = Integer.parseInt(programInfo.getContentName());
            		when = Integer.parseInt(programInfo.getContentCode());
                }catch(Exception e){
    	            Log.d("UseeTv",e.getMessage());
                }
            	// Tapping the notification opens MessageCenterActivity, with the message id as
            	// request code.
            	Class intentClass = new MessageCenterActivity().getClass();
                Intent notificationIntent = new Intent(this, intentClass);
                PendingIntent contentIntent = PendingIntent.getActivity(this, messageId, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
                Notification.Builder builder = new Notification.Builder(getApplicationContext());
                // On Android O and later a notification channel is required, so the "messages"
                // channel is created and the builder is bound to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel("messages", contentTitle,
                            NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(getApplicationContext(), "messages");
                }
                Notification notification = builder.setSmallIcon(R.drawable.ic_launcher)
                        .setTicker(tickerText).setWhen(when).setContentTitle(contentTitle)
                        .setContentText(contentText).setContentIntent(contentIntent).build();
                // The notification plays the default sound and is dismissed once tapped.
                notification.defaults = Notification.DEFAULT_SOUND;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
                // The message id is also the notification id, so a later message with the same id
                // replaces the earlier notification.
                notificationManager.notify(messageId, notification);
            }
            break;
        case 1:// in foreground, so open a dialog to show this message.
            ActivityManager activityManager = (ActivityManager)this.getSystemService (Context.ACTIVITY_SERVICE);
            // get the info from the currently running task  
            List< ActivityManager.RunningTaskInfo > taskInfo = activityManager.getRunningTasks(1); 
            // Only the top activity of the most recent task is checked to choose between a
            // broadcast and a dialog.
            String firstActivityClass = taskInfo.get(0).topActivity.getClassName();
            Log.d("UseeTv",firstActivityClass);
            // If a message screen is already on top, a broadcast restricted to this package is
            // sent, with the screen's class name as the action, instead of a dialog.
            if(firstActivityClass.equals("com.zenbevex.useetv.MessageCenterActivity")){
            	Intent intent = new Intent();
				intent.setAction("com.zenbevex.useetv.MessageCenterActivity");
				intent.setPackage(getPackageName());
				sendBroadcast(intent);	
            }else if(firstActivityClass.equals("com.zenbevex.useetv.DetilMessageWebViewActivity")){
            	Intent intent = new Intent();
				intent.setAction("com.zenbevex.useetv.DetilMessageWebViewActivity");
				intent.setPackage(getPackageName());
				sendBroadcast(intent);	
            	
            }else{
            	// On any other screen the latest message is shown in a dialog, with its begin time
            	// as title and its media code as body when present.
            	ProgramInfo latestMessage = new ProgramInfo();
            	latestMessage = messageManager.getLatestMessage();
                if (latestMessage != null) {
                	CommonDialog dialog = new CommonDialog(this);
                    if(latestMessage.getBeginTime()!=null){
                    	dialog.setTitle(latestMessage.getBeginTime());
                    }
                	if(latestMessage.getMediaCode()!=null){
                	     dialog.setMessageView(latestMessage.getMediaCode());
                	}
                	// The dialog cannot be dismissed with back; the user must choose one of its
                	// two buttons.
                	dialog.setCancelable(false);
                	// The positive button goes to OpenMessageCenterListener and the negative to
                	// EmptyDialogClickListener.
                	dialog.setPositiveButton(R.string.new_to_look, new OpenMessageCenterListener(this));
                    dialog.setNegativeButton(R.string.new_cancel, new EmptyDialogClickListener(this));
                    dialog.show();
                }
                
            }
            
            break;
        default:
            break;
        }
	}
}
