/*
 * Abstract loader for message code 1212. It sends a user ID, a per-instance transaction ID and
 * terminal flag "2" to a server URL taken from session info, then parses a JSON reply with result,
 * description and optional transactionID and encryToken. The transaction ID is generated once in
 * the constructor, so every getRequest call on one instance reuses it. When the session account
 * URL contains the {ipadd:port} placeholder, getRequest fills it from the HomePage config value.
 * The class defines no showView, so delivering results is left to subclasses.
 */
package com.zenbevex.useetv.auth;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.servicesdk.zip.ServiceSdkManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ModifyPasswordRequest extends CommonDataLoader {

    private String transactionId;
    private URL homePageUrl;
    private String terminalFlag;
    private String oldPassword;
    private String serverUrl;

    /**
     * The defaults set first are overwritten right after: transactionId by the SDK generator fed
     * the next WebConfig sequence number, oldPassword by the argument. A null or empty argument
     * makes getRequest return null.
     */
    public ModifyPasswordRequest(String oldPassword) {
        super(ModifyPasswordRequest.getRequiredKeys());

        this.transactionId = "";
        this.terminalFlag = "2";
        this.oldPassword = "";
        this.serverUrl = "";

        transactionId = ServiceSdkManager.getInstance().generateTransactionId(WebConfig.nextSequence());
        this.oldPassword = oldPassword;
    }

    /**
     * Returns a new list holding only "RawData", the key onParseResult reads the reply from.
     */
    public static List<String> getRequiredKeys() {
        List<String> list = new ArrayList<String>();
        list.add("RawData");
        return list;
    }

    /**
     * Appends the parsed map to result and also returns it, so the caller's list and the return
     * value share one object. For example, {"result":"0","description":"ok","encryToken":"t"}
     * gives {result=0, description=ok, encryToken=t}. A non-zero result returns early with only
     * result and description. It returns null on empty input or any failure inside the try.
     */
    private Map<String, Object> parseAuthCodeJson(String strResponseJson,
            List<Map<String, Object>> result) {
        Logger.debug("SMSGetAuthCode",
                "analysisSearchCommonJson start. strResponseJson = "
                        + strResponseJson);
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("SMSGetAuthCode", "strResponseJson is null");
            return null;
        }

        Logger.debug("SMSGetAuthCode", "strResponseJson:" + strResponseJson);
        Map<String, Object> mapVersionInfo = new HashMap<String, Object>();
        int intReturnCode = -1;
        String strMsg = null;
        try {
            JSONObject jsonCatalog = new JSONObject(strResponseJson);
            // 获取返回值
            intReturnCode = Integer.parseInt((String) jsonCatalog.get("result"));
            mapVersionInfo.put("result", intReturnCode);
            Logger.debug("SMSGetAuthCode", "intReturnCode:" + intReturnCode);

            // 错误描述
            strMsg = (String) jsonCatalog.get("description");
            mapVersionInfo.put("description", strMsg);

            Logger.debug("SMSGetAuthCode", "strMsg:" + strMsg);

            // Failure replies are still appended, so onParseResult can report the server's code
            // and description.
            if (0 != intReturnCode) {
                Logger.error("SMSGetAuthCode",
                        "the json String is error.strMsg:" + strMsg);
                result.add(mapVersionInfo);
                return mapVersionInfo;
            }

            // transactionID and encryToken are optional; each is copied only when present, and
            // only for result 0.
            if (jsonCatalog.has("transactionID")) {
                mapVersionInfo.put("transactionID", (String) jsonCatalog.get("transactionID"));
            }
            if (jsonCatalog.has("encryToken")) {
                mapVersionInfo.put("encryToken", (String) jsonCatalog.get("encryToken"));
            }
            result.add(mapVersionInfo);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("SMSGetAuthCode",
                    "Failed to parse jason:" + strResponseJson);
            return null;
        }
        return mapVersionInfo;
    }

    /**
     * Reads the HomePage config and caches the parsed URL in homePageUrl. A null, blank or
     * malformed value logs an error and returns null, which makes getRequest return null too.
     */
    private URL resolveHomePage() {
        String configValue = ConfigManager.getConfigValue("HomePage");

        if ((configValue == null) || "".equals(configValue.trim())) {
            Logger.error("SMSGetAuthCode",
                    "HomePage configuration required!Please check iptvclientsys.ini");
            return null;
        }
        try {
            homePageUrl = new URL(configValue);
        } catch (MalformedURLException localMalformedURLException) {
            Logger.error("SMSGetAuthCode",
                    "HomePage configuration invalid!Please check iptvclientsys.ini");
            homePageUrl = null;
        }
        return homePageUrl;
    }

    @Override
    public Request getRequest() {
        Logger.debug("SMSGetAuthCode", "ModifyPsdByDividePlat start set request params");
        Request localRequest = new Request();

        // With no value to send, no request is built and null is returned.
        if (StringUtils.isEmpty(this.oldPassword)) {
            Logger.error("SMSGetAuthCode", "oldPassword can not be all empty");
            return null;
        } else {
            localRequest.setMsgCode(1212);
            SessionInfo sesInfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(1212));
            Map<String, String> reqParams = localRequest.getRequestParamsMap();

            if (null != localRequest.getHeaderMap()) {
                localRequest.getHeaderMap().put("charset", "gbk");
            }
            // getRequest needs session info for 1212 with a non-null account; that account string
            // is the server URL or a template for it.
            String tempString = sesInfo.getAccount();

            if (tempString.contains("{ipadd:port}")) {
                URL homePage = resolveHomePage();
                if (homePage == null) {
                    return null;
                }
                // getPort returns -1 when the URL names no port, so the scheme's default port,
                // such as 80 for http, is used and host:port is always complete.
                int port = homePage.getPort() != -1 ? homePage.getPort() : homePage.getDefaultPort();
                this.serverUrl =
                         tempString.replace("http://{ipadd:port}", homePage.getProtocol() + "://{ipadd:port}")
                                .replace("{ipadd:port}", homePage.getHost() + ":" + port);
            } else {
                this.serverUrl = tempString;
            }

            // clear() leaves exactly four parameters, so nothing already in the map is sent along
            // with them.
            if (reqParams != null) {
                reqParams.clear();
                reqParams.put("ServerUrl", this.serverUrl);
                Logger.debug("SMSGetAuthCode", "mstrUrl = " + this.serverUrl);
                // The constructor argument is sent under the userID parameter.
                reqParams.put("userID", this.oldPassword);
                reqParams.put("transactionID", this.transactionId);
                reqParams.put("terminalFlag", this.terminalFlag);
            }
        }
        return localRequest;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult pagedResult = new PagedResult();

        // A null map gives a PagedResult whose count is IdGenerator.generateId(1212, 4), rather
        // than returning null.
        if (null == mapResult) {
            Logger.error("SMSGetAuthCode", "null == mapResult");
            pagedResult.setTotalCount(IdGenerator.generateId(
                    1212, 4));
            pagedResult
                    .setMessage("null == mapResult or null == result");
            return pagedResult;
        }

        Logger.debug("SMSGetAuthCode", "mapResult: " + mapResult);
        String strResponseJson = (String) mapResult
                .get("RawData");

        // An empty or null RawData returns null, unlike the null-map case above.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("SMSGetAuthCode", "null == strResponseJson");
            return null;
        } else {
            List<Map<String, Object>> listResult = new ArrayList<Map<String, Object>>();
            Map<String, Object> authCodeInfo = parseAuthCodeJson(
                    strResponseJson, listResult);
            // A non-null map means parsing succeeded. The server's result becomes the count and
            // its description the message, so a non-zero count reports a server-side failure;
            // items are attached only when result is 0.
            if (null != authCodeInfo) {
                int intReturnCode = (Integer) authCodeInfo.get("result");
                String strMsg = (String) authCodeInfo.get("description");
                pagedResult.setTotalCount(intReturnCode);
                pagedResult.setMessage(strMsg);
                if (intReturnCode == 0) {
                    pagedResult.setItems(listResult);
                }
            } else {
                // Parse failures reuse the same count and message as the null-map case.
                pagedResult.setTotalCount(IdGenerator.generateId(
                        1212, 4));
                pagedResult
                        .setMessage("null == mapResult or null == result");
            }

            return pagedResult;
        }

    }

    @Override
    public void resetView() {

    }
}
