/*
 * Lists live TV channels in genre tabs. The last tab holds the user's favorites, and each
 * channel's favorite state is kept in its appVersion field as "1" or "0". onCreateView builds the
 * tabs from the genre list given to the constructor, or asks the server for genres when none were
 * given. onActivityCreated prepares the data and the adapter, then calls loadChannels.
 * loadChannels fetches the channel list when ProgramList holds none; otherwise it filters the
 * channels for the current tab, loads program previews for up to 20 of them and requests the
 * favorites. Server responses come back through callback classes that each receive this fragment.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.MovieListAdapter;
import com.zenbevex.useetv.model.ErrorInfo;
import com.zenbevex.useetv.ui.LiveChannelPage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramList;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.list.ListRequest;
import com.talletia.servicesdk.search.PrevueBatch;
import com.talletia.servicesdk.types.SortType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TvChannelsFragment extends Fragment implements PlaybackCallback, ItemSelectionListener, OnRefreshListener {
    /**
     * Receives a channel code with a flag (false for the initial channel in loadChannels, true
     * from playChannel), and clear events from clearContent.
     */
    ContentLoadListener callback;

    private LiveChannelPage liveChannelPage;
    ListView listView;
    private AppPreferences accountHelper;
    ArrayList<ProgramInfo> allChannels;
    /**
     * Despite its name, this holds the channels shown for the current tab; filterChannels clears
     * and refills this same instance, so the adapter built on it keeps seeing the current list.
     */
    ArrayList<ProgramInfo> favoriteChannels;
    String baseUrl;
    MovieListAdapter adapter;

    /**
     * Index of the current tab, passed to filterChannels; starts at the first tab.
     */
    int currentPosition = 0;

    /**
     * Page size used by initQueriedFlags to count how many pages the shown channels fill.
     */
    int pageSize = 20;
    int queryCount = 0;
    /**
     * Set true when a preview batch is sent; fromCache and cacheHit are both set when there are no
     * codes to query, and refresh clears them.
     */
    boolean requesting = false;
    boolean fromCache = false;
    boolean cacheHit = false;
    List<ErrorInfo> genres = null;
    /**
     * Parallel lists: the name and id of each non-null genre, with the same index as the tab view
     * built for it.
     */
    private List<String> tabNames = new ArrayList<String>();
    private List<String> tabIds = new ArrayList<String>();

    View selectedTab;
    private LayoutInflater inflater;
    private LinearLayout tabContainer;

    private PrevueBatch dataRequest;

    /**
     * Column code from the "TV_Column_All" portal property, used in the add and delete favorite
     * URLs; requestChannelList declares a local of the same name read from "tv_column".
     */
    private String columnCode;


    /**
     * User ids of the shown channels, in the same order as favoriteChannels; buildChannelCodes
     * sends the first 20 of them.
     */
    List<String> channelCodes = new ArrayList<String>();
    List<Boolean> queriedFlags = new ArrayList<Boolean>();

    public TvChannelsFragment(List<ErrorInfo> guideList, ContentLoadListener callback) {
        this.genres = guideList;
        this.callback = callback;
        columnCode = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Column_All");
    }

    /**
     * Uses the parent fragment's manager, so this fragment must be nested. The parent's
     * "TvFragment" is hidden and the new fragment is added to detail_container on the back stack,
     * so Back removes it and shows the channel list again.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getParentFragment().getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        TvFragmentNew fragmentTv = (TvFragmentNew) getParentFragment().getFragmentManager().findFragmentByTag("TvFragment");
        transaction.hide(fragmentTv);
        transaction.add(R.id.detail_container, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.list_items);
        DisplayHelper.scaleView(view.findViewById(R.id.layout_content));
        DisplayHelper.scaleView(listView);

        tabContainer = ((LinearLayout) view.findViewById(R.id.layout_tabs));
        DisplayHelper.scaleView(tabContainer);
    }

    /**
     * Does something only when fromCache is set, and in that case always shows the empty view;
     * when fromCache is false the page is left as it was.
     */
    void updateEmptyState(boolean hasData) {
        if (fromCache) {
            if(fromCache==true||cacheHit==true){
                liveChannelPage.showEmpty(true);
            }else{
                liveChannelPage.showEmpty(false);
            }
        }

    }


    /**
     * Favorite type 5 with the channel's user id as content code; the session goes in a JSESSIONID
     * cookie, and the callback receives the channel so the result can be tied to it.
     */
    private void addFavorite(ProgramInfo channelInfo) {
        String urlTemplate = "http://{epgdomain}:8080/iptvepg/datasource/doaddfavorite.jsp";
        String url = urlTemplate.replace("{epgdomain}", WebConfig.getServerAddress())
                + "?favoritetype=5"
                + "&contentcode=" + channelInfo.getUserId() + "&columncode=" + columnCode;

        Logger.debug("TvChannelsFragment", "sdkAddFavotite url = " + url);
        HttpRequest2 request = new HttpRequest2();
        request.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        request.send(url, "GET", "", new AddFavoriteCallback2(this, channelInfo));
    }

    void loadPrograms(String channelcodes) {
        // The begin time comes from the server-synced clock, formatted like "2024.01.31 18:05:00"
        // in this pattern, so previews start from server time rather than device time.
        Date date = ServerTimeSync.getServerDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String begintime = sdf.format(date);
        Logger.debug("TvChannelsFragment", "begintime is : " + begintime);

        if (dataRequest != null) {
            dataRequest.clearListener();
        }

        // With no codes, nothing is sent: both flags are set and the empty view is shown instead.
        if (StringUtils.isEmpty(channelcodes)) {
            fromCache = true;
            cacheHit = true;
            updateEmptyState(fromCache);
        } else {
            dataRequest = new PrevueBatch(channelcodes, begintime);
            requesting = true;
            dataRequest.load(new PrevueInfoCallback(this));
        }
    }


    /**
     * Mirrors addFavorite with the delete page; same parameters and cookie.
     */
    private void removeFavorite(ProgramInfo channelInfo) {
        String urlTemplate = "http://{epgdomain}:8080/iptvepg/datasource/dodelfavorite.jsp";
        String url = urlTemplate.replace("{epgdomain}", WebConfig.getServerAddress())
                + "?favoritetype=5"
                + "&contentcode=" + channelInfo.getUserId() + "&columncode=" + columnCode;

        Logger.debug("TvChannelsFragment", "sdkDelFavorite url = " + url);
        HttpRequest2 request = new HttpRequest2();
        request.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        request.send(url, "GET", "", new DeleteFavoriteCallback2(this, channelInfo));
    }


    /**
     * Removes any earlier tabs first. Each tab's click listener receives its index. The first tab
     * is marked selected; with no names, no tab is built and selectedTab keeps its old value.
     */
    private void renderTabs() {
        tabContainer.removeAllViews();

        for (int i = 0; i < tabNames.size(); i++) {
            final int index = i;
            View tab = inflater.inflate(R.layout.item_channel_tab, null);

            TextView tabName = (TextView) tab.findViewById(R.id.tab_item_text);
            tabName.setText(tabNames.get(index));

            DisplayHelper.scaleView(tab);
            DisplayHelper.scaleView(tabName);
            DisplayHelper.scaleView(tab.findViewById(R.id.tab_item_under_line));

            tabContainer.addView(tab);

            if (index == 0) {
                selectedTab = tab;
                selectedTab.setSelected(true);
            }

            tab.setOnClickListener(new ChannelTabClickListener(this, index));
        }
    }

    /**
     * Appends a favorite genre with an empty id unless the last genre already has that name, so
     * the favorite tab is always last. A null last entry also leads to the append. The genre list
     * must not be empty here, because size()-1 is read first; onCreateView checks this.
     */
    final void initGenres() {
        ErrorInfo localgenre = new ErrorInfo();
        localgenre.setFirst("");
        localgenre.setSecond(getString(R.string.favorite));
        if (genres.get(genres.size() - 1) != null
                && genres.get(genres.size() - 1).getSecond().equals(localgenre.getSecond())) {
            Logger.debug("TvChannelsFragment", "last is favorite or list is null");
        } else {
            genres.add(localgenre);
        }
        // Null genres are skipped, so tab indexes count only non-null genres.
        for (int i = 0; i < genres.size(); i++) {
            if (genres.get(i) != null) {
                tabNames.add(genres.get(i).getSecond());
                tabIds.add((genres.get(i).getFirst()));
            }
        }
        renderTabs();
    }


    private void setupAdapter() {
        // accountHelper is only created when an activity is attached; filterChannels reads it for
        // the favorite tab.
        if (getActivity() != null) {
            accountHelper = new AppPreferences(getActivity());
        }

        adapter = new MovieListAdapter(getActivity(), favoriteChannels, this);
        listView.setAdapter(adapter);
    }

    /**
     * Must run before setupAdapter, which builds the adapter on the favoriteChannels list created
     * here.
     */
    private void initData() {
        allChannels = ProgramList.getInstance().getPrograms();
        baseUrl = "http://" + WebConfig.getServerAddress() + ":8080";

        favoriteChannels = new ArrayList<ProgramInfo>();

        listView.setOnScrollListener(new ChannelScrollListener(this));
    }

    final void initQueriedFlags() {
        queriedFlags.clear();
        if (favoriteChannels.size() > 0) {
            // Ceiling division: 45 channels with pageSize 20 gives 45 % 20 = 5, so 45 / 20 + 1 = 3
            // flags; exactly 40 gives 2. An empty list gives no flags.
            int channelpages = favoriteChannels.size() % pageSize == 0 ? (favoriteChannels.size() / pageSize) : (favoriteChannels.size() / pageSize + 1);
            for (int i = 0; i < channelpages; i++)
                queriedFlags.add(false);

            Logger.debug("TvChannelsFragment", "isQueryedList size :  " + queriedFlags.size());

        }
    }

    private void loadChannels() {
        if (allChannels == null) {
            requestChannelList();
        } else if (allChannels.size() == 0) {
            requestChannelList();
        } else {
            if (allChannels.get(0) != null) {
                // Reports the first cached channel with flag false, then fills the tab, preview
                // and favorite data; the parent must be a TvFragmentNew for the completion call.
                callback.onContentLoaded(allChannels.get(0).getUserId(), false);
            }
            filterChannels(currentPosition);
            initQueriedFlags();
            loadPrograms(buildChannelCodes());
            requestFavorites();
            ((TvFragmentNew) getParentFragment()).onLoadComplete(true);
        }
    }


    // Joins at most the first 20 channel codes with commas
    @SuppressWarnings("ConstantConditions")
    final String buildChannelCodes() {
        // The trailing comma is cut off below: ids "a", "b", "c" give "a,b,c". An empty list
        // returns "", which loadPrograms treats as having no data.
        String channelcodes = "";
        if (channelCodes.size() > 20) {
            for (int i = 0; i < 20; i++) {
                channelcodes += (channelCodes.get(i) + ",");
            }
        } else {
            for (int i = 0; i < channelCodes.size(); i++) {
                channelcodes = channelcodes + channelCodes.get(i) + ",";
            }
        }

        String channelcodeStr = "";

        if (channelcodes.length() > 0) {
            channelcodeStr = channelcodes.substring(0, channelcodes.length() - 1);
            Logger.debug("TvChannelsFragment", "channelcodes is : " + channelcodeStr);
        } else {
            Logger.warn("TvChannelsFragment", "channelcodes is empty ");
        }
        return channelcodeStr;
    }

    private void requestChannelList() {
        String columnCode = AccessLocalInfo.getPortalPropertyValueDirectly("tv_column");
        // An empty portal value is normalized to an empty string, so the URL ends with "id=".
        if (StringUtils.isEmpty(columnCode)) {
            columnCode = "";
        }

        String urlTemplate = "http://{epgdomain}:8080/iptvepg/{frame}/get_channellist.jsp";
        String url = urlTemplate.replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName());
        // The request window runs from now to the end of today, in the same date format as the
        // preview request.
        String begintime = TimeUtils.format(TimeUtils.now(), "yyyy.MM.dd HH:mm:ss");
        String endtime = TimeUtils.format(DateTimeUtils.getEndOfDay(TimeUtils.now()), "yyyy.MM.dd HH:mm:ss");
        String sessionCookie = WebConfig.getSessionCookie();
        url = url + "?" + sessionCookie + "&begintime=" + begintime + "&endtime="
                + endtime + "&id=" + columnCode;
        // The session part of the query is masked in the log
        Logger.debug("TvChannelsFragment", "sdkQueryRequestChannel   url   "
                + url.replace("?" + sessionCookie + "&", "?***&"));

        HttpRequest2 request = new HttpRequest2();
        request.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        request.send(url, "GET", "", new ChannelQueryCallback2(this));
    }


    final void requestFavorites() {
        String urlTemplate = "http://{epgdomain}:8080/iptvepg/{frame}/getuserfavoritelist.jsp";
        String url = urlTemplate.replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName());
        // Asks for the first page of up to 500 type-5 favorites; the other filters are sent empty.
        url = url + "?pageno=1&numperpage=500&favoritetype=5&isqueryvodinfo=1&unique=1&timestamp=&dirid=&ordertype=&sorttype=&state=";

        Logger.debug("TvChannelsFragment", "sdkQueryChannelFavorite:   url = " + url);

        HttpRequest2 request = new HttpRequest2();
        request.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        request.send(url, "GET", "", new QueryFavoriteCallback2(this));
    }


    /**
     * Left-pads with zeros to three characters: "7" becomes "007" and "42" becomes "042"; "1234"
     * is returned unchanged. A null argument throws NullPointerException.
     */
    @SuppressWarnings("WeakerAccess")
    protected String padCode(String data) {
        if (data.length() < 3) {
            do
                data = "0".concat(data);
            while (data.length() < 3);
        }
        return data;
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    public void clearContent() {
        callback.onContentCleared();
    }

    public void onRetry() {
        refresh();
    }

    @Override
    public void onRefresh2() {
        refresh();
    }


    public void refresh() {
        // Clearing both flags keeps updateEmptyState idle until loadPrograms sets them again.
        // adapter must already exist, so this can only run after onActivityCreated.
        fromCache = false;
        cacheHit = false;
        loadChannels();
        adapter.notifyDataSetChanged();
    }

    public void openChannelDetail(ProgramInfo channelInfo) {
        DetilTvNewFragment fragment = DetilTvNewFragment.newInstanceWithTitle(channelInfo.getUserId(),channelInfo.getUserName());
        showFragment(fragment, "DetilTvFragment");
    }

    /**
     * tabIndex must be a valid index into tabIds. Each tab except the last keeps the channels
     * whose getLanguage equals that tab's id.
     */
    protected void filterChannels(int tabIndex) {
        if (favoriteChannels.size() > 0) {
            favoriteChannels.clear();
        }
        if (channelCodes.size() > 0) {
            channelCodes.clear();
        }
        // The last tab lists the favorite channels
        if (tabIndex != tabIds.size() - 1) {

            if (allChannels != null) {
                for (int j = 0; j < allChannels.size(); j++) {
                    if (tabIds != null && tabIds.get(tabIndex) != null && allChannels.get(j) != null && tabIds.get(tabIndex).equals(allChannels.get(j).getLanguage())) {
                        favoriteChannels.add(allChannels.get(j));
                        channelCodes.add(allChannels.get(j).getUserId());
                    }
                }
            }

        } else {
            // Favorites are listed only in speedy mode: channels with appVersion "1", skipping any
            // user id already added. Here the loop stops at the first null channel, while the
            // other branch skips nulls.
            if (accountHelper.isSpeedyMode()) {
                if (allChannels != null) {
                    for (int j = 0; j < allChannels.size() && allChannels.get(j) != null; j++) {
                        if ("1".equals(allChannels.get(j).getAppVersion())) {
                            boolean hasBeenThere = false;
                            for (int k = 0; k < favoriteChannels.size(); k++) {
                                if (favoriteChannels.get(k) != null) {
                                    if (favoriteChannels.get(k).getUserId().equals(allChannels.get(j).getUserId())) {
                                        hasBeenThere = true;
                                        break;
                                    }
                                }
                            }
                            if (!hasBeenThere) {
                                favoriteChannels.add(allChannels.get(j));
                                channelCodes.add(allChannels.get(j).getUserId());
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * "1" removes the favorite and "0" adds it; any other value sends nothing.
     */
    public void toggleFavorite(ProgramInfo channelInfo) {
        if ("1".equals(channelInfo.getAppVersion())) {
            removeFavorite(channelInfo);
        } else if ("0".equals(channelInfo.getAppVersion())) {
            addFavorite(channelInfo);
        }
    }

    @Override
    public void onItemChosen(ProgramInfo channelInfo, boolean isFavorite) {
        if (allChannels != null && allChannels.size() > 0) {
            // Every channel with a matching id is updated, because the loop does not break. The
            // shown list holds the same objects taken from allChannels, so the notify call shows
            // the new state.
            for (int i = 0; i < allChannels.size(); i++) {
                if (channelInfo.getUserId().equals(allChannels.get(i).getUserId())) {
                    if (isFavorite) {
                        allChannels.get(i).setAppVersion("1");
                    } else {
                        allChannels.get(i).setAppVersion("0");
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void playChannel(String channelCode) {
        callback.onContentLoaded(channelCode, true);
    }

    @SuppressWarnings("ConstantConditions")
    public void attachListView() {
        liveChannelPage.setListView(listView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initData creates the list the adapter wraps, the adapter exists before
        // loadChannels triggers notifications, and the refresh listener is registered on the
        // page's refresh layout before data loads.
        super.onActivityCreated(savedInstanceState);

        initData();
        setupAdapter();
        liveChannelPage.getRefreshLayout().setRefreshListener(this);
        attachListView();
        loadChannels();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_channels, null);
        // The inflater is kept for renderTabs. bindViews must run before initGenres, because
        // renderTabs needs tabContainer. This fragment is also registered as the static callback
        // of DetilTvNewFragment.
        this.inflater = inflater;
        liveChannelPage = (LiveChannelPage) view.findViewById(R.id.layout_error);
        bindViews(view);
        DetilTvNewFragment.setCallback(this);
        if (genres != null && genres.size() != 0) {
            initGenres();
        } else {
            Logger.debug("TvChannelsFragment", "genreListArray is null");
            // With no genres given, a fresh list is created, and genres are requested for the
            // "tv_column" portal property: page 1, sorted INDEX_DOWN. The callback receives both
            // this fragment and the request.
            genres = new ArrayList<ErrorInfo>();
            String name = AccessLocalInfo.getPortalPropertyValueDirectly("tv_column");
            ListRequest listRequest = new ListRequest(name, 1, false, SortType.INDEX_DOWN);
            listRequest.load(new ChannelListCallback(this, listRequest));
        }

        return view;
    }

}
