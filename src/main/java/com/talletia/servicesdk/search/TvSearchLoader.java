/*
 * Pages channel search results into a list view. createPageRequest serializes the
 * SearchChannelList model's searchParams into a POST body for the search server, with content type
 * 2 and extra filter fields. parseRawResult decodes the reply and stores TotalHits on the model.
 * onItemLoaded turns each item into a ChannelInfo placed by index in the model's channelList.
 * showItem either passes the row to the model's channelListLoader when rawMode is set, or binds
 * the stored ChannelInfo through viewListener. Load failures go to the model's callback.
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

public class TvSearchLoader extends CommonListDataLoader {
    /**
     * Shared model holding searchParams, totalCount, channelList, rawMode, the nested loader and
     * both callbacks; this class reads and writes several of these fields.
     */
    final SearchChannelList tvModel;

    public TvSearchLoader(SearchChannelList channelList, List priorityCodes) {
        super(priorityCodes);
        tvModel = channelList;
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
        // With null searchParams the method returns null, which the base class receives instead of
        // a request.
        if (tvModel.searchParams == null) {
            Logger.error("CommonListDataLoader", "mChannelListReq is null");
            req = null;
        } else {
            req.addHeader("charset", "utf-8");
            req.setMsgCode(9001);

            // Page size defaults to 10; a non-numeric value throws from Integer.valueOf, which
            // sits outside the try block.
            if (StringUtils.isEmpty(tvModel.searchParams.getRecordNumPerPage())) {
                req.setRecordNumPerPage(Integer.valueOf("10"));
            } else {
                req.setRecordNumPerPage(Integer.valueOf(tvModel.searchParams.getRecordNumPerPage()));
            }

            Map<String, String> paramMap = req.getRequestParamsMap();
            if (paramMap != null) {
                paramMap.clear();
                // The address is built as IP:port from portal properties; a null lookup puts the
                // text null into the string.
                String serverIP = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
                String serverPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
                Logger.debug("CommonListDataLoader", "SearchServer IP:PORT = " + serverIP + ":" + serverPort);
                paramMap.put("requestIP", serverIP + ":" + serverPort);
                paramMap.put("requestMethod", "POST");
                JSONObject jo = new JSONObject();

                // Exceptions while filling the body are printed and swallowed, so the fields put
                // before the failure are still serialized.
                try {
                    String strUsercode = AccessLocalInfo.getUserInfoValueDirectly("UserID");
                    String strTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                    Logger.debug("CommonListDataLoader", "m_strUserCode:" + strUsercode + ";" + "m_strUserTeamId:" + strTeamId);
                    jo.put("UserCode", strUsercode);
                    jo.put("TeamId", strTeamId);
                    jo.put("Condition", tvModel.searchParams.getCondition());

                    String m_strConditionType = "16|17|18";
                    Logger.debug("CommonListDataLoader", "m_strConditionType:" + m_strConditionType);
                    jo.put("ConditionType", m_strConditionType);

                    // SearchType falls back to 4 when searchParams leaves it empty.
                    if (StringUtils.isEmpty(tvModel.searchParams.getSearchType())) {
                        jo.put("SearchType", "4");
                    } else {
                        jo.put("SearchType", tvModel.searchParams.getSearchType());
                    }

                    jo.put("PlatformId", "0");
                    jo.put("LanguageType", tvModel.searchParams.getLanguageType());
                    // CpCode is always sent empty here, whereas ChannelSearchLoader takes it from
                    // its model.
                    jo.put("CpCode", "");

                    Logger.debug("CommonListDataLoader", "iPageNum:" + iPageNum);
                    jo.put("PageNum", String.valueOf(iPageNum));
                    // PageRows is 10 when the per-page count is empty; otherwise searchParams'
                    // PageRows value is sent.
                    if (StringUtils.isEmpty(tvModel.searchParams.getRecordNumPerPage())) {
                        jo.put("PageRows", "10");
                    } else {
                        jo.put("PageRows", tvModel.searchParams.getPageRows());
                    }

                    // ContentType is 2 in this body; ChannelSearchLoader sends 3.
                    jo.put("ContentType", "2");
                    jo.put("FilterType", tvModel.searchParams.getFilterType());
                    jo.put("Language", tvModel.searchParams.getLanguage());
                    jo.put("Genre", tvModel.searchParams.getGenre());
                    jo.put("SubGenre", tvModel.searchParams.getSubGenre());
                    jo.put("Keywords", tvModel.searchParams.getKeywords());
                    jo.put("Tags", tvModel.searchParams.getTags());
                    jo.put("ContentCode", tvModel.searchParams.getContentCode());
                    jo.put("UnContentCode", tvModel.searchParams.getUnContentCode());
                    jo.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
                    jo.put("ShowTime", tvModel.searchParams.getShowTime());
                    jo.put("StartTime", tvModel.searchParams.getStartTime());
                    jo.put("EndTime", tvModel.searchParams.getEndTime());
                    jo.put("SortType", "4");

                    // An empty property or 3 sends MediaServices 2, and 1 or 2 pass through. Any
                    // other value, such as 7, omits the key.
                    String strMediaServices = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
                    if (StringUtils.isEmpty(strMediaServices) || strMediaServices.equals("3")) {
                        jo.put("MediaServices", "2");
                    } else if (strMediaServices.equals("1") || strMediaServices.equals("2")) {
                        jo.put("MediaServices", strMediaServices);
                    }

                    // The fields from here on have no counterpart in ChannelSearchLoader's body
                    // and are copied from searchParams as given.
                    jo.put("SubType", tvModel.searchParams.getSubType());
                    jo.put("ContentHeadLengthMin", tvModel.searchParams.getContentHeadLengthMin());
                    jo.put("ContentHeadLengthMax", tvModel.searchParams.getContentHeadLengthMax());
                    jo.put("Actor", tvModel.searchParams.getActor());
                    jo.put("Director", tvModel.searchParams.getDirector());
                    jo.put("PrevueCode", tvModel.searchParams.getPrevueCode());
                    jo.put("CountryName", tvModel.searchParams.getCountryName());
                    jo.put("ReleaseYear", tvModel.searchParams.getReleaseYear());
                    jo.put("ReleaseYearMin", tvModel.searchParams.getReleaseYearMin());
                    jo.put("ReleaseYearMax", tvModel.searchParams.getReleaseYearMax());
                    jo.put("OperatorFlag", tvModel.searchParams.getOperatorFlag());
                    jo.put("RspField", "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.debug("CommonListDataLoader", "SearchTVListDataLoader getRequest:" + jo.toString());
                // The whole body is sent as one JSON string under requestData, and only when the
                // request provides a params map.
                paramMap.put("requestData", jo.toString());
            }

            req.setRequestParamsMap(paramMap);
            Logger.debug("CommonListDataLoader", "SearchTVListDataLoader getRequest end. ");
        }

        return req;
    }

    /**
     * A null input gets a generated code built from 9001 and 4, and empty raw data returns null. A
     * parse failure gets the generated code with the message parse data error. Otherwise ErrorCode
     * goes into the total-count slot, TotalHits goes into status and onto the model, and items are
     * added only when ErrorCode is 0.
     */
    @Override
    public PagedResult parseRawResult(Map<String, Object> result) {
        PagedResult rlt = new PagedResult();

        if (result == null) {
            Logger.error("CommonListDataLoader", "null == mapResult");
            rlt.setTotalCount(IdGenerator.generateId(9001, 4));
            rlt.setMessage("null == mapResult or null == result");
            return rlt;
        } else {
            Logger.debug("CommonListDataLoader", "mapResult: " + result);
            String strResponseJson = (String) result.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("CommonListDataLoader", "null == strResponseJson");
                return null;
            } else {
                List<Map<String, Object>> lst = new ArrayList<>();
                Map<String, Object> parseMap = SearchChannelList.parseSearchJson(strResponseJson, lst);
                if (parseMap != null) {
                    int retCode = (int) parseMap.get("ErrorCode");
                    String retDescription = (String) parseMap
                            .get("Description");
                    // onItemLoaded sizes channelList from this value, so it has to be set before
                    // items arrive; TotalHits 40 gives channelList 40 slots.
                    tvModel.totalCount = (int) parseMap.get("TotalHits");
                    rlt.setTotalCount(retCode);
                    rlt.setMessage(retDescription);
                    rlt.setStatus(tvModel.totalCount);
                    if (retCode == 0) {
                        rlt.setItems(lst);
                    }
                } else {
                    Logger.error("CommonListDataLoader", "null == parseMap");
                    rlt.setTotalCount(IdGenerator.generateId(9001, 4));
                    rlt.setMessage("parse data error");
                }
            }
        }
        return rlt;
    }

    @Override
    public void onLoadFailed(int iErrorCode, String strErrorMsg) {
        // The failure code and message go to callback.onResult only when a callback is set.
        if (tvModel.callback != null) {
            tvModel.callback.onResult(iErrorCode, strErrorMsg);
        }

    }

    @Override
    public void onItemLoaded(int iIndex, Map<String, Object> mapResult) {
        // This check only logs; the map is still used below.
        if (mapResult == null || mapResult.size() <= 0) {
            Logger.debug("CommonListDataLoader", "mapresult is null");
        }

        // The first item pre-fills channelList with totalCount nulls so that set by index works in
        // any arrival order. Each index must therefore be below totalCount.
        if (tvModel.channelList.size() <= 0) {
            for (int i = 0; i < tvModel.totalCount; i++) {
                tvModel.channelList.add(null);
            }
        }

        // The model converts the raw item map before ChannelInfo wraps it.
        ChannelInfo channelInfo = new ChannelInfo(tvModel.toChannelMap(mapResult));

        if (tvModel.channelList.size() > 0) {
            tvModel.channelList.set(iIndex, channelInfo);
        }
        // The base class receives the raw map after the model's list has been updated.
        super.onItemLoaded(iIndex, mapResult);
    }

    @Override
    public void onViewHolderAttached(ViewHolder viewHolder) {
    }

    @Override
    public void showItem(ViewHolder viewHolder, Map<String, Object> mapData) {
        // A missing list or a null item map leaves the row unbound.
        if (tvModel.channelList == null || mapData == null) {
            return;
        }

        // In raw mode, the row is handed to the nested loader by position and the stored
        // ChannelInfo is not used.
        if (tvModel.rawMode) {
            Logger.debug("CommonListDataLoader", "viewHolder posiotion 1: " + viewHolder.position);
            tvModel.channelListLoader.getItemData(viewHolder.position, viewHolder);

        } else {
            Logger.debug("CommonListDataLoader", "viewHolder posiotion: " + viewHolder.position);

            // Otherwise, the ChannelInfo stored at the row's position is bound, provided it has
            // loaded and a viewListener exists.
            if (tvModel.channelList.size() > viewHolder.position) {
                ChannelInfo channelInfo = tvModel.channelList.get(viewHolder.position);
                if (channelInfo != null && tvModel.viewListener != null) {
                    tvModel.viewListener.bindItem(channelInfo, viewHolder);
                }
            }
        }
    }
    @Override
    public void onRecordParsed(Map<String, Object> cacheController) {
        super.onRecordParsed(cacheController);

    }
}
