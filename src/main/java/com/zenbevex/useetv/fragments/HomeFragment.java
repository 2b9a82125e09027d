/*
 * Builds the home screen of the TV client: a rotating banner gallery, several horizontal rows of
 * recommended channels, programmes and videos, and a set of server-defined columns. Views and
 * lists are created in onCreateView, click handlers are wired in onActivityCreated, and then every
 * loader sends a GET request to a page on the EPG server with the session cookie. Helper callback
 * objects receive the responses and pass the JSON back to the parse methods here. The parse
 * methods refill the shared lists in place, notify the adapters bound to them and show or hide
 * each row's layout. reloadAll and onRefresh clear the same lists and run the whole load sequence
 * again. handleLinkClick dispatches banner entries by type to a browser, a detail fragment, the
 * player or another installed app.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.zenbevex.useetv.response.SignOutDialog;
import com.zenbevex.useetv.model.ErrorInfo;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.model.NoteInfo;
import com.zenbevex.useetv.ui.HomePage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.ui.GalleryEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.AppResources;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.SystemUtil;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.DetailInfo;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.util.ParseUtils;

import it.sephiroth.android.library.widget.HListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnTouchListener, OnRefreshListener
{
    String TAG = "HomeFragment";
    
    Button playButton;
    
    private Button moreButton;
    
    private TextView titleText;
    
    private ImageView leftArrow;
    
    private ImageView rightArrow;
    
    TextView secondaryBarText;
    
    GalleryEx bannerGallery;
    
    TextView bannerTitle;
    
    private TextView videoRecommendTitle;
    
    private TextView channelRecommendTitle;
    
    private TextView tvodRecommendTitle;
    
    TextView seriesNewTitle;
    
    TextView channelTitle;
    
    TextView prevueTitle;
    
    private TextView hotTitle;
    
    ListView mainList;
    
    /**
     * Custom container whose content view holds every section, takes the pull-to-refresh listener
     * and gets setLoaded from updateDynamicVisibility.
     */
    private HomePage homePage;
    
    /**
     * Channel that playSelectedChannel reads its play URL, quality list, auth id and codes from;
     * it is not assigned in this class.
     */
    ProgramInfo selectedChannel;
    
    /**
     * Reused holder for "tv" banner links: handleLinkClick writes the link source into its user id
     * before loadChannelPrograms puts that id in the request URL.
     */
    private ProgramInfo tvChannel;
    
    /**
     * Reused holder for "tvod" banner links: the link source goes into its rate, and
     * requestTvodById reads the rate back as the id query value.
     */
    private StreamInfo selectedTvod;
    
    private LocalPlayer playerHelper;
    
    /**
     * Preferences built in onCreate; handleLinkClick checks isSpeedyMode and showPromoDialog
     * checks isFirstToHome on it.
     */
    AppPreferences userSession;
    
    /**
     * Created in setupListeners and shown before the "tv" and "tvod" lookups; hideLoading
     * dismisses it only while it is showing.
     */
    ProgressDialog loadingDialog;
    
    /**
     * Activity kept from onAttach; playChannel and playVod take their application context from it
     * rather than from getActivity.
     */
    private Activity hostActivity;
    
    private MainActivityNew mainActivity;
    
    LinearLayout dynamicContainer;
    
    /**
     * Row of indicator bullets under the banner; buildIndicators clears it and adds one bullet per
     * banner.
     */
    LinearLayout bannerIndicator = null;
    
    /**
     * Compared with the size of dynamicColumnList in updateDynamicVisibility; the rows become
     * visible only when the two are equal.
     */
    int loadedCount = 0;
    
    /**
     * Set to true once every dynamic column has been counted, and cleared again by reloadAll.
     */
    private boolean allLoaded = false;
    
    int selectedPosition = 0;
    
    private MovieAdapter bannerAdapter;
    
    private HomeTvodAdapter channelAdapter;
    
    private HomeListAdapter tvodAdapter;
    
    private TvodAdapter prevueAdapter;
    
    private TvodListAdapter newMoviesAdapter;
    
    private TvodListAdapter newSeriesAdapter;
    
    private TvodListAdapter mostViewedMoviesAdapter;
    
    private TvodListAdapter mostViewedSeriesAdapter;
    
    MovieGridAdapter dynamicAdapter;
    
    private View dynamicItemView;
    
    LinearLayout titleBar;
    
    LinearLayout secondaryBar;
    
    private HListView channelListView;
    
    private HListView tvodListView;
    
    private HListView prevueListView;
    
    private HListView newMoviesListView;
    
    private HListView newSeriesListView;
    
    private HListView mostViewedMoviesListView;
    
    private HListView mostViewedSeriesListView;
    
    private RelativeLayout tvodTopContainer;
    
    private RelativeLayout channelTopContainer;
    
    private RelativeLayout prevueTopContainer;
    
    private RelativeLayout seriesTopContainer;
    
    private RelativeLayout galleryContainer;
    
    /**
     * HTTP session id read from the login manager in initLists and sent with every request as the
     * JSESSIONID cookie.
     */
    private String sessionId = "";
    
    private ArrayList<ProgramInfo> channelList;
    
    /**
     * Default host that initLists replaces with the configured server address before any request
     * URL is built.
     */
    String epgDomain = "10.47.202.139:8080";
    
    /**
     * Default frame name that initLists replaces with the configured one; it fills the {frame}
     * part of each page path.
     */
    String frameName = "frame1075";
    
    String baseUrl = "";
    
    /**
     * Number of banners after sorting; buildIndicators uses it for the bullet count and
     * updateBannerAdapter uses it to choose the start position.
     */
    int bannerSize = 0;
    
    /**
     * Runs the banner auto scroll task 5000 ms after each post. onDestroy sets it to null, which
     * is why onHiddenChanged and reloadAll test it first.
     */
    Handler autoScrollHandler = new Handler();
    
    Runnable autoScrollTask = new HomeBannerAutoScrollTask(this);
    
    /**
     * Start index for the auto scroll task; onBannerLoaded sets it from bannerSize.
     */
    int autoScrollPosition = 0;
    
    /**
     * Only reloadAll sets this to true. It decides whether onBannerLoaded starts auto scrolling
     * and whether updateDynamicVisibility reports the page as loaded.
     */
    private boolean isActive = false;
    
    /**
     * True between ACTION_DOWN and ACTION_UP on the banner gallery.
     */
    boolean touchDown = false;
    
    private boolean galleryVisible = false;
    
    /**
     * Set to true by setDataLoaded when any section parses with items. A later empty section does
     * not reset it; only reloadAll and resetLoadState do.
     */
    private boolean dataLoaded = false;
    
    /**
     * X positions of the last press and release on the gallery; onTouch uses their difference to
     * detect a swipe.
     */
    private float touchDownX = 0, touchUpX = 0;
    
    private ArrayList<OrderInfo> popularTvodList;
    
    private ArrayList<StreamInfo> prevueList;
    
    /**
     * Server-defined columns. getFirst is sent as the column id and getSecond is used as the row
     * title. The index of an entry matches the index of its row view in dynamicContainer.
     */
    ArrayList<ErrorInfo> dynamicColumnList;
    
    /**
     * Dynamic rows listed here are set to GONE rather than VISIBLE when updateDynamicVisibility
     * runs.
     */
    ArrayList<View> hiddenViews;
    
    ArrayList<DetailInfo> bannerList;
    
    /**
     * Filled by the "New" block of parseMovieRecommendations and shown through the adapter that
     * setupAdapters creates over this same list instance.
     */
    ArrayList<OrderInfo> newMoviesList;
    
    ArrayList<OrderInfo> pendingVodList;
    
    /**
     * Filled by the "New" block of parseSeriesRecommendations; it is cleared in place so its
     * adapter keeps pointing at it.
     */
    ArrayList<OrderInfo> newSeriesList;
    
    ArrayList<OrderInfo> extraVodList;
    
    /**
     * Filled by the "Most Viewed" block of parseMovieRecommendations.
     */
    ArrayList<OrderInfo> mostViewedMoviesList;
    
    ArrayList<OrderInfo> spareVodListA;
    
    /**
     * Filled by the "Most Viewed" block of parseSeriesRecommendations.
     */
    ArrayList<OrderInfo> mostViewedSeriesList;
    
    ArrayList<OrderInfo> spareVodListB;
    
    ArrayList<OrderInfo> hotVodList;
    
    ArrayList<OrderInfo> spareVodListC;
    
    /**
     * Index that loadDynamicColumn checks in dynamicColumnList before it builds its request.
     */
    private int currentColumnIndex = 0;
    
    // Background images shown by the promo dialog
    int[] indicatorDrawables = {R.drawable.home_promo_1, R.drawable.home_promo_2, R.drawable.home_promo_3};
    
    int bannerIndex = 0;
    
    /**
     * Touch listener object built with a reference to this fragment; it is not attached to a view
     * in this class.
     */
    View.OnTouchListener galleryTouchListener = new NoOpTouchListener2(this);
    
    private LinearLayout movieNewMoreLayout;
    
    private LinearLayout tvodNewMoreLayout;
    
    private LinearLayout movieHotMoreLayout;
    
    private LinearLayout tvodHotMoreLayout;
    
    /**
     * Runs after onCreateView, so views, lists and adapters already exist. setupClickListeners
     * must come here because it calls getView. The banner gallery is hidden first, then all seven
     * section requests start without waiting for one another.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Logger.debug("test", "home onActivityCreated");
        setupClickListeners();
        resetLoadState();
        loadBanner();
        loadRecommendVideo();
        loadRecommendChannel();
        loadRecommendTvod();
        loadMovieContent();
        loadSeriesContent();
        loadDynamicColumnList();
    }
    
    /**
     * Keeps the activity so playChannel and playVod can still get a context from it.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        hostActivity = activity;
    }
    
    /**
     * Casts the host to MainActivityNew, which the third-party-app dialog and onBackPressed rely
     * on, and creates the preferences before showPromoDialog reads them. If there is no activity
     * yet, both are left null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.debug("test", "home create");
        
        if (getActivity() != null)
        {
            mainActivity =  (MainActivityNew)getActivity();
            userSession = new AppPreferences(getActivity());
            showPromoDialog();
        }
        else
        {
            Logger.debug("test", "home mainActivity is null");
        }
    }
    
    /**
     * Requests the recommended channel list; RecommendChannelCallback gets the response, and
     * parseRecommendChannel fills channelList and toggles channelLayout.
     */
    private void loadRecommendChannel()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_RECOMMEND_CHANNEL;
        
        // The template carries two placeholders; the first is replaced with the host and the
        // second with the frame name, while the port stays fixed at 8080.
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        
        Logger.debug(TAG, "Home PATH_GET_RECOMMEND_CHANNEL URL=" + urlString);
        
        // The server identifies the logged-in user by this cookie; an empty session id still sends
        // the header with no value.
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new RecommendChannelCallback(this));
        
    }
    
    /**
     * Requests recommended programmes; the response is turned into prevueList by
     * parseRecommendTvod.
     */
    private void loadRecommendTvod()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_RECOMMEND_TVOD;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        
        Logger.debug(TAG, "HOME GET_RECOMMENT_TVOD URL=" + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new RecommendTvodCallback(this));
        
    }
    
    private final static String PATH_GET_RECOMMEND_CHANNEL = "http://{epgdomain}:8080/iptvepg/{frame}/get_recommend_channel.jsp";
    
    private final static String PATH_GET_RECOMMEND_TVOD = "http://{epgdomain}:8080/iptvepg/{frame}/get_recommend_tvod.jsp";
    
    /**
     * Gives each of the three top rows its own item click listener. The listeners for the first
     * two rows are named as checking login before they act.
     */
    private void setupTopListClicks()
    {
        tvodListView.setOnItemClickListener(new LoginGatedItemClickListener(this));
        
        channelListView.setOnItemClickListener(new DetailLoginGatedClickListener(this));
        
        prevueListView.setOnItemClickListener(new ChannelItemClickListener(this));
        
    }
    
    /**
     * Dispatches a banner entry. The link type is read from getCover and the target from
     * getDirector; the type selects a browser, a detail fragment, the player or another app. Types
     * that match no branch are ignored, and a null entry does nothing.
     */
    void handleLinkClick(DetailInfo linkInfo, int position)
    {
        if (linkInfo == null)
        {
            return;
        }
        
        String linkType = linkInfo.getCover();
        String linkSource = linkInfo.getDirector();
        linkInfo.getCode();
        
        Logger.info(TAG, "linkType=" + linkType);
        Logger.info(TAG, "getSortNum=" + linkInfo.getRanking());
        Logger.info(TAG, "linkSource=" + linkSource);
        
        if ("url".equals(linkType))
        {
            // User and token values are put into the URL only when it already contains "user=". A
            // token is filled in only inside that case.
            if (linkSource.contains("user="))
            {
                String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
                // The stored user id is decoded and then URL-encoded as UTF-8 so it can sit in a
                // query string. If encoding fails, the decoded value is used as it is.
                userId = ParseUtils.decode(userId);
                
                try
                {
                    userId = URLEncoder.encode(userId, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                
                String addSource = "user=" + userId;
                
                // Fills every empty "user=" marker. For example, a source ending in
                // "?user=&token=" becomes "?user=<encoded id>&token=" and then, in the next step,
                // "?user=<encoded id>&token=<encoded token>".
                linkSource = linkSource.replace("user=", addSource);
                
                if (linkSource.contains("token="))
                {
                    String userToken = AccessLocalInfo.getUserInfoValueDirectly("UserToken");
                    
                    userToken = ParseUtils.decode(userToken);
                    
                    try
                    {
                        userToken = URLEncoder.encode(userToken, "UTF-8");
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                    
                    String addSource2 = "token=" + userToken;
                    linkSource = linkSource.replace("token=", addSource2);
                    
                }
            }
            
            try
            {
                
                // The url may carry the user id and token, so it is not logged
                Logger.info(TAG, "skip to linkSource");
                // Opens the link with ACTION_VIEW so any app that handles the URI scheme can take
                // it. A missing handler or a bad URI lands in the catch and shows the "link
                // invalid" toast.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(linkSource));
                getActivity().startActivity(intent);
            }
            catch (Exception e)
            {
                ToastNotifier.getInstance().showMessage(getResources().getString(R.string.link_invald));
            }
            
        }
        else if ("video".equals(linkType))
        {
            // "video" and "movie" both open the movie detail fragment, using the link source as
            // the movie id.
            showMovieDetail(linkSource);
        }
        else if ("movie".equals(linkType))
        {
            showMovieDetail(linkSource);
        }
        else if ("tv".equals(linkType))
        {
            // The channel id is stored on the shared tvChannel holder. When the session is not in
            // speedy mode, a sign-out dialog is shown instead of starting the lookup.
            tvChannel.setUserId(linkSource);
            
            if (userSession.isSpeedyMode() == false)
            {
                SignOutDialog.show(getActivity());
            }
            else
            {
                // The dialog stays up until the channel response is handled; loadChannelPrograms
                // does not dismiss it itself.
                if (loadingDialog != null)
                    loadingDialog.show();
                
                loadChannelPrograms(tvChannel);
            }
            
        }
        else if ("channelurl".equals(linkType))
        {
            // Plays the link source directly as a channel; the second argument asks the player to
            // restart.
            playChannel(linkSource, true);
        }
        else if ("vodurl".equals(linkType))
        {
            playVod(linkSource, true);
        }
        else if ("tvod".equals(linkType))
        {
            // The programme code is stored in the rate field because requestTvodById reads the id
            // from getRate.
            selectedTvod.setRate(linkSource);
            
            if (userSession.isSpeedyMode() == false)
            {
                SignOutDialog.show(getActivity());
            }
            else
            {
                if (loadingDialog != null)
                    loadingDialog.show();
                
                requestTvodById(selectedTvod);
            }
            
        }
        else if ("series".equals(linkType))
        {
            showSeriesDetail(linkSource);
        }
        else if ("thirdapp".equals(linkType))
        {
            try
            {
                // Expects a source with a "##" separator. Only the part after it is used, and that
                // part is split on "#" into a package name and a launcher class name.
                if (linkSource.contains("##"))
                {
                    String[] strArrays = linkSource.split("##");
                    
                    if (strArrays != null && !TextUtils.isEmpty(strArrays[1]))
                    {
                        String twoSource = strArrays[1];
                        
                        if (twoSource.contains("#"))
                        {
                            String[] strArray = twoSource.split("#");
                            
                            if (strArray != null)
                            {
                                String linkAppPackageName = strArray[0];
                                String linkAppClass = strArray[1];
                                
                                if (TextUtils.isEmpty(linkAppPackageName) || TextUtils.isEmpty(linkAppClass))
                                {
                                    Logger.error(TAG, "the linkAppPackageName or linkAppClass is null! ");
                                    
                                }
                                else
                                {
                                    // Launches the named activity explicitly when the package is
                                    // installed. Otherwise it shows a dialog whose positive button
                                    // is labelled "download".
                                    if (SystemUtil.isPackageInstalled(getActivity(), linkAppPackageName))
                                    {
                                        Logger.info(TAG, "strat to skip third APP");
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        ComponentName cn =
                                            new ComponentName(linkAppPackageName, linkAppClass);
                                        intent.setComponent(cn);
                                        startActivity(intent);
                                    }
                                    else
                                    {
                                        CommonDialog dialog = new CommonDialog(mainActivity);
                                        dialog.setTitle(mainActivity.getResources().getString(
                                            R.string.prompt));
                                        dialog.setMessageView(mainActivity.getResources().getString(
                                            R.string.packagename_cloud));
                                        dialog.setCancelable(false);
                                        // The dialog cannot be cancelled, so the user must press
                                        // one of these two buttons to close it.
                                        dialog.setPositiveButton(R.string.download,
                                            new HomeCloudDialogClickListener(this));
                                        dialog.setNegativeButton(R.string.cancel,
                                            new HomeEmptyDialogClickListener(this));
                                        
                                        dialog.show();
                                        
                                        Logger.info(TAG, "the app" + linkAppPackageName
                                            + "is unStall!");
                                        
                                    }
                                }
                            }
                        }
                        else
                        {
                            Logger.info(TAG, "the linsource no contain packagename or classname !");
                        }
                    }
                    else
                    {
                        Logger.info(TAG,
                            "to skip trirdapp for android packagename or classname is null");
                    }
                    
                }
                else
                {
                    Logger.info(TAG,
                        "to skip trirdapp for android the linksource is not uniform :ioslinksource;anroidlinksource");
                }
            }
            catch (Exception e)
            {
                Logger.logException(e);
            }
        }
    }
    
    /**
     * Asks the server for a channel's programme list, using the channel id and a time window. This
     * method uses WebConfig directly instead of the cached host and frame fields.
     */
    void loadChannelPrograms(ProgramInfo channel)
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = "http://{epgdomain}:8080/iptvepg/{frame}/get_channelbyid.jsp"
            .replace("{epgdomain}", WebConfig.getServerAddress())
            .replace("{frame}", WebConfig.getFrameName()) + "?id=" + channel.getUserId();
        // The window starts now and ends at DateTimeUtils.getEndTime(now). Both ends are formatted
        // as "yyyy.MM.dd HH:mm:ss" and added to the URL as they are, without encoding.
        urlString = urlString + "&begintime="
            + TimeUtils.format(TimeUtils.now(), "yyyy.MM.dd HH:mm:ss") + "&endtime="
            + TimeUtils.format(DateTimeUtils.getEndTime(TimeUtils.now()), "yyyy.MM.dd HH:mm:ss");
        
        Logger.debug(TAG, "getRequestChannel   url   " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new ChannelInfoCallback(this));
    }
    
    /**
     * Builds the extras bundle for programme playback and starts it. URL is the default stream and
     * the definition codes pick the per-quality URLs. Playback starts only when at least one
     * definition is given.
     */
    final void playPrevueWithUrls(StreamInfo episodeInfo, final String url,
        String[] streamUrls, String[] definitions, JSONObject itemJson, String authId)
    {
        playerHelper = new LocalPlayer();
        Bundle extraData = new Bundle();
        extraData.putString("URL", url);
        
        if (definitions != null && definitions.length > 0)
        {
            for (int i = 0; i < definitions.length; i++)
            {
                // Definition codes map to extras by the same index in streamUrls: "1" fills
                // url_sd, "2" fills url_sd_h and "4" fills url_hd. For example, definitions
                // {"1","4"} with urls {a,b} set url_sd=a and url_hd=b.
                if (definitions[i].equals("1"))
                {
                    // Skips a code that has no URL at the same index or whose URL is empty, so the
                    // extra is left out rather than set to an empty string.
                    if (i < streamUrls.length && false == TextUtils.isEmpty(streamUrls[i]))
                    {
                        extraData.putString("url_sd", streamUrls[i]);
                    }
                }
                else if (definitions[i].equals("2"))
                {
                    if (i < streamUrls.length && false == TextUtils.isEmpty(streamUrls[i]))
                    {
                        extraData.putString("url_sd_h", streamUrls[i]);
                    }
                }
                else if (definitions[i].equals("4"))
                {
                    if (i < streamUrls.length && false == TextUtils.isEmpty(streamUrls[i]))
                    {
                        extraData.putString("url_hd", streamUrls[i]);
                    }
                }
            }
            
            // A numeric auth id is passed as an int; an empty id becomes -1. A non-numeric value
            // throws here, before the try block.
            if (!TextUtils.isEmpty(authId))
            {
                extraData.putInt("authid", Integer.valueOf(authId));
                
            }
            else
            {
                extraData.putInt("authid", -1);
            }
            
            try
            {
                // Start and end times are read from getBitrate and getAudioTrack, parsed as
                // "yyyy-MM-dd HH:mm:ss", and shown as "HH:mm - HH:mm", for example "20:00 -
                // 21:30".
                Date starttime =
                    DateTimeUtils.parseDate(episodeInfo.getBitrate(), "yyyy-MM-dd HH:mm:ss");
                Date end =
                    DateTimeUtils.parseDate(episodeInfo.getAudioTrack(), "yyyy-MM-dd HH:mm:ss");
                extraData.putString("duration", TimeUtils.format(starttime, "HH:mm") + " - "
                    + TimeUtils.format(end, "HH:mm"));
                extraData.putString("prevue_name", itemJson.getString("acara"));
                
                extraData.putString("isprotection", itemJson.getString("isprotection"));
                
                extraData.putString("telecomcode", itemJson.getString("telecomcode"));
                
                extraData.putString("tv_name", episodeInfo.getChannelName());
                extraData.putString("tv_id", itemJson.getString("tv_id"));
                extraData.putString("channelcode", itemJson.getString("channelcode"));
                
                String channelcode = itemJson.getString("channelcode");
                String telecomCode = itemJson.getString("telecomcode");
                String isProcection = episodeInfo.getRate();
                // The DLNA play URI is built from the programme's rate plus the channel and
                // telecom codes taken from the item JSON.
                String playuri4dlna = PlayUriBuilder.buildScheduleUri(isProcection, channelcode, telecomCode);
                extraData.putString("playuri4dlna", playuri4dlna);
                
                NoteInfo note = new NoteInfo();
                
                note.setChannelCode(channelcode);
                note.setColumnCode(itemJson.getString("columncode"));
                note.setNote("1");
                
                // Playback always starts with authorization set to false. The loading dialog is
                // dismissed only after the player has been asked to start.
                playerHelper.setAuthorized(false);
                playerHelper.startPrevue(note, extraData, getActivity());
                
                hideLoading();
                
            }
            catch (Exception e)
            {
                Logger.error("UseeTv", e.getMessage());
                hideLoading();
                ToastNotifier.getInstance().showMessage(R.string.load_detil_tvod_failed);
            }
            
        }
    }
    
    /**
     * Hides this fragment, adds the movie detail fragment over it in detail_container and puts the
     * transaction on the back stack, so pressing back brings the home screen back.
     */
    void showMovieDetail(String movieCode)
    {
        DetilMovieNewFragment fMovieDetailsFragment = new DetilMovieNewFragment();
        
        fMovieDetailsFragment.setMovieId(movieCode);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        
        ft.hide(this);
        ft.add(R.id.detail_container, fMovieDetailsFragment, "DetilMovieFragment");
        ft.addToBackStack(null);
        ft.commit();
    }
    
    /**
     * Same transaction as showMovieDetail, but the series code is passed in the arguments under
     * "programcode".
     */
    private void showSeriesDetail(String seriesCode)
    {
        DetailSeriesFragment fSeriesDetailsFragment = new DetailSeriesFragment();
        
        Bundle bundle = new Bundle();
        bundle.putString("programcode", seriesCode);
        fSeriesDetailsFragment.setArguments(bundle);
        
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        
        ft.hide(this);
        ft.add(R.id.detail_container, fSeriesDetailsFragment, "DetailSeriesFragment");
        ft.addToBackStack(null);
        ft.commit();
    }
    
    /**
     * Like showSeriesDetail, but also passes the column code under "columncode".
     */
    void showSeriesDetailWithColumn(String seriesCode, String columnCode)
    {
        DetailSeriesFragment fSeriesDetailsFragment = new DetailSeriesFragment();
        
        Bundle bundle = new Bundle();
        bundle.putString("programcode", seriesCode);
        bundle.putString("columncode", columnCode);
        fSeriesDetailsFragment.setArguments(bundle);
        
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        
        ft.hide(this);
        ft.add(R.id.detail_container, fSeriesDetailsFragment, "DetailSeriesFragment");
        ft.addToBackStack(null);
        ft.commit();
    }
    
    /**
     * Order matters here: initLists creates the lists and reads the session, initViews builds
     * adapters over those lists, and setupListeners attaches handlers to the views that initViews
     * found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Logger.debug("test", "home onCreateView");
        View contentView = inflater.inflate(R.layout.a_fragment_home, container, false);
        initLists();
        initViews(contentView);
        setupListeners();
        return contentView;
    }
    
    @Override
    public void onDestroy()
    {
        // Stops the pending auto scroll and drops the handler, so no task runs after the fragment
        // is gone.
        if (autoScrollHandler != null)
        {
            autoScrollHandler.removeCallbacks(autoScrollTask);
            autoScrollHandler = null;
        }
        
        if (bannerGallery != null)
        {
            bannerGallery.clearAnimation();
        }
        
        // Empties the banner list and notifies its adapter, so the gallery shows no items while it
        // is torn down.
        if (bannerList != null)
        {
            bannerList.clear();
        }
        
        if (bannerAdapter != null)
        {
            bannerAdapter.notifyDataSetChanged();
        }
        
        if (newMoviesList != null)
        {
            newMoviesList.clear();
        }
        
        if (newSeriesList != null)
        {
            newSeriesList.clear();
        }
        
        if (mostViewedMoviesList != null)
        {
            mostViewedMoviesList.clear();
        }
        
        if (mostViewedSeriesList != null)
        {
            mostViewedSeriesList.clear();
        }
        
        // The dynamic item view is removed from its container only if one was set.
        if (dynamicItemView != null)
        {
            dynamicContainer.removeView(dynamicItemView);
        }
        
        super.onDestroy();
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
    }
    
    /**
     * Pauses auto scroll while a detail fragment hides this one, and schedules it again 5000 ms
     * after the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        Log.d("HomeFragment", "onHiddenChanged == " + hidden);
        if (autoScrollHandler != null)
        {
            if (hidden)
            {
                autoScrollHandler.removeCallbacks(autoScrollTask);
            }
            else
            {
                autoScrollHandler.postDelayed(autoScrollTask, 5000L);
            }
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Without this, the task would keep moving the gallery while the screen is not visible.
        autoScrollHandler.removeCallbacks(autoScrollTask);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Restarts auto scroll on each resume; onPause removes the same task first, so only one
        // stays pending.
        autoScrollHandler.postDelayed(autoScrollTask, 5000L);
    }
    
    /**
     * Width in pixels of the default display; onTouch uses it to set the swipe threshold.
     */
    public static int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
    
    /**
     * Turns a horizontal drag on the banner into one gallery step. The swipe distance must be more
     * than a third of the screen width. The method returns false so the gallery still handles the
     * event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            touchDown = true;
            touchDownX = event.getX();
            
        }
        
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            touchDown = false;
            touchUpX = event.getX();
            
            // A negative offset means the finger moved left. With a 1080 pixel screen, a drag of
            // 400 pixels passes the 360 pixel threshold.
            float offset = touchUpX - touchDownX;
            
            int screenWidth = getScreenWidth(getActivity());
            // Uses 160 when the display reports a width of 0, which makes the threshold 53 pixels.
            if (screenWidth == 0)
            {
                screenWidth = 160;
            }
            
            if (Math.abs(offset) > (screenWidth / 3))
            {
                // A left swipe sends DPAD_RIGHT to show the next banner, and a right swipe sends
                // DPAD_LEFT. With only one banner, nothing moves.
                if (offset < 0)
                {
                    if (bannerList.size() > 1)
                    {
                        bannerGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                    }
                }
                else
                {
                    if (bannerList.size() > 1)
                    {
                        bannerGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                    }
                }
            }
            
        }
        
        return false;
        
    }
    
    /**
     * Reads the "type" array, keeps the last entries whose type is "New" and "Most Viewed", and
     * shows their rows when their item arrays are not empty. It then rebuilds both movie lists
     * from those items.
     */
    protected void parseMovieRecommendations(JSONObject json)
    {
        try
        {
            JSONObject recoObj = null;
            JSONArray typeArray = json.getJSONArray("type");
            
            JSONObject newObj = null;
            
            for (int i = 0; i < typeArray.length(); i++)
            {
                if ("New".equals(typeArray.getJSONObject(i).getString("type")))
                {
                    Log.i("type", typeArray.getJSONObject(i).getString("type"));
                    newObj = typeArray.getJSONObject(i);
                    
                    if (newObj != null)
                    {
                        
                        if (newObj.getJSONArray("item").length() != 0)
                        {
                            newMoviesLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else if ("Most Viewed".equals(typeArray.getJSONObject(i).getString("type")))
                {
                    recoObj = typeArray.getJSONObject(i);
                    
                    if (recoObj != null)
                    {
                        if (recoObj.getJSONArray("item").length() != 0)
                        {
                            mostViewedMoviesLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            
            // The list is cleared only when new items arrived, so an empty "Most Viewed" block
            // keeps the previous entries.
            if (recoObj != null && recoObj.getJSONArray("item").length() > 0)
            {
                if (mostViewedMoviesList != null)
                {
                    mostViewedMoviesList.clear();
                }
                
                for (int i = 0; i < recoObj.getJSONArray("item").length(); i++)
                {
                    JSONObject itemObj = recoObj.getJSONArray("item").getJSONObject(i);
                    OrderInfo vod = new OrderInfo();
                    vod.setProgramType(itemObj.getString("programtype"));
                    vod.setId(itemObj.getString("vId"));
                    vod.setTitle(itemObj.getString("vTitle"));
                    vod.setActor(itemObj.getString("vActor"));
                    vod.setDescription(itemObj.getString("vDescription"));
                    vod.setDirector(itemObj.getString("vDirector"));
                    vod.setRegion(itemObj.getString("vRegion"));
                    vod.setGenre(itemObj.getString("vGenre"));
                    vod.setCategory(itemObj.getString("vCategory"));
                    vod.setParentCategory(itemObj.getString("vPcategory"));
                    vod.setSmallImage1(itemObj.getString("vSmallImg1"));
                    vod.setSmallImage2(itemObj.getString("vSmallImg2"));
                    vod.setBigImage1(itemObj.getString("vBigImg1"));
                    vod.setPosterImage(itemObj.getString("vPosterImg"));
                    vod.setYear(itemObj.getString("vYear"));
                    vod.setLength(itemObj.getString("vLength"));
                    vod.setStreamingUrl(itemObj.getString("vUrlStreaming"));
                    vod.setPackage(itemObj.getString("vPackage"));
                    vod.setPackageCode(itemObj.getString("vPackageCode"));
                    vod.setPrice(itemObj.getString("vPrice"));
                    vod.setThumbImage(itemObj.getString("thumb_image"));
                    // poster_image is set after vPosterImg, so it is the poster value that stays
                    // on the item.
                    vod.setPosterImage(itemObj.getString("poster_image"));
                    // The rating and star fields are optional and are copied only when present.
                    // Every other key is required, and a missing one throws and ends the whole
                    // parse.
                    if(itemObj.has("ratingnum")){
                        vod.setRatingNum(itemObj.getString("ratingnum"));
                    }
                    if(itemObj.has("ratingsum")){
                        vod.setRatingSum(itemObj.getString("ratingsum"));
                    }
                    
                    if(itemObj.has("starlevel")){
                        vod.setStarLevel(itemObj.getString("starlevel"));
                    }
                    
                    mostViewedMoviesList.add(vod);
                    
                    if (mostViewedMoviesList.size() == 0)
                    {
                        mostViewedMoviesLayout.setVisibility(View.GONE);
                    }
                }
            }
            
            if (newObj != null && newObj.getJSONArray("item").length() > 0)
            {
                if (newMoviesList != null)
                {
                    newMoviesList.clear();
                }
                
                for (int i = 0; i < newObj.getJSONArray("item").length(); i++)
                {
                    JSONObject itemObj = newObj.getJSONArray("item").getJSONObject(i);
                    OrderInfo vod = new OrderInfo();
                    vod.setId(itemObj.getString("vId"));
                    vod.setProgramType(itemObj.getString("programtype"));
                    vod.setTitle(itemObj.getString("vTitle"));
                    vod.setActor(itemObj.getString("vActor"));
                    vod.setDescription(itemObj.getString("vDescription"));
                    vod.setDirector(itemObj.getString("vDirector"));
                    vod.setRegion(itemObj.getString("vRegion"));
                    vod.setGenre(itemObj.getString("vGenre"));
                    vod.setCategory(itemObj.getString("vCategory"));
                    vod.setParentCategory(itemObj.getString("vPcategory"));
                    vod.setSmallImage1(itemObj.getString("vSmallImg1"));
                    vod.setSmallImage2(itemObj.getString("vSmallImg2"));
                    vod.setBigImage1(itemObj.getString("vBigImg1"));
                    vod.setPosterImage(itemObj.getString("poster_image"));
                    vod.setYear(itemObj.getString("vYear"));
                    vod.setLength(itemObj.getString("vLength"));
                    vod.setStreamingUrl(itemObj.getString("vUrlStreaming"));
                    vod.setPackage(itemObj.getString("vPackage"));
                    vod.setPackageCode(itemObj.getString("vPackageCode"));
                    vod.setPrice(itemObj.getString("vPrice"));
                    vod.setThumbImage(itemObj.getString("thumb_image"));
                    if(itemObj.has("ratingnum")){
                        vod.setRatingNum(itemObj.getString("ratingnum"));
                    }
                    if(itemObj.has("ratingsum")){
                        vod.setRatingSum(itemObj.getString("ratingsum"));
                    }
                    
                    if(itemObj.has("starlevel")){
                        vod.setStarLevel(itemObj.getString("starlevel"));
                    }
                    
                    newMoviesList.add(vod);
                    
                    if (newMoviesList.size() == 0)
                    {
                        newMoviesLayout.setVisibility(View.GONE);
                    }
                    
                }
            }
            
            // Marks the page as having content even when neither block had any items.
            setDataLoaded(true);
            
        }
        catch (Exception e)
        {
            if (e != null && !"".equals(e.getMessage()))
            {
                Logger.error("UseeTv", e.getMessage());
            }
            
            newMoviesLayout.setVisibility(View.GONE);
            mostViewedMoviesLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Works like parseMovieRecommendations, but for the series rows and lists. It uses vPosterImg
     * for the "Most Viewed" items and poster_image for the "New" items.
     */
    void parseSeriesRecommendations(JSONObject json)
    {
        try
        {
            JSONObject recoObj = null;
            
            JSONArray typeArray = json.getJSONArray("type");
            
            JSONObject newObj = null;
            for (int i = 0; i < typeArray.length(); i++)
            {
                if ("New".equals(typeArray.getJSONObject(i).getString("type")))
                {
                    newObj = typeArray.getJSONObject(i);
                    
                    if (newObj != null)
                    {
                        
                        if (newObj.getJSONArray("item").length() != 0)
                        {
                            newSeriesLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else if ("Most Viewed".equals(typeArray.getJSONObject(i).getString("type")))
                {
                    String tag = typeArray.getJSONObject(i).getString("type");
                    Logger.debug(tag, tag);
                    recoObj = typeArray.getJSONObject(i);
                    
                    if (recoObj != null)
                    {
                        if (recoObj.getJSONArray("item").length() != 0)
                        {
                            mostViewedSeriesLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            
            // As in the movie parser, the list is replaced only when the block has at least one
            // item.
            if (recoObj != null)
            {
                if (recoObj.getJSONArray("item").length() > 0)
                {
                    if (mostViewedSeriesList != null)
                    {
                        mostViewedSeriesList.clear();
                    }
                    
                    for (int i = 0; i < recoObj.getJSONArray("item").length(); i++)
                    {
                        JSONObject itemObj = recoObj.getJSONArray("item").getJSONObject(i);
                        OrderInfo vod = new OrderInfo();
                        vod.setProgramType(itemObj.getString("programtype"));
                        vod.setId(itemObj.getString("vId"));
                        vod.setTitle(itemObj.getString("vTitle"));
                        vod.setActor(itemObj.getString("vActor"));
                        vod.setDescription(itemObj.getString("vDescription"));
                        vod.setDirector(itemObj.getString("vDirector"));
                        vod.setRegion(itemObj.getString("vRegion"));
                        vod.setGenre(itemObj.getString("vGenre"));
                        vod.setCategory(itemObj.getString("vCategory"));
                        vod.setParentCategory(itemObj.getString("vPcategory"));
                        vod.setSmallImage1(itemObj.getString("vSmallImg1"));
                        vod.setSmallImage2(itemObj.getString("vSmallImg2"));
                        vod.setBigImage1(itemObj.getString("vBigImg1"));
                        vod.setPosterImage(itemObj.getString("vPosterImg"));
                        vod.setYear(itemObj.getString("vYear"));
                        vod.setLength(itemObj.getString("vLength"));
                        vod.setStreamingUrl(itemObj.getString("vUrlStreaming"));
                        if(itemObj.has("ratingnum")){
                            vod.setRatingNum(itemObj.getString("ratingnum"));
                        }
                        if(itemObj.has("ratingsum")){
                            vod.setRatingSum(itemObj.getString("ratingsum"));
                        }
                        vod.setPackage(itemObj.getString("vPackage"));
                        vod.setPackageCode(itemObj.getString("vPackageCode"));
                        vod.setPrice(itemObj.getString("vPrice"));
                        vod.setThumbImage(itemObj.getString("thumb_image"));
                        if(itemObj.has("starlevel")){
                            vod.setStarLevel(itemObj.getString("starlevel"));
                        }
                        mostViewedSeriesList.add(vod);
                        
                        if (mostViewedSeriesList.size() == 0)
                        {
                            mostViewedSeriesLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            
            if (newObj != null)
            {
                if (newObj.getJSONArray("item").length() > 0)
                {
                    if (newSeriesList != null)
                    {
                        newSeriesList.clear();
                    }
                    
                    for (int i = 0; i < newObj.getJSONArray("item").length(); i++)
                    {
                        JSONObject itemObj = newObj.getJSONArray("item").getJSONObject(i);
                        OrderInfo vod = new OrderInfo();
                        vod.setProgramType(itemObj.getString("programtype"));
                        vod.setId(itemObj.getString("vId"));
                        vod.setTitle(itemObj.getString("vTitle"));
                        vod.setActor(itemObj.getString("vActor"));
                        vod.setDescription(itemObj.getString("vDescription"));
                        vod.setDirector(itemObj.getString("vDirector"));
                        vod.setRegion(itemObj.getString("vRegion"));
                        vod.setGenre(itemObj.getString("vGenre"));
                        vod.setCategory(itemObj.getString("vCategory"));
                        vod.setParentCategory(itemObj.getString("vPcategory"));
                        vod.setSmallImage1(itemObj.getString("vSmallImg1"));
                        vod.setSmallImage2(itemObj.getString("vSmallImg2"));
                        vod.setBigImage1(itemObj.getString("vBigImg1"));
                        vod.setPosterImage(itemObj.getString("poster_image"));
                        vod.setYear(itemObj.getString("vYear"));
                        vod.setLength(itemObj.getString("vLength"));
                        vod.setStreamingUrl(itemObj.getString("vUrlStreaming"));
                        vod.setPackage(itemObj.getString("vPackage"));
                        vod.setPackageCode(itemObj.getString("vPackageCode"));
                        vod.setPrice(itemObj.getString("vPrice"));
                        vod.setThumbImage(itemObj.getString("thumb_image"));
                        if(itemObj.has("ratingnum")){
                            vod.setRatingNum(itemObj.getString("ratingnum"));
                        }
                        if(itemObj.has("ratingsum")){
                            vod.setRatingSum(itemObj.getString("ratingsum"));
                        }
                        
                        if(itemObj.has("starlevel")){
                            vod.setStarLevel(itemObj.getString("starlevel"));
                        }
                        
                        newSeriesList.add(vod);
                        
                        if (newSeriesList.size() == 0)
                        {
                            newSeriesLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            
            setDataLoaded(true);
        }
        catch (Exception e)
        {
            if (e != null && !"".equals(e.getMessage()))
            {
                Logger.error("UseeTv", e.getMessage());
            }
            
            newSeriesLayout.setVisibility(View.GONE);
            mostViewedSeriesLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Rebuilds popularTvodList from a response whose returncode is "0". Any other code logs
     * errormsg. The row's visibility then follows the list size.
     */
    void parseRecommendVideo(JSONObject json)
    {
        // The list is cleared before parsing, so a failed or empty response leaves the row empty
        // and hidden.
        popularTvodList.clear();
        
        try
        {
            String returnCode = json.getString("returncode");
            
            if (!TextUtils.isEmpty(returnCode) && returnCode.equals("0"))
            {
                JSONArray itemArray = json.getJSONArray("item");
                
                if (itemArray != null && itemArray.length() > 0)
                {
                    for (int i = 0; i < itemArray.length(); i++)
                    {
                        JSONObject itemObj = itemArray.getJSONObject(i);
                        OrderInfo vod = new OrderInfo();
                        vod.setId(itemObj.getString("id"));
                        vod.setTitle(itemObj.getString("title"));
                        vod.setProgramType(itemObj.getString("programtype"));
                        vod.setCategory(itemObj.getString("category_code"));
                        vod.setPosterImage(itemObj.getString("poster_img"));
                        popularTvodList.add(vod);
                    }
                }
                else
                {
                    Logger.info("UseeTv", "item is empty");
                }
            }
            else
            {
                Logger.info("UseeTv", json.getString("errormsg"));
            }
        }
        catch (Exception e)
        {
            if (e != null && !"".equals(e.getMessage()))
            {
                Logger.error("UseeTv", e.getMessage());
            }
        }
        
        // The adapter is notified even after an error, so it always shows the cleared or refilled
        // list.
        tvodAdapter.notifyDataSetChanged();
        
        if (popularTvodList.size() == 0)
        {
            tvodLayout.setVisibility(View.GONE);
            // setDataLoaded(false) leaves dataLoaded unchanged, so an empty row does not undo
            // content loaded by another section.
            setDataLoaded(false);
        }
        else
        {
            tvodLayout.setVisibility(View.VISIBLE);
            setDataLoaded(true);
        }
    }
    
    /**
     * Same flow as parseRecommendVideo, but for channelList and channelLayout. Each item becomes a
     * ProgramInfo.
     */
    final void parseRecommendChannel(JSONObject json)
    {
        channelList.clear();
        
        try
        {
            String returnCode = json.getString("returncode");
            
            if (!TextUtils.isEmpty(returnCode) && returnCode.equals("0"))
            {
                JSONArray itemArray = json.getJSONArray("item");
                
                if (itemArray != null && itemArray.length() > 0)
                {
                    for (int i = 0; i < itemArray.length(); i++)
                    {
                        JSONObject itemObj = itemArray.getJSONObject(i);
                        ProgramInfo channel = new ProgramInfo();
                        // The channel id is stored through setUserId; the "tv" link branch uses
                        // the same field for the id that loadChannelPrograms sends.
                        channel.setUserId(itemObj.getString("id"));
                        channel.setChannelName(itemObj.getString("channelname"));
                        channel.setChannelCode(itemObj.getString("channelcode"));
                        channel.setTelecomCode(itemObj.getString("telecomcode"));
                        channel.setIsProtection(itemObj.getString("isprotection"));
                        channel.setColumnCode(itemObj.getString("columncode"));
                        channel.setMixNo(itemObj.getString("mixno"));
                        channel.setPosterImage(itemObj.getString("posterimage"));
                        channelList.add(channel);
                    }
                }
                else
                {
                    Logger.info("UseeTv", "item is empty");
                }
            }
            else
            {
                Logger.info("UseeTv", json.getString("errormsg"));
            }
        }
        catch (Exception e)
        {
            if (e != null && !"".equals(e.getMessage()))
            {
                Logger.error("UseeTv", e.getMessage());
            }
        }
        
        channelAdapter.notifyDataSetChanged();
        
        if (channelList.size() == 0)
        {
            channelLayout.setVisibility(View.GONE);
            setDataLoaded(false);
        }
        else
        {
            channelLayout.setVisibility(View.VISIBLE);
            setDataLoaded(true);
        }
    }
    
    /**
     * Same flow as parseRecommendVideo, but for prevueList and prevueLayout. Each item becomes a
     * StreamInfo.
     */
    final void parseRecommendTvod(JSONObject json)
    {
        prevueList.clear();
        
        try
        {
            String returnCode = json.getString("returncode");
            
            if (!TextUtils.isEmpty(returnCode) && returnCode.equals("0"))
            {
                JSONArray itemArray = json.getJSONArray("item");
                
                if (itemArray != null && itemArray.length() > 0)
                {
                    for (int i = 0; i < itemArray.length(); i++)
                    {
                        JSONObject itemObj = itemArray.getJSONObject(i);
                        StreamInfo prevue = new StreamInfo();
                        // The programme code goes into the rate field, the same field
                        // requestTvodById later sends as the id.
                        prevue.setRate(itemObj.getString("prevuecode"));
                        prevue.setChannelCode(itemObj.getString("channelcode"));
                        prevue.setPrevueName(itemObj.getString("prevuename"));
                        prevue.setStartTime(itemObj.getString("start_time"));
                        prevue.setEndTime(itemObj.getString("end_time"));
                        prevue.setPosterImage(itemObj.getString("posterimage"));
                        prevue.setChannelName(itemObj.getString("channelname"));
                        prevueList.add(prevue);
                    }
                }
                else
                {
                    Logger.info("UseeTv", "item is empty");
                }
            }
            else
            {
                Logger.info("UseeTv", json.getString("errormsg"));
            }
        }
        catch (Exception e)
        {
            if (e != null && !"".equals(e.getMessage()))
            {
                Logger.error("UseeTv", e.getMessage());
            }
        }
        
        prevueAdapter.notifyDataSetChanged();
        
        if (prevueList.size() == 0)
        {
            prevueLayout.setVisibility(View.GONE);
            setDataLoaded(false);
        }
        else
        {
            prevueLayout.setVisibility(View.VISIBLE);
            setDataLoaded(true);
        }
    }
    
    /**
     * Finds every view of the home layout, binds the three top-row adapters, sets the
     * portal-defined row titles and scales views with DisplayHelper. The lists must already exist
     * from initLists.
     */
    private void initViews(View view)
    {
        // Switches the root view to software rendering.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        
        homePage = (HomePage)view.findViewById(R.id.home_page_container);
        
        playButton = (Button)view.findViewById(R.id.go_home_button);
        
        titleBar = (LinearLayout)view.findViewById(R.id.home_menu_bar);
        
        titleText = (TextView)titleBar.findViewById(R.id.menu_title_text);
        titleText.setText(R.string.title_home);
        
        leftArrow = (ImageView)view.findViewById(R.id.left_arrow);
        
        rightArrow = (ImageView)view.findViewById(R.id.right_arrow);
        
        // When the portal property equals "1", both header arrows are hidden; any other value or a
        // missing value leaves them visible.
        String needShowFloatDialog = AccessLocalInfo.getPortalPropertyValueDirectly("Need_Show_Float_Dialog");
        
        if (!StringUtils.isEmpty(needShowFloatDialog))
        {
            if (null != needShowFloatDialog && needShowFloatDialog.equals("1"))
            {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }
        }
        
        secondaryBar = (LinearLayout)view.findViewById(R.id.more_menu_bar);
        
        moreButton = (Button)secondaryBar.findViewById(R.id.my_content_title_text);
        
        secondaryBarText = (TextView)secondaryBar.findViewById(R.id.menu_title_text);
        
        // Banner and row views are looked up inside homePage's content view, not the root view.
        bannerGallery = (GalleryEx)homePage.getContentView().findViewById(R.id.banner_gallery);
        
        bannerGallery.setSoundEffectsEnabled(false);
        
        bannerTitle = (TextView)homePage.getContentView().findViewById(R.id.banner_title_text);
        
        channelListView = (HListView)homePage.getContentView().findViewById(R.id.channel_list_view);
        
        prevueListView = (HListView)homePage.getContentView().findViewById(R.id.prevue_list_view);
        
        tvodListView = (HListView)homePage.getContentView().findViewById(R.id.tvod_list_view);
        
        newMoviesListView = (HListView)homePage.getContentView().findViewById(R.id.new_movie_list_view);
        
        newSeriesListView = (HListView)homePage.getContentView().findViewById(R.id.new_series_list_view);
        
        mostViewedMoviesListView = (HListView)homePage.getContentView().findViewById(R.id.recommend_movie_list_view);
        
        mostViewedSeriesListView = (HListView)homePage.getContentView().findViewById(R.id.recommend_series_list_view);
        
        // The adapters hold the list instances from initLists, so every later refill must clear
        // and add to those lists rather than replace them.
        channelAdapter = new HomeTvodAdapter(this, getActivity(), channelList);
        
        tvodAdapter = new HomeListAdapter(this, getActivity(), popularTvodList);
        
        prevueAdapter = new TvodAdapter(this, getActivity(), prevueList);
        
        channelListView.setAdapter(channelAdapter);
        
        prevueListView.setAdapter(prevueAdapter);
        
        tvodListView.setAdapter(tvodAdapter);
        
        mainList = (ListView)view.findViewById(R.id.home_content_list);
        
        bannerIndicator = (LinearLayout)homePage.getContentView().findViewById(R.id.banner_indicator_container);
        
        channelRecommendTitle = (TextView)homePage.getContentView().findViewById(R.id.channel_recommend_title_text);
        // Section titles come from portal properties, so their text is set by the server
        // configuration rather than by string resources.
        String channelTitleText = AccessLocalInfo.getPortalPropertyValueDirectly("Recommend_Channel_Title");
        channelRecommendTitle.setText(channelTitleText);
        
        String tvodTitle = AccessLocalInfo.getPortalPropertyValueDirectly("Recommend_Tvod_Title");
        tvodRecommendTitle = (TextView)homePage.getContentView().findViewById(R.id.tvod_recommend_title_text);
        tvodRecommendTitle.setText(tvodTitle);
        
        String videoTitle = AccessLocalInfo.getPortalPropertyValueDirectly("Recommend_Video_Title");
        videoRecommendTitle = (TextView)homePage.getContentView().findViewById(R.id.video_recommend_title_text);
        videoRecommendTitle.setText(videoTitle);
        
        seriesNewTitle = (TextView)homePage.getContentView().findViewById(R.id.new_series_title_text);
        channelTitle = (TextView)homePage.getContentView().findViewById(R.id.channel_title_text);
        prevueTitle = (TextView)homePage.getContentView().findViewById(R.id.prevue_title_text);
        hotTitle = (TextView)homePage.getContentView().findViewById(R.id.recommend_series_title_text);
        
        dynamicContainer = (LinearLayout)homePage.getContentView().findViewById(R.id.tvod_container);
        
        channelLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.channel_layout);
        
        tvodLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.tvod_layout);
        
        prevueLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.prevue_layout);
        
        newMoviesLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.new_movie_layout);
        
        newSeriesLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.new_series_layout);
        
        mostViewedMoviesLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.recommend_movie_layout);
        
        mostViewedSeriesLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.recommend_series_layout);
        
        movieNewMoreLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.movie_new_more_layout);
        
        tvodNewMoreLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.tvod_new_more_layout);
        
        movieHotMoreLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.movie_hot_more_layout);
        
        tvodHotMoreLayout = (LinearLayout)homePage.getContentView().findViewById(R.id.tvod_hot_more_layout);
        
        tvodTopContainer = (RelativeLayout)homePage.getContentView().findViewById(R.id.tvod_top_container);
        
        channelTopContainer = (RelativeLayout)homePage.getContentView().findViewById(R.id.channel_top_container);
        
        prevueTopContainer = (RelativeLayout)homePage.getContentView().findViewById(R.id.prevue_top_container);
        
        seriesTopContainer = (RelativeLayout)homePage.getContentView().findViewById(R.id.new_series_top_container);
        
        galleryContainer = (RelativeLayout)homePage.getContentView().findViewById(R.id.banner_container);
        
        // DisplayHelper.adaptView is applied to each header, row, list and more-button, so their
        // sizes follow the screen.
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.banner_indicator_layout));
        
        DisplayHelper.adaptView(playButton);
        
        DisplayHelper.adaptView(titleText);
        
        DisplayHelper.adaptView(leftArrow);
        
        DisplayHelper.adaptView(rightArrow);
        
        DisplayHelper.adaptView(view.findViewById(R.id.side_menu_container));
        
        DisplayHelper.adaptView(moreButton);
        
        DisplayHelper.adaptView(dynamicContainer);
        
        DisplayHelper.adaptView(secondaryBarText);
        
        DisplayHelper.adaptView(secondaryBar.findViewById(R.id.more_menu_icon));
        
        DisplayHelper.adaptView(secondaryBar.findViewById(R.id.side_menu_container));
        
        DisplayHelper.adaptView(galleryContainer);
        
        DisplayHelper.adaptView(bannerTitle);
        
        DisplayHelper.adaptView(newSeriesLayout);
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.new_series_title_layout));
        
        DisplayHelper.adaptView(newSeriesListView);
        
        DisplayHelper.adaptView(tvodTopContainer);
        
        DisplayHelper.adaptView(videoRecommendTitle);
        
        DisplayHelper.adaptView(channelRecommendTitle);
        
        DisplayHelper.adaptView(tvodRecommendTitle);
        
        DisplayHelper.adaptView(seriesNewTitle);
        
        DisplayHelper.adaptView(tvodNewMoreLayout);
        
        DisplayHelper.adaptView(tvodNewMoreLayout.findViewById(R.id.movie_new_more_arrow_image));
        
        DisplayHelper.adaptView(tvodNewMoreLayout.findViewById(R.id.tvod_new_more_image));
        
        DisplayHelper.adaptView(channelLayout);
        
        DisplayHelper.adaptView(prevueLayout);
        
        DisplayHelper.adaptView(newMoviesLayout);
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.new_movie_tag_image));
        
        DisplayHelper.adaptView(channelListView);
        
        DisplayHelper.adaptView(prevueListView);
        
        DisplayHelper.adaptView(newMoviesListView);
        
        DisplayHelper.adaptView(channelTopContainer);
        
        DisplayHelper.adaptView(movieNewMoreLayout);
        
        DisplayHelper.adaptView(channelTitle);
        
        DisplayHelper.adaptView(movieNewMoreLayout.findViewById(R.id.movie_more_arrow_image));
        
        DisplayHelper.adaptView(movieNewMoreLayout.findViewById(R.id.movie_new_more_image));
        
        DisplayHelper.adaptView(mostViewedMoviesLayout);
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.recommend_movie_tag_image));
        
        DisplayHelper.adaptView(mostViewedMoviesListView);
        
        DisplayHelper.adaptView(prevueTopContainer);
        
        DisplayHelper.adaptView(movieHotMoreLayout);
        
        DisplayHelper.adaptView(prevueTitle);
        
        DisplayHelper.adaptView(movieHotMoreLayout.findViewById(R.id.movie_hot_more_arrow_image));
        
        DisplayHelper.adaptView(movieHotMoreLayout.findViewById(R.id.movie_hot_more_image));
        
        DisplayHelper.adaptView(mostViewedSeriesLayout);
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.recommend_series_tag_image));
        
        DisplayHelper.adaptView(mostViewedSeriesListView);
        
        DisplayHelper.adaptView(seriesTopContainer);
        
        DisplayHelper.adaptView(tvodHotMoreLayout);
        
        DisplayHelper.adaptView(hotTitle);
        
        DisplayHelper.adaptView(tvodHotMoreLayout.findViewById(R.id.tvod_hot_more_arrow_image));
        
        DisplayHelper.adaptView(tvodHotMoreLayout.findViewById(R.id.tvod_hot_more_image));
        
        DisplayHelper.adaptView(view.findViewById(R.id.channel_title_layout));
        
        DisplayHelper.adaptView(view.findViewById(R.id.channel_title_image));
        
        DisplayHelper.adaptView(view.findViewById(R.id.prevue_tag_image));
        
        DisplayHelper.adaptView(view.findViewById(R.id.prevue_title_layout));
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.new_series_tag_image));
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.recommend_movie_title_layout));
        
        DisplayHelper.adaptView(homePage.getContentView().findViewById(R.id.recommend_series_title_layout));
        
        DisplayHelper.adaptView(view.findViewById(R.id.tvod_layout));
        
        DisplayHelper.adaptView(view.findViewById(R.id.tvod_tag_image));
        
        DisplayHelper.adaptView(view.findViewById(R.id.tvod_title_layout));
        
        DisplayHelper.adaptView(view.findViewById(R.id.tvod_list_view));
        
        DisplayHelper.adaptView(view.findViewById(R.id.tvod_more_layout));
        
        DisplayHelper.adaptView(view.findViewById(R.id.home_page_indicator));
        
        DisplayHelper.adaptView(view.findViewById(R.id.top_indicator));
        
        DisplayHelper.adaptView(view.findViewById(R.id.mid_indicator));
    }
    
    /**
     * Sets up the banner gallery's behaviour, the header buttons, the loading dialog and the
     * clicks on the three top rows. The views must already be found by initViews.
     */
    private void setupListeners()
    {
        bannerGallery.setOnItemClickListener(new HomeItemClickListener(this));
        
        bannerGallery.setAnimationDuration(800);
        
        // A circular gallery wraps around. That is why updateBannerAdapter starts near the middle
        // of the index range.
        bannerGallery.setCircular(true);
        setupGallery(bannerGallery);
        
        bannerGallery.setOnItemSelectedListener(new HomeBannerSelectedListener(this));
        
        // Routes raw touches on the gallery to onTouch for swipe detection.
        bannerGallery.setOnTouchListener(this);
        
        leftArrow.setOnClickListener(new HomeSearchClickListener(this));
        
        rightArrow.setOnClickListener(new HomeRemoteClickListener(this));
        
        playButton.setOnClickListener(new HomeOptionClickListener(this));
        
        moreButton.setOnClickListener(new HomeCloseMoreClickListener(this));
        
        // The dialog cannot be dismissed by touching outside it, but the back key can cancel it.
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("请稍等...");
        loadingDialog.setCancelable(true);
        
        setupTopListClicks();
    }
    
    /**
     * Reads the session id and server settings before any request is built, then creates every
     * list that the adapters and parsers share.
     */
    private void initLists()
    {
        sessionId = SDKLoginMgr.getInstance().getHTTPSessionID();
        
        epgDomain = WebConfig.getServerAddress();
        
        frameName = WebConfig.getFrameName();
        
        // Base address built from the configured host and fixed port 8080.
        baseUrl = "http://" + epgDomain + ":8080";
        
        bannerList = new ArrayList<DetailInfo>();
        
        tvChannel = new ProgramInfo();
        
        selectedTvod = new StreamInfo();
        
        channelList = new ArrayList<ProgramInfo>();
        popularTvodList = new ArrayList<OrderInfo>();
        prevueList = new ArrayList<StreamInfo>();
        
        newMoviesList = new ArrayList<OrderInfo>();
        pendingVodList = new ArrayList<OrderInfo>();
        
        newSeriesList = new ArrayList<OrderInfo>();
        extraVodList = new ArrayList<OrderInfo>();
        
        mostViewedMoviesList = new ArrayList<OrderInfo>();
        spareVodListA = new ArrayList<OrderInfo>();
        
        mostViewedSeriesList = new ArrayList<OrderInfo>();
        spareVodListB = new ArrayList<OrderInfo>();
        
        hotVodList = new ArrayList<OrderInfo>();
        spareVodListC = new ArrayList<OrderInfo>();
        
        dynamicColumnList = new ArrayList<ErrorInfo>();
        hiddenViews = new ArrayList<View>();
    }
    
    /**
     * Shows a full-screen promo dialog that cannot be cancelled. It is shown only when the
     * preferences report a first visit to home and the activity was found in onCreate.
     */
    private void showPromoDialog()
    {
        if (mainActivity == null)
        {
            return;
        }
        
        if (userSession.isFirstToHome() == false)
        {
            return;
        }
        
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Transparent6);
        dialog.setContentView(R.layout.a_dialog_promo);
        dialog.setCancelable(false);
        final FrameLayout imgLayout = (FrameLayout)dialog.findViewById(R.id.home_promo_layout);
        
        DisplayHelper.adaptView(dialog.findViewById(R.id.home_promo_layout));
        // Starts with the first promo background; the click listener gets the layout and the
        // dialog so it can change the image or close the dialog.
        imgLayout.setBackgroundResource(indicatorDrawables[0]);
        imgLayout.setOnClickListener(new HomeBackgroundDialogClickListener(this, imgLayout, dialog));
        
        dialog.show();
    }
    
    /**
     * Builds the channel playback bundle from selectedChannel and starts the player. URL defaults
     * to the full play URL and is replaced by the first non-empty part when quality types are set.
     */
    final void playSelectedChannel()
    {
        LocalPlayer playerHelper = new LocalPlayer();
        
        Bundle extraData = new Bundle();
        extraData.putString("URL", selectedChannel.getPlayUrl());
        
        extraData.putString("programname", selectedChannel.getProgramName());
        
        extraData.putString("supportTimeShift", selectedChannel.getSupportTimeShift());
        extraData.putString("tsavailable", selectedChannel.getTsAvailable());
        
        String isProcection = selectedChannel.getPlayId();
        String telecomCode = selectedChannel.getTelecomCode();
        extraData.putString("playuri4dlna", PlayUriBuilder.build(isProcection, telecomCode));
        extraData.putString("isprotection", selectedChannel.getIsProtection());
        extraData.putString("telecomcode", selectedChannel.getTelecomCode());
        
        extraData.putString("poster_image", selectedChannel.getPosterImage());
        
        // A numeric auth id is passed as an int; an empty one becomes -1.
        extraData.putInt("authid",
            !TextUtils.isEmpty(selectedChannel.getAuthId()) ? Integer
                .valueOf(selectedChannel.getAuthId()) : -1);
        String[] quailtyType = new String[0];
        String[] strTemp = new String[0];
        // Quality types and play URLs are comma-separated lists that match by index. They are
        // split only when quality types exist, so without them the per-quality extras stay unset.
        if (null != selectedChannel.getQualityTypes())
        {
            quailtyType = selectedChannel.getQualityTypes().split(",");
            strTemp = selectedChannel.getPlayUrl().split(",");
        }
        
        for (int i = 0; i < strTemp.length; i++)
        {
            if (!StringUtils.isEmpty(strTemp[i]))
            {
                extraData.putString("URL", strTemp[i]);
                break;
            }
        }
        
        // Codes "1", "2" and "4" map to url_sd, url_sd_h and url_hd. A code with no URL at the
        // same index gets an empty string; for example, types "1,4" with URLs "a" give url_sd=a
        // and url_hd="".
        for (int i = 0; i < quailtyType.length; i++)
        {
            if (quailtyType[i].equals("1"))
            {
                if (i < strTemp.length)
                {
                    extraData.putString("url_sd", strTemp[i]);
                }
                else
                {
                    extraData.putString("url_sd", "");
                }
            }
            else if (quailtyType[i].equals("2"))
            {
                if (i < strTemp.length)
                {
                    extraData.putString("url_sd_h", strTemp[i]);
                }
                else
                {
                    extraData.putString("url_sd_h", "");
                }
            }
            else if (quailtyType[i].equals("4"))
            {
                if (i < strTemp.length)
                {
                    extraData.putString("url_hd", strTemp[i]);
                }
                else
                {
                    extraData.putString("url_hd", "");
                }
            }
        }
        
        MediaInfo mediaInfo = new MediaInfo();
        
        mediaInfo.setChannelCode(selectedChannel.getChannelCode());
        mediaInfo.setColumnCode(selectedChannel.getColumnCode());
        
        // A null or "0" order flag starts playback with authorization set to false; any other
        // value leaves the player's default.
        if ((selectedChannel.getOrderFlag() == null) || (selectedChannel.getOrderFlag().equals("0")))
        {
            playerHelper.setAuthorized(false);
        }
        
        playerHelper.startChannel(mediaInfo, extraData, getActivity());
    }
    
    /**
     * Safe to call when the dialog is not showing or was never created.
     */
    final void hideLoading()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }
    
    /**
     * Handles the banner response: null or empty input is ignored. Otherwise the list is sorted by
     * ranking, the indicators and adapter are rebuilt, the gallery is shown, and auto scroll
     * starts if the page is active.
     */
    void onBannerLoaded(ArrayList<DetailInfo> imageInfoList)
    {
        if (imageInfoList != null)
        {
            if (imageInfoList.size() == 0)
                return;
        }
        else
        {
            return;
        }
        
        ArrayList<DetailInfo> sortedList = sortBySortNum(imageInfoList);
        
        bannerSize = sortedList.size();
        
        buildIndicators(bannerSize);
        
        updateBannerAdapter(sortedList);
        showGallery(true);
        
        if (isActive)
        {
            // % and / have the same precedence and run left to right, so this equals bannerSize /
            // 2; 5 banners give position 2.
            autoScrollPosition = bannerSize % Integer.MAX_VALUE / 2;
            autoScrollHandler.postDelayed(autoScrollTask, 5000L);
        }
        
    }
    
    /**
     * Creates the adapter on the first load and jumps to a start position. Later loads swap the
     * items into the existing adapter instead.
     */
    private void updateBannerAdapter(ArrayList<DetailInfo> imageInfoList)
    {
        if (imageInfoList == null)
            return;
        
        if (imageInfoList.size() == 0)
            return;
        
        if (bannerAdapter == null)
        {
            
            bannerAdapter = new MovieAdapter(this, getActivity(), imageInfoList);
            
            // Start near the middle of the endless gallery, aligned to the first banner
            int pos = 0;
            // For a circular gallery the start is Integer.MAX_VALUE / 2 (1073741823) rounded down
            // to a multiple of the banner count, so the first banner is shown. With 4 banners the
            // remainder is 3 and pos is 1073741820. With 3 banners the remainder is 0 and pos
            // stays 1073741823. A single banner starts at 0.
            if (bannerSize >= 0 && bannerSize != 1)
            {
                int midIdx = (Integer.MAX_VALUE / 2);
                if (1 < bannerSize)
                {
                    int tmpIdx = midIdx % bannerSize;
                    
                    if (tmpIdx != 0)
                    {
                        pos = midIdx - tmpIdx;
                    }
                    else
                    {
                        pos = midIdx;
                    }
                }
                else
                {
                    pos = midIdx;
                }
            }
            
            bannerGallery.setAdapter(bannerAdapter);
            
            bannerGallery.setSelection(pos);
        }
        else
        {
            // setSelection is not called again on later loads, so the gallery keeps its current
            // position.
            bannerAdapter.setItems(imageInfoList);
            
            if (bannerAdapter.getCount() > 0)
            {
                bannerAdapter.notifyDataSetChanged();
            }
            
        }
        
    }
    
    /**
     * Requests the home content page with vodtype=14; HomeSeriesContentCallback handles the
     * response.
     */
    private void loadSeriesContent()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_MOVIE_CONTENT;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?vodtype=14";
        
        Logger.debug(TAG, "sdkQuerySeriesContent url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeSeriesContentCallback(this));
        
    }
    /**
     * Column listing page shared by the four "more" loaders. They differ only in the type and
     * vodtype values they append.
     */
    private final static String PATH_GET_MOVIE = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebycolumn.jsp";
    
    private final static String PATH_GET_MOVIE_CONTENT =
        "http://{epgdomain}:8080/iptvepg/{frame}/homecontent.jsp";
    private final static String PATH_GET_BANNER = "http://{epgdomain}:8080/iptvepg/{frame}/homebanner.jsp";
    
    /**
     * Calls the column page with type=2 and vodtype=14.
     */
    final void loadTvodNewMore()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_MOVIE;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?type=2&vodtype=14";
        
        Logger.debug(TAG, "sdkQueryTvodNewReleasedMore url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeTvodNewMoreCallback(this));
    }
    
    /**
     * Calls the column page with type=1 and vodtype=14.
     */
    final void loadTvodHotMore()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_MOVIE;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?type=1&vodtype=14";
        
        Logger.debug(TAG, "sdkQueryTvodHotReleasedMore url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeTvodHotMoreCallback(this));
    }
    
    /**
     * Calls the column page with type=1 and vodtype=1.
     */
    final void loadMovieHotMore()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_MOVIE;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?type=1&vodtype=1";
        
        Logger.debug(TAG, "sdkQueryMovieHotReleasedMore url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeMovieHotMoreCallback(this));
    }
    
    /**
     * Calls the column page with type=2 and vodtype=1.
     */
    final void loadMovieNewMore()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_MOVIE;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?type=2&vodtype=1";
        
        Logger.debug(TAG, "sdkQueryMovieNewReleasedMore url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeMovieNewMoreCallback(this));
    }
    
    /**
     * Requests the same home content page as loadSeriesContent, but with vodtype=1.
     */
    private void loadMovieContent()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_MOVIE_CONTENT;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?vodtype=1";
        
        Logger.debug(TAG, "sdkQueryMovieContent url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeMovieContentCallback(this));
    }
    
    /**
     * Requests the banner list with terminalflag=2; HomeBannerDataCallback receives the response
     * and is expected to pass the entries to onBannerLoaded.
     */
    private void loadBanner()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_BANNER;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName) + "?terminalflag=2";
        
        Logger.info(TAG, "sdkQueryBannerData   url   " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeBannerDataCallback(this));
        
    }
    
    /**
     * Rebuilds the indicator row with one 7 by 7 scaled bullet per banner; the parameter is used
     * as the bullet count. Only the first bullet gets the selected drawable.
     */
    private void buildIndicators(int selectindex)
    {
        LinearLayout indicatorLayout = bannerIndicator;
        
        if (indicatorLayout != null)
        {
            indicatorLayout.removeAllViews();
            
            for (int i = 0; i < selectindex; i++)
            {
                ImageView bulletImage = new ImageView(getActivity());
                LinearLayout.LayoutParams itemLayoutParams =
                    new LinearLayout.LayoutParams(DisplayHelper.scaleWidth(7), DisplayHelper.scaleHeight(7));
                
                // Left and right margins of one scaled unit keep the bullets apart; the top and
                // bottom margins are zero.
                itemLayoutParams.setMargins(DisplayHelper.scaleWidth(1), 0, DisplayHelper.scaleHeight(1), 0);
                bulletImage.setLayoutParams(itemLayoutParams);
                
                if (i == 0 && i < selectindex)
                {
                    bulletImage.setImageDrawable(AppResources.getDrawable(R.drawable.select_point));
                }
                else
                {
                    bulletImage.setImageDrawable(AppResources.getDrawable(R.drawable.source_point));
                }
                
                indicatorLayout.addView(bulletImage);
            }
        }
    }
    
    /**
     * Turns off the selected state for the gallery's children and keeps selection callbacks
     * running during a fling, so the title and indicator can follow the banner.
     */
    private void setupGallery(Gallery gallery)
    {
        gallery.dispatchSetSelected(false);
        gallery.setCallbackDuringFling(true);
        
    }
    
    /**
     * Sorts the given list in place by ranking, highest first, using a selection-style swap and
     * returns the same list. Rankings are compared as strings, so "9" sorts ahead of "10".
     */
    public static ArrayList<DetailInfo> sortBySortNum(ArrayList<DetailInfo> data)
    {
        for (int i = 0; i < data.size(); i++)
            for (int j = i + 1; j < data.size(); j++)
            {
                String nodeObjtStti = data.get(i).getRanking();
                
                if (nodeObjtStti.compareTo(data.get(j).getRanking()) < 0)
                {
                    
                    DetailInfo temp = data.get(i);
                    data.set(i, data.get(j));
                    data.set(j, temp);
                }
            }
        return data;
    }
    
    /**
     * Pads a value on the left with zeros to at least three characters; "7" becomes "007" and
     * "1234" is returned unchanged.
     */
    protected String padToThreeDigits(String value)
    {
        while (value.length() < 3)
            value = '0' + value;
        return value;
    }
    
    private final static String PATH_GET_DYMANIC_CONTENT =
        "http://{epgdomain}:8080/iptvepg/{frame}/homecolumnlist.jsp";
    
    private final static String PATH_GET_DYMANIC_MORE = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebycolumn.jsp";
    
    /**
     * Requests the list of server-defined columns; HomeColumnCallback receives the response.
     */
    private void loadDynamicColumnList()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        String urlString = PATH_GET_DYMANIC_CONTENT;
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        
        Logger.debug(TAG, "sdkQueryDynamicContent url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new HomeColumnCallback(this));
    }
    
    /**
     * Requests the first page of up to 10 items for one column, using its getFirst id with
     * sorttype=5. The callback gets the index so the result lands in the matching row.
     */
    void loadDynamicColumn(int columnIdx)
    {
        if (dynamicColumnList.get(currentColumnIndex) != null)
        {
            HttpRequest2 httpRequest = new HttpRequest2();
            
            String urlString = PATH_GET_DYMANIC_MORE;
            urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
            urlString +=
                "?id="
                    + dynamicColumnList.get(columnIdx).getFirst()
                    + "&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=10";
            
            Logger.debug(TAG, "sdkQueryDynamicContentData url " + urlString);
            
            httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
            httpRequest.sendRequest(
                urlString,
                "GET",
                "",
                new HomeDynamicContentCallback(this, columnIdx));
        }
    }
    
    /**
     * Adds one empty column row to dynamicContainer. It stays GONE until updateDynamicVisibility
     * shows it, so rows do not appear one by one as their data arrives.
     */
    final void addDynamicRow()
    {
        View view =
            LayoutInflater.from(getActivity()).inflate(R.layout.a_tvod_layout, null);
        
        TextView titleText = (TextView)view.findViewById(R.id.column_title_text);
        HListView listView = (HListView)view.findViewById(R.id.column_list_view);
        LinearLayout moreLayout = (LinearLayout)view.findViewById(R.id.column_more_layout);
        
        DisplayHelper.adaptView(view);
        DisplayHelper.adaptView(listView);
        DisplayHelper.adaptView(titleText);
        DisplayHelper.adaptView(moreLayout);
        
        DisplayHelper.adaptView(view.findViewById(R.id.column_tag_image));
        DisplayHelper.adaptView(view.findViewById(R.id.column_title_layout));
        DisplayHelper.adaptView(view.findViewById(R.id.column_more_arrow_image));
        DisplayHelper.adaptView(view.findViewById(R.id.column_more_image));
        DisplayHelper.adaptView(view.findViewById(R.id.column_top_layout));
        
        view.setVisibility(View.GONE);
        
        dynamicContainer.addView(view);
        
    }
    
    /**
     * Fills the row view at the same index as the column: title from getSecond, an adapter over
     * the given items, and item and more-button handlers. The row is left unchanged when the items
     * are null or the column has no title.
     */
    void bindDynamicColumn(ArrayList<OrderInfo> vodList, int columnIdx)
    {
        View child = dynamicContainer.getChildAt(columnIdx);
        
        if (vodList != null && dynamicColumnList.get(columnIdx) != null
            && !TextUtils.isEmpty(dynamicColumnList.get(columnIdx).getSecond()))
        {
            TextView titleText = (TextView)child.findViewById(R.id.column_title_text);
            HListView listView = (HListView)child.findViewById(R.id.column_list_view);
            LinearLayout moreLayout = (LinearLayout)child.findViewById(R.id.column_more_layout);
            
            titleText.setText(dynamicColumnList.get(columnIdx).getSecond());
            listView.setAdapter(new TvodListAdapter(this, getActivity(), vodList));
            listView.setOnItemClickListener(new PlayOrOpenItemClickListener(this, columnIdx));
            moreLayout.setOnClickListener(new HomeColumnClickListener(this, columnIdx, vodList));
        }
    }
    
    /**
     * Calls the same column page as loadDynamicColumn, but without paging parameters. The response
     * goes to a callback that holds the given list.
     */
    void loadDynamicMore(String columnCode, ArrayList<OrderInfo> vodList)
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        String urlString = PATH_GET_DYMANIC_MORE;
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        urlString += "?id=" + columnCode + "&type=0&vodtype=-1&sorttype=5";
        
        Logger.debug(TAG, "sdkQueryDynamicMore url " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new DynamicContentCallback2(this, vodList));
    }
    
    /**
     * Shows the gallery and its container only when called with true; false changes nothing.
     */
    private void showGallery(boolean animate)
    {
        if (animate)
        {
            bannerGallery.setVisibility(View.VISIBLE);
            galleryContainer.setVisibility(View.VISIBLE);
            galleryVisible = true;
        }
    }
    
    /**
     * A one-way latch: true sets dataLoaded, false leaves it as it is.
     */
    void setDataLoaded(boolean loadState)
    {
        if (loadState)
        {
            dataLoaded = true;
        }
    }
    
    /**
     * Runs only when every column has been counted. It shows each row not listed in hiddenViews
     * and hides the listed ones. On an active page it then tells homePage the load has finished.
     */
    final void updateDynamicVisibility()
    {
        if (loadedCount == dynamicColumnList.size())
        {
            allLoaded = true;
            
            for (int i = 0; i < dynamicContainer.getChildCount(); i++)
            {
                View child = dynamicContainer.getChildAt(i);
                
                if (child != null && hiddenViews.contains(child))
                {
                    child.setVisibility(View.GONE);
                }
                else if (child != null)
                {
                    child.setVisibility(View.VISIBLE);
                }
            }
            
            if (isActive)
            {
                if (allLoaded || dataLoaded)
                {
                    homePage.setLoaded(true);
                }
                else
                {
                    homePage.setLoaded(false);
                }
            }
        }
    }
    
    /**
     * Looks up one programme by the code stored in its rate field. The placeholders are replaced
     * after the id is appended, which gives the same URL since the id contains no placeholder.
     * PreviewStreamCallback gets the programme object back with the response.
     */
    void requestTvodById(StreamInfo selectedTvod2)
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = "http://{epgdomain}:8080/iptvepg/{frame}/get_tvodbyid.jsp";
        urlString +=
            "?id=" + selectedTvod2.getRate();
        urlString =
            urlString
                .replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName());
        Logger.debug(TAG, "requestPopularById   url   " + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new PreviewStreamCallback(this, selectedTvod2));
        
    }
    
    /**
     * Connects pull-to-refresh to onRefresh, gives the refresh view the scroll view to track, and
     * wires the four "more" buttons. It needs getView, so it runs in onActivityCreated.
     */
    private void setupClickListeners()
    {
        homePage.getContentView().setOnRefreshListener(this);
        
        homePage.getContentView().setScrollView((ScrollView)getView().findViewById(R.id.main_scroll));
        
        movieNewMoreLayout.setOnClickListener(new HomeMovieTabClickListener(this));
        tvodNewMoreLayout.setOnClickListener(new HomeSeriesTabClickListener(this));
        movieHotMoreLayout.setOnClickListener(new HomeChannelTabClickListener(this));
        tvodHotMoreLayout.setOnClickListener(new HomeTabThreeClickListener(this));
        
    }
    
    /**
     * Creates adapters over the four movie and series lists and binds them to their rows. Because
     * the adapters share the list instances, later clears and refills show up after a notify.
     */
    protected void setupAdapters()
    {
        newMoviesAdapter = new TvodListAdapter(this, getActivity(), newMoviesList);
        newSeriesAdapter = new TvodListAdapter(this, getActivity(), newSeriesList);
        mostViewedMoviesAdapter = new TvodListAdapter(this, getActivity(), mostViewedMoviesList);
        mostViewedSeriesAdapter = new TvodListAdapter(this, getActivity(), mostViewedSeriesList);
        
        newMoviesListView.setAdapter(newMoviesAdapter);
        newSeriesListView.setAdapter(newSeriesAdapter);
        mostViewedMoviesListView.setAdapter(mostViewedMoviesAdapter);
        mostViewedSeriesListView.setAdapter(mostViewedSeriesAdapter);
        
    }
    
    protected void setupAdapterClicks()
    {
        newMoviesListView.setOnItemClickListener(new HomeGridItemClickListener(this));
        newSeriesListView.setOnItemClickListener(new ItemDetailClickListener(this));
        mostViewedMoviesListView.setOnItemClickListener(new PlayItemClickListener(this));
        mostViewedSeriesListView.setOnItemClickListener(new ItemTitleClickListener(this));
    }
    
    /**
     * Plays a channel by URL through the player with type 2, using the application context of the
     * activity kept in onAttach.
     */
    private void playChannel(String channelCode, boolean restart)
    {
        LocalPlayer localPlayer = new LocalPlayer();
        Activity activity = hostActivity;
        localPlayer.playByUrl(channelCode, 2, activity.getApplicationContext(), restart);
    }
    
    /**
     * Like playChannel, but passes type 1 for on-demand playback.
     */
    private void playVod(String vodCode, boolean restart)
    {
        LocalPlayer localPlayer = new LocalPlayer();
        localPlayer.playByUrl(vodCode, 1, hostActivity.getApplicationContext(), restart);
    }
    
    /**
     * Clears every section and sends all requests again. It also marks the page active, which
     * enables banner auto scroll and the loaded report.
     */
    public void reloadAll()
    {
        isActive = true;
        galleryVisible = false;
        dataLoaded = false;
        
        bannerList.clear();
        
        if (bannerAdapter != null)
        {
            bannerAdapter.setItems(bannerList);
            bannerAdapter.notifyDataSetChanged();
            // Dropping the adapter makes the next onBannerLoaded create a new one and jump back to
            // the middle start position.
            bannerAdapter = null;
        }
        
        if (autoScrollHandler != null && !"".equals(autoScrollHandler))
        {
            autoScrollHandler.removeCallbacks(autoScrollTask);
        }
        popularTvodList.clear();
        tvodAdapter.notifyDataSetChanged();
        
        channelList.clear();
        channelAdapter.notifyDataSetChanged();
        
        prevueList.clear();
        prevueAdapter.notifyDataSetChanged();
        
        newMoviesList.clear();
        newSeriesList.clear();
        mostViewedMoviesList.clear();
        mostViewedSeriesList.clear();
        
        spareVodListA.clear();
        spareVodListB.clear();
        extraVodList.clear();
        extraVodList.clear();
        spareVodListC.clear();
        hotVodList.clear();

        allLoaded = false;
        
        // Hides the banner gallery until the new banner response shows it again.
        resetLoadState();
        
        loadBanner();
        loadRecommendChannel();
        loadRecommendVideo();
        loadRecommendTvod();
        loadMovieContent();
        loadSeriesContent();
        loadDynamicColumnList();
        
    }
    
    private final static String PATH_GET_RECOMMEND_VIDEO = "http://{epgdomain}:8080/iptvepg/{frame}/get_recommend_video.jsp";

    /**
     * Requests the recommended videos; the response is parsed by parseRecommendVideo into
     * popularTvodList.
     */
    private void loadRecommendVideo()
    {
        HttpRequest2 httpRequest = new HttpRequest2();
        
        String urlString = PATH_GET_RECOMMEND_VIDEO;
        
        urlString = urlString.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        
        Logger.debug(TAG, "sdkQueryRecommendVideo PATH_GET_RECOMMEND_VIDEO URL=" + urlString);
        
        httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
        httpRequest.sendRequest(
            urlString,
            "GET",
            "",
            new RecommendVideoCallback(this));
        
    }
    
    /**
     * Clears the load flags and hides the gallery, so it reappears only after banners arrive.
     */
    private void resetLoadState()
    {
        galleryVisible = false;
        dataLoaded = false;
        bannerGallery.setVisibility(View.GONE);
    }
    
    /**
     * If the secondary bar had replaced the title bar, the title bar and side menu are restored
     * and true is returned so the event is consumed. Otherwise false lets the activity handle
     * back.
     */
    @Override
    public boolean onBackPressed()
    {
        if (titleBar.getVisibility() == View.GONE)
        {
            titleBar.setVisibility(View.VISIBLE);
            
            secondaryBar.setVisibility(View.GONE);
            
            ((MainActivityNew)getActivity()).showSideMenu();
            
            return true;
        }
        
        return false;
    }
    
    @Override
    public void onRefresh()
    {
        reloadAll();
    }
    
    /**
     * Section rows that the parsers show or hide by item count; initViews finds them inside
     * homePage's content view.
     */
    LinearLayout channelLayout;
    
    LinearLayout tvodLayout;
    
    LinearLayout prevueLayout;
    
    LinearLayout newMoviesLayout;
    
    LinearLayout newSeriesLayout;
    
    LinearLayout mostViewedMoviesLayout;
    
    LinearLayout mostViewedSeriesLayout;
    
}
