/*
 * Loader that hands its SearchCommonLoader response back to the listener of its owning
 * CodeTransApi. showView receives the request and response and passes on the result code, error
 * message and first data entry.
 */
package com.talletia.servicesdk.codetrans;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.SearchCommonLoader;

import java.util.Map;

class CodeTransLoader extends SearchCommonLoader
{
    /**
     * Held as a reference rather than a copied listener, so showView uses whatever listener the
     * API holds when the response arrives.
     */
    final CodeTransApi owner;

    CodeTransLoader(CodeTransApi api, String userId, String password, String codeId)
    {
        super(userId,password,codeId);
        owner = api;
    }

    @Override
    public void showView(Request req, Response rsp)
    {
        Logger.debug("CodeTransAPI", "mListener is: " + owner.listener + "rsp is :" + rsp);
        // A null response is only logged, and the listener is not called in that case.
        if (rsp == null) {
            Logger.error("CodeTransAPI", "rsp is null");
        } else if (owner.listener != null) {
            // Only the first entry of the data list is passed on, cast to a Map; a null or empty
            // list yields null instead.
            if ((rsp.getResponseDataList() != null) && (rsp.getResponseDataList().size() > 0)) {
                owner.listener.onResult(rsp.getResultCode(), rsp.getErrorMsg(), (Map)rsp.getResponseDataList().get(0));
            } else {
                owner.listener.onResult(rsp.getResultCode(), rsp.getErrorMsg(), null);
            }
        }
    }
}
