/*
 * Loads a second-level list for each row of an outer search list. For an outer position, it reads
 * that row's map from the model's dataLoader and builds a 3002 request carrying the row's subject,
 * channel and media-services codes. It then decodes the JSON reply with ChannelInfo.parseJson.
 * showView binds the first returned record through the model's viewListener, or falls back to the
 * model's channelList entry when no data came back. Channel codes link requests, results and rows,
 * and each request overwrites the model's keyword field with the server URL.
 */
package com.talletia.servicesdk.search;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.SubListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SubListLoader extends SubListDataLoader {
    /**
     * Shared model that provides the outer loader, channelList and viewListener, and holds the
     * keyword field this class overwrites.
     */
    final SearchChannelList model;

    public SubListLoader(SearchChannelList channelList, List priorityCodes) {
        super(priorityCodes);
        model = channelList;
    }

    @Override
    public Request createRequest(int outerPosition, int iPageNum) {
        Logger.debug("SubListDataLoader", "start: " + outerPosition);
        // Row data comes from the outer loader without a view holder; if there is no row, no
        // request is built.
        Map<String, Object> mapParams = model.dataLoader.getItem(outerPosition, (ViewHolder) null);
        Logger.debug("SearchChannelList", "mapParams: " + mapParams);
        if (mapParams == null) {
            Logger.error("SubListDataLoader", "null == mapParams");
            return null;
        } else {
            Request _request = new Request();
            Map<String, String> paramsMap = _request.getRequestParamsMap();
            // Every request uses a fixed page number of 10.
            _request.setPageNum(10);
            _request.setMsgCode(3002);

            // server url configured for message code 3002
            SessionInfo session = ConfigLoader.getInstance().getSessionInfo(String.valueOf(3002));
            // The resolved URL is stored on the model, replacing whatever keyword held before. An
            // empty result is only logged, and the request is still returned.
            model.keyword = ParseUtils.getServerUrl(session);
            if (StringUtils.isEmpty(model.keyword)) {
                Logger.error("SubListDataLoader", "mstrUrl is null");
            }
            if (paramsMap != null) {
                // Parameters are rebuilt from scratch: three codes taken from the outer row, plus
                // three flags fixed at 1.
                paramsMap.clear();
                paramsMap.put("ServerUrl", model.keyword);
                Logger.debug("SubListDataLoader", "mstrUrl = " + model.keyword);

                paramsMap.put("columncode", (String) mapParams
                        .get("SubjectCode"));
                Logger.debug("SubListDataLoader", "columncode: " + mapParams.get("SubjectCode"));

                paramsMap.put("channelcode", (String) mapParams
                        .get("ChannelCode"));
                Logger.debug("SubListDataLoader", "channelcode: " + mapParams.get("ChannelCode"));

                paramsMap.put("mediaservices", (String) mapParams
                        .get("MediaServices"));
                Logger.debug("SubListDataLoader", "mediaservices: " + mapParams.get("MediaServices"));

                paramsMap.put("ischeckfavorite", "1");
                paramsMap.put("ischeck3Sfavorite", "1");
                paramsMap.put("isneedprevuelist", "1");
            }
            return _request;
        }
    }

    /**
     * Same PagedResult shape as the outer loaders, but with lowercase keys: returncode goes into
     * the total-count slot and totalcount into status. Items are added only when returncode is 0.
     */
    @Override
    public PagedResult parseItem(Map<String, Object> result) {
        PagedResult rlt = new PagedResult();

        if (result == null) {
            Logger.error("SubListDataLoader", "null == mapResult");
            rlt.setTotalCount(IdGenerator.generateId(3002, 4));
            rlt.setMessage("null == mapResult or null == result");
            return rlt;
        } else {
            Logger.debug("SubListDataLoader", "mapResult: " + result);

            String strResponseJson = (String) result.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("SubListDataLoader", "null == strResponseJson");
                // Empty raw data yields null rather than a PagedResult.
                return null;
            }

            List<Map<String, Object>> lst = new ArrayList<>();
            Map<String, Object> parseMap = ChannelInfo.parseJson(strResponseJson, lst);
            // If parsing fails, the PagedResult is returned with nothing set on it.
            if (parseMap != null) {
                int retCode = (int) parseMap.get("returncode");
                String retDescription = (String) parseMap
                        .get("errormsg");
                int count = (int) parseMap.get("totalcount");
                rlt.setTotalCount(retCode);
                rlt.setMessage(retDescription);
                rlt.setStatus(count);
                if (retCode == 0) {
                    rlt.setItems(lst);
                }
            }
        }

        return rlt;
    }

    /**
     * Returns the ChannelCode of the outer row at iIndex, or null when the outer loader has no row
     * there.
     */
    @Override
    public String getItemCode(int iIndex) {
        String strContentCode = null;
        Map<String, Object> mapData = model.dataLoader.getItem(iIndex, (ViewHolder) null);
        if (mapData != null) {
            strContentCode = (String) mapData.get("ChannelCode");
            Logger.debug("SubListDataLoader", "strContentCode : " + strContentCode);
        } else {
            Logger.error("SubListDataLoader", "mapData is null");
        }
        return strContentCode;
    }

    @Override
    public void onDataReady(List<Map<String, Object>> mapList) {
    }

    /**
     * With null data, the row is bound from the model's channelList when it has an entry at that
     * position. The error log and the return follow in either case.
     */
    @Override
    public void showView(ViewHolder viewHolder,
                            List<Map<String, Object>> listMapData) {

        if (listMapData == null) {
            Logger.debug("SubListDataLoader", "viewHolder posiotion: " + viewHolder.position);
            if (model.channelList.size() > viewHolder.position) {
                ChannelInfo channelInfo = model.channelList.get(viewHolder.position);
                if (channelInfo != null && model.viewListener != null) {
                    model.viewListener.bindItem(channelInfo, viewHolder);
                }
            }
            Logger.error("SubListDataLoader", "listMapData is null");
            return;

        } else {
            // Only the first record of the sub-list is bound; an empty list binds nothing.
            if (listMapData.size() > 0) {
                Logger.debug("SubListDataLoader", "listMapData is not null. the size is : " + listMapData.size());
                Logger.debug("SubListDataLoader", "listMapData is not null. the current position is : " + viewHolder.position);

                ChannelInfo channelInfo = new ChannelInfo(listMapData.get(0));
                if (channelInfo != null && model.viewListener != null) {
                    model.viewListener.bindItem(channelInfo, viewHolder);
                }


            }
        }
    }

    /**
     * Returns the channelcode parameter set in createRequest; the result map is not read.
     */
    @Override
    public String buildDataCode(Request request, Map<String, Object> result) {
        String channelCode = request.getRequestParamsMap().get("channelcode");
        return channelCode;
    }

    /**
     * Reads channelcode from the result map, so a request and its result each yield a channel
     * code; returns null when the map is absent.
     */
    @Override
    public String extractDataCode(Map<String, Object> mapResult) {
        Logger.debug("SubListDataLoader", " getCodeByResultMap Start");
        String strContentCode = null;
        if (mapResult != null) {
            strContentCode = (String) mapResult.get("channelcode");
            Logger.debug("SearchChannelList", "strContentCode: " + strContentCode);
        } else {
            Logger.error("SubListDataLoader", " mapResults is null");
        }
        return strContentCode;
    }
}
