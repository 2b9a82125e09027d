/*
 * Builds paged POST search requests (message 9001) for a search server whose IP and port come from
 * portal properties. The JSON body mixes the holder's requestParams, the user's ID and team, and
 * fixed values. Responses are parsed by SearchVodList.parseSearchResponse into raw maps. Each map
 * is converted with the holder's toProgramMap into a ServiceInfo and placed in the holder's
 * vodList by position. Selections go to the holder's callback and failures to its listener.
 * onItemLoaded sizes vodList from the TotalHits that parseRawResult stores.
 */
package com.talletia.servicesdk.vod;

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

public class SearchVodListLoader extends CommonListDataLoader {
    public SearchVodListLoader(SearchVodList recommendList, List<String> vodList) {
        super(vodList);
        this.holder = recommendList;
    }

    @Override
    public Request createRequest() {
        // No unpaged request is built; requests come only from createPageRequest.
        return null;
    }

    @Override
    public Request createPageRequest(int iPageNum) {
        Map<String, String> param;
        Logger.info("CommonListDataLoader", "SearchVodListBySearchServerDataLoader getRequest start. iPageNum = " + iPageNum);
        Request request = new Request();
        // Without search parameters on the holder, null is returned and no request is built.
        if (this.holder.requestParams == null) {
            Logger.error("CommonListDataLoader", "mSearchServerListReq is null");
            request = null;
        } else {
            request.addHeader("charset", "utf-8");
            request.setMsgCode(9001);
            // An empty records-per-page setting falls back to 10. Any other value is parsed with
            // Integer.valueOf, so a non-numeric string throws NumberFormatException out of this
            // method.
            if (StringUtils.isEmpty(this.holder.requestParams.getRecordNumPerPage())) {
                request.setRecordNumPerPage(Integer.valueOf("10"));
            } else {
                request.setRecordNumPerPage(Integer.valueOf(this.holder.requestParams.getRecordNumPerPage()));
            }
            param = request.getRequestParamsMap();
            if (param != null) {
                // Clears the new Request's map so only the keys set below are sent.
                param.clear();
                String localIp = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
                String localPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
                Logger.info("CommonListDataLoader", "SearchServer IP:PORT = " + localIp + ":" + localPort);
                // IP and port are joined as "ip:port"; a missing property is concatenated as the
                // text "null".
                param.put("requestIP", localIp + ":" + localPort);
                param.put("requestMethod", "POST");
                // All JSON fields are filled in one try. An exception from any put is printed, and
                // the keys added before it are still sent in requestData.
                JSONObject jsonrsp = new JSONObject();
                try {
                    String userCode = AccessLocalInfo.getUserInfoValueDirectly("UserID");
                    String areaCode = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                    Logger.info("CommonListDataLoader", "m_strUserCode:" + userCode + ";m_strUserTeamId:" + areaCode);
                    jsonrsp.put("UserCode", userCode);
                    jsonrsp.put("TeamId", areaCode);
                    jsonrsp.put("Condition", this.holder.requestParams.getCondition());
                    Logger.info("CommonListDataLoader", "m_strConditionType:16|17|18");
                    // ConditionType is always the fixed list "16|17|18", whatever the holder's
                    // parameters say.
                    jsonrsp.put("ConditionType", "16|17|18");
                    // An empty SearchType is sent as "4".
                    if (StringUtils.isEmpty(this.holder.requestParams.getSearchType())) {
                        jsonrsp.put("SearchType", "4");
                    } else {
                        jsonrsp.put("SearchType", this.holder.requestParams.getSearchType());
                    }
                    jsonrsp.put("PlatformId", this.holder.requestParams.getPlatformId());
                    jsonrsp.put("LanguageType", this.holder.requestParams.getLanguageType());
                    jsonrsp.put("CpCode", this.holder.requestParams.getCpCode());
                    Logger.info("CommonListDataLoader", "iPageNum:" + iPageNum);
                    jsonrsp.put("PageNum", String.valueOf(iPageNum));
                    // The emptiness test reads the records-per-page setting, not PageRows. When it
                    // is empty, PageRows is "10"; otherwise it is the holder's page-rows value,
                    // even if that one is empty.
                    if (StringUtils.isEmpty(this.holder.requestParams.getRecordNumPerPage())) {
                        jsonrsp.put("PageRows", "10");
                    } else {
                        jsonrsp.put("PageRows", this.holder.requestParams.getPageRows());
                    }
                    jsonrsp.put("ContentType", "0");
                    jsonrsp.put("FilterType", this.holder.requestParams.getFilterType());
                    jsonrsp.put("Language", this.holder.requestParams.getLanguage());
                    jsonrsp.put("Genre", this.holder.requestParams.getGenre());
                    jsonrsp.put("SubGenre", this.holder.requestParams.getSubGenre());
                    jsonrsp.put("Keywords", this.holder.requestParams.getKeywords());
                    jsonrsp.put("Tags", this.holder.requestParams.getTags());
                    jsonrsp.put("ContentCode", this.holder.requestParams.getContentCode());
                    jsonrsp.put("UnContentCode", this.holder.requestParams.getUnContentCode());
                    jsonrsp.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
                    jsonrsp.put("ShowTime", this.holder.requestParams.getShowTime());
                    jsonrsp.put("StartTime", this.holder.requestParams.getStartTime());
                    jsonrsp.put("EndTime", this.holder.requestParams.getEndTime());
                    // An empty SortType is sent as "4".
                    if (StringUtils.isEmpty(this.holder.requestParams.getSortType())) {
                        jsonrsp.put("SortType", "4");
                    } else {
                        jsonrsp.put("SortType", this.holder.requestParams.getSortType());
                    }
                    // An empty device type or "3" sends the holder's own media services. "1" or
                    // "2" sends the device type itself, so "2" gives MediaServices "2". Any other
                    // value leaves MediaServices out of the body.
                    String devicesType = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
                    if (StringUtils.isEmpty(devicesType) || devicesType.equals("3")) {
                        jsonrsp.put("MediaServices", this.holder.requestParams.getMediaServices());
                    } else if (devicesType.equals("1")) {
                        jsonrsp.put("MediaServices", devicesType);
                    } else if (devicesType.equals("2")) {
                        jsonrsp.put("MediaServices", devicesType);
                    }
                    jsonrsp.put("SubType", this.holder.requestParams.getSubType());
                    jsonrsp.put("ContentHeadLengthMin", this.holder.requestParams.getContentHeadLengthMin());
                    jsonrsp.put("ContentHeadLengthMax", this.holder.requestParams.getContentHeadLengthMax());
                    jsonrsp.put("Actor", this.holder.requestParams.getActor());
                    jsonrsp.put("Director", this.holder.requestParams.getDirector());
                    jsonrsp.put("PrevueCode", this.holder.requestParams.getPrevueCode());
                    jsonrsp.put("CountryName", this.holder.requestParams.getCountryName());
                    jsonrsp.put("ReleaseYear", this.holder.requestParams.getReleaseYear());
                    jsonrsp.put("ReleaseYearMin", this.holder.requestParams.getReleaseYearMin());
                    jsonrsp.put("ReleaseYearMax", this.holder.requestParams.getReleaseYearMax());
                    jsonrsp.put("OperatorFlag", this.holder.requestParams.getOperatorFlag());
                    jsonrsp.put("RspField", this.holder.requestParams.getRspField());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Logger.info("CommonListDataLoader", "SearchTVListDataLoader getRequest:" + jsonrsp.toString());
                // The whole body travels as one JSON string under requestData.
                param.put("requestData", jsonrsp.toString());
            }
            // The same map is set back on the request; this is null if the Request had no map.
            request.setRequestParamsMap(param);
            Logger.info("CommonListDataLoader", "SearchTVListDataLoader getRequest end. ");
        }
        return request;
    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> hashtable) {
        // Only the list itself is null-checked. position must be below its size, or List.get
        // throws.
        if (this.holder.vodList != null) {
            ServiceInfo banner = this.holder.vodList.get(holder.position);
            // A slot that is still null, or no callback on the holder, leaves the item unreported.
            if (!(banner == null || this.holder.callback == null)) {
                this.holder.callback.onDetailSelected(banner, holder);
            }
        }
    }

    @Override
    public void onViewHolderAttached(ViewHolder viewHolder) {
    }

    @Override
    public void onLoadFailed(int iErrorCode, String errMsg) {
        // Failures go to the holder's listener only when one is set.
        if (this.holder.listener != null) {
            this.holder.listener.onFailure(iErrorCode, errMsg);
        }
    }

    @Override
    public PagedResult parseRawResult(Map<String, Object> mapResult) {
        PagedResult pagedResult = new PagedResult();
        // A null map still yields a PagedResult, carrying an error code from IdGenerator for
        // message 9001 and a message.
        if (mapResult == null) {
            Logger.error("CommonListDataLoader", "null == mapResult");
            pagedResult.setTotalCount(IdGenerator.generateId(9001, 4));
            pagedResult.setMessage("null == mapResult or null == result");
            return pagedResult;
        }
        Logger.info("CommonListDataLoader", "mapResult: " + mapResult);
        String strResponseJson = (String) mapResult.get("RawData");
        // An empty RawData returns null rather than a failure PagedResult.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("CommonListDataLoader", "null == strResponseJson");
            return null;
        }
        List<Map<String, Object>> mapResult2 = new ArrayList();
        // parseSearchResponse fills mapResult2 with the raw item maps and returns the header; a
        // null header becomes a failure result.
        Map<String, Object> result = SearchVodList.parseSearchResponse(strResponseJson, mapResult2);
        if (result == null) {
            pagedResult.setTotalCount(IdGenerator.generateId(9001, 4));
            pagedResult.setMessage("null == mapResult or null == result");
        } else {
            // There is no try here, unlike the bookmark parser. A missing ErrorCode or TotalHits,
            // or a non-Integer value, throws out of this method.
            int iResultCode = ((Integer) result.get("ErrorCode")).intValue();
            String strMessage = (String) result.get("Description");
            this.holder.totalCount = ((Integer) result.get("TotalHits")).intValue();
            // The result code is stored with setTotalCount and TotalHits with setStatus.
            pagedResult.setTotalCount(iResultCode);
            pagedResult.setMessage(strMessage);
            pagedResult.setStatus(this.holder.totalCount);
            // Items are attached only for code 0. They stay raw search maps until onItemLoaded
            // converts each one.
            if (iResultCode == 0) {
                pagedResult.setItems(mapResult2);
            }
        }
        return pagedResult;
    }

    @Override
    public void onItemLoaded(int iPos, Map<String, Object> hashtable) {
        // A null or empty map is only logged; it is still converted and stored.
        if (hashtable == null || hashtable.size() <= 0) {
            Logger.info("CommonListDataLoader", "mapresult is null");
        }
        // The first item pre-fills vodList with TotalHits nulls so items can be set by position.
        // For example, 4 hits give four null slots. With 0 hits the list stays empty and the item
        // is not stored.
        if (this.holder.vodList.size() <= 0) {
            for (int i = 0; i < this.holder.totalCount; i++) {
                this.holder.vodList.add(null);
            }
        }
        // Search maps use different keys, so toProgramMap converts the map before ServiceInfo
        // reads it.
        ServiceInfo vod = new ServiceInfo(this.holder.toProgramMap(hashtable));
        if (this.holder.vodList.size() > 0) {
            this.holder.vodList.set(iPos, vod);
        }
        super.onItemLoaded(iPos, hashtable);
    }

    /**
     * Shared state: the search list read for parameters and listeners and written with the total
     * and items.
     */
    final SearchVodList holder;

    @Override
    public void onRecordParsed(Map<String, Object> record) {
        super.onRecordParsed(record);
    }
}
