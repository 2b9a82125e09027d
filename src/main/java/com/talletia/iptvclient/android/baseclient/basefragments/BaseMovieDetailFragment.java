/*
 * Base for a movie detail screen that loads its data from an EPG server through HTTP GET requests,
 * each carrying the login session's JSESSIONID cookie and handing its reply to a callback object
 * built with this fragment. onCreate must run first, since it creates the recommendation lists and
 * reads the demo flag, guest name and recommendation server from configuration. The movie is given
 * by setMovie or requested by id through queryVideoById. The detail, rating, favorite and download
 * requests all read that shared movie, and prepareMovieDetail fills its blank fields before
 * calling onMovieDetailReady. startDownload stores downloadTask for DownloadConfirmListener to
 * start later, and subclasses supply the UI through the abstract methods.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.model.StatusCodes;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.popup.DialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMovieDetailFragment extends BaseFragment {

    /**
     * Set true in onCreate only when the DemoVersion config value is exactly "1"; any other value,
     * null included, leaves it false.
     */
    protected boolean demoVersion = false;
    /**
     * MovieDetailClickListener ignores clicks while this is false.
     */
    public boolean ready = false;
    /**
     * parseVideoDefinitions sets this true when a known definition has auth_returncode "0", and
     * false when parsing throws.
     */
    public boolean downloadAllowed = false;

    public AppPreferences userManager;
    /**
     * Compared with the logged-in user name to tell a guest apart; read from config in onCreate.
     */
    protected String guestName = "";
    /**
     * Boxed flag that MovieDetailClickListener reads: true makes a click remove the favorite,
     * false makes it add one.
     */
    protected Boolean favorited = false;

    /**
     * Created lazily and emptied by queryVideoById before each detail request, so entries from the
     * previous movie do not carry over.
     */
    protected HashMap<String, String> videoCache;

    protected String videoIdKey = "videoId";

    protected int recommendNum;

    protected String extraInfo = "";

    protected String movieId;

    /**
     * Host put into every request URL, always on port 8080, and also into the download image URL
     * built by buildImageUrl.
     */
    public String epgDomain = "10.47.202.139";
    /**
     * Replaces the {frame} path segment in the detail, ratings and column-page URLs; the
     * datasource endpoints do not use it.
     */
    protected String frameName = "frame1075";

    public OrderInfo movie;

    /**
     * List of adapter objects used to drive recommend lists.
     */
    protected ArrayList<RecommendListDataLoader> recommendAdapters;

    protected ArrayList<String> recommendIds;
    /**
     * Kept index-aligned with recommendAdapters: loadRecommendVideos uses the same index in both,
     * so group i must exist for adapter i.
     */
    protected ArrayList<ArrayList<OrderInfo>> recommendVideoGroups;

    /**
     * Read from the portal property Recommend_Server; when empty, prepareMovieDetail loads
     * recommendations by column page instead of through the adapters.
     */
    protected String recommendServer;

    /**
     * While false, prepareMovieDetail starts loading recommendations.
     */
    protected boolean recommendLoaded = false;

    protected boolean dataLoaded = false;

    protected String recommendMessage = "";

    /**
     * Favorite toggle for the detail view, bound to this fragment.
     */
    protected View.OnClickListener clickListener = new MovieDetailClickListener(this);
    public com.talletia.iptvclient.android.baseclient.popup.DialogCallback dataCallback =
            new DefinitionChangeListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendAdapters = new ArrayList<RecommendListDataLoader>();
        String demoVersionString = ConfigManager.getConfigValue("DemoVersion");
        if ("1".equals(demoVersionString)) {
            demoVersion = true;
        }
        guestName = ConfigManager.getConfigValue("GuestName");
        userManager = new AppPreferences(getActivity());
        recommendIds = new ArrayList<String>();
        recommendVideoGroups = new ArrayList<ArrayList<OrderInfo>>();
        recommendServer = AccessLocalInfo.getPortalPropertyValueDirectly(
                "Recommend_Server");
        Logger.debug("BaseMovieDetailFragment", "strRecommendServer: " + recommendServer);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run twice. Afterwards the list is null, so
        // showRecommendAdapters and loadRecommendVideos must not run again.
        if (recommendAdapters != null) {
            for (int i = 0; i < recommendAdapters.size(); i++) {
                if (recommendAdapters.get(i) != null) {
                    // Each adapter is cleared and then released, and null slots are skipped.
                    recommendAdapters.get(i).clearData();
                    recommendAdapters.get(i).release();
                }
            }
            recommendAdapters.clear();
            recommendAdapters = null;
        }
        super.onDestroy();
    }

    public OrderInfo getMovie() {
        return movie;
    }

    protected abstract void onMovieDetailReady();

    protected abstract void onRecommendLoaded(int vendorIndex);

    protected abstract void showFavoriteStarOn();

    protected abstract void showFavoriteStarOff();

    protected abstract void onGuestClick();

    protected abstract void enableDownloadIfAllowed();

    protected abstract void showRating();

    // Download related.

    DownloadInfo downloadTask;

    protected abstract void onDetailLoaded(int retCode, JSONObject jsonObject);

    public void setMovie(OrderInfo video) {
        movie = video;
    }

    public void setMovieId(String id) {
        movieId = id;
    }

    public String getMovieId() {
        return movieId;
    }

    public void queryVideoById() {
        if (null != videoCache) {
            videoCache.clear();
        } else {
            videoCache = new HashMap<String, String>();
        }

        // A set movie wins: its asset id is used, and movieId is used only when movie is null.
        String id = movie != null ? movie.getAssetId() : movieId;

        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/{frame}/get_moviebyid.jsp"
                        .replace("{epgdomain}", epgDomain).replace("{frame}", frameName))
                .append("?id=" + id);

        Logger.debug("BaseMovieDetailFragment", "sdkQueryVideoById   url  = " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        // The current session id goes in as a JSESSIONID cookie, and the reply is handled by
        // QueryVideoDetailCallback.
        httpRequest2.setHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance()
                .getHTTPSessionID());
        httpRequest2.send(url.toString(), "GET", "", new QueryVideoDetailCallback(this));
    }

    public void showRecommendAdapters() {
        // Used when a recommendation server is configured: each adapter is emptied, switched to
        // raw mode and asked for its first page.
        for (int i = 0; i < recommendAdapters.size(); i++) {
            if (recommendAdapters.get(i) != null) {
                recommendAdapters.get(i).clearData();
                recommendAdapters.get(i).setRawMode(true);
                recommendAdapters.get(i).loadFirstPage();
            }
        }
    }

    public void loadAllRecommendGroups() {
        for (int i = 0; i < recommendVideoGroups.size(); i++) {
            // Sends one column-page request per existing group, always for page "1", tagged with
            // that group's index.
            requestDelFavorite(i, "1");
        }
    }

    /**
     * Appends one map per programInfo entry to dataList. It returns 0 on success, or a StatusCodes
     * error code for an empty response or a JSON error. Entries added before a failing entry stay
     * in dataList.
     */
    int parseRecommendList(String responseJson, List<Map<String, Object>> dataList) {
        int retCode = 0;

        if (StringUtils.isEmpty(responseJson)) {
            Logger.error("RecommendListAdapter", "strResponseJson is null");
            retCode = StatusCodes.getErrorCode(1550, 2);
        } else {
            Logger.debug("RecommendListAdapter", "strResponseJson:" + responseJson);
            try {
                JSONObject jsonObject = new JSONObject(responseJson);
                // rec_num must be a JSON integer: for other types the cast throws
                // ClassCastException, which the JSONException catch does not cover.
                recommendNum = (Integer) jsonObject.get("rec_num");

                Logger.debug("RecommendListAdapter", "intRecNum: " + recommendNum);

                JSONArray jsonArray = jsonObject.getJSONArray("programInfo");
                int nProgramsLength = jsonArray.length();
                for (int i = 0; i < nProgramsLength; i++) {
                    // Every key read below is required; getString throws JSONException when one is
                    // missing, which ends the loop and sets the error code.
                    JSONObject jsonRecommendInfo = jsonObject.getJSONArray("programInfo")
                            .getJSONObject(i);
                    Map<String, Object> recommendInfo = new HashMap<String, Object>();
                    recommendInfo.put("programcode", StringUtils.toSafeString(jsonRecommendInfo
                            .getString("programcode")));

                    recommendInfo.put("contenttype", StringUtils.toSafeString(jsonRecommendInfo
                            .getString("contenttype")));

                    recommendInfo.put("contentcode", StringUtils.toSafeString(jsonRecommendInfo
                            .getString("contentcode")));

                    recommendInfo.put("contentname", StringUtils.toSafeString(jsonRecommendInfo
                            .getString("contentname")));

                    recommendInfo.put("programname", StringUtils.toSafeString(jsonRecommendInfo
                            .getString("programname")));

                    String strPosterFileList = StringUtils.toSafeString(jsonRecommendInfo
                            .getString("posterfilelist"));
                    Logger.debug("RecommendListAdapter", "strPosterFileList: "
                            + strPosterFileList);

                    recommendInfo.put("posterfilelist", strPosterFileList);

                    dataList.add(recommendInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("RecommendListAdapter", "Failed to parse jason:" + responseJson);
                retCode = StatusCodes.getErrorCode(1550, 4);
            }
        }

        return retCode;
    }

    /**
     * Returns a new one-element list holding "RawData" on each call.
     */
    protected List<String> getDataTypes() {
        List<String> typeList = new ArrayList<String>();
        typeList.add("RawData");
        return typeList;
    }

    private void showErrorDialog(int titleId, int messageId) {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(titleId);
        dialog.setMessage(messageId);
        // The dialog gets only an OK button, with no click action attached.
        dialog.setPositiveButton(R.string.common_ok, null);
        dialog.show();
    }

    /**
     * Builds the batch rating query for one recommendation group. vendorIndex is passed to
     * QueryRatingsCallback so the reply can be matched to its group. The code and type lists are
     * expected comma-joined, as loadRecommendVideos makes them.
     */
    private void queryRatings(int vendorIndex, String contentCodes, String contentTypes) {
        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/{frame}/querystarrating.jsp"
                        .replace("{epgdomain}", epgDomain).replace("{frame}", frameName))
                .append("?contentcodes=" + contentCodes)
                .append("&contenttypes=" + contentTypes);

        Logger.debug("BaseMovieDetailFragment", "sdkQueryRatings   url  = " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(
                url.toString(),
                "GET",
                "",
                new QueryRatingsCallback(this, vendorIndex));
    }

    /**
     * Rebuilds group index from the items of adapter index, then requests ratings for all of them
     * in one call.
     */
    public void loadRecommendVideos(int index) {
        recommendVideoGroups.get(index).clear();

        StringBuffer contentCodeString = new StringBuffer();
        StringBuffer contentTypeString = new StringBuffer();

        for (int i = 0; i < recommendAdapters.get(index).getCount(); i++) {
            Map<String, Object> itemMap = recommendAdapters.get(index).getItem(i, (ViewHolder) null);
            OrderInfo video = new OrderInfo();

            // A null item stops the method: items already added stay in the group and no ratings
            // are requested.
            if (null == itemMap) {
                Logger.debug("BaseMovieDetailFragment", "video map is null");
                return;
            }

            if (null != (String) itemMap.get("programcode")) {
                video.setAssetId((String) itemMap.get("programcode"));
            }

            if (null != (String) itemMap.get("posterfilelist")) {
                video.setReturnUrl((String) itemMap.get("posterfilelist"));
            }

            if (null != (String) itemMap.get("programname")) {
                video.setAssetName((String) itemMap.get("programname"));
            }

            if (null != (String) itemMap.get("contentcode")) {
                video.setProgramId((String) itemMap.get("contentcode"));
            }
            recommendVideoGroups.get(index).add(video);
            // Each item adds a trailing comma to both lists, and a missing code appends "null,".
            // For codes "a" and "b" the buffer becomes "a,b,".
            contentCodeString.append((String) itemMap.get("contentcode") + ",");
            contentTypeString.append((String) itemMap.get("contenttype") + ",");
        }

        // Dropping the last character turns "a,b," into "a,b". With no items the buffers are empty
        // and substring(0, -1) throws StringIndexOutOfBoundsException.
        queryRatings(index,
                contentCodeString.substring(0, contentCodeString.length() - 1),
                contentTypeString.substring(0, contentTypeString.length() - 1));
    }

    /**
     * Requests one page of get_moviebycolumn, with the movie's getPrice() value as the id
     * parameter and the id argument as the page index. The reply goes to QueryCategoryPageCallback
     * with adapterIndex, and movie must be non-null.
     */
    private void requestDelFavorite(int adapterIndex, String id) {
        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/{frame}/get_moviebycolumn.jsp"
                        .replace("{epgdomain}", epgDomain).replace("{frame}", frameName))
                .append("?id=" + movie.getPrice())
                .append("&pageindex=" + id);

        Logger.debug("BaseMovieDetailFragment", "sdkQueryMoviePerCategoryByPage   url  = "
                + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(
                url.toString(),
                "GET",
                "",
                new QueryCategoryPageCallback(this, adapterIndex));
    }

    /**
     * Gets the star rating for the video.
     **/
    public void queryStarRating() {
        // Returns silently with no movie, or when the program id or the episode name (sent as
        // content type) is empty.
        if (this.movie == null) {
            return;
        }
        String strContentCode = movie.getProgramId();
        String strContentType = movie.getEpisodeName();

        if (StringUtils.isEmpty(strContentCode) || StringUtils.isEmpty(strContentType)) {
            return;
        }

        StringBuffer url = new StringBuffer();
        // Uses the datasource path, so frameName plays no part here.
        url.append("http://{epgdomain}:8080/iptvepg/datasource/querystarrating.jsp"
                        .replace("{epgdomain}", epgDomain))
                .append("?contentcodes=" + strContentCode).append("&contenttypes=" + strContentType);

        Logger.debug("BaseMovieDetailFragment", "sdkQueryStarRating   url   " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(url.toString(), "GET", "", new RatingQueryCallback(this));
    }

    /**
     * Submits a star rating score to the server.
     **/
    public void doStarRating(int score) {
        // Same guards as queryStarRating; score goes into starrating without a range check.
        if (this.movie == null) {
            return;
        }
        String strContentCode = movie.getProgramId();
        String strContentType = movie.getEpisodeName();

        if (StringUtils.isEmpty(strContentCode) || StringUtils.isEmpty(strContentType)) {
            return;
        }
        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/datasource/dostarrating.jsp"
                        .replace("{epgdomain}", epgDomain))
                .append("?contentcode=" + strContentCode)
                .append("&contenttype=" + strContentType)
                .append("&starrating=" + score);

        Logger.debug("BaseMovieDetailFragment", "sdkDoStarRating   url  = " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(url.toString(), "GET", "", new RatingSubmitCallback(this));
    }

    /**
     * Does nothing when the download module is off or the array is empty. Otherwise it maps each
     * entry's definition label to its stream_url and stores the map on the movie.
     */
    void parseVideoDefinitions(JSONArray mediaArray) {
        if (!DownloadSettings.getInstance().getModuleEnabled()) {
            return;
        }

        int count = mediaArray.length();
        if (0 == count)
            return;

        HashMap<String, String> extraParams = new HashMap<String, String>();

        try {
            for (int i = 0; i < count; ++i) {
                JSONObject obj = mediaArray.getJSONObject(i);
                String definition = obj.getString("definition");
                String url = obj.getString("stream_url");
                String definitonName = definitionLabel(definition);
                String authReturnCode = obj.optString("auth_returncode");
                // One entry with a known label and auth_returncode "0" is enough. Apart from the
                // parse-error path, this method only ever sets the flag to true.
                if (!TextUtils.isEmpty(definitonName) && !TextUtils.isEmpty(authReturnCode)
                        && authReturnCode.equals("0")) {
                    downloadAllowed = true;
                }
                // For definition "4" the key is "HD". Unknown definitions give a null label, which
                // HashMap accepts as a key, so they share one entry and the last one wins.
                extraParams.put(definitionLabel(definition), url);
            }
            // Skipped when an entry throws, so in that case the movie keeps whatever map it had
            // before.
            movie.setExtraParamsMap(extraParams);
        } catch (JSONException e) {
            downloadAllowed = false;
            Log.e(getTag(), "DownloadModule--parse video definition error!!definition is null");
        }
    }

    void parseExpiredTime(JSONObject jsonObject) {
        if (DownloadSettings.getInstance().getModuleEnabled()) {
            try {
                // The parsed ExpiredTime is stored through setCreatedAt, which startDownload reads
                // as the task's end time. A missing key stores the current date instead.
                String time = jsonObject.getString("ExpiredTime");
                movie.setCreatedAt(DateTimeUtils.parseDotDateTime(time));
            } catch (JSONException e) {
                movie.setCreatedAt(TimeUtils.getCurrentDate());
                Log.e(getTag(),
                        "DownloadModule--parse video ExpiredTime error!!ExpiredTime is null");
            }
        }
    }

    /**
     * Maps definition codes "1", "4" and "2" to "SD", "HD" and "SD-H"; any other value, null
     * included, gives null.
     */
    private String definitionLabel(String definition) {
        String result = null;
        if ("1".equals(definition)) {
            result = "SD"; // Standard Definition
        } else if ("4".equals(definition)) {
            result = "HD"; // High Definition
        } else if ("2".equals(definition)) {
            result = "SD-H";
        }
        return result;
    }

    /**
     * Fills empty detail fields with display defaults, starts loading recommendations
     * if needed and notifies that the detail is ready.
     */
    void prepareMovieDetail() {
        if (movie == null) {
            onMovieDetailReady();
        } else {
            // Blank text fields become a single space, so their views get non-empty text.
            if (movie.getDirector() == null || "".equals(movie.getDirector())) {
                movie.setDirector(" ");
            }
            if (movie.getActors() == null || "".equals(movie.getActors())) {
                movie.setActors(" ");
            }
            if (movie.getDescription() == null || "".equals(movie.getDescription())) {
                movie.setDescription(" ");
            }
            String price = movie.getPriceAmount();
            if (price != null && !"".equals(price)) {
                // Price "0" shows the free text, and "250" shows the Rp string plus " 250". A
                // missing or empty price shows the Rp string and a space.
                if ("0".equals(price)) {
                    movie.setPriceText(getResources().getString(R.string.price_free));
                } else {
                    movie.setPriceText(getResources().getString(R.string.Rp) + " " + price);
                }
            } else {
                movie.setPriceText(getResources().getString(R.string.Rp) + " ");
            }
            // Duration "90" becomes "90 " plus the minutes string; a blank duration keeps only the
            // space and the minutes string.
            if (movie.getDuration() != null && !"".equals(movie.getDuration())) {
                movie.setDurationText(movie.getDuration() + " "
                        + getResources().getString(R.string.video_detail_title_min));
            } else {
                movie.setDurationText(" "
                        + getResources().getString(R.string.video_detail_title_min));
            }
            if (movie.getReleaseDate() == null || "".equals(movie.getReleaseDate())) {
                movie.setReleaseDate(" ");
            }
            if (movie.getCountry() == null || "".equals(movie.getCountry())) {
                movie.setCountry(" ");
            }
            if (!recommendLoaded) {
                // With no recommendation server, each group is loaded through column-page
                // requests; otherwise the adapters load from the server.
                if (TextUtils.isEmpty(recommendServer)) {
                    loadAllRecommendGroups();
                } else {
                    showRecommendAdapters();
                }
            }
            // Called in both branches, so subclasses get the callback even when there is no movie.
            onMovieDetailReady();
        }
    }

    /**
     * Builds the favorite query that delFavorite and addFavorite share: favoritetype=1,
     * contentcode from getProgramId() and columncode from getPrice(). movie must be non-null.
     */
    void checkIsFavorited() {
        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/datasource/checkisfavorited.jsp"
                   .replace("{epgdomain}", epgDomain))
           .append("?favoritetype=1")
           .append("&contentcode=" + movie.getProgramId())
           .append("&columncode=" + movie.getPrice());

        Logger.debug("BaseMovieDetailFragment", "sdkCheckIsFavorited   url  = " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(url.toString(), "GET", "", new CheckFavoritedCallback(this));
    }

    /**
     * Same query as checkIsFavorited, sent to dodelfavorite.jsp; the click listener calls it when
     * favorited is true.
     */
    void delFavorite() {
        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/datasource/dodelfavorite.jsp"
                   .replace("{epgdomain}", epgDomain))
           .append("?favoritetype=1")
           .append("&contentcode=" + movie.getProgramId())
           .append("&columncode=" + movie.getPrice());

        Logger.debug("BaseMovieDetailFragment", "sdkDelFavorite   url  = " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(url.toString(), "GET", "", new DelFavoriteCallback(this));
    }

    /**
     * final, so subclasses cannot override it; the click listener calls it when favorited is
     * false.
     */
    final void addFavorite() {
        StringBuffer url = new StringBuffer();
        url.append("http://{epgdomain}:8080/iptvepg/datasource/doaddfavorite.jsp"
                   .replace("{epgdomain}", epgDomain))
           .append("?favoritetype=1")
           .append("&contentcode=" + movie.getProgramId())
           .append("&columncode=" + movie.getPrice());

        Logger.debug("BaseMovieDetailFragment", "sdkAddFavorite   url  = " + url);

        HttpRequest2 httpRequest2 = new HttpRequest2();
        httpRequest2.setHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        httpRequest2.send(url.toString(), "GET", "", new AddFavoriteCallback(this));
    }

    /**
     * definition must be a label made by definitionLabel, such as "HD", because it is the key that
     * picks the download URL from the movie's extra params. The task is kept in downloadTask so
     * that DownloadConfirmListener can start it later.
     */
    void startDownload(String definition) {
        downloadTask = new DownloadInfo();
        downloadTask.setFilePath(getMovie().getSaveDir());
        downloadTask.setName(definition);
        downloadTask.setTaskId(getMovie().getAssetId());
        downloadTask.setStartTime(TimeUtils.getCurrentDate());
        downloadTask.setDrmPath(buildImageUrl(getMovie().getPayUrl()));
        downloadTask.setTotalSize(0);

        // getCreatedAt() means expired time
        downloadTask.setEndTime(getMovie().getCreatedAt());

        downloadTask.setDownloadedSize(3);
        downloadTask.setStatus(0);
        downloadTask.setProgramName(getMovie().getPrice());
        downloadTask.setCategory(getMovie().getProgramId());
        downloadTask.setDownloadUrl(getMovie().getExtraParams().get(definition));
        downloadTask.setSaveDir(getMovie().getEpisodeId());
        downloadTask.setCode("");
        downloadTask.setRemark("0");

        // Read before addTask; a value of 2 adds an extra network prompt before the success toast.
        int networkType = DownloadTaskMgr.getInstance().getNetworkType();

        int result = DownloadTaskMgr.getInstance().addTask(downloadTask);
        // 0 queues the task and shows toasts, -2 and -3 show the same already-exists toast, -4 and
        // -6 show error dialogs, and -5 asks for confirmation. Any other result shows nothing.
        switch (result) {
            default:
                break;
            case 0: // OK
                if (networkType == 2) {
                    ToastNotifier.getInstance().showMessage(
                            getResources().getString(R.string.network_environment_prompt_msg));
                }
                ToastNotifier.getInstance().showMessage(
                        getResources().getString(R.string.downloading_sequence_prompt_msg));
                break;
            case -2:
                ToastNotifier.getInstance().showMessage(
                        getResources().getString(R.string.downloading_sequence_exist_msg));
                break;
            case -3:
                ToastNotifier.getInstance().showMessage(
                        getResources().getString(R.string.downloading_sequence_exist_msg));
                break;
            case -4:
                showErrorDialog(R.string.common_notice, R.string.network_connection_failed);
                break;
            case -5:
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(R.string.common_notice);
                dialog.setMessage(R.string.select_download_network_environment);
                // Confirm starts the stored downloadTask through DownloadConfirmListener, and
                // cancel does nothing more.
                dialog.setPositiveButton(R.string.common_confirm,
                        new DownloadConfirmListener(this));
                dialog.setNegativeButton(R.string.common_cancel, null);
                dialog.show();
                break;
            case -6:
                showErrorDialog(R.string.common_notice, R.string.storage_path_not_exist);
                break;
        }
    }

    /**
     * Keeps payUrl from the first "/image" found at index 1 or later and prefixes the EPG host and
     * port. For example, "/pic/image/a.jpg" gives ".../image/a.jpg". A null or empty payUrl, or one
     * without "/image" after its first character, gives "".
     */
    private String buildImageUrl(String payUrl) {
        String realPayUrl = "";
        if (!StringUtils.isEmpty(payUrl)) {
            int position = payUrl.indexOf("/image", 1);
            if (position >= 0) {
                realPayUrl = "http://" + epgDomain + ":8080"
                        + payUrl.substring(position);
            }
            Log.d("USee", "AdapterMovie image url = " + realPayUrl);
        }
        return realPayUrl;
    }

}
