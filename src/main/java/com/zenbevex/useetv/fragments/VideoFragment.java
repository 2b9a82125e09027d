/*
 * Shows the videos of the column picked from a row of tabs as a paged, filterable list with
 * pull-to-refresh, and swaps in a child DynamicColumnFragment for the Olympic and first-look
 * columns named by portal properties. Setup runs through onCreate (lists and child fragment
 * manager), onCreateView (bindViews, then initColumns) and onActivityCreated (adapter, tabs and
 * first page request). loadColumnPage sends a GET with the session cookie, and parseVideoList
 * appends OrderInfo items to videos, the list the grid adapter shows, then advances pageNo.
 * refresh, onFilterChanged and setLoadFinished share the loading, pendingLoad and moreAvailable
 * flags to start reloads and end the refresh indicator.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.MovieAdapter;
import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.zenbevex.useetv.app.BaseApp;
import com.zenbevex.useetv.ui.VideoPage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.popup.VideoFilterListener;
import com.talletia.iptvclient.android.baseclient.popup.VideoFilterPopupWindow;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.list.ListRequest;
import com.talletia.servicesdk.types.SortType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoFragment extends BaseFragment implements VideoFilterListener, OnRefreshListener {
    /**
     * Posts and cancels delayedTask; onPause removes any pending run of it.
     */
    Handler handler;
    MainActivityNew activity;
    LinearLayout rootLayout;
    private LayoutInflater layoutInflater;
    private LinearLayout tabContainer;
    View selectedTab;
    /**
     * Tab labels, parallel by index to columnCodes; both come from the app settings in
     * onActivityCreated and are used only when their sizes match and exceed one.
     */
    ArrayList<String> tabNames;
    /**
     * Column code for each tab; selectedIndex picks the one used by every list request.
     */
    ArrayList<String> columnCodes;
    RelativeLayout filterLayout;
    AppPreferences dataStore;
    String olympicColumn;
    /**
     * Entries of the FirstLook_Column property in order, empty entries included; columnFragments
     * holds one fragment per non-empty entry.
     */
    ArrayList<String> firstLookColumns;
    private ArrayList<DynamicColumnFragment> columnFragments;
    TextView headerTitle;
    ListView headerList;
    LinearLayout previewContainer;
    private Button previewButton;
    private VideoPage videoPage;
    private DynamicColumnFragment olympicFragment;
    private Button backButton;
    private TextView titleText;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView sortIcon;
    private RelativeLayout headerLayout;
    private TextView countText;
    private ListView videoList;
    TextView filterText;
    private Button filterButton;
    private FrameLayout columnContainer;
    private MovieAdapter helper;
    /**
     * Items the grid adapter shows; it is cleared before each reload from page 1 and grown by
     * parseVideoList.
     */
    ArrayList<OrderInfo> videos;
    VideoFilterPopupWindow loader;
    ArrayList<OrderInfo> moreVideos;
    MovieGridAdapter videoAdapter;
    boolean loaded = false;
    ArrayList<String> filterNames = null;
    ArrayList<ArrayList<String>> filterValues = null;
    ArrayList<ArrayList<String>> filterCodes = null;
    private String type = "";
    /**
     * Latched true by setLoadFinished(true) and reset only by refresh, so one successful page
     * during a refresh makes the refresh finish with true.
     */
    private boolean moreAvailable = false;
    /**
     * Private, starts true and is assigned nowhere else, so it never blocks setLoadFinished.
     */
    private boolean readyToShow = true;
    private boolean dataReady = false;
    /**
     * Set by refresh; setLoadFinished ends the refresh indicator only while this is set, and then
     * clears it.
     */
    private boolean pendingLoad = false;
    /**
     * Next page to request, counted from 1; parseVideoList sets it to -1 after a page with fewer
     * than 24 items.
     */
    int pageNo = 0;
    boolean refreshing = false;
    /**
     * True from loadColumnPage until parseVideoList handles the reply, whether that reply succeeds
     * or fails.
     */
    boolean loading = false;
    boolean searching = false;
    /**
     * Index into tabNames and columnCodes of the current tab; it starts at 0, matching the first
     * tab that buildTabs marks as selected.
     */
    int selectedIndex = 0;
    /**
     * Items per page; the request URL and the short-page check in parseVideoList use the same
     * literal 24.
     */
    private final int pageSize;
    /**
     * Filters from the last loadColumnPage call; refresh reuses them, so a pull-to-refresh keeps
     * the chosen filters.
     */
    HashMap<String, String> filterParams = null;
    String logTag = "VideoFragment";
    // Looked up by name via reflection in onDetach
    private FragmentManager Z = null;
    /**
     * HideControlsRunnable bound to this fragment, created once in the constructor.
     */
    Runnable delayedTask;

    public VideoFragment() {
        this.handler = new Handler();
        this.pageSize = 24;
        this.delayedTask = new HideControlsRunnable(this);
    }

    /**
     * Finds and adapts every view the rest of the class uses; it must run before initColumns,
     * setupPager and bindListeners, which use these fields without null checks.
     */
    private void bindViews(final View view) {
        this.rootLayout = (LinearLayout)view.findViewById(R.id.home_fragment);
        this.videoPage = (VideoPage)view.findViewById(R.id.vidPageIndicator);
        this.backButton = (Button)view.findViewById(R.id.button2);
        this.titleText = (TextView)view.findViewById(R.id.tittle_image);
        this.leftArrow = (ImageView)view.findViewById(R.id.home_menu1);
        this.rightArrow = (ImageView)view.findViewById(R.id.right_imag);
        final String portalPropertyValueDirectly = AccessLocalInfo.getPortalPropertyValueDirectly("Need_Show_Float_Dialog");
        // The arrows are hidden only when Need_Show_Float_Dialog is exactly "1"; any other value,
        // empty or missing, leaves them visible.
        if (!StringUtils.isEmpty(portalPropertyValueDirectly) && portalPropertyValueDirectly != null && portalPropertyValueDirectly.equals("1")) {
            this.leftArrow.setVisibility(Button.GONE);
            this.rightArrow.setVisibility(Button.GONE);
        }
        this.sortIcon = (ImageView)view.findViewById(R.id.rightabsoltion);
        this.headerLayout = (RelativeLayout)view.findViewById(R.id.vod_header);
        this.countText = (TextView)view.findViewById(R.id.hz_header_no);
        this.videoList = (ListView)view.findViewById(R.id.listview);
        this.columnContainer = (FrameLayout)view.findViewById(R.id.video_child_container);
        this.filterText = (TextView)view.findViewById(R.id.hz_header_filter);
        this.filterButton = (Button)view.findViewById(R.id.hz_header_btn);
        this.tabContainer = (LinearLayout)view.findViewById(R.id.tab_container);
        this.filterLayout = (RelativeLayout)view.findViewById(R.id.hz_header_filter_rl);
        DisplayHelper.adaptView(this.backButton);
        DisplayHelper.adaptView(this.titleText);
        DisplayHelper.adaptView(this.leftArrow);
        DisplayHelper.adaptView(this.rightArrow);
        DisplayHelper.adaptView(this.sortIcon);
        DisplayHelper.adaptView(this.countText);
        DisplayHelper.adaptView(this.headerLayout);
        DisplayHelper.adaptView(this.videoList);
        DisplayHelper.adaptView(this.columnContainer);
        DisplayHelper.adaptView(this.filterText);
        DisplayHelper.adaptView(this.filterButton);
        DisplayHelper.adaptView(this.tabContainer);
        DisplayHelper.adaptView(this.filterLayout);
        DisplayHelper.adaptView(view.findViewById(R.id.linearLayout2));
        DisplayHelper.adaptView(view.findViewById(R.id.home_lef_img));
        DisplayHelper.adaptView(view.findViewById(R.id.home_right_img));
        DisplayHelper.adaptView(view.findViewById(R.id.scroll_image3));
        DisplayHelper.adaptView(view.findViewById(R.id.hz_header));
        DisplayHelper.adaptView(view.findViewById(R.id.style_text2));
        DisplayHelper.adaptView(view.findViewById(R.id.style_text3));
        DisplayHelper.adaptView(view.findViewById(R.id.hz_header_list));
        // The preview button and title are searched for inside previewContainer, since
        // tittle_image is also looked up from the root view for titleText.
        this.previewContainer = (LinearLayout)view.findViewById(R.id.hc_layout);
        this.headerList = (ListView)view.findViewById(R.id.listview_1);
        this.previewButton = (Button)this.previewContainer.findViewById(R.id.button1);
        this.headerTitle = (TextView)this.previewContainer.findViewById(R.id.tittle_image);
        DisplayHelper.adaptView(this.previewContainer);
        DisplayHelper.adaptView(this.previewContainer.findViewById(R.id.head_set_text));
        DisplayHelper.adaptView(this.previewContainer.findViewById(R.id.linearLayout2));
        DisplayHelper.adaptView(this.headerList);
        DisplayHelper.adaptView(this.previewButton);
        DisplayHelper.adaptView(this.headerTitle);
        this.previewButton.setOnClickListener(new ResetAdapterClickListener(this));
        this.leftArrow.setOnClickListener(new MenuClickListener2(this));
        this.rightArrow.setOnClickListener(new VideoAccountClickListener(this));
    }

    /**
     * Builds one first-look child fragment with viewstyle "1" and appends it to columnFragments;
     * empty codes add nothing, so columnFragments can be shorter than firstLookColumns.
     */
    private void addColumnFragment(final String columnCode) {
        if (!StringUtils.isEmpty(columnCode)) {
            final DynamicColumnFragment dynamicColumnFragment = new DynamicColumnFragment();
            dynamicColumnFragment.setResultCallback(new VideoLoadCallbackB(this));
            final Bundle arguments = new Bundle();
            arguments.putString("columncode", columnCode);
            arguments.putString("viewstyle", "1");
            dynamicColumnFragment.setArguments(arguments);
            this.columnFragments.add(dynamicColumnFragment);
        }
    }

    /**
     * Builds the searchvod.jsp query from filterParams plus columncode, pageno and numperpage,
     * then sends it with the login session cookie; VideoColumnDataCallback gets the reply together
     * with the column code. Example: {sorttype=6}, column C and page 1 give
     * ?sorttype=6&columncode=C&pageno=1&numperpage=24. With several filters, HashMap iteration
     * order decides the order of the pairs.
     */
    void loadColumnPage(final String columnCode, final int page, final HashMap<String, String> filterParams) {
        this.loading = true;
        // Stored even when null, so a later refresh repeats the same query without filters.
        this.filterParams = filterParams;
        String replace = "http://{epgdomain}:8080/iptvepg/{frame}/searchvod.jsp".replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName());
        final StringBuffer sb = new StringBuffer();
        // Each filter pair ends with "&", so the fixed columncode part can follow without a
        // separator check.
        if (filterParams != null) {
            for (final Map.Entry<String, String> entry : filterParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue())
                        .append("&");
            }
        }
        final String string = replace + "?" + sb.append("columncode=" + columnCode + "&pageno=" + String.valueOf(page) + "&numperpage=" + 24).toString();
        Logger.debug(this.logTag, "sdkQueryVideoByColumnCode   url   " + string);
        HttpRequest2 httpRequest = new HttpRequest2();
        // The Cookie header carries the SDK login session ID so the server ties the query to the
        // logged-in session.
        httpRequest.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest.addHeader("charset", "gbk");
        httpRequest.send(string, "GET", "", new VideoColumnDataCallback(this, columnCode));
    }

    /**
     * Hides this fragment and adds the series detail in R.id.detail_container; the back-stack
     * entry lets back undo both steps and show this list again.
     */
    void openSeriesDetail(String strProgramCode, String columnCode) {
        DetailSeriesFragment detailSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", strProgramCode);
        bundle.putString("columncode", columnCode);
        detailSeriesFragment.setArguments(bundle);
        FragmentTransaction fragTrans = getFragmentManager().beginTransaction();
        fragTrans.hide(this);
        fragTrans.add(R.id.detail_container, detailSeriesFragment, "DetilMovieFragment");
        fragTrans.addToBackStack(null);
        fragTrans.commit();
    }

    /**
     * Requests get_moviebycolumn.jsp for the column with fixed type, vodtype and sorttype values;
     * HomeDynamicMoreCallback receives the caller's list and n to use with the reply.
     */
    void loadMoreVideos(final String columnCode, final ArrayList<OrderInfo> list, final int n) {
        final HttpRequest2 httpRequest = new HttpRequest2();
        final String string = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebycolumn.jsp".replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName()) + "?id=" + columnCode + "&type=" + 0 + "&vodtype=" + "-1" + "&sorttype=" + 5;
        Logger.error(this.logTag, "sdkQueryDynamicMore url " + string);
        httpRequest.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest.send(string, "GET", "", new HomeDynamicMoreCallback(this, list, n));
    }

    /**
     * Same hide-and-add-to-back-stack flow as openSeriesDetail, but the program code reaches the
     * fragment through setMovieId rather than through arguments.
     */
    void openMovieDetail(String strProgramCode) {
        DetilMovieNewFragment detilMovieNewFragment = new DetilMovieNewFragment();
        detilMovieNewFragment.setMovieId(strProgramCode);
        FragmentTransaction fragTrans = getFragmentManager().beginTransaction();
        fragTrans.hide(this);
        fragTrans.add(R.id.detail_container, detilMovieNewFragment, "DetilMovieFragment");
        fragTrans.addToBackStack(null);
        fragTrans.commit();
    }

    /**
     * Loads the list behind the video_column portal property; VideoChannelListListener receives
     * the request and the flag b. onActivityCreated passes true only when the settings lack a
     * usable tab list.
     */
    private void loadColumnList(final boolean b) {
        final String portalPropertyValueDirectly = AccessLocalInfo.getPortalPropertyValueDirectly("video_column");
        final ListRequest listRequest = new ListRequest(portalPropertyValueDirectly, 1, false, SortType.INDEX_DOWN);
        listRequest.load(new VideoChannelListListener(this, listRequest, b));
    }

    /**
     * Fetches the filter options for one column; VideoFilterDataListener handles the reply.
     */
    final void loadFilters(final String columnCode) {
        String url = "http://{epgdomain}:8080/iptvepg/{frame}/getvodfilterbycolumn.jsp".replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName())
                + "?type=video&columncode=" + columnCode;
        Logger.debug(this.logTag, "sdkQueryVideoFilterByColumnCode   url   " + url);
        HttpRequest2 httpRequest = new HttpRequest2();
        httpRequest.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest.send(url, "GET", "", new VideoFilterDataListener(this));
    }

    /**
     * The position in firstLookColumns, not counting empty entries before it, is used as the
     * position in columnFragments. This holds only while both lists are filled in the same order,
     * as initColumns does. Nothing happens once the
     * child fragment manager has been cleared in onDetach.
     */
    final void showColumnPreview(final String columnCode) {
        if (!StringUtils.isEmpty(columnCode)) {
            // Example: firstLookColumns [A, "", B] and code B give indexOf 2, with one empty entry
            // before it, so index becomes 1, the fragment built for B. A code not in the list
            // gives -1, the loop doesn't run and the bounds check rejects it.
            int index = this.firstLookColumns.indexOf(columnCode);
            for (int i = index - 1; i >= 0; --i) {
                if (StringUtils.isEmpty(this.firstLookColumns.get(i))) {
                    --index;
                }
            }
            if (index >= 0 && index < this.columnFragments.size()) {
                final DynamicColumnFragment dynamicColumnFragment = this.columnFragments.get(index);
                if (dynamicColumnFragment != null && this.Z != null) {
                    final FragmentTransaction beginTransaction = this.Z.beginTransaction();
                    if (beginTransaction != null) {
                        beginTransaction.replace(R.id.video_child_container, dynamicColumnFragment, "PreviewColumnFragment");
                        // commitAllowingStateLoss lets the swap happen even after the host state
                        // has been saved, where commit would throw.
                        beginTransaction.commitAllowingStateLoss();
                    }
                    // Switches to column mode: the sort icon, list and pager are hidden and the
                    // child container is shown; reloadCurrentColumn reverses this.
                    if (this.sortIcon != null) {
                        this.sortIcon.setVisibility(View.GONE);
                    }
                    if (this.videoList != null) {
                        this.videoList.setVisibility(View.GONE);
                    }
                    if (this.videoPage != null) {
                        this.videoPage.setVisibility(View.GONE);
                    }
                    if (this.columnContainer != null) {
                        this.columnContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Builds the child fragment for olympicColumn with viewstyle "0" and VideoLoadCallback, kept
     * for showOlympicColumn to swap in.
     */
    private void createOlympicFragment() {
        this.olympicFragment = new DynamicColumnFragment();
        this.olympicFragment.setResultCallback(new VideoLoadCallback(this));
        final Bundle arguments = new Bundle();
        arguments.putString("columncode", this.olympicColumn);
        arguments.putString("viewstyle", "0");
        this.olympicFragment.setArguments(arguments);
    }

    /**
     * The grid adapter wraps the same videos list object, so later changes to videos show after
     * notifyDataSetChanged; videos must already exist, which onCreate ensures.
     */
    private void setupAdapter() {
        this.videoAdapter = new MovieGridAdapter(this, this.videos);
        this.videoList.setAdapter(this.videoAdapter);
    }

    /**
     * Reads the Olympic_Column and FirstLook_Column portal properties and builds the child
     * fragments for them; it runs in onCreateView after bindViews because it sets titleText.
     */
    private void initColumns() {
        if (!TextUtils.isEmpty(this.type)) {
            this.titleText.setText(this.type);
        }
        this.firstLookColumns = new ArrayList<String>();
        this.olympicColumn = AccessLocalInfo.getPortalPropertyValueDirectly("Olympic_Column");
        final String portalPropertyValueDirectly = AccessLocalInfo.getPortalPropertyValueDirectly("FirstLook_Column");
        if (!StringUtils.isEmpty(portalPropertyValueDirectly)) {
            // split drops trailing empty strings, so "A,,B" yields [A, "", B] with an empty middle
            // entry, while a value made only of commas yields an empty array and the whole raw
            // value is stored as one entry.
            final String[] split = portalPropertyValueDirectly.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; ++i) {
                    this.firstLookColumns.add(split[i]);
                }
            }
            else {
                this.firstLookColumns.add(portalPropertyValueDirectly);
            }
        }
        if (!StringUtils.isEmpty(this.olympicColumn)) {
            this.createOlympicFragment();
        }
        for (int j = 0; j < this.firstLookColumns.size(); ++j) {
            if (!StringUtils.isEmpty(this.firstLookColumns.get(j))) {
                this.addColumnFragment(this.firstLookColumns.get(j));
            }
        }
    }

    /**
     * Wires the pull-to-refresh view to onRefresh, and the header controls and list scrolling to
     * their listener classes; it is called last in onActivityCreated, after the adapter and the
     * first request are set up.
     */
    private void bindListeners() {
        this.videoPage.getRefreshView().setOnRefreshListener(this);
        this.backButton.setOnClickListener(new VideoMenuClickListener(this));
        this.sortIcon.setOnClickListener(new PlayClickListener(this));
        this.filterButton.setOnClickListener(new ResetSearchClickListener(this));
        this.videoList.setOnScrollListener(new VideoScrollListener(this));
    }

    /**
     * Inflates one header item per tab name and appends it; nothing clears tabContainer first, so
     * a second call would add another full set. Each click listener gets its tab index, and tab 0
     * starts selected and is kept in selectedTab.
     */
    final void buildTabs() {
        for (int i = 0; i < this.tabNames.size(); ++i) {
            // Uses the inflater saved in onCreateView, so this can only run after the view exists.
            final View inflate = this.layoutInflater.inflate(R.layout.home_header_item, (ViewGroup)null);
            final TextView textView = (TextView)inflate.findViewById(R.id.hz_header_item_text);
            textView.setText(this.tabNames.get(i));
            DisplayHelper.adaptView(inflate);
            DisplayHelper.adaptView(textView);
            DisplayHelper.adaptView(inflate.findViewById(R.id.hz_indicator));
            this.tabContainer.addView(inflate);
            if (i == 0) {
                this.selectedTab = inflate;
                inflate.setSelected(true);
            }
            inflate.setOnClickListener(new VideoCategoryClickListener(this, i));
        }
    }

    /**
     * Shows the Olympic child fragment in place of the list; it does nothing when olympicColumn
     * was empty, so no fragment was made, or after onDetach has cleared Z.
     */
    final void showOlympicColumn() {
        if (this.olympicFragment != null && this.Z != null) {
            final FragmentTransaction beginTransaction = this.Z.beginTransaction();
            if (beginTransaction != null) {
                beginTransaction.replace(R.id.video_child_container, this.olympicFragment, "OlympicColumnFragment");
                beginTransaction.commitAllowingStateLoss();
            }
            if (this.sortIcon != null) {
                this.sortIcon.setVisibility(View.GONE);
            }
            if (this.videoList != null) {
                this.videoList.setVisibility(View.GONE);
            }
            if (this.videoPage != null) {
                this.videoPage.setVisibility(View.GONE);
            }
            if (this.columnContainer != null) {
                this.columnContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads the selected column with sorttype "6", fetches its filters and switches the screen
     * back from column mode to the list. pageNo is used as it stands, not reset to 1.
     */
    final void reloadCurrentColumn() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("sorttype", "6");
        this.loadColumnPage(this.columnCodes.get(this.selectedIndex), this.pageNo, hashMap);
        final String columnCode = this.columnCodes.get(this.selectedIndex);
        if (columnCode != null) {
            this.loadFilters(columnCode);
            if (this.videoPage != null) {
                this.videoPage.setVisibility(View.VISIBLE);
            }
            if (this.sortIcon != null) {
                this.sortIcon.setVisibility(View.VISIBLE);
            }
            if (this.videoList != null) {
                this.videoList.setVisibility(View.VISIBLE);
            }
            if (this.columnContainer != null) {
                this.columnContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFilterChanged(final HashMap<String, String> filterParams, final ArrayList<String> list) {
        list.remove("按最新排序");
        list.remove("按评分排序");
        if (list.size() > 0) {
            this.filterLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.filterLayout.setVisibility(View.GONE);
        }
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); ++i) {
            if (i > 0) {
                sb.append("  /  ");
            }
            sb.append(list.get(i));
        }
        this.filterText.setText(sb.toString());
        this.videos.clear();
        this.videoAdapter.notifyDataSetChanged();
        // Same test as refresh: matching tab lists with more than one column, and a selected
        // column that is neither the Olympic column nor a first-look column.
        if (this.tabNames != null && this.columnCodes != null && this.tabNames.size() == this.columnCodes.size() && this.columnCodes.size() > 1 && !this.columnCodes.get(this.selectedIndex).equals(this.olympicColumn) && (this.firstLookColumns.size() <= 0 || !this.firstLookColumns.contains(this.columnCodes.get(this.selectedIndex)))) {
            this.pageNo = 1;
            this.loadColumnPage(this.columnCodes.get(this.selectedIndex), this.pageNo, filterParams);
        }
    }

    /**
     * Reads parallel JSON arrays by index, using the length of programcode as the count, into
     * OrderInfo items appended to videos. On any failure, whether a nonzero returncode or a
     * missing or shorter array, it clears loading and reports setLoadFinished(false); items added
     * before an exception stay in videos without an adapter notification.
     */
    protected void parseVideoList(final JSONObject jsonObject) {
        try {
            if (jsonObject.getString("returncode").equals("0")) {
                final int length = jsonObject.getJSONArray("programcode").length();
                for (int i = 0; i < length; ++i) {
                    final OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setProgramCode(jsonObject.getJSONArray("programcode").getString(i));
                    orderInfo.setAssetName(jsonObject.getJSONArray("programname").getString(i));
                    orderInfo.setColumnCode(jsonObject.getJSONArray("columncode").getString(i));
                    orderInfo.setContentCode(jsonObject.getJSONArray("contentcode").getString(i));
                    orderInfo.setPoster(jsonObject.getJSONArray("poster4").getString(i));
                    orderInfo.setRatingNum(jsonObject.getJSONArray("ratingnum").getString(i));
                    orderInfo.setRatingSum(jsonObject.getJSONArray("ratingsum").getString(i));
                    orderInfo.setContentType(jsonObject.getJSONArray("programtype").getString(i));
                    orderInfo.setStarLevel(jsonObject.getJSONArray("starlevel").getString(i));
                    this.videos.add(orderInfo);
                }
                this.videoAdapter.notifyDataSetChanged();
                this.loading = false;
                // Example: page 1 with 24 items sets pageNo to 2, while a reply with 10 items sets
                // it to -1.
                if (length < 24) {
                    this.pageNo = -1;
                }
                else {
                    ++this.pageNo;
                }
                this.setLoadFinished(true);
            }
            else {
                this.loading = false;
                this.setLoadFinished(false);
                Logger.debug(this.logTag, " getFilteredVideoList :" + jsonObject.getString("errormsg"));
            }
        }
        catch (Exception ex) {
            this.loading = false;
            this.setLoadFinished(false);
            Logger.debug(this.logTag, " getFilteredVideoList :" + ex.getMessage());
        }
    }

    /**
     * Records that a load finished and, during a cycle started by refresh, ends the indicator once
     * with the latched moreAvailable value, then clears pendingLoad so later page loads don't end
     * it again. dataReady is set just before the test, so only pendingLoad and readyToShow decide.
     */
    public void setLoadFinished(final boolean moreAvailable) {
        if (moreAvailable) {
            // Only ever set to true here; a false argument never clears an earlier true.
            this.moreAvailable = true;
        }
        this.dataReady = true;
        if (this.readyToShow && this.dataReady && this.pendingLoad) {
            if (this.moreAvailable) {
                this.videoPage.finishRefresh(true);
            }
            else {
                this.videoPage.finishRefresh(false);
            }
            this.pendingLoad = false;
        }
    }

    @Override
    public boolean onBackPressedHandled() {
        boolean b = false;
        if (this.rootLayout.getVisibility() == View.GONE) {
            this.rootLayout.setVisibility(View.VISIBLE);
            this.previewContainer.setVisibility(View.GONE);
            this.activity.showSideMenu();
            b = true;
        }
        return b;
    }

    /**
     * Starts a pull-to-refresh cycle by setting pendingLoad and clearing the result flags. Without
     * usable tab lists it finishes at once with false. For the Olympic or a first-look column no
     * request is sent, so pendingLoad stays set until a later setLoadFinished. Otherwise the grid
     * is emptied and page 1 is requested with the last filterParams.
     */
    public void refresh() {
        this.pendingLoad = true;
        this.moreAvailable = false;
        this.dataReady = false;
        if (this.tabNames == null || this.columnCodes == null || this.tabNames.size() != this.columnCodes.size() || this.columnCodes.size() <= 1) {
            this.setLoadFinished(false);
        }
        else if (!this.columnCodes.get(this.selectedIndex).equals(this.olympicColumn)) {
            if (this.firstLookColumns.size() <= 0 || !this.firstLookColumns.contains(this.columnCodes.get(this.selectedIndex))) {
                this.pageNo = 1;
                this.videos.clear();
                this.videoAdapter.notifyDataSetChanged();
                this.loadColumnPage(this.columnCodes.get(this.selectedIndex), this.pageNo, this.filterParams);
            }
        }
    }

    @Override
    public void onRefresh() {
        this.refresh();
    }

    public void setupPager() {
        // Hands videoList to the VideoPage; videoPage must already be bound by bindViews.
        this.videoPage.setListView(this.videoList);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The adapter must exist before any request, since parseVideoList notifies it.
        this.setupAdapter();
        this.setupPager();
        this.tabNames = ((BaseApp)this.activity.getApplication()).getSettings().getSecondaryList();
        this.columnCodes = ((BaseApp)this.activity.getApplication()).getSettings().getPrimaryList();
        if (this.tabNames != null && this.columnCodes != null && this.tabNames.size() == this.columnCodes.size() && this.columnCodes.size() > 1) {
            this.buildTabs();
            this.loadColumnList(false);
            this.pageNo = 1;
            this.videos.clear();
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("sorttype", "6");
            this.loadColumnPage(this.columnCodes.get(0), this.pageNo, hashMap);
        }
        else {
            this.loadColumnList(true);
        }
        this.bindListeners();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The cast makes this fragment usable only inside MainActivityNew; any other host throws
        // ClassCastException here.
        this.activity = (MainActivityNew)activity;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Relies on activity being set by onAttach for AppPreferences; Z caches the child fragment
        // manager used by the two show methods until onDetach clears it.
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            // type stays "" when there are no arguments; with arguments but no "Type" key it
            // becomes null, which TextUtils.isEmpty in initColumns treats as empty.
            this.type = arguments.getString("Type");
        }
        this.videos = new ArrayList<OrderInfo>();
        this.moreVideos = new ArrayList<OrderInfo>();
        this.columnFragments = new ArrayList<DynamicColumnFragment>();
        this.dataStore = new AppPreferences(this.activity);
        this.Z = this.getChildFragmentManager();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Kept for buildTabs, which inflates the tab items later in onActivityCreated.
        this.layoutInflater = layoutInflater;
        final View inflate = layoutInflater.inflate(R.layout.video_fragment_layout, viewGroup, false);
        this.bindViews(inflate);
        this.initColumns();
        return inflate;
    }

    @Override
    public void onDestroy() {
        if (this.helper != null) {
            this.helper = null;
        }
        if (this.videoPage != null) {
            this.videoPage = null;
        }
        if (this.videoAdapter != null) {
            this.videoAdapter = null;
        }
        if (this.loader != null) {
            this.loader = null;
        }
        if (this.dataStore != null) {
            this.dataStore = null;
        }
        if (this.leftArrow != null) {
            this.leftArrow.setOnClickListener(null);
        }
        if (this.rightArrow != null) {
            this.rightArrow.setOnClickListener(null);
        }
        if (this.backButton != null) {
            this.backButton.setOnClickListener(null);
        }
        if (this.sortIcon != null) {
            this.sortIcon.setOnClickListener(null);
        }
        if (this.filterButton != null) {
            this.filterButton.setOnClickListener(null);
        }
        if (this.videoList != null) {
            this.videoList.setOnScrollListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Once this finishes, Z is null, so showColumnPreview and showOlympicColumn do nothing; a
        // failed field lookup is only logged.
        super.onDetach();
        Logger.debug(this.logTag, "VideoFragment detach...");
        // Clears the cached child fragment manager field via reflection
        try {
            final Field declaredField = VideoFragment.class.getDeclaredField("Z");
            Logger.debug(this.logTag, "VideoFragment detach childFragmentManager = " + declaredField.toString());
            declaredField.setAccessible(true);
            declaredField.set(this, null);
        }
        catch (NoSuchFieldException ex) {
            ex.printStackTrace();
            Logger.debug(this.logTag, "VideoFragment detach : " + ex.getMessage());
        }
        catch (IllegalAccessException ex) {
            ex.printStackTrace();
            Logger.debug(this.logTag, "VideoFragment detach : " + ex.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending run of delayedTask so it doesn't fire while the fragment is paused.
        this.handler.removeCallbacks(this.delayedTask);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pager adapter whose page count and pages come straight from the fragments list.
     */
    static class MyFragmentPagerAdapter extends FragmentPagerAdapter
    {
        ArrayList<Fragment> fragments;

        @Override
        public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
            super.destroyItem(viewGroup, n, o);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(final int index) {
            return this.fragments.get(index);
        }

        protected MyFragmentPagerAdapter() {
            super(null);
        }
    }
}
