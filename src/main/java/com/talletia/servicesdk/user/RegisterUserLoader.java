/*
 * Adapts RegisterUserByImpLoader for UserOperations.registerUser: the eight registration values go
 * to the parent in the same order, and the reply's result code and error message go to a
 * RegisterCallback.
 */
package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.RegisterUserByImpLoader;

/**
 * Register user loader
 *
 */
final class RegisterUserLoader extends RegisterUserByImpLoader {
    final RegisterCallback callback;
    RegisterUserLoader(String mobileNo, String userName, String password, String authMode, String authModeCode, String key, String vendorId,
            String extraInfo, RegisterCallback callback) {
        super(mobileNo, userName, password, authMode, authModeCode, key, vendorId, extraInfo);
        this.callback = callback;
    }
    @Override
    public void showView(Request req, Response rsp) {
        // A null reply is only logged, leaving the callback uncalled.
        if (rsp == null) {
            Logger.warn("UserOperations", "registerUser rsp is null");
        } else {
            callback.onResult(rsp.getResultCode(), rsp.getErrorMsg());
        }
    }
}
