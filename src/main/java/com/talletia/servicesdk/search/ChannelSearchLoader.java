/*
 * Pages search results into a list view. createPageRequest turns the search fields held in the
 * shared TvodSearchList model into a POST body for the configured search server. parseRawResult
 * decodes the JSON reply and records the total hit count on the model. onItemLoaded then turns
 * each item into a PrevueInfo and stores it at its index in the model's prevueList. showItem later
 * reads that list by view position and hands the record to the model's callback, and load failures
 * go to the model's listener.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChannelSearchLoader extends CommonListDataLoader {
    /**
     * Shared with the caller in both directions: it supplies the request fields, listener and
     * binder callback, and it receives the hit count and the loaded PrevueInfo list.
     */
    final TvodSearchList channelModel;

    public ChannelSearchLoader(TvodSearchList channelList, List priorityCodes) {
        super(priorityCodes);
        channelModel = channelList;
    }

    @Override
    public Request createRequest() {
        // Only the paged path builds a request; the base class gets null from the unpaged one.
        return null;
    }

    @Override
    public Request createPageRequest(int iPageNum) {
        Logger.debug("CommonListDataLoader", "SearchTVListDataLoader getRequest start. iPageNum = " + iPageNum);
        Request req = new Request();
        // Without search fields there is nothing to send, so no request is built for this page.
        if (channelModel.request == null) {
            Logger.error("CommonListDataLoader", "mChannelListReq is null");
            return null;
        }

        if (channelModel.request == null) {
            Logger.error("CommonListDataLoader", "mChannelListReq is null");
            return null;
        }

        req.addHeader("charset", "utf-8");
        req.setMsgCode(9001);

        // Page size falls back to 10 when the model gives none; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException, which is not caught in this method.
        if (StringUtils.isEmpty(channelModel.request.getRecordNumPerPage())) {
            req.setRecordNumPerPage(Integer.valueOf("10"));
        } else {
            req.setRecordNumPerPage(Integer.valueOf(channelModel.request.getRecordNumPerPage()));
        }

        Map<String, String> paramMap = req.getRequestParamsMap();
        if (paramMap != null) {
            paramMap.clear();
            // The target address is built as IP:port from portal properties; if either lookup
            // returns null, the text null ends up in the address string.
            String serverIP = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
            String serverPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
            Logger.debug("CommonListDataLoader", "SearchServer IP:PORT = " + serverIP + ":" + serverPort);
            paramMap.put("requestIP", serverIP + ":" + serverPort);
            paramMap.put("requestMethod", "POST");
            JSONObject jo = new JSONObject();

            // Any exception while filling the JSON is printed and swallowed, so whatever fields
            // were put before the failure are still serialized and sent.
            try {
                String strUsercode = AccessLocalInfo.getUserInfoValueDirectly("UserID");
                String strTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                Logger.debug("CommonListDataLoader", "m_strUserCode:" + strUsercode + ";" + "m_strUserTeamId:" + strTeamId);
                jo.put("UserCode", strUsercode);
                jo.put("TeamId", strTeamId);
                jo.put("Condition", channelModel.request.getCondition());

                String m_strConditionType = "16|17|18";
                Logger.debug("CommonListDataLoader", "m_strConditionType:" + m_strConditionType);
                jo.put("ConditionType", m_strConditionType);

                // SearchType falls back to 4 when the model leaves it empty.
                if (StringUtils.isEmpty(channelModel.request.getSearchType())) {
                    jo.put("SearchType", "4");
                } else {
                    jo.put("SearchType", channelModel.request.getSearchType());
                }

                jo.put("PlatformId", "0");
                jo.put("LanguageType", channelModel.request.getLanguageType());
                jo.put("CpCode", channelModel.request.getCpCode());


                Logger.debug("CommonListDataLoader", "iPageNum:" + iPageNum);
                // PageNum is sent as the string form of the page index that the base class passes
                // in.
                jo.put("PageNum", String.valueOf(iPageNum));
                // PageRows is 10 when the model's per-page count is empty; otherwise the model's
                // PageRows value is sent.
                if (StringUtils.isEmpty(channelModel.request.getRecordNumPerPage())) {
                    jo.put("PageRows", "10");
                } else {
                    jo.put("PageRows", channelModel.request.getPageRows());
                }

                jo.put("ContentType", "3");
                jo.put("FilterType", channelModel.request.getFilterType());
                jo.put("Language", channelModel.request.getLanguage());
                jo.put("Genre", channelModel.request.getGenre());
                jo.put("SubGenre", channelModel.request.getSubType());
                jo.put("Keywords", channelModel.request.getKeywords());
                jo.put("Tags", channelModel.request.getTags());
                jo.put("ContentCode", channelModel.request.getContentCode());
                jo.put("UnContentCode", channelModel.request.getUnContentCode());
                jo.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
                jo.put("ShowTime", channelModel.request.getShowTime());
                jo.put("StartTime", channelModel.request.getStartTime());
                jo.put("EndTime", channelModel.request.getEndTime());
                jo.put("SortType", "4");

                // MediaServices is chosen from the device-type property: an empty value or 3 sends
                // 2, while 1 and 2 pass through unchanged. Any other value leaves the key out, so
                // a property of 5 sends no MediaServices field at all.
                String strMediaServices = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
                if (StringUtils.isEmpty(strMediaServices) || strMediaServices.equals("3")) {
                    jo.put("MediaServices", "2");
                } else if (strMediaServices.equals("1") || strMediaServices.equals("2")) {
                    jo.put("MediaServices", strMediaServices);
                }

                jo.put("RspField", "");
                jo.put("OperatorFlag", channelModel.request.getOperatorFlag());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug("CommonListDataLoader", "SearchTVListDataLoader getRequest:" + jo.toString());
            // The whole search body travels as one JSON string under requestData; if the request
            // has no params map, no body is attached.
            paramMap.put("requestData", jo.toString());
        }

        req.setRequestParamsMap(paramMap);
        Logger.debug("CommonListDataLoader", "SearchTVListDataLoader getRequest end. ");
        return req;
    }

    /**
     * Fills a PagedResult with the server ErrorCode in the total-count slot and the hit count in
     * status. Items are added only when ErrorCode is 0, so a reply with TotalHits 25 and ErrorCode
     * 0 gives status 25 plus the parsed items.
     */
    @Override
    public PagedResult parseRawResult(Map<String, Object> result) {
        PagedResult rlt = new PagedResult();

        if (result == null) {
            Logger.error("CommonListDataLoader", "null == mapResult");
            // A missing response map gets a generated code built from 9001 and 4, along with a
            // fixed message.
            rlt.setTotalCount(IdGenerator.generateId(9001, 4));
            rlt.setMessage("null == mapResult or null == result");
            return rlt;
        } else {
            Logger.debug("CommonListDataLoader", "mapResult: " + result);
            String strResponseJson = (String) result.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("CommonListDataLoader", "null == strResponseJson");
                // Empty raw data returns null instead of a PagedResult, unlike the other failure
                // paths.
                return null;
            }

            List<Map<String, Object>> lst = new ArrayList<>();
            Map<String, Object> parseMap = SearchChannelList.parseSearchJson(strResponseJson, lst);
            if (parseMap != null) {
                int retCode = (int) parseMap.get("ErrorCode");
                String retDescription = (String) parseMap.get("Description");
                // The hit count is kept on the model because onItemLoaded sizes prevueList from
                // it, so this parse has to run before items are loaded.
                channelModel.count = (int) parseMap.get("TotalHits");
                rlt.setTotalCount(retCode);
                rlt.setMessage(retDescription);
                rlt.setStatus(channelModel.count);
                if (retCode == 0) {
                    rlt.setItems(lst);
                }
            } else {
                Logger.error("CommonListDataLoader", "null == parseMap");
                rlt.setTotalCount(IdGenerator.generateId(9001, 4));
                rlt.setMessage("parse data error");
                return rlt;
            }
        }


        return rlt;
    }

    @Override
    public void onLoadFailed(int iErrorCode, String strErrorMsg) {
        // Errors reach the model's listener only if one is set; otherwise they are dropped.
        if (channelModel.listener != null) {
            channelModel.listener.onError(iErrorCode, strErrorMsg);
        }

    }

    @Override
    public void onItemLoaded(int iIndex, Map<String, Object> mapResult) {
        // This check only logs; the same map is still used below.
        if (mapResult == null || mapResult.size() <= 0) {
            Logger.debug("CommonListDataLoader", "mapresult is null");
        }

        // On the first item, prevueList is filled with count nulls so that items arriving in any
        // order can be placed by index with set. With count 25 and a first item at index 12, the
        // list has 25 slots and only slot 12 is filled. With count 0 the list stays empty and the
        // set below is skipped.
        if (channelModel.prevueList.size() <= 0) {
            for (int i = 0; i < channelModel.count; i++) {
                channelModel.prevueList.add(null);
            }
        }

        // The PrevueInfo is built from the model's conversion of the item map. ChannelName and
        // MarkFileName are then copied straight from the raw map.
        PrevueInfo prevueInfo = new PrevueInfo(channelModel.toPrevueMap(mapResult));
        prevueInfo.setChannelName((String) mapResult.get("ChannelName"));
        prevueInfo.setMarkFileName((String) mapResult.get("MarkFileName"));

        if (channelModel.prevueList.size() > 0) {
            channelModel.prevueList.set(iIndex, prevueInfo);
        }
        // The base class still receives the raw map after the model has been updated.
        super.onItemLoaded(iIndex, mapResult);
    }

    @Override
    public void onViewHolderAttached(ViewHolder viewHolder) {
    }

    /**
     * Binds by view position from prevueList rather than from the passed map. Slots that are still
     * null, or a missing callback, leave the row untouched.
     */
    @Override
    public void showItem(ViewHolder holder, Map<String, Object> mapData) {
        if (channelModel.prevueList == null) {
            return;
        }

        Logger.debug("CommonListDataLoader", "viewHolder posiotion: " + holder.position);

        if (channelModel.prevueList.size() > holder.position) {
            PrevueInfo prevueInfo = channelModel.prevueList.get(holder.position);
            if (prevueInfo != null && channelModel.callback != null) {
                channelModel.callback.bindChannel(prevueInfo, holder);
            }
        }
    }


    @Override
    public void onRecordParsed(Map<String, Object> cacheController) {
        super.onRecordParsed(cacheController);

    }
}
