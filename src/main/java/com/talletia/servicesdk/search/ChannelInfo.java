package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.epg.model.PreviewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A channel found by the live search: the search hit's fields, completed by the channel details
 * of msgCode 3002 (favourite flag, current programme).
 */
public class ChannelInfo {
    private final Map<String, Object> data;

    private boolean favorite;

    private List<PreviewInfo> prevueList;

    public ChannelInfo(Map<String, Object> map) {
        data = map == null ? new HashMap<String, Object>() : map;
        favorite = "1".equals(String.valueOf(data.get("isfavorite")));
        // A 3002 reply carries the channel's current programme in its own fields.
        if (data.get("prevuename") != null) {
            prevueList = new ArrayList<PreviewInfo>();
            prevueList.add(new PreviewInfo(data));
        }
    }

    /** The 3002 reply is handled as one raw string. */
    public static List<String> defaultFields() {
        List<String> fields = new ArrayList<String>();
        fields.add("RawData");
        return fields;
    }

    /**
     * Parses a 3002 reply: returncode, errormsg and totalcount (strings) and the array channelinfo
     * of channel objects with string fields. One map per channel goes into items; the result map has
     * returncode and totalcount as Integer. Null when the text is not JSON.
     */
    public static Map<String, Object> parseJson(String json, List<Map<String, Object>> items) {
        try {
            JSONObject root = new JSONObject(json);
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("returncode", Integer.parseInt(root.optString("returncode", "-1")));
            result.put("errormsg", root.optString("errormsg", ""));
            result.put("totalcount", Integer.parseInt(root.optString("totalcount", "0")));
            JSONArray channels = root.optJSONArray("channelinfo");
            for (int i = 0; channels != null && i < channels.length(); i++) {
                items.add(toMap(channels.getJSONObject(i)));
            }
            return result;
        } catch (JSONException | NumberFormatException e) {
            Logger.error("ChannelInfo", "parse 3002 reply failed: " + e.getMessage());
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.getString(key));
        }
        return map;
    }

    private String get(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    public String getChannelCode() {
        return get("channelcode");
    }

    public String getContentCode() {
        return get("channelcode");
    }

    public String getChannelName() {
        return get("channelname");
    }

    public String getColumnCode() {
        return get("columncode");
    }

    public String getLogoUrl() {
        String logo = get("filename");
        return logo == null ? get("posterfilelist") : logo;
    }

    public List<PreviewInfo> getPrevueList() {
        return prevueList;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
