/*
 * Runnable that, when run, passes its two stored strings to the login listener's logout-result
 * callback rather than to a login callback.
 */
package com.talletia.iptvclient.android.androidsdk;

class FailNotifyTask implements Runnable {
    final LoginCallbackForwarder owner;
    final String name;
    final String value;

    FailNotifyTask(LoginCallbackForwarder owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        this.owner.loginManager.m_instanceISDKLoginReturnListener.onLogoutResult(this.name, this.value);
    }
}
