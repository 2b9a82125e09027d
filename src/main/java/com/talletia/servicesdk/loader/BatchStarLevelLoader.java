/*
 * Builds a batch star-rating query and turns its JSON reply into one row map per rated item for a
 * PagedResult. getRequest returns null when no content codes were given. Otherwise it sets message
 * code 1554, gets the rating server address from the session info for that code and fills the
 * request parameters. onParseResult reads the raw reply text under "RawData", the single key that
 * resultKeys registers. It hands the text to parseResponse, which fills a list the caller provides
 * and returns a summary map. It then copies the summary into the result.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * batch query of star级 level.
 */
public abstract class BatchStarLevelLoader extends CommonDataLoader {

    // LogTag
    private static final String LOGTAG = "GetBatchStarLevel";
    /**
     * comma separated content codes
     */
    private String contentCodes;
    /**
     * content types of all content codes
     */
    private String contentTypes;

    // 星级查询地址
    private String url = "";

    /**
     * Constructor
     *
     * @param pContentCodes content codes
     */
    public BatchStarLevelLoader(String pContentCodes, String pContentTypes) {
        // The "RawData" key registered here is the same key onParseResult uses to read the raw
        // reply back out of its result map.
        super(BatchStarLevelLoader.resultKeys());
        this.contentCodes = pContentCodes;
        this.contentTypes = pContentTypes;
    }

    /**
     * 分析处理返回内容
     *
     * @param strResponseJson 返回的json数据
     * @param listMaps        用以存储分析结果数据
     * @return 分析结果存储入map
     */
    public static Map<String, Object> parseResponse(String strResponseJson,
            List<Map<String, Object>> listMaps) {
        // Returns null when the reply is empty or anything fails to parse. Otherwise it returns a
        // summary map holding returncode (as an int), errormsg and totalcount. On an error code,
        // or when there are no entries, the summary itself becomes the only element added to
        // listMaps. On success listMaps gets one detail map per "ratingnum" element, and the other
        // arrays are read at the same index.
        Logger.debug(LOGTAG, "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
        Map<String, Object> mapResult = null;
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(LOGTAG, "strResponseJson is null");
            return mapResult;
        }
        Logger.debug(LOGTAG, "strResponseJson:" + strResponseJson);
        mapResult = new HashMap<String, Object>();
        try {
            JSONObject jOb;
            jOb = new JSONObject(strResponseJson);
            // The return code must arrive as a JSON string holding an integer, so "0" becomes 0. A
            // JSON number fails the cast and a non-numeric string fails parseInt. A missing key
            // makes get throw. Each of these ends in the catch and returns null.
            String strTmp = (String) jOb.get("returncode");
            int intReturnCode = Integer.parseInt(strTmp);
            mapResult.put("returncode", intReturnCode);
            Logger.debug(LOGTAG, "intReturnCode:" + intReturnCode);
            String strMsg = (String) jOb.get("errormsg");
            mapResult.put("errormsg", strMsg);
            Logger.debug(LOGTAG, "strMsg:" + strMsg);

            // On a server error the count is set to 0 and the summary is added as the list's only
            // entry, so the caller still gets the code and message.
            if (intReturnCode != 0) {
                Logger.error(LOGTAG, "the json String is error.strMsg:" + strMsg);
                mapResult.put("totalcount", 0);
                listMaps.add(mapResult);
                return mapResult;
            }

            JSONArray ratingNum = null;
            JSONArray contentCode = null;
            JSONArray ratingValue = null;
            JSONArray ratingSum = null;
            JSONArray contentType = null;
            JSONArray starLevel = null;
            // totalcount is taken from the length of "ratingnum" alone. If that array is absent
            // the count stays 0, and the method returns below before it reads any other array.
            int totalCountVal = 0; // 总的节目个数
            if (jOb.has("ratingnum")) {
                ratingNum = jOb.getJSONArray("ratingnum");
                totalCountVal = ratingNum.length();
            }

            mapResult.put("totalcount", totalCountVal);
            Logger.debug(LOGTAG, "totalcount: " + totalCountVal);
            // An empty or missing ratingnum array stops here, with the summary map as the only
            // list entry.
            if (totalCountVal <= 0) {
                Logger.error(LOGTAG, "totalcount <= 0");
                mapResult.put("totalcount", 0);
                listMaps.add(mapResult);
                return mapResult;
            }

            // The remaining arrays are optional. When one is missing, its key is left out of every
            // detail map.
            if (jOb.has("contentcode")) {
                contentCode = jOb.getJSONArray("contentcode");
            }

            if (jOb.has("ratingvalue")) {
                ratingValue = jOb.getJSONArray("ratingvalue");
            }

            if (jOb.has("ratingsum")) {
                ratingSum = jOb.getJSONArray("ratingsum");
            }

            if (jOb.has("contenttype")) {
                contentType = jOb.getJSONArray("contenttype");
            }

            if (jOb.has("starlevel")) {
                starLevel = jOb.getJSONArray("starlevel");
            }

            Map<String, Object> mapDetail = null;
            if (ratingNum != null) {

                // Each index becomes one row. For example, ratingnum ["5","3"] with contentcode
                // ["A","B"] gives {ratingnum=5, contentcode=A} and {ratingnum=3, contentcode=B}.
                // If a present array is shorter than ratingnum, getString throws and the method
                // returns null, even though listMaps may already hold earlier rows.
                for (int i = 0; i < ratingNum.length(); i++) {
                    mapDetail = new HashMap<String, Object>();
                    mapDetail.put("ratingnum", ratingNum.getString(i));
                    if (contentCode != null) {
                        mapDetail.put("contentcode", contentCode.getString(i));
                    }
                    if (ratingValue != null) {
                        mapDetail.put("ratingvalue", ratingValue.getString(i));
                    }
                    if (ratingSum != null) {
                        mapDetail.put("ratingsum", ratingSum.getString(i));
                    }

                    if (contentType != null) {
                        mapDetail.put("contenttype", contentType.getString(i));
                    }
                    if (starLevel != null) {
                        mapDetail.put("starlevel", starLevel.getString(i));
                    }
                    listMaps.add(mapDetail);
                }
            }

        } catch (Exception e) {
            // Any failure, whether a cast, a parseInt or an index error, drops the summary and
            // returns null. onParseResult reports that as a generated error code.
            e.printStackTrace();
            Logger.error(LOGTAG, "Failed to parse jason:" + strResponseJson);
            return null;
        }

        return mapResult;
    }

    /**
     * 返回查询结果对应的key
     *
     * @return 结果key列表
     */
    public static List<String> resultKeys() {
        // A new list is built on each call and holds only "RawData".
        List<String> lists = new ArrayList<String>();
        lists.add("RawData");
        return lists;
    }

    /**
     * 设置请求地址及查询参数
     */
    @Override
    public Request getRequest() {
        // Only contentCodes is checked. contentTypes is passed on as given, even when it is empty
        // or null.
        Logger.debug(LOGTAG, "GetBatchStarLevel get request");
        Request request = new Request();

        if (StringUtils.isEmpty(this.contentCodes)) {
            Logger.error(LOGTAG, "contentCodes can not be all empty");
            return null;
        }

        // 1554 is used as the message code, as the session-info key just below, and in the
        // IdGenerator calls in onParseResult, so all of these must change together.
        request.setMsgCode(1554);

        SessionInfo sessionInfo = ConfigLoader.getInstance().getSessionInfo(
                String.valueOf(1554));
        Map<String, String> requestMap = request.getRequestParamsMap();

        // An empty address is only logged. The request is still returned, with an empty
        // "ServerUrl", and the address is also kept in the url field.
        url = ParseUtils.getStarLevelUrl(sessionInfo);
        if (StringUtils.isEmpty(url)) {
            Logger.error(LOGTAG, "mstrUrl is null");
        }

        if (requestMap != null) {
            // Clearing first means only the entries put below are sent, whatever the map held
            // before.
            requestMap.clear();
            requestMap.put("ServerUrl", url);
            Logger.debug(LOGTAG, "mstrUrl = " + url);

            // 查询内容id
            requestMap.put("contentcodes", this.contentCodes);
            requestMap.put("contenttypes", this.contentTypes);

        }

        return request;
    }

    /**
     * 获取并解析查询结果
     */
    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        // A missing result map gives an error result whose total count is a code generated from
        // 1554 and 4. An empty raw reply instead returns null, so callers must handle both
        // outcomes.
        PagedResult result = new PagedResult();

        if (null == mapResult) {
            Logger.error(LOGTAG, "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1554, 4));
            result.setMessage("null == mapResult or null == result");

            return result;
        }

        Logger.debug(LOGTAG, "mapResult: " + mapResult);
        String strResponseJson = (String) mapResult.get("RawData");
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(LOGTAG, "null == strResponseJson");
            return null;
        }

        List<Map<String, Object>> listMaps = new ArrayList<Map<String, Object>>();
        // 分析json数据
        Map<String, Object> mapResultTag = BatchStarLevelLoader.parseResponse(strResponseJson,
                listMaps);
        // A parse failure reports the same generated code and message as a missing map.
        if (null == mapResultTag) {
            result.setTotalCount(IdGenerator.generateId(1554, 4));
            result.setMessage("null == mapResult or null == result");

            return result;
        }
        int intReturnCode = (Integer) mapResultTag.get("returncode");
        String strMsg = (String) mapResultTag.get("errormsg");
        // The server return code is stored through setTotalCount and the entry count through
        // setStatus. For example, reply code "0" with two ratingnum entries gives total count 0
        // and status 2.
        result.setTotalCount(intReturnCode);
        result.setMessage(strMsg);

        result.setStatus((Integer) mapResultTag.get("totalcount"));

        // 整理设置返回数据
        if (0 == intReturnCode) {
            // Items are attached only on success. On a server error listMaps holds just the
            // summary map and is not attached.
            result.setItems(listMaps);
        }

        return result;
    }

    @Override
    public void resetView() {
    }

}
