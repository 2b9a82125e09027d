/*
 * Fetches the list of popular search keywords for HotKeywordsManager and reports them to the
 * manager's listener. getRequest builds a POST to the search server, taking the address from
 * portal properties and the body from stored user info and the manager's codes. onParseResult
 * turns the raw JSON reply into a PagedResult through HotKeywordsManager.parseSearchResponse and
 * records the hit count on the manager. showView passes the keyword strings to the manager's
 * listener.
 */
package com.talletia.servicesdk.b.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class HotKeywordsLoader extends CommonDataLoader {

    final HotKeywordsManager searchManager;

    public HotKeywordsLoader(HotKeywordsManager manager, List<String> keys) {
        super(keys);
        searchManager = manager;
    }

    /**
     * Left empty, because this loader keeps no view state of its own to reset.
     */
    @Override
    public void resetView() {
    }

    /**
     * A null response returns before the listener is reached, so the listener is not called at
     * all. For a result code of 0, each data entry is cast to a Map, and its "ItemList" value (the
     * key that parseSearchResponse writes) is added in order. For any other code, an empty list is
     * sent along with the code and the error message.
     */
    @Override
    public void showView(Request request, Response response) {
        if (response == null) {
            Logger.error("SearchHotKeywords", "rsp is null");
            return;
        }

        Logger.debug("SearchHotKeywords", "rsp is :" + response);

        List<String> listKeywords = new ArrayList<String>();
        if (response.getResultCode() == 0) {
            for (int i = 0; i < response.getResponseDataList().size(); i++) {
                Map mapResultMap = (Map) response
                        .getResponseDataList().get(i);
                listKeywords.add((String) (mapResultMap)
                        .get("ItemList"));
            }
        }
        if (null != searchManager.listener) {
            searchManager.listener.onResult(response.getResultCode(),
                    response.getErrorMsg(), listKeywords);
        }
    }

    /**
     * The returned page carries the error code as its total count, the description as its message
     * and the hit count as its status. Items are set only when the code is 0. An empty "RawData"
     * returns null instead of a page. A reply that fails to parse returns a page with nothing set.
     */
    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult page = new PagedResult();

        if (null == mapResult) {
            Logger.error("SearchHotKeywords", "null == mapResult");
            // Even a null map yields a page, marked with an id that IdGenerator derives from 9008
            // and 4 in place of a server error code.
            page.setTotalCount(IdGenerator.generateId(9008, 4));
            page.setMessage("null == mapResult or null == result");
            return page;
        }

        Logger.debug("SearchHotKeywords", "mapResult: " + mapResult);
        String strResponseJson = (String) mapResult.get("RawData");

        if (com.talletia.iptvclient.android.androidsdk.log.StringUtils.isEmpty(strResponseJson)) {
            Logger.error("SearchHotKeywords", "null == strResponseJson");
            return null;
        }

        List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
        Map<String, Object> searchResultMap = HotKeywordsManager
                .parseSearchResponse(strResponseJson, listData);

        if (searchResultMap != null) {
            int intErrorCode = (Integer) searchResultMap.get("ErrorCode");
            String strDescription = (String) searchResultMap.get("Description");
            // This is written to the manager before the page is returned, so the manager holds the
            // hit count of the latest parsed reply.
            searchManager.totalHits = (Integer) searchResultMap.get("TotalHits");
            page.setTotalCount(intErrorCode);
            page.setMessage(strDescription);
            page.setStatus(searchManager.totalHits);
            if (0 == intErrorCode) {
                page.setItems(listData);
            }
        }
        return page;
    }

    @Override
    public Request getRequest() {
        Logger.debug("SearchHotKeywords",
                "SearchHotKeywordsListDataLoader getRequest start.");
        Request request = new Request();
        request.setMsgCode(9008);
        Map mapRequestParams = request.getRequestParamsMap();

        if (null != mapRequestParams) {
            // Cleared first so that any entries already in the map are not sent with this request.
            mapRequestParams.clear();
            String strSearchServerIP = AccessLocalInfo
                    .getPortalPropertyValueDirectly("Search_Server_IP");
            String strSearchServerPort = AccessLocalInfo
                    .getPortalPropertyValueDirectly("Search_Server_Port");
            Logger.debug("SearchHotKeywords", "SearchServer IP:PORT = "
                    + strSearchServerIP + ":" + strSearchServerPort);

            mapRequestParams.put("requestIP", strSearchServerIP + ":"
                    + strSearchServerPort);
            mapRequestParams.put("requestMethod", "POST");
            JSONObject jsonRequestData = new JSONObject();
            // JSONObject.put declares a checked JSONException. If one is thrown, the keys put so
            // far are kept, and the request is still sent with that partial body.
            try {
                String strUserCode = AccessLocalInfo
                        .getUserInfoValueDirectly("UserID");

                String strUserTeamId = AccessLocalInfo
                        .getUserInfoValueDirectly("TeamID");
                Logger.debug("SearchHotKeywords", "m_strUserCode:" + strUserCode
                        + ";m_strUserTeamId:" + strUserTeamId);
                jsonRequestData.put("UserCode", strUserCode);
                jsonRequestData.put("TeamId", strUserTeamId);
                jsonRequestData.put("PlatformId", searchManager.platformCode);
                jsonRequestData.put("LanguageType", searchManager.languageType);
                jsonRequestData.put("CpCode", searchManager.cpCode);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug("SearchHotKeywords",
                    "SearchHotKeywordsListDataLoader getRequest:"
                            + jsonRequestData.toString());
            mapRequestParams.put("requestData", jsonRequestData.toString());
        }

        request.setRequestParamsMap(mapRequestParams);

        Logger.debug("SearchHotKeywords",
                "SearchHotKeywordsListDataLoader getRequest end. ");
        return request;
    }

}
