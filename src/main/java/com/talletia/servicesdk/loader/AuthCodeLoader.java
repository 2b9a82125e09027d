/*
 * Builds the auth-code request under message code 1208 and turns the server's JSON reply into a
 * PagedResult. getRequest refuses an empty OTT user id, gets the server URL for the 1208 session
 * through ParseUtils, and fills the parameter map with that URL, the user id and the terminal
 * flag. onParseResult reads the raw JSON under the single "RawData" key from defaultKeys and hands
 * it to parseCommonJson. It copies the return code and message into the result and attaches items
 * only when the code is 0. The class is abstract, so it is used through a subclass.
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
 * Description: <br>
 * Get OTT authcode from IPTV server.<br>
 */
public abstract class AuthCodeLoader extends CommonDataLoader {
    /**
     * Set by the constructor and sent as the "ottuserid" parameter; getRequest returns null while
     * it is empty.
     */
    private String ottUserId = "";
    private String terminalFlag = "";
    /**
     * Recomputed from the session on each getRequest call, so a value from an earlier call never
     * carries over.
     */
    private String serverUrl = "";

    /**
     * create the authcodeloader instance and set data.
     * @param strOttUserId:  setOttUserId
     * @param strTerminalFlag: setTerminalFlag
     */
    public AuthCodeLoader(String strOttUserId, String strTerminalFlag) {
        // The key list passed up holds the single "RawData" entry, the key onParseResult later
        // reads the reply from.
        super(defaultKeys());
        this.ottUserId = strOttUserId;
        this.terminalFlag = strTerminalFlag;
    }

    /**
     * The default key "RawData" of loader.
     *
     * @return keylist
     */
    public static List<String> defaultKeys() {
        // A new list is built on every call, so one caller changing it does not touch another
        // loader's keys.
        List<String> mkeysList = new ArrayList<String>();
        mkeysList.add("RawData");
        return mkeysList;
    }

    /**
     * Reads "returncode" and "errormsg" into a new map and adds that same map to items, whatever
     * the code. Returns null for empty input or any parse failure.
     */
    private Map<String, Object> parseCommonJson(String strResponseJson,
                                                List<Map<String, Object>> items) {
        Logger.debug("GetAuthCode", "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);

        Map<String, Object> resultMap = null;

        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("GetAuthCode", "strResponseJson is null");
            return resultMap;
        }

        Logger.debug("GetAuthCode", "strResponseJson:" + strResponseJson);
        resultMap = new HashMap<String, Object>();

        // The return code must arrive as a JSON string of digits: a numeric JSON value fails the
        // String cast and "12a" fails parseInt, and both land in the catch.
        try {
            JSONObject jsonObj = new JSONObject(strResponseJson);
            // returncode
            int intReturnCode = Integer.parseInt((String) jsonObj.get("returncode"));
            resultMap.put("returncode", intReturnCode);

            Logger.debug("GetAuthCode", "intReturnCode:" + intReturnCode);

            // errormsg
            String strMsg = (String) jsonObj.get("errormsg");
            resultMap.put("errormsg", strMsg);
            Logger.debug("GetAuthCode", "strMsg:" + strMsg);

            // A non-zero code still puts the map into items, so failure shows only in the code
            // itself; e.g. returncode "5" gives items of one map holding 5 and the message.
            if (0 != intReturnCode) {
                Logger.error("GetAuthCode", "the json String is error.strMsg:" + strMsg);
                items.add(resultMap);
                return resultMap;
            }

            items.add(resultMap);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("GetAuthCode", "Failed to parse jason:" + strResponseJson);
            // Null here, not the partly filled map, so onParseResult takes its generated-id
            // branch.
            return null;
        }

        return resultMap;
    }


    @Override
    public Request getRequest() {
        Logger.debug("GetAuthCode",
                "GetAuthCode start set request params");

        Request currentRequest = new Request();
        // Checked before anything else; an empty id gives a null request and no session lookup.
        if (StringUtils.isEmpty(ottUserId)) {
            Logger.error("GetAuthCode", "ottuserid can not be all empty");
            return null;
        }
        currentRequest.setMsgCode(1208);
        SessionInfo session = ConfigLoader.getInstance()
                .getSessionInfo(String.valueOf(1208));

        Map<String, String> requestParamsMap = currentRequest
                .getRequestParamsMap();

        serverUrl = ParseUtils.getAuthCodeUrl(session);

        // An empty URL is only logged; the request still goes out with an empty ServerUrl.
        if (StringUtils.isEmpty(serverUrl)) {
            Logger.error("GetAuthCode", "mstrUrl is null");
        }

        // Clearing first drops whatever the new Request's map already held, leaving exactly these
        // three parameters.
        if (requestParamsMap != null) {
            requestParamsMap.clear();

            requestParamsMap.put("ServerUrl", serverUrl);
            Logger.debug("GetAuthCode", "mstrUrl = " + serverUrl);
            requestParamsMap.put("ottuserid", ottUserId);
            requestParamsMap.put("terminalFlag", terminalFlag);
        }

        return currentRequest;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {

        PagedResult result = new PagedResult();
        // A missing map gets a result whose count field holds an id that IdGenerator builds from
        // 1208 and 4, in place of a server code.
        if (null == mapResult) {
            Logger.error("GetAuthCode", "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1208, 4));
            result.setMessage("null == mapResult or null == result");
            return result;
        }

        Logger.debug("GetAuthCode", "mapResult: " + mapResult);

        String strResponseJson = (String) mapResult.get("RawData");
        // An empty body returns null, not a result object, so callers must handle both outcomes.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("GetAuthCode", "null == strResponseJson");
            return null;
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Map<String, Object> resultMap = parseCommonJson(strResponseJson, items);

        if (null != resultMap) {
            // Every non-null map from parseCommonJson holds an Integer under "returncode", so this
            // unboxing finds a value.
            int intReturnCode = (Integer) resultMap.get("returncode");
            String strMsg = (String) resultMap.get("errormsg");
            // The server's return code travels in the total-count slot; a code of 0 also attaches
            // the one-map items list.
            result.setTotalCount(intReturnCode);
            result.setMessage(strMsg);
            if (0 == intReturnCode) {
                result.setItems(items);
            }
        } else {
            result.setTotalCount(IdGenerator.generateId(1208, 4));
            result.setMessage("null == mapResult or null == result");
            return result;
        }

        return result;
    }

    @Override
    public void resetView() {

    }
}
