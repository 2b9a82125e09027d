/*
 * Shows a dialog saying the server connection failed, in the context of the WebTimeoutTask's
 * loader, with a WebLoadCallback built on this task.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import com.talletia.iptvclient.android.baseclient.ui.UserInfoDialog;

class ConnectionErrorTask implements Runnable {
    final WebTimeoutTask loadTask;

    ConnectionErrorTask(WebTimeoutTask webtimeouttask) {
        loadTask = webtimeouttask;
    }

    @Override
    public void run() {
        (new UserInfoDialog(loadTask.loader.context, "Server connection failed, please try again.", new WebLoadCallback(this))).show();
    }
}
