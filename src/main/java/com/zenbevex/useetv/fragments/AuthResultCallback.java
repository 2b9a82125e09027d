/*
 * Handles an auth check result, which arrives through onFailure even on success. A result of 0
 * tells the fragment's controller that auth passed. Any other code is mapped to a message and
 * shown as a toast.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.auth.ErrorCallback;

class AuthResultCallback implements ErrorCallback {
    final AuthCheckTask owner;

    AuthResultCallback(AuthCheckTask task) {
        owner = task;
    }
    @Override
    public void onFailure(int result, String message) {
        if (result == 0) {
            owner.listener.fragment.controller.onAuthPassed();
            return;
        }
        String msg = ErrorCodeMapper.getErrorMessage(message, result);
        // A null or empty mapped message shows no toast.
        if (msg != null && !msg.equals("")) {
            ToastNotifier.getInstance().showToast(msg);
        }
    }
}
