/*
 * Builds and interprets the upgrade-info request (message code 9800) for an UpgradeInfoQuery,
 * reading and writing that owner's package-visible fields. getRequest copies the owner's
 * UpgradeRequest values into the request parameter map, including the sign set by the owner's
 * signRequest. onParseResult passes the raw JSON body to UpgradeInfoQuery.parseResponse and turns
 * the result into a PagedResult. onUpdateRsp wraps each response data map in an AppInfo and stores
 * it in the owner's upgradeInfoList. showView forwards the response result code and error message
 * to the owner's listener.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * QueryUpgradeInfoForJS 请求加载器.
 */
public class UpgradeInfoLoader extends CommonDataLoader {
    /**
     * Query that supplies the request values and whose list and listener receive the results. It
     * is never reassigned.
     */
    final UpgradeInfoQuery owner;

    /**
     * The key list goes to CommonDataLoader unchanged; UpgradeInfoQuery passes defaultKeys().
     */
    public UpgradeInfoLoader(UpgradeInfoQuery owner,List<String> list) {
        super(list);
        this.owner = owner;
    }

    @Override
    public Request getRequest() {
        Logger.debug("QueryUpgradeInfoForJS", "QueryUpgradeInfoLoader start set request params");
        Request request = new Request();
        // 9800 QueryUpgradeInfoForJS
        request.setMsgCode(9800);

        // 获取服务器上下文
        SessionInfo sessionInfo =
            ConfigLoader.getInstance().getSessionInfo(String.valueOf(9800));

        // 获取请求参数
        Map<String, String> mapParam = request.getRequestParamsMap();
        // Clearing first leaves the map holding only the seven parameters put below. If the map is
        // null, the request goes out with no parameters at all.
        if (null != mapParam) {
            mapParam.clear();

            // Plain concatenation with no separator: server address "A/" plus account "upg" gives
            // "A/upg".
            String strServerUrl =
                    owner.request.getServerAddress() + sessionInfo.getAccount();
            mapParam.put("ServerUrl", strServerUrl);
            Logger.debug("QueryUpgradeInfoForJS", "serverurl = " + strServerUrl);
            // String.valueOf turns a null getter result into the text "null" instead of failing,
            // so each of these keys is present whenever the map exists.
            mapParam.put("access_token", String.valueOf(owner.request.getAccessToken()));
            mapParam.put("timestamp", String.valueOf(owner.request.getTimestamp()));
            mapParam.put("sign", String.valueOf(owner.request.getSign()));
            mapParam.put("appId", String.valueOf(owner.request.getAppId()));
            mapParam.put("mobile", String.valueOf(owner.request.getMobile()));
            mapParam.put("sim", String.valueOf(owner.request.getSim()));

        }
        return request;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> map) {
        Logger.info("QueryUpgradeInfoForJS", "mapResult=" + map);

        // There are three outcomes. A null map or a failed parse gives a PagedResult carrying an
        // error code. An empty body gives null. Otherwise resCode and resDesc are copied in, and
        // items are attached only when resCode is 0.
        PagedResult pagedResult = new PagedResult();
        if (null == map) {
            Logger.error("QueryUpgradeInfoForJS", "null == mapResult");
            // totalCount carries the result code in this class, not an item count. Here it gets
            // IdGenerator.generateId(9800, 4) with a fixed message.
            pagedResult.setTotalCount(IdGenerator.generateId(9800, 4));
            pagedResult.setMessage("null == mapResult or null == result");
        } else {
            // The body is read from the RawData entry; the owner switches this loader to raw mode.
            String strResponseJson = (String) map.get("RawData");// 兼容异构响应内容
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("QueryUpgradeInfoForJS", "null == strResponseJson");
                // An empty body yields null rather than a PagedResult with an error code.
                pagedResult = null;
            } else {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                // parseResponse adds one map to list. On success that map holds the app fields.
                // For a non-zero code, or an empty item, it is the status map itself.
                Map<String, Object> mapResult =
                        UpgradeInfoQuery.parseResponse(strResponseJson, list);// 解析交易返回
                if (null != mapResult) {

                    try {
                        // resCode is always present in a non-null parseResponse result. Any cast
                        // failure is caught below and leaves pagedResult without code, message or
                        // items.
                        int nResultCode = (Integer) mapResult.get("resCode");// code
                        String strMsg = (String) mapResult.get("resDesc");// Msg

                        pagedResult.setTotalCount(nResultCode);
                        pagedResult.setMessage(strMsg);

                        // Items are attached only on success. For non-zero codes, list holds the
                        // status map, which is not exposed.
                        if (0 == nResultCode) {
                            pagedResult.setItems(list);
                        }

                    } catch (Exception e) {
                        Logger.error("QueryUpgradeInfoForJS", "parse result exception");
                        e.printStackTrace();
                    }

                    Logger.debug("QueryUpgradeInfoForJS", "rsp: parseResult" + list.toString());
                    Logger.debug("QueryUpgradeInfoForJS", "rsp: parseResult size()" + list.size());

                } else {
                    Logger.debug("QueryUpgradeInfoForJS", "mapResultCode is null. parse error.");

                    // parseResponse returns null only when an exception was caught while it read
                    // the JSON. For example, a body "not json" ends here.
                    pagedResult.setTotalCount(IdGenerator.generateId(9800, 4));
                    pagedResult.setMessage("parse data exception");

                }

            }
        }

        return pagedResult;
    }

    @Override
    public void onUpdateRsp(Response response) {
        List<Map<String, Object>> responseDataList = response.getResponseDataList();

        int size = responseDataList.size();
        Logger.debug("QueryUpgradeInfoForJS", "rsp: " + responseDataList.toString());
        Logger.debug("QueryUpgradeInfoForJS", "rsp: " + size);

        if (size > 0) {
            // The list is padded with nulls only when it is empty, so set(i) below has slots.
            // startQuery empties the list before each load. With a response of size 1, one null
            // slot is added and then replaced at index 0.
            if (owner.upgradeInfoList.size() <= 0) {

                for (int i = 0; i < size; i++) {
                    owner.upgradeInfoList.add(null);
                }
            }

            for (int i = 0; i < size; i++) {
                Map<String, Object> resultMap = responseDataList.get(i);
                AppInfo appinfo = new AppInfo(resultMap);
                if (owner.upgradeInfoList.size() > 0) {
                    // Response entry i fills slot i, so the list keeps response order and
                    // getFirstItem returns the AppInfo built from the first response map.
                    owner.upgradeInfoList.set(i, appinfo);
                } else {
                    Logger.debug("QueryUpgradeInfoForJS", "mUpgradeInfoForJSList is null, totalcount is null");

                }

            }
        }

    }

    @Override
    public void showView(Request request, Response response) {
        // The listener is null after clearListener, and the result is then dropped.
        if (null != owner.listener) {
            owner.listener.onResult(response.getResultCode(), response.getErrorMsg());
        }

    }

    @Override
    public void resetView() {

    }
}
