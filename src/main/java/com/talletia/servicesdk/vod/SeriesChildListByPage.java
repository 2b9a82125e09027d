/*
 * Keeps one page of a series' child episodes, loaded by a SeriesChildListLoader2 that receives
 * this object as its owner. load stores the request and listener first, then clears the loader and
 * starts it. parseResult turns a raw JSON reply for message code 1522 into a PagedResult and
 * records the server's total in totalCount. getCount and getItem read vodList directly.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.vod.model.SeriesRequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeriesChildListByPage {

    /**
     * Stays null until load is called with a request.
     */
    SeriesRequestParams request = null;
    String extendFields = "";
    String mstrUrl = "";
    List<ServiceInfo> vodList;
    FailureListener2 listener = null;
    private VodFilter filter = null;
    private int totalCount;
    private SeriesChildListLoader2 loader; // 数据加载器

    public SeriesChildListByPage() {
        // The server URL is resolved once, at construction.
        mstrUrl = ServiceInfo.buildUrl(ServiceInfo.getConfig());
        vodList = new ArrayList();
        loader = new SeriesChildListLoader2(this, ServiceInfo.getTaskList());
        loader.clear();
        loader.setRawMode(true);
    }
    PagedResult parseResult(Map<String, Object> map) {
        // 用于返回的reslut集合
        PagedResult result = null;

        Logger.debug("SeriesChildListByPage", "mapResult=" + map);
        result = new PagedResult();

        // A null map gives an error result whose code IdGenerator builds from 1522, instead of a
        // null result.
        if (null == map) {
            Logger.error("SeriesChildListByPage", "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1522, 4));
            result.setMessage("null == mapResult or null == result");
        } else {
            // 获取接口实际返回结果
            String strResponseJson = (String) map.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("SeriesChildListByPage", "null == strResponseJson");
                // An empty RawData string, by contrast, gives a null result.
                result = null;
            } else {
                List<Map<String, Object>> mapDetailList = new ArrayList();
                // 进行皮改解析
                Map<String, Object> mapResult = ServiceInfo.parseJson(strResponseJson, mapDetailList);

                if (null != mapResult) {
                    try {
                        //获取返回码
                        int retcode = (Integer) mapResult.get("returncode");
                        //获取错误信息
                        String strErrorMsg = (String) mapResult.get("errormsg");

                        // A missing or non-numeric totalcount throws here, which leaves totalCount
                        // unchanged and turns the result into a parse error without items.
                        totalCount = Integer.parseInt((String) mapResult.get("totalcount"));
                        // As in RecommendVodListLoader, the return code goes into the total-count
                        // slot and the total into the status slot; returncode 0 with totalcount
                        // "8" gives totalCount 0 and status 8.
                        result.setTotalCount(retcode);
                        result.setMessage(strErrorMsg);
                        result.setStatus(totalCount);
                        // Records are attached only when the return code is 0.
                        if (0 == retcode) {
                            result.setItems(mapDetailList);
                        }
                    } catch (Exception exception) {
                        Logger.error("SeriesChildListByPage", "parse result exception");
                        exception.printStackTrace();
                        result.setTotalCount(IdGenerator.generateId(1522, 4));
                        result.setMessage("parse data exception");
                    }
                    Logger.debug("SeriesChildListByPage", "rsp: parseResult" + mapDetailList.toString());
                    Logger.debug("SeriesChildListByPage", "rsp: parseResult" + mapDetailList.size());
                } else {
                    Logger.debug("SeriesChildListByPage", "mapResultCode is null. parse error.");
                    result.setTotalCount(IdGenerator.generateId(1522, 4));
                    result.setMessage("parse data exception");
                }
            }
        }
        return result;
    }

    public int getCount() {
        // Counts only what vodList holds, not the server total kept in totalCount.
        return vodList.size();
    }

    public ServiceInfo getItem(int position) {
        ServiceInfo vod = null;
        // Positions at or past the end return null instead of throwing; the position must not be
        // negative, since List.get rejects that.
        if (position < vodList.size()) {
            vod = vodList.get(position);
        } else {
            Logger.error("SeriesChildListByPage", "mVodList is null");
        }
        return vod;
    }

    public void load(SeriesRequestParams request,FailureListener2 listener) {
        this.request = request;
        this.listener = listener;
        // Clearing first drops the data of the previous load before the new one starts.
        loader.clear();
        loader.load();
    }
}
