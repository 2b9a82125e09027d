/*
 * Adapts ModifyPasswordLoader for UserOperations.changePasswordByBms: the tracer value, user name
 * and both passwords go to the parent, and the reply's result code and error message go to the
 * caller's PasswordChangeCallback.
 */
package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.ModifyPasswordLoader;

/**
 * Change password loader
 *
 */
class ChangePasswordLoader extends ModifyPasswordLoader {
    final UserOperations owner;
    final PasswordChangeCallback callback;
    
    ChangePasswordLoader(UserOperations owner, String userName, String oldPassword,
            String newPassword, String xTracerSub, PasswordChangeCallback callback) {
        super(xTracerSub, userName, oldPassword, newPassword);
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void showView(Request req, Response rsp) {
        // A null reply is only logged and the callback is not called, so the caller gets no result
        // in that case.
        if (rsp == null) {
            Logger.warn("UserOperations", "changePasswordByBMS rsp is null");
        } else {
            callback.onResult(rsp.getResultCode(), rsp.getErrorMsg());
        }
    }
}
