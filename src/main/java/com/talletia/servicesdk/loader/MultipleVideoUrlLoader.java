/*
 * Fetches the playback info for every definition of one VOD program under message code 1552 and
 * flattens the reply into a list of maps. getRequest needs a non-empty program code, gets the
 * server URL for the 1552 session through ParseUtils, and sends it with the program code, type,
 * series program code and column code. onParseResult takes the "RawData" JSON and passes it to the
 * static parseCommonJson. That method records the return code, message and total count and turns
 * each "vodInfo" entry into its own map. The code, message and count then go into a PagedResult,
 * with items attached only when the return code is 0.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Description: 根据系列下的节目编码和类别去请求某个节目对应的所有VOD清晰度播放信息MultipleVideoUrl<br>
 * </p>
 */
public abstract class MultipleVideoUrlLoader extends CommonDataLoader {
    /**
     * Only programCode is checked in getRequest; the other three are sent as given.
     */
    private String seriesProgramCode;
    private String columnCode;
    private String programCode;
    private String programType;
    private String serverUrl = "";
    /**
     * Holds the total count from the last onParseResult call that parsed a reply.
     */
    private int totalCount = 0;

    /**
     * 初始化一个MultipleVideoUrlLoader，并保存必要参数.
     *
     * @param ProgramCode
     * @param ProgramType
     * @param SeriesProgramCode
     * @param ColumnCode
     */
    public MultipleVideoUrlLoader(String ProgramCode, String ProgramType, String SeriesProgramCode,
                                  String ColumnCode) {
        super(defaultKeys());
        this.programCode = ProgramCode;
        this.programType = ProgramType;
        this.seriesProgramCode = SeriesProgramCode;
        this.columnCode = ColumnCode;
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
     * Public and static, so a reply of this shape can be parsed without a loader. Every non-null
     * map it returns carries "returncode", "errormsg" and an Integer "totalcount"; null means
     * empty input or a parse failure.
     */
    public static Map<String, Object> parseCommonJson(String strResponseJson,
                                                      List<Map<String, Object>> items) {
        Logger.debug("GetMultipleVideoUrl", "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);

        Map<String, Object> resultMap = null;

        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("GetMultipleVideoUrl", "strResponseJson is null");
            return resultMap;
        }

        Logger.debug("GetMultipleVideoUrl", "strResponseJson:" + strResponseJson);
        resultMap = new HashMap<String, Object>();

        try {
            JSONObject jsonObj = new JSONObject(strResponseJson);
            // returncode
            int intReturnCode = Integer.parseInt((String) jsonObj.get("returncode"));
            resultMap.put("returncode", intReturnCode);

            Logger.debug("GetMultipleVideoUrl", "intReturnCode:" + intReturnCode);

            // errormsg
            String strMsg = (String) jsonObj.get("errormsg");
            resultMap.put("errormsg", strMsg);
            Logger.debug("GetMultipleVideoUrl", "strMsg:" + strMsg);

            // A failing code forces totalcount to 0 and puts the summary map itself into items, as
            // the zero-count branch also does.
            if (0 != intReturnCode) {
                Logger.error("GetMultipleVideoUrl", "the json String is error.strMsg:" + strMsg);
                resultMap.put("totalcount", 0);
                items.add(resultMap);
                return resultMap;
            }
            // totalcount
            int inttotalcount = Integer.parseInt((String) jsonObj
                    .get("totalcount"));
            // Like returncode, totalcount must be a digit string in the JSON; a numeric value or a
            // missing key ends in the catch.
            resultMap.put("totalcount", inttotalcount);
            Logger.debug("GetMultipleVideoUrl",
                    "totalcount: " + inttotalcount);
            // A count above zero needs a "vodInfo" array; without it getJSONArray throws and the
            // whole parse returns null.
            if (inttotalcount > 0) {
                Map<String, Object> map = null;
                JSONArray arry = jsonObj.getJSONArray("vodInfo");
                int length = jsonObj.getJSONArray("vodInfo").length();
                // The loop follows the array length, not totalcount: a count of "2" with three
                // vodInfo entries yields three item maps.
                for (int i = 0; i < length; i++) {
                    map = new HashMap<String, Object>();
                    // Each entry becomes a separate map, so on this path items holds the
                    // per-definition maps and not the summary map.
                    JSONObject objTem = arry.getJSONObject(i);

                    // Each field is copied only when present, so an item map may lack any key;
                    // e.g. an entry with only playurl and definition gives a two-key map.
                    if (objTem.has("auth_returncode")) {
                        map.put("auth_returncode", objTem.getString("auth_returncode"));
                    }
                    if (objTem.has("playurl")) {
                        map.put("playurl", objTem.getString("playurl"));
                    }
                    if (objTem.has("definition")) {
                        map.put("definition", objTem.getString("definition"));
                    }
                    if (objTem.has("programcode")) {
                        map.put("programcode", objTem.getString("programcode"));
                    }
                    if (objTem.has("programtype")) {
                        map.put("programtype", objTem.getString("programtype"));
                    }
                    if (objTem.has("columncode")) {
                        map.put("columncode", objTem.getString("columncode"));
                    }
                    if (objTem.has("ExpiredTime")) {
                        map.put("ExpiredTime", objTem.getString("ExpiredTime"));
                    }
                    items.add(map);
                }
            } else {
                // A zero or negative count is stored as 0; e.g. "-1" becomes 0, and the summary
                // map goes into items.
                Logger.error("GetMultipleVideoUrl", "totalcount <= 0");
                resultMap.put("totalcount", 0);
                items.add(resultMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("GetMultipleVideoUrl", "Failed to parse jason:" + strResponseJson);
            return null;
        }

        return resultMap;

    }

    @Override
    public Request getRequest() {
        Logger.debug("GetMultipleVideoUrl", "GetMultipleVideoUrl get request");

        Request currentRequest = new Request();
        // An empty program code returns a null request before the session lookup.
        if (StringUtils.isEmpty(programCode)) {
            Logger.error("GetMultipleVideoUrl", "ProgramCode can not be all empty");
            return null;
        }
        currentRequest.setMsgCode(1552);
        SessionInfo session = ConfigLoader.getInstance()
                .getSessionInfo(String.valueOf(1552));

        Map<String, String> requestParamsMap = currentRequest
                .getRequestParamsMap();

        serverUrl = ParseUtils.getMultipleVideoUrl(session);

        // An empty URL is only logged; the request still carries an empty ServerUrl.
        if (StringUtils.isEmpty(serverUrl)) {
            Logger.error("GetMultipleVideoUrl", "mstrUrl is null");
        }

        if (requestParamsMap != null) {
            requestParamsMap.clear();

            requestParamsMap.put("ServerUrl", serverUrl);
            Logger.debug("GetMultipleVideoUrl", "mstrUrl = " + serverUrl);

            // programcode
            requestParamsMap.put("programcode", programCode);
            // programtype
            requestParamsMap.put("programtype", programType);
            // seriesprogramcode
            requestParamsMap.put("seriesprogramcode", seriesProgramCode);
            // columncode
            requestParamsMap.put("columncode", columnCode);
        }

        return currentRequest;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {

        PagedResult result = new PagedResult();
        if (null == mapResult) {
            Logger.error("GetMultipleVideoUrl", "null == mapResult");
            // Null input gets an IdGenerator id built from 1552 and 4 in the count field.
            result.setTotalCount(IdGenerator.generateId(1552, 4));
            result.setMessage("null == mapResult or null == result");
            return result;
        }

        Logger.debug("GetMultipleVideoUrl", "mapResult: " + mapResult);
        // 解包JSON数据
        String strResponseJson = (String) mapResult.get("RawData");
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("GetMultipleVideoUrl", "null == strResponseJson");
            // Empty raw data returns null rather than a PagedResult.
            return null;
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Map<String, Object> resultMap = parseCommonJson(strResponseJson, items);

        if (null != resultMap) {
            int intReturnCode = (Integer) resultMap.get("returncode");
            String strMsg = (String) resultMap.get("errormsg");
            // Every non-null path of parseCommonJson sets an Integer here, so the unboxing finds a
            // value.
            int inttotalcount = (Integer) resultMap.get("totalcount");
            totalCount = inttotalcount;

            // The return code goes in the total-count slot and the item count in status; e.g. code
            // 0 with count 2 gives totalCount 0, status 2 and the vodInfo maps as items.
            result.setTotalCount(intReturnCode);
            result.setMessage(strMsg);
            result.setStatus(inttotalcount);
            if (0 == intReturnCode) {
                result.setItems(items);
            }
        } else {
            result.setTotalCount(IdGenerator.generateId(1552, 4));
            result.setMessage("null == mapResult or null == result");
            return result;
        }
        return result;
    }

    @Override
    public void resetView() {
    }
}
