package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.servicesdk.types.ContentType;
import com.talletia.servicesdk.types.PosterType;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;
import com.talletia.servicesdk.vod.model.SeriesRequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A VOD item (movie, series or episode) as the portal's VOD replies (1506, 1518, 1522, 1542)
 * give it: the item's fields keyed by the portal's names. It loads its own detail (1506) and play
 * URLs (1552).
 */
public class ServiceInfo extends HashMap<String, Object> {
    private static final String TAG = "VoD";

    /** extendfields of the VOD requests: no extra fields. */
    static String extendFields = buildUrl(getConfig());

    SeriesRequestParams request;

    String serverUrl;

    FailureListener failureListener;

    String programCode;

    String programType;

    public ServiceInfo() {
    }

    public ServiceInfo(Map<String, Object> map) {
        populate(map);
    }

    void populate(Map<String, Object> map) {
        if (map != null) {
            putAll(map);
        }
        if (str("programcode") != null) {
            programCode = str("programcode");
        }
        if (str("programtype") != null) {
            programType = str("programtype");
        }
    }

    /** Keys the VOD list loaders ask for: their replies are read raw. */
    public static List<String> getTaskList() {
        List<String> keys = new ArrayList<String>();
        keys.add("RawData");
        return keys;
    }

    public static List<String> getRequestKeys() {
        return getTaskList();
    }

    /** Names of the extra fields the VOD requests ask for. */
    public static List<String> getConfig() {
        return new ArrayList<String>();
    }

    public static List<String> getUrlKey() {
        return getConfig();
    }

    /** The extendfields value: the field names joined with ",". */
    public static String buildUrl(List<String> fields) {
        StringBuilder value = new StringBuilder();
        for (String field : fields) {
            value.append(value.length() == 0 ? "" : ",").append(field);
        }
        return value.toString();
    }

    public static String getUrl(List<String> fields) {
        return buildUrl(fields);
    }

    /**
     * Parses a raw VOD reply {"returncode":"0","errormsg":"","totalcount":"n","vodinfo":[{..}]}:
     * one map per item goes into items; the result has returncode as Integer, errormsg and
     * totalcount as strings. Null when the text is not JSON.
     */
    public static Map<String, Object> parseJson(String json, List<Map<String, Object>> items) {
        try {
            JSONObject root = new JSONObject(json);
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("returncode", Integer.parseInt(root.optString("returncode", "-1")));
            result.put("errormsg", root.optString("errormsg", ""));
            result.put("totalcount", root.optString("totalcount", "0"));
            JSONArray vods = root.optJSONArray("vodinfo");
            for (int i = 0; vods != null && i < vods.length(); i++) {
                JSONObject vod = vods.getJSONObject(i);
                Map<String, Object> item = new HashMap<String, Object>();
                Iterator<String> keys = vod.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    item.put(key, vod.getString(key));
                }
                items.add(item);
            }
            return result;
        } catch (JSONException | NumberFormatException e) {
            Logger.error(TAG, "parse VOD reply failed: " + e.getMessage());
            return null;
        }
    }

    /** parseJson with each item made a ServiceInfo. */
    public static Map<String, Object> parseResponse(String json, List<ServiceInfo> items) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        Map<String, Object> result = parseJson(json, maps);
        for (Map<String, Object> map : maps) {
            items.add(new ServiceInfo(map));
        }
        return result;
    }

    /** Loads this item's detail (1506) into it; the callback gets the result code either way. */
    public void loadDetail(final StatusCallback callback) {
        if (request == null) {
            request = new SeriesRequestParams(getProgramCode(), getColumnCode());
        }
        failureListener = new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                callback.onStatusFailed(code, msg);
            }
        };
        VodInfoLoader loader = new VodInfoLoader(this, getTaskList());
        loader.setRawMode(true);
        loader.load();
    }

    /** Loads the play URLs of this item, one per definition (1552). */
    public void requestPlayUrls(final ListResultCallback callback) {
        MultiplePlayUrlRequest loader = new MultiplePlayUrlRequest(this, getProgramCode(), programType,
                str("seriesprogramcode"), getColumnCode(), new MultiplePlayUrlListener() {
                    @Override
                    public void onListResult(int code, String msg, List<MultiplePlayUrl> urls) {
                        callback.onListResult(code, msg, urls == null ? null : new ArrayList<MultiplePlayUrl>(urls));
                    }
                });
        loader.setRawMode(true);
        loader.load();
    }

    /** The content type of a programtype code: 14 series head, 10 episode, else a VOD. */
    ContentType convertProgramType(String type) {
        if ("14".equals(type)) {
            return ContentType.TYPE_CONTENT_TV_SERIES_HEAD;
        }
        return "10".equals(type) ? ContentType.TYPE_CONTENT_SERIES : ContentType.TYPE_CONTENT_NORMAL_VOD;
    }

    private String str(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public String getName() {
        return str("programname");
    }

    public String getProgramName() {
        return getName();
    }

    public String getTitle() {
        return getName();
    }

    public String getAssetName() {
        return getName();
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
        put("programcode", programCode);
    }

    /** Episode number of a series child: the series screen matches it against 1, 2, ... */
    public String getId() {
        return getTag();
    }

    public String getProgramId() {
        return getProgramCode();
    }

    public String getProgramType() {
        return programType;
    }

    public String getContentId() {
        return str("contentcode");
    }

    public String getAssetId() {
        return getContentId();
    }

    public String getMediaId() {
        return getContentId();
    }

    public String getColumnCode() {
        return str("columncode");
    }

    public void setColumnCode(String columnCode) {
        put("columncode", columnCode);
    }

    /** Column of a bookmark, as the bookmark delete request lists it. */
    public String getParamId() {
        return getColumnCode();
    }

    /** Bookmark type, as the bookmark delete request lists it. */
    public String getFlag() {
        return str("bookmarktype");
    }

    public String getSeriesId() {
        return str("seriesprogramcode");
    }

    public String getCategory() {
        return str("genre");
    }

    /** Episode number within its series. */
    public String getTag() {
        return str("seriesnum");
    }

    public String getExtraData() {
        return str("definition");
    }

    public String getDescription() {
        return str("description");
    }

    public String getDuration() {
        return str("elapsedtime");
    }

    public String getPrice() {
        return str("price");
    }

    public String getRatingCode() {
        return str("ratingid");
    }

    /** The content type used to authorise playing this item. */
    public String getAuthType() {
        return String.valueOf(convertProgramType(programType).getValue());
    }

    /** Column the play authorisation is asked for. */
    public String getAccessToken() {
        return getColumnCode();
    }

    public String getRatingNum() {
        return str("ratingnum");
    }

    public void setRatingNum(String ratingNum) {
        put("ratingnum", ratingNum);
    }

    public String getRatingSum() {
        return str("ratingsum");
    }

    public void setRatingSum(String ratingSum) {
        put("ratingsum", ratingSum);
    }

    public String getRatingValue() {
        return getRatingSum();
    }

    public String getRatingCount() {
        return getRatingNum();
    }

    public void setFavorite(String favorite) {
        put("isfavorite", favorite);
    }

    public void setBookmarkStatus(String status) {
        put("bookmarktype", status);
    }

    public String getPosterInfo() {
        return str("posterfilelist");
    }

    public String getPosterUrl() {
        return getPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
    }

    /** The poster of the given type from the ";"-separated poster list; "" when there is none. */
    public String getPosterUrl(PosterType type) {
        String list = getPosterInfo();
        String poster = StringUtils.isEmpty(list) ? null : StringUtils.findSegment(list, ";", type.getValue());
        return poster == null ? "" : poster;
    }

    public String getImageUrl(PosterType type) {
        return getPosterUrl(type);
    }
}
