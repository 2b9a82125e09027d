/*
 * Tells the authenticator's ResultListener, if one is set, that the purchase popup closed by
 * passing false; PurchaseAuthenticator.onSuccess attaches it right after passing true when the
 * popup opened.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import android.widget.PopupWindow;

class DismissCallback implements PopupWindow.OnDismissListener {

    final PurchaseAuthenticator authenticator;

    DismissCallback(PurchaseAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onDismiss() {
        if (authenticator.resultListener != null) {
            authenticator.resultListener.onResult(false);
        }
    }

}
