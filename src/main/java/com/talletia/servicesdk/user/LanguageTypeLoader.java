/*
 * Sends the language type with message code 1410 and passes the outcome to the SetLanguageCallback
 * stored on the UserOperations given as owner. showView reads that callback only when the reply
 * arrives, so it must be set on owner before load is called.
 */
package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

/**
 * Loader that sets the language type
 *
 */
public class LanguageTypeLoader extends CommonDataLoader {
    final UserOperations owner;
    private String languageType = "";

    public LanguageTypeLoader(UserOperations owner, String languageType, @SuppressWarnings("rawtypes") List fields) {
        super(fields);
        this.owner =owner;
        this.languageType = languageType;
    }

    @Override
    public Request getRequest() {
        Request request = new Request();
        request.setMsgCode(1410);
        Map<String, String> requestParam = request.getRequestParamsMap();
        // The request ID is sent as the decimal string of 1411, next to the language type.
        requestParam.put("requestID", Integer.toString(1411));
        requestParam.put("languagetype", this.languageType);
        return request;
    }

    @Override
    public void resetView() {
    }

    @Override
    public void showView(Request req, Response rsp) {
        Logger.debug("LanguageTypeSetOpt", req + " , " + rsp);
        // The integer result code is turned into a string because SetLanguageCallback takes String
        // codes.
        int resultCode = rsp.getResultCode();
        String errorMessage = rsp.getErrorMsg();
        owner.languageCallback.onResult(String.valueOf(resultCode), errorMessage);
    }

}
