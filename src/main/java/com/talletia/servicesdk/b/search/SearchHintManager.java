/*
 * Drives search-hint lookups for one search condition, using a SearchHintKeywordsDataLoader that
 * the constructor creates and sets to raw mode. setErrorListener registers the error listener and
 * also restarts the search from the first page. loadItem records the callback and asks the loader
 * for one item, and getResultCount reports the loader's count. The static parseSearchResponse
 * turns the hint server's JSON into a header map plus one map per hint.
 */
package com.talletia.servicesdk.b.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.b.search.result.SearchCondition;
import com.talletia.servicesdk.b.search.result.SearchResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchHintManager {

    private SearchHintKeywordsDataLoader loader;
    SearchCondition config = null;
    int pageSize = 0, pageNumber = 0;
    SearchErrorListener listener;
    SearchCallback callback;
    List<SearchResultItem> results;

    public SearchHintManager(SearchCondition config) {
        this.config = config;
        results = new ArrayList<SearchResultItem>();

        // Only a non-null condition gets a loader. getResultCount checks for this and returns 0,
        // but loadItem and setErrorListener need a loader to exist.
        if (null != this.config) {
            loader = new SearchHintKeywordsDataLoader(this, getResponseKeys());
            loader.clearData();
            loader.setRawMode(true);
        }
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
        Logger.debug("SearchHintKeywords",
                "analysisSearchCommonJson start. strResponseJson = "
                        + strResponseJson);
        Map<String, Object> searchResultMap = null;

        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("SearchHintKeywords", "strResponseJson is null");
            return null;
        } else {
            Logger.debug("SearchHintKeywords", "strResponseJson:" + strResponseJson);
        }

        searchResultMap = new HashMap<String, Object>();

        try {
            JSONObject jsonAll = new JSONObject(strResponseJson);

            int intReturnCode = (Integer) jsonAll.get("ErrorCode");
            searchResultMap.put("ErrorCode", intReturnCode);
            Logger.debug("SearchHintKeywords", "intReturnCode:" + intReturnCode);

            String strMsg = (String) jsonAll.get("Description");
            searchResultMap.put("Description", strMsg);
            Logger.debug("SearchHintKeywords", "strMsg:" + strMsg);

            if (0 != intReturnCode) {
                Logger.error("SearchHintKeywords",
                        "the json String is error.strMsg:" + strMsg);
                searchResultMap.put("TotalHits", 0);
                return searchResultMap;
            }

            int totalcount = (Integer) jsonAll.get("TotalHits");
            searchResultMap.put("TotalHits", totalcount);
            Logger.debug("SearchHintKeywords", "totalcount: " + totalcount);

            if (totalcount <= 0) {
                Logger.error("SearchHintKeywords", "totalcount <= 0");
                searchResultMap.put("TotalHits", 0);
                return searchResultMap;
            }

            // pagenum Total pages
            int intPageNum = (Integer) jsonAll.get("TotalPages");
            searchResultMap.put("TotalPages", intPageNum);
            Logger.debug("SearchHintKeywords", "intPageNum: " + intPageNum);
            int m_conutmovie = jsonAll.getJSONArray("ContentName").length();

            // For example, ContentName ["x","y"] with ByActor ["p"] gives two items: the first has
            // ByActor "p" and the second has no ByActor key.
            for (int i = 0; i < m_conutmovie; i++) {
                Map<String, Object> itemMap = new HashMap<String, Object>();

                if (jsonAll.has("ContentName")) {
                    itemMap.put("ContentName", jsonAll
                            .getJSONArray("ContentName").getString(i));
                }

                if (jsonAll.has("ItemList")) {
                    itemMap.put("ItemList",
                            jsonAll.getJSONArray("ItemList").getString(i));
                }

                if (jsonAll.has("WordType")) {
                    itemMap.put("WordType",
                            jsonAll.getJSONArray("WordType").getString(i));
                }

                if (jsonAll.has("ByTitle")) {
                    if (jsonAll.getJSONArray("ByTitle").length() > i) {
                        itemMap.put("ByTitle", jsonAll.getJSONArray("ByTitle")
                                .getString(i));
                    }
                }

                if (jsonAll.has("ByActor")) {
                    if (jsonAll.getJSONArray("ByActor").length() > i) {
                        itemMap.put("ByActor", jsonAll.getJSONArray("ByActor")
                                .getString(i));
                    }
                }

                if (jsonAll.has("ByDirector")) {
                    if (jsonAll.getJSONArray("ByDirector").length() > i) {
                        itemMap.put("ByDirector",
                                jsonAll.getJSONArray("ByDirector").getString(i));
                    }
                }

                listData.add(itemMap);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("SearchHintKeywords",
                    "Failed to parse jason:" + strResponseJson);
            return null;
        }

        return searchResultMap;

    }

    /**
     * The callback is stored before the loader is asked for the item, replacing the callback of
     * any earlier call.
     */
    public void loadItem(int index, ViewHolder holder, SearchCallback callback) {
        this.callback = callback;

        loader.getItem(index, holder);
    }

    /**
     * Setting the listener is also the call that restarts loading. The collected results and the
     * loader's data are cleared, then the first page is requested.
     */
    public void setErrorListener(SearchErrorListener listener) {
        this.listener = listener;

        // 重置相关参数，重新请求列表
        if (null != this.results) {
            this.results.clear();
        }

        loader.clearData();
        loader.loadFirstPage();
    }

    /**
     * Returns the loader's count, or 0 when no loader was created.
     */
    public int getResultCount() {
        if (null != loader) {
            return loader.getCount();
        }

        return 0;
    }

}
