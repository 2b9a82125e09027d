/*
 * Handles answers to the shared payment ConfirmDialog: confirm and cancel both pass the stored
 * payment code and message to payListener, and confirm also closes the dialog. payListener is
 * called without a null check, so it must be set.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import com.talletia.iptvclient.android.baseclient.popup.DialogActionListener;

class PurchaseCallback implements DialogActionListener {

    final PurchaseAuthenticator authenticator;

    PurchaseCallback(PurchaseAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onConfirm() {
        authenticator.payListener.onPayResult(authenticator.payResultCode, authenticator.payResultMessage);
        authenticator.messageDialog.dismiss();
    }

    @Override
    public void onCancel() {
        authenticator.payListener.onPayResult(authenticator.payResultCode, authenticator.payResultMessage);
    }

}
