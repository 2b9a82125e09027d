/*
 * Shows the outcome of a payment made from the order popup. Code 0, code 5 and every other code
 * each put a different message in the authenticator's shared ConfirmDialog, while code 6 opens a
 * PayTimeoutPopupWindow at tokenView whose retry goes through RetryCallback.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;
import com.talletia.iptvclient.android.baseclient.popup.PayTimeoutPopupWindow;

class PayResultHandler implements PayResultCallback {

    final PurchaseAuthenticator authenticator;

    PayResultHandler(PurchaseAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onPayResult(int errorCode, String errorMessage) {
        // The code and message are stored before the activity check so PurchaseCallback can pass
        // them to payListener when the user answers the dialog; with no live activity nothing is
        // shown, so nothing is forwarded.
        this.authenticator.payResultCode = errorCode;
        this.authenticator.payResultMessage = errorMessage;
        if (authenticator.activity == null || authenticator.activity.isFinishing()) {
            return;
        }
        if (errorCode == 0) {
            authenticator.messageDialog.showMessage(authenticator.activity.getString(R.string.pay_success));
        } else if (errorCode == 5) {
            authenticator.messageDialog.showMessage(authenticator.activity.getString(R.string.net_disable_dialog));
        } else if (errorCode == 6) {
            PayTimeoutPopupWindow mPopupWindow = new PayTimeoutPopupWindow(authenticator.activity, new RetryCallback(this));
            mPopupWindow.showAt(authenticator.tokenView);
        } else {
            authenticator.messageDialog.showMessage(authenticator.activity.getString(R.string.pay_failed));
        }
    }

}
