/*
 * Runnable that reports a successful login to the listener as result code "0", with the owner's
 * account followed by " logined."
 */
package com.talletia.iptvclient.android.androidsdk;

class SuccessNotifyTask implements Runnable {
    final LoginCallbackForwarder owner;

    SuccessNotifyTask(LoginCallbackForwarder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loginManager.m_instanceISDKLoginReturnListener.onLoginResult(Integer.toString(0), this.owner.account + " logined.");
    }
}
