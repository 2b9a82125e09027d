/*
 * Sends a password change under message code 1202 and reads back the server's result. getRequest
 * needs a non-empty old password, gets the server URL for the 1202 session through ParseUtils, and
 * sends it with an INFO string and the transaction id. getInfo builds INFO from the user id and
 * both passwords when no info is held. onParseResult takes the "RawData" JSON, and parseCommonJson
 * reads "result", "description" and an optional "transactionID" from it. The code and text then go
 * into a PagedResult whose items are set only when the result is 0.
 */
package com.talletia.servicesdk.loader;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * Description: 密码下发接口<br>
 * </p>
 */
public abstract class ModifyPasswordLoader extends CommonDataLoader {
    /**
     * Sent unchanged as the "transactionID" parameter.
     */
    private String transactionId = "";
    /**
     * Starts empty; while it stays empty, getInfo builds a fresh string on each call.
     */
    private String info = "";
    private String userId = "";
    private String oldPassword = "";
    private String newPassword = "";
    private String serverUrl = "";

    /**
     * 初始化一个ModifyPasswordLoader，并保存必要参数.
     *
     * @param transaction_Id
     * @param user_Id
     * @param oldPsd
     * @param mewPsd
     */
    public ModifyPasswordLoader(String transaction_Id, String user_Id, String oldPsd, String mewPsd) {
        // The third argument becomes the old password and the fourth the new one; all four are
        // strings, so argument order is not checked by the compiler.
        super(defaultKeys());
        this.newPassword = mewPsd;
        this.oldPassword = oldPsd;
        this.transactionId = transaction_Id;
        this.userId = user_Id;
    }

    /**
     * 默认的key：RawData.
     *
     * @return String keys
     */
    public static List<String> defaultKeys() {
        List<String> mkeysList = new ArrayList<String>();
        // 返回参数定义
        mkeysList.add("RawData");
        return mkeysList;
    }

    /**
     * This reply uses "result" and "description" rather than returncode and errormsg, and a
     * success may add "transactionID"; the same map goes into items for any code.
     */
    private Map<String, Object> parseCommonJson(String strResponseJson,
                                                List<Map<String, Object>> items) {
        Logger.debug("ModifyPsdByDividePlat", "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);

        Map<String, Object> resultMap = null;

        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("ModifyPsdByDividePlat", "strResponseJson is null");
            return resultMap;
        }

        Logger.debug("ModifyPsdByDividePlat", "strResponseJson:" + strResponseJson);
        resultMap = new HashMap<String, Object>();

        try {
            JSONObject jsonObj = new JSONObject(strResponseJson);

            // result
            int intReturnCode = Integer.parseInt((String) jsonObj.get("result"));
            resultMap.put("result", intReturnCode);
            Logger.debug("ModifyPsdByDividePlat", "intReturnCode:" + intReturnCode);

            // description
            String strMsg = (String) jsonObj.get("description");
            resultMap.put("description", strMsg);
            Logger.debug("ModifyPsdByDividePlat", "strMsg:" + strMsg);

            // A failing result returns before the transactionID read, so failed replies never
            // carry it in the map.
            if (0 != intReturnCode) {
                Logger.error("ModifyPsdByDividePlat", "the json String is error.strMsg:" + strMsg);
                items.add(resultMap);
                return resultMap;
            }

            // transactionID
            if (jsonObj.has("transactionID")) {
                String transactionID = (String) jsonObj.get("transactionID");
                resultMap.put("transactionID", transactionID);
            }

            items.add(resultMap);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ModifyPsdByDividePlat", "Failed to parse jason:" + strResponseJson);
            return null;
        }

        return resultMap;
    }

    /**
     * Each part is a "name=value" pair; e.g. user "u1", old "a" and new "b" give "userID=u1",
     * "oldPassword=a" and "newPassword=b". ParseUtils.buildInfo then combines them with the fixed
     * fourth string into the INFO value.
     */
    private String buildInfo() {
        String info;
        String userID = "userID=" + userId;
        String oldPassword1 = "oldPassword=" + oldPassword;
        String newPassword1 = "newPassword=" + newPassword;
        String idec = "INFO_KEY_PLACEHOLDER";
        info = ParseUtils.buildInfo(userID, oldPassword1, newPassword1, idec);
        return info;
    }

    /**
     * 获取info，未设置时根据用户和密码生成.
     */
    public String getInfo() {
        return StringUtils.isEmpty(info) ? buildInfo() : info;
    }

    @Override
    public Request getRequest() {
        Logger.debug("ModifyPsdByDividePlat",
                "ModifyPsdByDividePlat start set request params");

        Request currentRequest = new Request();

        // Only the old password is checked, and an empty one gives a null request; the new
        // password and user id go into INFO as given, empty or not.
        if (StringUtils.isEmpty(oldPassword)) {
            Logger.error("ModifyPsdByDividePlat", "oldPassword can not be all empty");
            return null;
        }
        currentRequest.setMsgCode(1202);
        SessionInfo session = ConfigLoader.getInstance()
                .getSessionInfo(String.valueOf(1202));

        Map<String, String> requestParamsMap = currentRequest
                .getRequestParamsMap();

        serverUrl = ParseUtils.getModifyPasswordUrl(session);

        // An empty URL is only logged, and the request is still returned.
        if (StringUtils.isEmpty(serverUrl)) {
            Logger.error("ModifyPsdByDividePlat", "mstrUrl is null");
        }

        if (requestParamsMap != null) {
            requestParamsMap.clear();

            requestParamsMap.put("ServerUrl", serverUrl);
            Logger.debug("ModifyPsdByDividePlat", "mstrUrl = " + serverUrl);
            // getInfo runs on each request, so a built INFO reflects the field values at this
            // moment.
            requestParamsMap.put("INFO", getInfo());
            requestParamsMap.put("transactionID", transactionId);


        }

        return currentRequest;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {

        PagedResult result = new PagedResult();
        // A null map yields a result holding an IdGenerator id built from 1202 and 4 in its count
        // field.
        if (null == mapResult) {
            Logger.error("ModifyPsdByDividePlat", "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1202, 4));
            result.setMessage("null == mapResult or null == result");
            return result;
        }

        Logger.debug("ModifyPsdByDividePlat", "mapResult: " + mapResult);

        String strResponseJson = (String) mapResult.get("RawData");
        // Empty raw data returns null instead of a PagedResult.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("ModifyPsdByDividePlat", "null == strResponseJson");
            return null;
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Map<String, Object> resultMap = parseCommonJson(strResponseJson, items);

        if (null != resultMap) {
            // Every non-null map from parseCommonJson holds an Integer under "result", so this
            // unboxing finds a value.
            int intReturnCode = (Integer) resultMap.get("result");
            String strMsg = (String) resultMap.get("description");

            // The result code goes in the total-count slot; on 0 the items list holds the single
            // parsed map, including transactionID when the server sent it.
            result.setTotalCount(intReturnCode);
            result.setMessage(strMsg);
            if (0 == intReturnCode) {
                result.setItems(items);
            }
        } else {
            result.setTotalCount(IdGenerator.generateId(1202, 4));
            result.setMessage("null == mapResult or null == result");
            return result;
        }

        return result;
    }

    @Override
    public void resetView() {
    }
}
