/*
 * Builds a message-code 1416 request from the user IDs, action type, token and auth data set
 * through the setters. It parses the JSON reply into a one-item PagedResult holding returncode and
 * errormsg, and passes the Response to a registered AuthResultListener. Call the setters before
 * getRequest, because getRequest reads the fields at that moment and copies them into the
 * parameter map unchanged. onParseResult reads the reply from the "RawData" key, which
 * getRequiredKeys lists as the only key this loader needs. showView is the one step that reaches
 * the listener; with no listener set, nothing is delivered.
 */
package com.zenbevex.useetv.auth;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInfoRequest extends CommonDataLoader {
    /**
     * Receives the Response in showView; it may stay null, in which case results are not
     * delivered.
     */
    private AuthResultListener listener;
    private final String tag = AuthInfoRequest.class.getSimpleName();

    /**
     * Request inputs, read only when getRequest runs; any left unset are null at that point and
     * are put into the map as null.
     */
    private String iptvUserId;
    private String ottUserId;
    private String actionType;
    private String userToken;
    private String authInfo;
    private String checkWord;

    public AuthInfoRequest(List<String> urlKeys) {
        super(urlKeys);
    }

    /**
     * Returns a new list on each call holding only "RawData", the key onParseResult reads the
     * reply JSON from.
     */
    public static List<String> getRequiredKeys() {
        List<String> list = new ArrayList<>();
        list.add("RawData");
        return list;
    }

    public void setListener(AuthResultListener listener) {
        this.listener = listener;
    }

    public void setIptvUserId(String iptvUserId) {
        this.iptvUserId = iptvUserId;
    }

    public void setOttUserId(String userId) {
        this.ottUserId = userId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public Request getRequest() {
        Request request = new Request();
        request.setMsgCode(1416);
        Map<String, String> reqParams = request.getRequestParamsMap();
        
        // The charset header is added only when the request has a header map; otherwise no charset
        // is declared.
        if (null != request.getHeaderMap()) {
            request.getHeaderMap().put("charset", "gbk");
        }

        // Joins two portal properties as host:port, so a host value H and a port value P give
        // "H:P".
        String requestIP = AccessLocalInfo.getPortalPropertyValueDirectly("IMP_Host_IP")+":"+ AccessLocalInfo.getPortalPropertyValueDirectly("IMP_Host_Port");

        reqParams.put("requestIP", requestIP);
        reqParams.put("iptvuserid", this.iptvUserId);
        reqParams.put("ottuserid", this.ottUserId);
        reqParams.put("actiontype", this.actionType);
        reqParams.put("checkword", this.checkWord);
        reqParams.put("userToken", this.userToken);
        reqParams.put("authinfo", this.authInfo);
        return request;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult pagedResult = new PagedResult();

        // A null map still yields a PagedResult, with the ErrorCodeMapper value for (1416, 2) as
        // its count, so callers can tell it apart from an empty reply.
        if (null == mapResult) {
            Logger.error(tag, "null == mapResult");
            pagedResult.setTotalCount(ErrorCodeMapper.getErrorCode(
                    
                    1416, 2));
            pagedResult
                    .setMessage("null == mapResult or null == result");
            return pagedResult;
        }

        String strResponseJson = (String) mapResult.get("RawData");

        // An empty or null RawData returns null instead of a PagedResult, so callers must handle
        // both null and error-coded results.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(tag, "null == strResponseJson");
            return null;
        } else {
            try {
                JSONObject jsonObj = new JSONObject(strResponseJson);
                List<Map<String, Object>> listResult = new ArrayList<Map<String, Object>>();
                Map<String, Object> item = new HashMap<String, Object>();
                // JSONObject.get throws JSONException when a key is absent, so a reply lacking
                // returncode or errormsg falls through to the catch below.
                item.put("returncode", jsonObj.get("returncode"));
                item.put("errormsg", jsonObj.get("errormsg"));
                listResult.add(item);

                // A count of 0 marks a parsed reply; the single item carries the server's own
                // return code for the caller to check.
                pagedResult.setTotalCount(0);
                pagedResult.setItems(listResult);

            } catch (JSONException e) {
                // Malformed JSON or a missing key still returns the PagedResult, with no items and
                // the (1416, 4) mapped error code as its count.
                e.printStackTrace();
                pagedResult.setTotalCount(ErrorCodeMapper.getErrorCode(
                        1416, 4));
            }
            return pagedResult;
        }
    }

    @Override
    public void resetView() {

    }

    @Override
    public void showView(Request request, Response response) {
        // Passes the raw Response, not the PagedResult built in onParseResult.
        if (this.listener != null) {
            this.listener.onResult(response);
        }
    }
}
