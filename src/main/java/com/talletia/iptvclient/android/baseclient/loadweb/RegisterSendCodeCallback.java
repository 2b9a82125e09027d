package com.talletia.iptvclient.android.baseclient.loadweb;

import com.talletia.iptvclient.android.baseclient.ui.UserInfoDialog;

class RegisterSendCodeCallback implements Runnable {
    final WebTimeoutTask task;

    RegisterSendCodeCallback(WebTimeoutTask webtimeouttask) {
        task = webtimeouttask;
    }

    /**
     * Shows the failure dialog on the loader's context. WebLoadCallback receives this runnable.
     */
    @Override
    public void run() {
        (new UserInfoDialog(task.loader.context, "Server connection failed, please try again.", new WebLoadCallback(this))).show();
    }
}
