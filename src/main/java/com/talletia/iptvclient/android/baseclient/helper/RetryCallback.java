/*
 * Retry action of the payment timeout popup: reaches the PurchaseAuthenticator through the
 * PayResultHandler it holds and resends its last authRequest via doAuthWithCallback.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import com.talletia.iptvclient.android.baseclient.popup.PayTimeoutListener;

class RetryCallback implements PayTimeoutListener {

    final PayResultHandler authenticator;

    RetryCallback(PayResultHandler authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onTimeout() {
        this.authenticator.authenticator.doAuthWithCallback(this.authenticator.authenticator.authRequest);
    }

}
