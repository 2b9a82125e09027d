/*
 * Requests bound-user data for one user ID with message code 1414. getRequest builds the server
 * URL from the session info configured for that code and adds the user ID and a fixed terminal
 * flag. onParseResult turns the JSON reply into one item holding returncode, errormsg and
 * binduserlist, and showView forwards the Response to a BindUserResultListener. Call setUserId
 * before getRequest, since the ID is read there. No required-keys list is declared here, so the
 * caller's key list must include "RawData" for parsing to find the reply.
 */
package com.zenbevex.useetv.auth;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindUserListRequest extends CommonDataLoader {
    private BindUserResultListener listener;
    private final String tag = BindUserListRequest.class.getSimpleName();

    private String userId;

    public BindUserListRequest(List<String> urlKeys) {
        super(urlKeys);
    }

    public void setListener(BindUserResultListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Request getRequest() {
        Request request = new Request();
        request.setMsgCode(1414);
        // Session info is looked up by the message code as the string "1414" and turned into the
        // ServerUrl parameter.
        SessionInfo sesInfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(1414));
        Map<String, String> reqParams = request.getRequestParamsMap();
        String serverUrl = ParseUtils.buildServerUrl(sesInfo);

        // clear() drops anything already in the map, leaving exactly three parameters; if the map
        // is null, the request is returned without parameters.
        if (reqParams != null) {
            reqParams.clear();
            reqParams.put("ServerUrl", serverUrl);
            reqParams.put("userid", userId);
            reqParams.put("terminalflag", "2");
        }
        return request;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult pagedResult = new PagedResult();

        // A null map gives a PagedResult whose count is the ErrorCodeMapper value for (1414, 2),
        // not null.
        if (null == mapResult) {
            Logger.error(tag, "null == mapResult");
            pagedResult.setTotalCount(ErrorCodeMapper.getErrorCode(
                
                    1414, 2));
            pagedResult
                    .setMessage("null == mapResult or null == result");
            return pagedResult;
        }

        String strResponseJson = (String) mapResult.get("RawData");

        // An empty or null RawData returns null rather than a PagedResult.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(tag, "null == strResponseJson");
            return null;
        } else {
            try {
                JSONObject jsonObj = new JSONObject(strResponseJson);
                List<Map<String, Object>> listResult = new ArrayList<Map<String, Object>>();
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("returncode", jsonObj.get("returncode"));
                item.put("errormsg", jsonObj.get("errormsg"));
                // binduserlist is stored as the raw org.json value, not converted to Java
                // collections; like the other two keys, if it is missing, get throws
                // JSONException.
                item.put("binduserlist", jsonObj.get("binduserlist"));
                listResult.add(item);

                pagedResult.setTotalCount(0);
                pagedResult.setItems(listResult);
            } catch (JSONException e) {
                // On malformed JSON or a missing key, the result has no items and the (1414, 4)
                // mapped error code as its count.
                e.printStackTrace();
                pagedResult.setTotalCount(ErrorCodeMapper.getErrorCode(
                        1414, 4));
            }
            return pagedResult;
        }
    }

    @Override
    public void resetView() {

    }

    @Override
    public void showView(Request request, Response response) {
        // Forwards the raw Response only; the parsed PagedResult is not passed on.
        if (this.listener != null) {
            this.listener.onResult(response);
        }
    }
}
