package com.zenbevex.useetv.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;
import com.talletia.servicesdk.auth.AuthManager;
import com.talletia.servicesdk.auth.ErrorCallback;

/**
 * The "cancel renewal" confirm dialog of the purchase records: confirming asks the order service
 * to stop renewing the product, and on success the records are loaded again.
 */
class DownloadAuthHolder implements DialogListener {
    final UserIdDialogClickListener owner;
    private final String userId;
    private final String productId;

    DownloadAuthHolder(UserIdDialogClickListener owner, String userId, String productId) {
        this.owner = owner;
        this.userId = userId;
        this.productId = productId;
    }

    @Override
    public void onConfirm() {
        AuthManager.requestTransaction(0, userId, productId, new ErrorCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    owner.owner.fragment.loadData();
                }
            }
        });
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }
}
