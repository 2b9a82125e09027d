/*
 * Receives the outcome of a purchase authorization on behalf of a PurchaseAuthenticator and writes
 * straight into that owner's fields. Each callback closes the owner's progress dialog if one
 * exists, stores a result code, clears the result message, and shows a localized message in the
 * owner's message dialog.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import com.talletia.iptvclient.android.R;
import com.talletia.servicesdk.auth.AuthCallback;
import com.talletia.servicesdk.auth.AuthResult;
import com.talletia.servicesdk.auth.Product;

import java.util.List;

class PayResultListener implements AuthCallback {
    final PurchaseAuthenticator owner;

    PayResultListener(PurchaseAuthenticator authenticator) {
        this.owner = authenticator;
    }

    @Override
    public void onResult(AuthResult result) {
        // The progress dialog may not have been created, so it is dismissed only when present.
        if (this.owner.progressDialog != null) {
            this.owner.progressDialog.dismiss();
        }
        // 0 records a completed payment; the error path stores 1.
        this.owner.payResultCode = 0;
        this.owner.payResultMessage = "";
        this.owner.messageDialog.showMessage(this.owner.activity.getString(R.string.pay_success));
    }

    @Override
    public void onError(String code, String message) {
        if (this.owner.progressDialog != null) {
            this.owner.progressDialog.dismiss();
        }
        this.owner.payResultCode = 1;
        this.owner.payResultMessage = "";
        this.owner.messageDialog.showMessage(this.owner.activity.getString(R.string.pay_failed));
    }

    @Override
    public void onSuccess(String code, String message, List<Product> products) {
        if (this.owner.progressDialog != null) {
            this.owner.progressDialog.dismiss();
        }
        this.owner.payResultCode = 1;
        this.owner.payResultMessage = "";
        this.owner.messageDialog.showMessage(this.owner.activity.getString(R.string.pay_failed));
    }
}
