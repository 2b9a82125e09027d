/*
 * Chrome client that lets a page in a WebLoader's web view replace it in the container with a
 * custom view, for example fullscreen video, and later restore it. It also pings the loader's
 * handler when loading reaches 100 percent. Showing swaps webView out for the page's view and
 * keeps the callback in the loader. Hiding reverses the swap and notifies that callback.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

public class CustomViewChromeClient extends WebChromeClient {
    final WebLoader owner;
    public CustomViewChromeClient(WebLoader owner) {
       this.owner = owner;
    }
    @Override
    public void onHideCustomView() {
        // A hide without an earlier show does nothing.
        if (owner.customView == null)
            return;

        // Remove the custom view from its container.
        owner.container.removeView(owner.customView);
        owner.customView = null;

        owner.container.addView(owner.webView);
        // The saved callback is notified only after the web view is back in the container.
        owner.customViewCallback.onCustomViewHidden();
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            Logger.log("LoadWeb", "webview height:" + owner.webView.getHeight() + " width:" + owner.webView.getWidth());
            Logger.log("LoadWeb", "web view load data finish");
            owner.handler.sendEmptyMessage(1);
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused by reporting it hidden at
        // once.
        if (owner.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        owner.container.removeView(owner.webView);
        owner.container.addView(view);
        owner.customView = view;
        owner.customViewCallback = callback;
    }
}
