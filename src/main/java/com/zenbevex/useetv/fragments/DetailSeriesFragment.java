/*
 * Loads the series detail into a new ServiceInfo once the activity exists, and again after each
 * login refresh. Episodes arrive either as one list or group by group and are read through
 * vodSource or seriesSource. episodeIds is searched by episode number as text, and
 * buildEpisodeList cuts it into pageSize groups for the navigation row and the grid. Each played
 * episode requests its URLs and runs in a VOPlayerFragment child swapped in under one tag.
 * Downloads wait for the definitions in playUrlMap before the episode picker opens, and a
 * PushMessageService binding spans onCreate to onDestroy.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.servicesdk.vod.RecommendVodList;
import com.talletia.servicesdk.vod.SeriesChildList;
import com.talletia.servicesdk.vod.SeriesChildListByPage;
import com.talletia.servicesdk.vod.model.SeriesRequestParams;
import com.talletia.servicesdk.vod.ServiceInfo;
import com.talletia.servicesdk.vod.VodListManager2;
import com.talletia.servicesdk.vod.model.ContentDetailInfo;
import com.zenbevex.useetv.download.EpisodePopupWindow;

import it.sephiroth.android.library.widget.HListView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Series detail: the series' fields and rating, its episodes in groups of pageSize (a group
 * navigation row over an episode grid), play of the picked episode in the child player, favourite,
 * download of episodes and the recommendation rows. Opened with the arguments "programcode" and
 * "columncode".
 */
public class DetailSeriesFragment extends BaseFragment implements PlaybackCallback {
    /**
     * host, hostContext and frameName all hold the same activity, set in onCreate.
     */
    Activity host;
    Context hostContext;
    View contentView;
    View recommendRoot;
    Context frameName;
    String programCode;
    String columnCode;
    AppPreferences userManager;
    /**
     * The same preferences object as userManager.
     */
    AppPreferences userSession;
    ServiceInfo vodInfo;
    ServiceInfo programItem;
    ServiceInfo currentEpisodeData;
    ProgramInfo playStatus;
    PushMessageService playService;
    private DetailSeriesServiceConnection serviceConnection;
    private boolean serviceBound = false;
    VOPlayerFragment playerHelper;
    Bitmap coverBitmap;
    Dialog loadingDialog;

    /** Whole-list mode loads every episode at once; series mode loads one group per request. */
    boolean isSeriesMode = false;
    /**
     * Set by showSeriesList before it opens the picker.
     */
    boolean useSeriesList = false;
    boolean episodesLoaded = false;
    boolean keepEpisodes = false;
    /**
     * Set when the download button is pressed before the definitions are known; refreshPlayUrls
     * clears it and then opens the picker.
     */
    boolean pendingShowList = false;
    boolean pendingSeriesList = false;
    /**
     * Cleared by resetState; when true, the download button opens the picker without a new
     * definitions request.
     */
    boolean playUrlReady = false;
    private boolean loading = false;
    /**
     * Episodes per group, used for the group labels, for page requests and for the grid and group
     * positions in playEpisode.
     */
    int pageSize = 20;
    int navPosition = 0;
    int playNavPosition = 0;
    /**
     * Grid cell of the playing episode inside its group; -1 before any episode is played here.
     */
    int gridPosition = -1;
    /**
     * Episode numbers start at 1, as the arithmetic in playEpisode expects.
     */
    int currentEpisode = 1;
    int selectedIndex = 0;
    int displayedGroup = 0;
    int expandState = 0;
    int authId = -1;
    int playIndex = 0;
    int miAuthid = -1;
    String lastEpisodeId;
    String endTimeText = "";
    String playUrlHd = "";
    String playUrlSd = "";
    String playUrlSdH = "";
    /**
     * The URLs that startPlayback() chooses among, tried in the order HD, SD, SD-H.
     */
    String strPlayURLHD = "";
    String strPlayURLSD = "";
    String strPlayURLSD_H = "";
    /**
     * Keyed by definition: refreshPlayUrls reads the keys "SD", "SD-H" and "HD", and
     * showEpisodeList hands the picker a copy, so a later clear does not reach the picker.
     */
    final Map<String, String> playUrlMap = new HashMap<String, String>();

    SeriesChildList programList;
    SeriesChildListByPage seriesProgramList;
    /** Live views of the episodes the two lists hold. */
    final List<ServiceInfo> vodSource = new AbstractList<ServiceInfo>() {
        @Override
        public ServiceInfo get(int index) {
            // Not guarded: callers may only ask once the list exists and the index is below
            // size().
            return programList.getItem(index);
        }

        @Override
        public int size() {
            // Zero before the first load, so views built on this list see it as empty.
            return programList == null ? 0 : programList.getCount();
        }
    };
    final List<ServiceInfo> seriesSource = new AbstractList<ServiceInfo>() {
        @Override
        public ServiceInfo get(int index) {
            return seriesProgramList.getItem(index);
        }

        @Override
        public int size() {
            return seriesProgramList == null ? 0 : seriesProgramList.getCount();
        }
    };
    /**
     * Episode numbers as text, in list order; playEpisode finds an episode by searching for its
     * number here.
     */
    final ArrayList<String> episodeIds = new ArrayList<String>();
    final ArrayList<String> episodeNames = new ArrayList<String>();
    final ArrayList<String> seriesNames = new ArrayList<String>();
    /**
     * Grows when buildEpisodeList runs with marked set; no duplicates are added, and nothing in
     * this class clears it.
     */
    final ArrayList<String> markedItems = new ArrayList<String>();
    /**
     * Group labels such as "1-20", rebuilt by buildEpisodeList and shown by navAdapter.
     */
    final ArrayList<String> navItems = new ArrayList<String>();
    final ArrayList<String> navSource = new ArrayList<String>();
    final ArrayList<Integer> loadedPages = new ArrayList<Integer>();
    /**
     * Each call to selectGroup appends the group it was given, once per call.
     */
    final ArrayList<Integer> downloadedGroups = new ArrayList<Integer>();
    List<String> currentEpisodeList = new ArrayList<String>();

    SeriesNumNavigationAdapter navAdapter;
    SeriesGridAdapter episodeAdapter;
    SeriesAdapter recommendAdapter;
    SeriesAdapter2 recommendAdapterA;
    SeriesAdapter2 recommendAdapterL;
    SeriesAdapter2 vodAdapter;
    VodListManager2 recommendList;
    RecommendVodList recommendListA;
    RecommendVodList recommendListL;
    RecommendVodList vodRecommendList;
    EpisodePopupWindow episodePicker;

    ViewPager viewPager;
    HListView navListView;
    GridView episodeGrid;
    GridView recommendGrid;
    GridView recommendGridSecond;
    GridView recommendGridThird;
    GridView recommendListViewA;
    GridView recommendListViewL;
    TextView titleView;
    TextView summaryView;
    TextView ratingView;
    View collapsedView;
    View expandTopLayout;
    View expandBottomLayout;
    ImageView expandIcon;
    ImageView favoriteButton;
    boolean isFavorite = false;

    static void setLastEpisodeId(DetailSeriesFragment fragment, String id) {
        fragment.lastEpisodeId = id;
    }

    boolean isLoading() {
        return loading;
    }

    /** A click is refused while a detail or episode request is still out. */
    boolean isBusy() {
        // vodInfo is null only before the first loadDetail.
        return loading || vodInfo == null;
    }

    /** Average rating out of 5 from the rating sum and count; 0 with no ratings. */
    float calculateScore(String ratingSum, String ratingNum) {
        // Example: a sum of "17" and a count of "4" give 4.25; a count of "0" gives 0, and text
        // that is not a number, or null, falls into the catch and gives 0.
        try {
            float sum = Float.parseFloat(ratingSum);
            float num = Float.parseFloat(ratingNum);
            return num <= 0 ? 0 : sum / num;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Episode numbers of group `group` (from 0), "first-last" labels of all groups in navItems. */
    List<String> buildEpisodeList(int group, List<String> groups, List<String> source, boolean marked) {
        ArrayList<String> list = new ArrayList<String>();
        int total = source.size();
        groups.clear();
        // With pageSize 20 and the 45 entries "1".."45", the labels are "1-20", "21-40" and
        // "41-45"; the min keeps the last label inside the list.
        for (int start = 0; start < total; start += pageSize) {
            groups.add(source.get(start) + "-" + source.get(Math.min(total, start + pageSize) - 1));
        }
        // Group 2 then yields entries 40 to 44, and a group past the end yields an empty list.
        for (int i = group * pageSize; i < Math.min(total, (group + 1) * pageSize); i++) {
            list.add(source.get(i));
            if (marked && !markedItems.contains(source.get(i))) {
                markedItems.add(source.get(i));
            }
        }
        displayedGroup = group;
        return list;
    }

    /**
     * Forgets the loaded episodes and the definitions, so the next download press asks for the
     * definitions again.
     */
    void resetState() {
        episodeIds.clear();
        loadedPages.clear();
        episodesLoaded = false;
        navPosition = 0;
        playUrlReady = false;
        playUrlMap.clear();
    }

    /** Loads every episode of the series (whole-list mode). */
    void loadEpisodes() {
        SeriesRequestParams params = new SeriesRequestParams(programCode, columnCode);
        // A new list on each call, so vodSource stops seeing earlier results and
        // EpisodeListCallback fills only this request's list.
        programList = new SeriesChildList(params);
        programList.refresh(new EpisodeListCallback(this));
    }

    /** Loads one group of episodes, `page` from 1 (series mode). */
    void loadEpisodePage(int page) {
        SeriesRequestParams params = new SeriesRequestParams(programCode, columnCode);
        // Pages count from 1 and each holds pageSize episodes, so page n matches group n-1 of
        // buildEpisodeList.
        params.setPageNo(page);
        params.setNumPerPage(pageSize);
        // Created once and reused, so later pages go through the same object that seriesSource
        // reads.
        if (seriesProgramList == null) {
            seriesProgramList = new SeriesChildListByPage();
        }
        seriesProgramList.load(params, new SeriesListCallback(this));
    }

    void selectGroup(int group) {
        navPosition = group;
        downloadedGroups.add(group);
        // Groups count from 0 and pages from 1, so group 1 asks for page 2.
        loadEpisodePage(group + 1);
    }

    void refreshEpisodeGrid() {
        // Rebuilt from episodeIds each time, so the labels follow the current episode list.
        navSource.clear();
        for (String id : episodeIds) {
            navSource.add(id);
        }
        // buildEpisodeList returns a new list, so the adapter has to be given it through setItems;
        // the list passed at construction is no longer the one this field holds.
        currentEpisodeList = buildEpisodeList(navPosition, navItems, navSource, false);
        selectedIndex = navPosition;
        navAdapter.notifyDataSetChanged();
        episodeAdapter.setItems(currentEpisodeList);
        episodeAdapter.notifyDataSetChanged();
    }

    /** Fills the detail fields from vodInfo. */
    void refreshViews() {
        titleView.setText(vodInfo.getName());
        summaryView.setText(vodInfo.getDescription());
        // Marked as a favourite only when the detail field "isfavorite" is exactly "1"; any other
        // value, or no value, shows the off icon.
        isFavorite = "1".equals(vodInfo.get("isfavorite"));
        favoriteButton.setImageResource(isFavorite ? R.drawable.detail_favorites_on : R.drawable.detail_favorites_off);
        refreshRatingView();
    }

    void refreshRatingView() {
        ratingView.setText(String.valueOf(calculateScore(vodInfo.getRatingSum(), vodInfo.getRatingNum())));
    }

    /** Panel 3 shows the picked episode's play controls; the others only the detail. */
    void showPanel(int panel) {
        // Any other panel, or panel 3 before an episode is picked, changes nothing here.
        if (panel == 3 && currentEpisodeData != null) {
            programItem = currentEpisodeData;
            updatePlayInfo();
        }
    }

    /** Asks the portal for the picked episode's play URLs; PlayUrlCallback plays them. */
    void updatePlayInfo() {
        // Falls back to the picked episode when no item was set; with neither set, no request is
        // made.
        if (programItem == null) {
            programItem = currentEpisodeData;
        }
        if (programItem != null) {
            programItem.requestPlayUrls(new PlayUrlCallback(this));
        }
    }

    /** The definitions are known: a download pick that waited for them opens the episode picker. */
    void refreshPlayUrls() {
        // A definition missing from the map becomes an empty string rather than null.
        playUrlSd = playUrlMap.containsKey("SD") ? playUrlMap.get("SD") : "";
        playUrlSdH = playUrlMap.containsKey("SD-H") ? playUrlMap.get("SD-H") : "";
        playUrlHd = playUrlMap.containsKey("HD") ? playUrlMap.get("HD") : "";
        if (pendingShowList) {
            // Cleared before the picker is shown, so a later definitions reply does not open it a
            // second time.
            pendingShowList = false;
            showEpisodeList();
        }
    }

    void showEpisodeList() {
        episodeNames.clear();
        // Refilled from episodeIds each time, so it matches the episodes the picker is given.
        episodeNames.addAll(episodeIds);
        // The picker takes the group labels and the episode count; the download listener finds picks in episodeNames.
        episodePicker = new EpisodePopupWindow(getActivity(), new HashMap<String, String>(playUrlMap), navItems,
                episodeIds, episodeIds.size(), new DetailSeriesDownloadListener(this), vodInfo.getContentId());
        episodePicker.show(contentView);
    }

    void showSeriesList() {
        useSeriesList = true;
        showEpisodeList();
    }

    void showMessageDialog(int title, int message) {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.ok, null);
        dialog.show();
    }

    /** Drops the child player, so that the next start opens the new URL. */
    void resetPlayer() {
        Fragment player = getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (player != null) {
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state; executePendingTransactions applies it now instead of on a later pass.
            getChildFragmentManager().beginTransaction().remove(player).commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /** Plays after a successful authorisation, with the URLs already known. */
    void startPlayback() {
        // The first non-empty URL wins: with HD empty and SD set, SD plays; if all three are
        // empty, the empty SD-H value is passed on.
        String url = !strPlayURLHD.isEmpty() ? strPlayURLHD : !strPlayURLSD.isEmpty() ? strPlayURLSD : strPlayURLSD_H;
        startPlayback(url, strPlayURLHD, strPlayURLSD, strPlayURLSD_H, 2);
    }

    /** Plays `url` in a new child player (tag "VOPlayerFragment"), in place of any earlier one. */
    void startPlayback(String url, String hd, String sd, String sdh, int definition) {
        VOPlayerFragment player = new VOPlayerFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("programname", currentEpisodeData == null ? "" : currentEpisodeData.getTitle());
        args.putString("contenttype", "10");
        player.setArguments(args);
        // The player is given its episode position and the episode count directly, before the
        // transaction is committed.
        player.currentEpisode = currentEpisode;
        player.totalEpisodes = episodeIds.size();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace drops any player already in the container, and this fixed tag is how resetPlayer
        // finds the player.
        transaction.replace(R.id.detail_series_player, player, "VOPlayerFragment");
        transaction.commitAllowingStateLoss();
        playerHelper = player;
        Logger.debug("DetailSeriesFragment", "play " + url + " definition " + definition);
    }

    /** The player's next or previous episode: its URLs play in the same player (DetailSeriesPlayUrlCallback). */
    public void playEpisode(int episode) {
        currentEpisode = episode;
        // Example: episode 23 with pageSize 20 is cell 2 of group 1.
        gridPosition = (episode - 1) % pageSize;
        playNavPosition = (episode - 1) / pageSize;
        episodeAdapter.notifyDataSetChanged();
        // The episode's position in episodeIds picks the item from the source that matches the
        // current mode.
        int index = episodeIds.indexOf(String.valueOf(episode));
        currentEpisodeData = isSeriesMode ? seriesSource.get(index) : vodSource.get(index);
        programItem = currentEpisodeData;
        titleView.setText(currentEpisodeData.getTitle());
        // The reply goes to DetailSeriesPlayUrlCallback, not to the PlayUrlCallback that
        // updatePlayInfo uses.
        programItem.requestPlayUrls(new DetailSeriesPlayUrlCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = getActivity();
        hostContext = getActivity();
        userManager = new AppPreferences(getActivity());
        userSession = userManager;
        frameName = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            programCode = args.getString("programcode");
            columnCode = args.getString("columncode");
        }
        serviceConnection = new DetailSeriesServiceConnection(this);
        // BIND_AUTO_CREATE starts the service when needed, and the result is kept so that
        // onDestroy unbinds only a binding that was made.
        serviceBound = host.bindService(new Intent(host, PushMessageService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (serviceBound) {
            host.unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_detail_series, null);
        recommendRoot = contentView;
        titleView = (TextView) contentView.findViewById(R.id.detail_series_title);
        summaryView = (TextView) contentView.findViewById(R.id.detail_series_summary);
        ratingView = (TextView) contentView.findViewById(R.id.detail_series_rating);
        collapsedView = contentView.findViewById(R.id.detail_series_collapsed);
        expandTopLayout = contentView.findViewById(R.id.detail_series_expand_top);
        expandBottomLayout = contentView.findViewById(R.id.detail_series_expand_bottom);
        expandIcon = (ImageView) contentView.findViewById(R.id.detail_series_expand);
        favoriteButton = (ImageView) contentView.findViewById(R.id.detail_series_favorite);
        navListView = (HListView) contentView.findViewById(R.id.detail_series_nav);
        episodeGrid = (GridView) contentView.findViewById(R.id.detail_series_episodes);
        recommendGrid = (GridView) contentView.findViewById(R.id.detail_series_recommend);
        // Both names point at the same grid as recommendGrid.
        recommendGridSecond = recommendGrid;
        recommendGridThird = recommendGrid;
        recommendListViewA = (GridView) contentView.findViewById(R.id.rv_You_may_also_like);
        recommendListViewL = (GridView) contentView.findViewById(R.id.rv_You_may_also_like_vp);
        navAdapter = new SeriesNumNavigationAdapter(this, getActivity(), navItems);
        navListView.setAdapter(navAdapter);
        navListView.setOnItemClickListener(new NavItemClickListener(this));
        // Starts with the empty initial list; refreshEpisodeGrid hands the adapter each new group.
        episodeAdapter = new SeriesGridAdapter(this, getActivity(), currentEpisodeList);
        episodeGrid.setAdapter(episodeAdapter);
        episodeGrid.setOnItemClickListener(new SeriesItemClickListener(this));
        expandIcon.setOnClickListener(new ExpandToggleClickListener(this));
        favoriteButton.setOnClickListener(new SeriesFavoriteClickListener(this));
        contentView.findViewById(R.id.detail_series_download).setOnClickListener(new DetailSeriesDownloadClickListener(this));
        return contentView;
    }

    /** After a login the detail is loaded again. */
    @Override
    public void onRefresh2() {
        // Starts a fresh detail request into a new ServiceInfo, replacing the one the views were
        // filled from.
        loadDetail();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The detail request comes first; the recommendation list below only gets its request and
        // its error listener here.
        loadDetail();
        ContentDetailInfo recommendRequest = new ContentDetailInfo();
        recommendRequest.setContentCode(programCode);
        recommendRequest.setContentType("14");
        recommendListA = new RecommendVodList(recommendRequest);
        recommendListA.setErrorListener(new DetailSeriesRecommendAReturnListener(this));
    }

    private void loadDetail() {
        // Set before the request, so isBusy turns clicks away while the request is out.
        loading = true;
        // Each load starts from a new object that carries only the program and column codes.
        vodInfo = new ServiceInfo();
        vodInfo.setProgramCode(programCode);
        vodInfo.setColumnCode(columnCode);
        vodInfo.loadDetail(new VodInfoCallback(this) {
            @Override
            public void onStatusFailed(int code, String message) {
                // The failure override clears loading before the shared failure handling runs, so
                // the screen accepts clicks again.
                loading = false;
                super.onStatusFailed(code, message);
            }
        });
    }
}
