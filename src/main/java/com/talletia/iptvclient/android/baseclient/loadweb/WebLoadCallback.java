/*
 * Popup callback that, on confirm, loads the owning ConnectionErrorTask's URL in its loader's web
 * view. Cancel does nothing.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.ui.PopupCallback;

class WebLoadCallback implements PopupCallback {
    final ConnectionErrorTask owner;
    WebLoadCallback(ConnectionErrorTask owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Logger.log("LoadWeb", "5.web view start load url:" + owner.loadTask.url);

        // Zoom controls and JavaScript are switched on before loadUrl, so the page loads with them
        // active.
        owner.loadTask.loader.webView.getSettings().setBuiltInZoomControls(true);

        owner.loadTask.loader.webView.getSettings().setJavaScriptEnabled(true);

        owner.loadTask.loader.webView.loadUrl(owner.loadTask.url);

    }

    @Override
    public void onCancel() {
    }
}
