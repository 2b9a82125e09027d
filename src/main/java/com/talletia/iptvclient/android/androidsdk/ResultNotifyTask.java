/*
 * Runnable that, when run, forwards its two stored strings to the login listener's login-result
 * callback, in the code-then-message order the cancel and success tasks use.
 */
package com.talletia.iptvclient.android.androidsdk;

class ResultNotifyTask implements Runnable {
    final LoginCallbackForwarder owner;
    final String name;
    final String value;

    ResultNotifyTask(LoginCallbackForwarder owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        this.owner.loginManager.m_instanceISDKLoginReturnListener.onLoginResult(this.name, this.value);
    }
}
