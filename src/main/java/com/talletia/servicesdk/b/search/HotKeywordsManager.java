/*
 * Entry point for requesting popular search keywords. The constructor stores the platform,
 * language and cp code and creates one HotKeywordsLoader bound to this manager. requestKeywords
 * then stores the result listener and restarts that loader in raw mode. The package-private fields
 * are the state shared with the loader, which reads the codes and the listener and writes
 * totalHits.
 */
package com.talletia.servicesdk.b.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HotKeywordsManager {

    String platformCode = "", languageType = "", cpCode = "";
    private HotKeywordsLoader loader;
    KeywordsResultListener listener;

    int totalHits = 0;

    public HotKeywordsManager(String platformCode, String languageType,
            String cpCode) {
        this.platformCode = platformCode;
        this.languageType = languageType;
        this.cpCode = cpCode;

        loader = new HotKeywordsLoader(this, getResponseKeys());
    }

    /**
     * Keys of the response data.
     */
    public static List<String> getResponseKeys() {
        List<String> responseKeys = new ArrayList<String>();
        responseKeys.add("RawData");
        return responseKeys;
    }

    /**
     * parse universal search http response.
     *
     * @param strResponseJson
     *            JSON format response.
     * @param listData
     *            a list of data.
     * @return a header info of response JSON.
     */
    public static Map<String, Object> parseSearchResponse(
            String strResponseJson, List<Map<String, Object>> listData) {
        Logger.debug("SearchHotKeywords",
                "analysisSearchCommonJson start. strResponseJson = "
                        + strResponseJson);
        Map<String, Object> searchResultMap = null;

        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("SearchHotKeywords", "strResponseJson is null");
            return null;
        } else {
            Logger.debug("SearchHotKeywords", "strResponseJson:" + strResponseJson);
        }

        searchResultMap = new HashMap<String, Object>();

        try {
            JSONObject jsonAll = new JSONObject(strResponseJson);

            // The cast needs ErrorCode to be read as an Integer. A value that org.json reads as
            // another type throws ClassCastException, which the catch turns into null.
            int intReturnCode = (Integer) jsonAll.get("ErrorCode");
            searchResultMap.put("ErrorCode", intReturnCode);
            Logger.debug("SearchHotKeywords", "intReturnCode:" + intReturnCode);

            String strMsg = (String) jsonAll.get("Description");
            searchResultMap.put("Description", strMsg);
            Logger.debug("SearchHotKeywords", "strMsg:" + strMsg);

            if (0 != intReturnCode) {
                Logger.error("SearchHotKeywords", "the json String is error.strMsg:"
                        + strMsg);
                searchResultMap.put("TotalHits", 0);
                return searchResultMap;
            }

            int totalcount = (Integer) jsonAll.get("TotalHits");
            searchResultMap.put("TotalHits", totalcount);
            Logger.debug("SearchHotKeywords", "totalcount: " + totalcount);

            if (totalcount <= 0) {
                Logger.error("SearchHotKeywords", "totalcount <= 0");
                searchResultMap.put("TotalHits", 0);
                return searchResultMap;
            }

            int m_conutmovie = jsonAll.getJSONArray("ItemList").length();

            for (int i = 0; i < m_conutmovie; i++) {
                Map<String, Object> itemMap = new HashMap<String, Object>();

                if (jsonAll.has("ItemList")) {
                    itemMap.put("ItemList",
                            jsonAll.getJSONArray("ItemList").getString(i));
                }
                listData.add(itemMap);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("SearchHotKeywords",
                    "Failed to parse jason:" + strResponseJson);
            return null;
        }
        return searchResultMap;

    }

    /**
     * There is a single listener field, and it is replaced on each call. Whichever listener is
     * stored when showView runs is the one that gets notified.
     */
    public void requestKeywords(KeywordsResultListener l) {
        this.listener = l;

        loader.clear();
        loader.setRawMode(true);
        loader.load();
    }

}
