/*
 * Adapts AuthCodeLoader for UserOperations.getAuthCode, passing the user number and its type to
 * the parent and reporting the reply's result code and error message to an AuthCodeCallback.
 */
package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.AuthCodeLoader;

/**
 * Get auth code loader
 *
 */
final class GetAuthCodeLoader extends AuthCodeLoader {
    final AuthCodeCallback callback;

    GetAuthCodeLoader(String userNum, String userNumType, AuthCodeCallback callback) {
        super(userNum, userNumType);
        this.callback = callback;
    }
    @Override
    public void showView(Request req, Response rsp) {
        // On a null reply only a warning is logged and the callback does not fire.
        if (rsp == null) {
            Logger.warn("UserOperations", "GetAuthCode rsp is null");
        } else {
            callback.onResult(rsp.getResultCode(), rsp.getErrorMsg());
        }
    }
}
