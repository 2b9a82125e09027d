/*
 * Sends a message-code 2000 request with content type, column code and content code to the server
 * URL configured for that code, then turns the JSON reply into a PagedResult. The reply's
 * "returncode" becomes the total count and "errormsg" the message. On code 0 the single item is
 * the parsed map, holding whichever of columncode, contentcode, contenttype and programcode the
 * reply has. parseSearchCommonJson is public and static, so it can parse such a reply without a
 * loader instance.
 */
package com.talletia.servicesdk.loader;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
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

public abstract class SearchCommonLoader extends CommonDataLoader {
    private String contentType = "";
    private String contentCode = "";
    private String columnCode = "";
    private String url = "";
    public SearchCommonLoader(String contentType, String contentCode, String columnCode) {
        // "RawData" is the only raw-data key and the one onParseResult reads.
        super(rawDataKeys());
        this.columnCode = columnCode;
        this.contentCode = contentCode;
        this.contentType = contentType;
    }

    public static List<String> rawDataKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("RawData");
        return keys;
    }

    /**
     * Returns null for empty text, or when "returncode" or "errormsg" is missing or not a JSON
     * string, or "returncode" is not an integer. Failures set result to null rather than returning
     * early. {"returncode":"0","errormsg":"","contentcode":"c1","programcode":"p9"} yields
     * {returncode=0, errormsg=, contentcode=c1, programcode=p9}, which is also appended to items.
     */
    public static Map<String, Object> parseSearchCommonJson(String strResponseJson, List<Map<String, Object>> items) {
        Logger.debug("CodeTransLoader", "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
        Map<String, Object> result;
        // respond data processing
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("CodeTransLoader", "strResponseJson is null");
            result = null;
        } else {
            Logger.debug("CodeTransLoader", "strResponseJson:" + strResponseJson);
            // parse json
            result = new HashMap<String, Object>();
            try {
                JSONObject jsonObj = new JSONObject(strResponseJson);
                // parse code
                String strReturnCode = (String) jsonObj.get("returncode");
                int intReturnCode = Integer.parseInt(strReturnCode);
                result.put("returncode", intReturnCode);
                Logger.debug("CodeTransLoader", "intReturnCode:" + intReturnCode);
                // parse msg
                String strMsg = (String) jsonObj.get("errormsg");
                result.put("errormsg", strMsg);
                Logger.debug("CodeTransLoader", "strMsg:" + strMsg);

                // A non-zero code appends the map with only returncode and errormsg; onParseResult
                // sets no items in that case.
                if (intReturnCode != 0) {
                    Logger.error("CodeTransLoader", "the json String is error.strMsg:" + strMsg);
                    items.add(result);
                } else {
                    // Each optional key is copied only when present and must be a JSON string, or
                    // the cast throws into the catch.
                    if (jsonObj.has("columncode")) {
                        String columncode = (String) jsonObj.get("columncode");
                        result.put("columncode", columncode);
                    }
                    if (jsonObj.has("contentcode")) {
                        String contentcode = (String) jsonObj.get("contentcode");
                        result.put("contentcode", contentcode);
                    }
                    if (jsonObj.has("contenttype")) {
                        String contenttype = (String) jsonObj.get("contenttype");
                        result.put("contenttype", contenttype);
                    }
                    if (jsonObj.has("programcode")) {
                        String programcode = (String) jsonObj.get("programcode");
                        result.put("programcode", programcode);
                    }
                    items.add(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("CodeTransLoader", "Failed to parse jason:" + strResponseJson);

                result = null;
            }
        }
        return result;
    }

    @Override
    public Request getRequest() {
        Logger.debug("CodeTransLoader", "CodeTransLoader get request");
        Request request = new Request();
        // contentCode is required; contentType and columnCode are sent as given, even when empty.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.error("CodeTransLoader", "contentCode can not be all empty");
            return null;
        }

        request.setMsgCode(2000);
        SessionInfo session = ConfigLoader.getInstance().getSessionInfo(String.valueOf(2000));
        Map<String, String> params = request.getRequestParamsMap();

        // The URL comes from getServerUrl, not the getBmsUrl used by the order and password
        // loaders. An empty result is only logged.
        url = ParseUtils.getServerUrl(session);
        if (StringUtils.isEmpty(url)) {
            Logger.error("CodeTransLoader", "mstrUrl is null");
        }
        if (params != null) {
            // Clearing leaves exactly ServerUrl, contenttype, columncode and contentcode.
            params.clear();

            // ServerUrl
            params.put("ServerUrl", url);
            Logger.debug("CodeTransLoader", "mstrUrl = " + url);
            params.put("contenttype", contentType);
            params.put("columncode", columnCode);
            params.put("contentcode", contentCode);
        }

        return request;
    }

    /**
     * look {@link CommonDataLoader#onParseResult(Map)}
     */
    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult pagedResult = new PagedResult();
        if (null == mapResult) {
            Logger.error("CodeTransLoader", "null == mapResult");
            // With no result map, the total count is IdGenerator.generateId(2000, 4) instead of a
            // reply code.
            pagedResult.setTotalCount(IdGenerator.generateId(2000, 4));
            pagedResult.setMessage("null == mapResult or null == result");
        } else {
            Logger.debug("CodeTransLoader", "mapResult: " + mapResult);
            // parse item
            String strResponseJson = (String) mapResult.get("RawData");
            // respond data processing
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("CodeTransLoader", "null == strResponseJson");
                // An empty "RawData" returns null, not a PagedResult.
                return null;
            } else {
                ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                Map<String, Object> result = parseSearchCommonJson(strResponseJson, items);

                // An exception while filling the result is printed and swallowed, and the
                // PagedResult is returned with whatever was set before it.
                try {
                    if (result != null) {
                        int ret = (Integer) result.get("returncode");
                        String msg = (String) result.get("errormsg");

                        pagedResult.setTotalCount(ret);
                        pagedResult.setMessage(msg);

                        // Items are attached only for code 0.
                        if (ret == 0) {
                            pagedResult.setItems(items);
                        }
                    } else {
                        pagedResult.setTotalCount(IdGenerator.generateId(2000, 4));
                        pagedResult.setMessage("null == mapResult or null == result");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return pagedResult;
    }

    @Override
    public void resetView() {

    }
}
