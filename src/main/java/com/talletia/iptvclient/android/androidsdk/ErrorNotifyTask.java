/*
 * Runnable that holds an error code, message and detail and, when run, passes all three unchanged
 * to the login listener's error callback.
 */
package com.talletia.iptvclient.android.androidsdk;

class ErrorNotifyTask implements Runnable {
    final LoginCallbackForwarder owner;
    final int code;
    final String message;
    final String detail;

    ErrorNotifyTask(LoginCallbackForwarder owner, int code, String message, String detail) {
        this.owner = owner;
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        this.owner.loginManager.m_instanceISDKLoginReturnListener.onLoginError(this.code, this.message, this.detail);
    }
}
