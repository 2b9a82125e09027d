/*
 * Builds the authorization request for message code 4000 from the program held by the owning
 * ProductInfoQuery, and reports the outcome through that query's callback. getRequest reads
 * session.request and returns null after reporting an error when the program code is missing.
 * showView then sorts the response by result code: 0 stores an AuthResult into session.result, 5
 * and 98 append Product rows to session.products, and any other code goes to onError. The loader
 * only appends to products and never clears it.
 */
package com.talletia.servicesdk.auth;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

public class UserAuthLoader extends CommonDataLoader
{
    /**
     * The owning query: its request is read, its result and products are written, and its callback
     * receives every outcome.
     */
    final ProductInfoQuery session;
    
    public UserAuthLoader(final ProductInfoQuery session, final List list) {
        super(list);
        this.session = session;
    }
    
    public Request getRequest() {
        Logger.info("UserAuth", "DoAuthLoader start");
        final Request request = new Request();
        if (this.session.request == null || StringUtils.isEmpty(this.session.request.getProgramCode())) {
            Logger.error("UserAuth", "ProgramCode is null");
            if (this.session.callback != null) {
                // The error code is built from 178, 4000 and 1; showView uses the same 178 and
                // 4000 with 4 when no response arrives.
                this.session.callback.onError(String.valueOf(ErrorCodes.getErrorCode(178, 4000, 1)), "param is null");
            }
            // The callback has already been told of the failure by the time null is returned.
            return null;
        }
        request.setPageNum(1);
        request.setMsgCode(4000);
        final Map<String, String> requestParamsMap = request.getRequestParamsMap();
        // Without a params map, the request is returned with only the page number and message code
        // set.
        if (requestParamsMap != null) {
            requestParamsMap.clear();
            requestParamsMap.put("programcode", this.session.request.getProgramCode());
            requestParamsMap.put("columncode", this.session.request.getColumnCode());
            // getContentType() must not be null here, because only the program code is checked
            // above.
            requestParamsMap.put("contenttype", String.valueOf(this.session.request.getContentType().getValue()));
            requestParamsMap.put("definition", this.session.request.getDefinition());
            requestParamsMap.put("isplay", this.session.request.getIsPlay());
            requestParamsMap.put("playtime", this.session.request.getPlayTime());
            requestParamsMap.put("terminalflag", this.session.request.getTerminalFlag());
        }
        return request;
    }
    
    public void resetView() {
    }
    
    public void showView(final Request request, final Response response) {
        if (response == null) {
            Logger.error("UserAuth", "DoAuthLoader rsp is null");
            if (this.session.callback != null) {
                this.session.callback.onError(String.valueOf(ErrorCodes.getErrorCode(178, 4000, 4)), "get data failed");
            }
        }
        else {
            final int resultCode = response.getResultCode();
            if (resultCode == 0) {
                Map<String, Object> map;
                // Only the first row is used. An empty or missing list leaves result null, and
                // onResult is still called with that null.
                if (response.getResponseDataList() != null && response.getResponseDataList().size() > 0) {
                    map = (Map<String, Object>)response.getResponseDataList().get(0);
                }
                else {
                    map = null;
                }
                if (map == null) {
                    this.session.result = null;
                }
                else {
                    this.session.result = new AuthResult(map);
                }
                if (this.session.callback != null) {
                    this.session.callback.onResult(this.session.result);
                }
            }
            else if (resultCode == 5 || resultCode == 98) {
                // These result codes carry a list of products in the response
                if (response.getResponseDataList() != null && response.getResponseDataList().size() > 0) {
                    // Rows are appended, so entries from earlier responses stay in the list. Two
                    // rows add two more Products.
                    for (int i = 0; i < response.getResponseDataList().size(); ++i) {
                        final Product product = new Product((Map<String, Object>)response.getResponseDataList().get(i));
                        this.session.products.add(product);
                    }
                }
                if (this.session.callback != null) {
                    // onSuccess gets the whole list built up so far and the server message, even
                    // though the result code is 5 or 98.
                    this.session.callback.onSuccess(String.valueOf(resultCode), response.getErrorMsg(), this.session.products);
                }
            }
            else if (this.session.callback != null) {
                this.session.callback.onError(String.valueOf(resultCode), response.getErrorMsg());
            }
        }
    }
}
