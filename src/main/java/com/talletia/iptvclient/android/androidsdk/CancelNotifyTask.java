/*
 * Runnable that reports a user cancellation to the login listener as result code "102" with a
 * fixed message.
 */
package com.talletia.iptvclient.android.androidsdk;

class CancelNotifyTask implements Runnable {
    final LoginCallbackForwarder owner;

    CancelNotifyTask(LoginCallbackForwarder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loginManager.m_instanceISDKLoginReturnListener.onLoginResult(Integer.toString(102), "User canceled.");
    }
}
