/*
 * Sends a media-service setting request with message code 1400 and turns the reply into one map
 * holding its returncode and errormsg. getRequest returns null for an empty services string.
 * Otherwise it fills the cleared parameter map with a requestID and the services value.
 * onParseResult reads the raw reply under "RawData", the key resultKeys registers, and reports
 * success whenever the JSON parses.
 */
package com.talletia.servicesdk.loader;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 媒体业务设置
 */
public abstract class MediaServiceSetLoader extends CommonDataLoader {
    private static final String KEY_RAWDATA = "RawData";

    /**
     * 业务类别
     */
    private String mediaServices;

    // LogTag
    private String logTag = "MediaServiceSetLoader";

    public MediaServiceSetLoader(String mediaServices) {
        super(MediaServiceSetLoader.resultKeys());
        this.mediaServices = mediaServices;
    }

    private static List<String> resultKeys() {
        List<String> lists = new ArrayList<String>();
        lists.add(KEY_RAWDATA);
        return lists;
    }

    @Override
    public Request getRequest() {
        Request request = new Request();

        if (StringUtils.isEmpty(mediaServices)) {
            Logger.error(logTag, "mediatype can not be empty");
            return null;
        }

        request.setMsgCode(1400);

        ConfigLoader.getInstance().getSessionInfo(String.valueOf(1400));
        Map<String, String> requestMap = request.getRequestParamsMap();
        if (requestMap != null) {
            requestMap.clear();
            // requestID is sent as the fixed text "1401" on every call.
            requestMap.put("requestID", Integer.toString(1401));
            requestMap.put("mediaservices", mediaServices);
        }

        return request;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult result = new PagedResult();

        // A missing result map gives the error code built from 176, 1400 and 4. An empty reply
        // instead returns null.
        if (null == mapResult) {
            Logger.error(logTag, "null == mapResult");
            result.setTotalCount(ErrorCodes.getErrorCode(176, 1400, 4));
            result.setMessage("get data failed");

            return result;
        }

        String strResponseJson = (String) mapResult.get(KEY_RAWDATA);
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(logTag, "null == strResponseJson");
            return null;
        }

        try {
            JSONObject jsonobj = new JSONObject(strResponseJson);
            List<Map<String, Object>> listMaps = new ArrayList<Map<String, Object>>();

            Map<String, Object> map = new HashMap<String, Object>();
            // Both values are copied with whatever JSON type they have, without conversion. A
            // missing key throws and falls through to the catch.
            map.put("returncode", jsonobj.get("returncode"));
            map.put("errormsg", jsonobj.get("errormsg"));
            listMaps.add(map);

            // 正确获取
            result.setTotalCount(0);
            // Total count 0 is set for any reply that parses. The server's own return code is only
            // inside the item map, so callers must check it there.
            result.setItems(listMaps);

            return result;
        } catch (Exception e) {
            e.printStackTrace();

            // A parse failure returns the error code built from 176, 1400 and 5, with no items and
            // no message.
            result.setTotalCount(ErrorCodes.getErrorCode(176, 1400, 5));
        }

        return result;
    }

    @Override
    public void resetView() {
    }
}
