/*
 * Adapts ResetPasswordLoader for UserOperations.resetPasswordByBms, reporting the reply's result
 * code and error message to a ResetPasswordCallback.
 */
package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.ResetPasswordLoader;

/**
 * Reset password loader
 *
 */
final class ResetPasswordByBmsLoader extends ResetPasswordLoader {
    final ResetPasswordCallback callback;

    /**
     * The parent takes the SMS code before the new password, the reverse of this constructor's
     * parameter order, so the two are swapped when passed on.
     */
    ResetPasswordByBmsLoader(String serverUrl, String adjustedSerialNumber, String userPassword, String smsVerifyCode,
            ResetPasswordCallback callback) {
        // serverUrl carries the transaction ID that UserOperations made for this request.
        super(serverUrl, adjustedSerialNumber, smsVerifyCode, userPassword);
        this.callback = callback;
    }
    
    @Override
    public void showView(Request req, Response rsp) {
        // A null reply is only logged, and the callback is not called.
        if (rsp == null) {
            Logger.warn("UserOperations", "ResetPasswordByBMS rsp is null");
        } else {
            callback.onResult(rsp.getResultCode(), rsp.getErrorMsg());
        }
    }
}
