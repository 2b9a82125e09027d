/*
 * Runs one upgrade-info query. The constructor wires an UpgradeInfoLoader in raw mode with the
 * keys from defaultKeys. startQuery then stores the callback, signs the UpgradeRequest, empties
 * upgradeInfoList and asks the loader to load. The loader reads request, listener and
 * upgradeInfoList directly. It calls the static parseResponse to turn the JSON body into a status
 * map plus one entry map, then fills upgradeInfoList with AppInfo objects that getFirstItem hands
 * back. With a null UpgradeRequest, both loader and list stay null, and startQuery dereferences
 * the request and the loader, so the request must be non-null.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.baseclient.appmarket.UpgradeRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QueryUpgradeInfoForJS 查询.
 */
public class UpgradeInfoQuery {
    /**
     * Shared with UpgradeInfoLoader, which pads and fills it. It stays null only when the query
     * was built with a null request.
     */
    List<AppInfo> upgradeInfoList = null;
    /**
     * Receives the result code and message from the loader's showView. clearListener and each
     * startQuery replace it.
     */
    ResultCallback listener = null;
    /**
     * Source of every request parameter. It also receives the sign computed before each load.
     */
    UpgradeRequest request = null;
    private UpgradeInfoLoader loader;

    public UpgradeInfoQuery(UpgradeRequest request) {
        this.request = request;
        // A null request ends construction early, leaving loader and upgradeInfoList null.
        if (null == this.request) {
            Logger.error("QueryUpgradeInfoForJS", "mQueryUpgradeInfoForJSReq is empty");
            return;
        }
        upgradeInfoList = new ArrayList<>();
        loader = new UpgradeInfoLoader(this, defaultKeys());
        loader.clear();
        // Raw mode is set once here; the loader's onParseResult reads the unparsed body from the
        // RawData entry.
        loader.setRawMode(true);
    }

    public static Map<String, Object> parseResponse(String strResponseJson,
        List<Map<String, Object>> list) {
        JSONObject jsonobject;
        // The returned map holds resCode, plus resDesc once the JSON was read. At most one map is
        // added to list. For example, {"resCode":0,"resDesc":"ok","item":{"appId":5}} returns
        // {resCode=0, resDesc=ok} and adds {appId=5}.
        Map<String, Object> mapResultCode = new HashMap<String, Object>();// 返回码
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("QueryUpgradeInfoForJS", "strResponseJson is null");
            // 赋值错误码
            mapResultCode.put("resCode", IdGenerator.generateId(9800, 2));
        } else {
            Logger.debug("QueryUpgradeInfoForJS", "strResponseJson:" + strResponseJson);
            try {

                // The casts below require resCode to be a JSON integer and resDesc a string. A
                // missing key throws JSONException, and a value such as the string "0" throws
                // ClassCastException. Both end in the catch, which returns null.
                jsonobject = new JSONObject(strResponseJson);
                Logger.debug("QueryUpgradeInfoForJS", "jsonobject:" + jsonobject);

                // 解析返回码
                int intReturnCode = (Integer) jsonobject.get("resCode");// code
                mapResultCode.put("resCode", intReturnCode);
                Logger.debug("QueryUpgradeInfoForJS", "intReturnCode:" + intReturnCode);

                String strMsg = (String) jsonobject.get("resDesc");// Msg
                mapResultCode.put("resDesc", strMsg);
                Logger.debug("QueryUpgradeInfoForJS", "strMsg:" + strMsg);

                // For a non-zero code, the status map itself becomes the only list entry, so app
                // fields are never returned with an error code.
                if (0 != intReturnCode) {
                    Logger.error("QueryUpgradeInfoForJS", "the json String is error."
                        + "strMsg:" + strMsg);
                    list.add(mapResultCode);
                } else {
                    // item must be a JSON object; length counts its keys, so {} counts 0.
                    JSONObject itemjson = jsonobject.getJSONObject("item");

                    int totalCount = itemjson.length();

                    // 判断item是否为空
                    if (totalCount <= 0) {
                        Logger.error("QueryUpgradeInfoForJS", "totalcount <= 0");
                        // An empty item is still reported as success, with the status map standing
                        // in as the list entry.
                        mapResultCode.put("resCode", 0);
                        list.add(mapResultCode);
                    } else {
                        Map<String, Object> programMap = new HashMap<String, Object>();
                        // Only the thirteen known keys are copied; any other keys in item are
                        // ignored.
                        parseAppFields(itemjson, programMap);
                        list.add(programMap);
                        Logger.debug("QueryUpgradeInfoForJS", "rsp: showview" + list.toString());
                        Logger.debug("QueryUpgradeInfoForJS", "rsp: showview" + list.size());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("QueryUpgradeInfoForJS", "Failed to parse jason:" + strResponseJson);
                // Null signals a parse failure, which the loader handles separately from a map
                // carrying an error code.
                mapResultCode = null;
            }
        }
        // 返回
        return mapResultCode;
    }// End of parseResponse

    /**
     * 解析应用信息,放入programMap 中.
     * 
     * @param jsonobject in param
     * @param programMap out param
     */
    private static void parseAppFields(JSONObject jsonobject, Map<String, Object> programMap) {
        if (null == jsonobject || null == programMap) {
            Logger.error("QueryUpgradeInfoForJS", "jsonobject or programMap is null");
            return;
        }
        // Each key is copied only when present, so the map may hold any subset of the fields.
        // appId, downloadTimes, versionCode, appSize and isAct are cast to Integer, and the rest
        // to String. A value of another JSON type throws ClassCastException, which is not caught
        // here. It reaches parseResponse's catch, so the partly filled map is never added to the
        // list.
        try {
            if (jsonobject.has("appId")) {
                int strappId = (Integer) jsonobject.get("appId");
                programMap.put("appId", strappId);
                Logger.debug("QueryUpgradeInfoForJS", "strappId:" + strappId);
            }
            if (jsonobject.has("appName")) {
                String strappName = (String) jsonobject.get("appName");
                programMap.put("appName", strappName);
                Logger.debug("QueryUpgradeInfoForJS", "strappName:" + strappName);
            }
            if (jsonobject.has("author")) {
                String strauthor = (String) jsonobject.get("author");
                programMap.put("author", strauthor);
                Logger.debug("QueryUpgradeInfoForJS", "strauthor:" + strauthor);
            }
            if (jsonobject.has("iconUrl")) {
                String striconurl= (String) jsonobject.get("iconUrl");
                programMap.put("iconUrl", striconurl);
                Logger.debug("QueryUpgradeInfoForJS", "striconurl:" + striconurl);
            }

            if (jsonobject.has("cutUrl")) {
                String strcuturl = (String) jsonobject.get("cutUrl");
                programMap.put("cutUrl", strcuturl);
                Logger.debug("QueryUpgradeInfoForJS", "strcuturl:" + strcuturl);
            }
            if (jsonobject.has("appBrief")) {
                String strappBrief = (String) jsonobject.get("appBrief");
                programMap.put("appBrief", strappBrief);
                Logger.debug("QueryUpgradeInfoForJS", "strappBrief:" + strappBrief);
            }

            if (jsonobject.has("downloadTimes")) {
                int strdownloadTimes = (Integer) jsonobject.get("downloadTimes");
                programMap.put("downloadTimes", strdownloadTimes);
                Logger.debug("QueryUpgradeInfoForJS", "strdownloadTimes:" + strdownloadTimes);
            }
            if (jsonobject.has("versionName")) {
                String strverisonName = (String) jsonobject.get("versionName");
                programMap.put("versionName", strverisonName);
                Logger.debug("QueryUpgradeInfoForJS", "strverisonName:" + strverisonName);
            }
            if (jsonobject.has("versionCode")) {
                int strversionCode = (Integer) jsonobject.get("versionCode");
                programMap.put("versionCode", strversionCode);
                Logger.debug("QueryUpgradeInfoForJS", "strversionCode:" + strversionCode);
            }
            if (jsonobject.has("appSize")) {
                int strappsize = (Integer) jsonobject.get("appSize");
                programMap.put("appSize", strappsize);
                Logger.debug("QueryUpgradeInfoForJS", "strappsize:" + strappsize);
            }
            if (jsonobject.has("downUrl")) {
                String strdownurl = (String) jsonobject.get("downUrl");
                programMap.put("downUrl", strdownurl);
                Logger.debug("QueryUpgradeInfoForJS", "strdownurl:" + strdownurl);
            }

            if (jsonobject.has("pkgName")) {
                String strpkgname = (String) jsonobject.get("pkgName");
                programMap.put("pkgName", strpkgname);
                Logger.debug("QueryUpgradeInfoForJS", "strpkgname:" + strpkgname);
            }
            if (jsonobject.has("isAct")) {
                int strisact = (Integer) jsonobject.get("isAct");
                programMap.put("isAct", strisact);
                Logger.debug("QueryUpgradeInfoForJS", "strisact:" + strisact);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的带有返回码的key.
     * 
     * @return value
     */
    public static List<String> defaultKeys() {
        // Two status keys come first, followed by the thirteen item keys parseAppFields reads, in
        // the same order.
        List<String> value = new ArrayList<String>();
        // 返回码和描述
        value.add("resCode");
        value.add("resDesc");

        // Content
        value.add("appId");
        value.add("appName");
        value.add("author");
        value.add("iconUrl");
        value.add("cutUrl");
        value.add("appBrief");
        value.add("downloadTimes");
        value.add("versionName");
        value.add("versionCode");
        value.add("appSize");
        value.add("downUrl");
        value.add("pkgName");
        value.add("isAct");
        return value;
    }// End of defaultKeys

    /**
     * 签名.
     * 
     */
    private void signRequest() {
        // The sign is computed from accessToken, timestamp and signKey concatenated with no
        // separator. For example, token "t", timestamp 1 and key "k" give the input "t1k", which
        // is then hashed with HexMd5.
        StringBuffer tempbuffer = new StringBuffer();
        tempbuffer.append(request.getAccessToken());
        tempbuffer.append(request.getTimestamp());
        tempbuffer.append(request.getSignKey());
        try {
            // If hashing throws, setSign is skipped and the request keeps whatever sign it already
            // had.
            String encrypt = HexMd5.md5Hex(tempbuffer.toString());
            Logger.debug("QueryUpgradeInfoForJS", "encrypt = " + encrypt);
            request.setSign(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, showView finds no listener and drops the result of a query still in flight.
     */
    public void clearListener() {
        this.listener = null;
    }


    public void startQuery(ResultCallback listener) {

        // Replaces any earlier callback; the loader reads this field when it reports the result.
        this.listener = listener;
        // 请求前签名
        signRequest();

        // Emptied so that the loader's pad-then-set step starts from size 0 for this response.
        if (upgradeInfoList != null) {
            upgradeInfoList.clear();
        }
        // load comes last because getRequest copies the sign computed above into the sign
        // parameter.
        loader.load();// 发送请求
    }

    public AppInfo getFirstItem() {
        // Returns null when nothing has been stored yet, when the list was never created, or while
        // slot 0 still holds its null padding.
        AppInfo upgradeInfoForJS = null;
        if (upgradeInfoList != null && upgradeInfoList.size() > 0) {
            upgradeInfoForJS = upgradeInfoList.get(0);
        } else {
            Logger.error("QueryUpgradeInfoForJS", "mUpgradeInfoForJSList is null");
        }
        return upgradeInfoForJS;
    }
}
