/*
 * Wraps one WebView in a FrameLayout, so that CustomViewChromeClient, which is given this loader,
 * can reach the container that holds the page. load() builds the view itself if createView has not
 * run yet. It then adds param to the URL, turns on JavaScript, starts the load and arms a daemon
 * Timer whose WebTimeoutTask gets this loader and the final URL. Calls from the page's script
 * arrive on a WebView thread, and each one is posted through handler before the listener sees it.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.Timer;

/**
 * Shows one web page in a WebView: builds the view, loads the URL (with its parameters), offers
 * to retry when the page has not loaded in time, shows full-screen video in place of the page,
 * and passes the page's messages (the "client" object in its JavaScript) to the listener.
 */
public class WebLoader {
    /**
     * Thirty seconds; each load() schedules its own timeout task this long after the call.
     */
    private static final long LOAD_TIMEOUT_MS = 30000;

    /**
     * ConnectionErrorTask reaches this through WebTimeoutTask.loader to show its failure dialog,
     * so it is package-visible.
     */
    final Context context;
    private final String url;
    private final String param;
    private final WebViewListener listener;
    /**
     * A WebLoadHandler for this loader; every PageBridge method posts its listener call to it.
     */
    final Handler handler;
    /**
     * Null until createView or the first load() builds it.
     */
    public WebView webView;
    FrameLayout container;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    boolean loadFinished;

    /**
     * With no param, load() uses url exactly as given.
     */
    public WebLoader(Context context, String url, WebViewListener listener) {
        this(context, url, null, listener);
    }

    public WebLoader(Context context, String url, String param, WebViewListener listener) {
        this.context = context;
        this.url = url;
        this.param = param;
        this.listener = listener;
        // Made in the constructor, so the handler exists even before the view is built.
        this.handler = new WebLoadHandler(this);
    }

    /**
     * Each call builds a new container and WebView and replaces the fields; the plain
     * WebViewClient keeps link navigation inside this view instead of handing it to a browser.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        container = new FrameLayout(context);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new CustomViewChromeClient(this));
        // The page calls this object as "client"; only the methods marked @JavascriptInterface are
        // reachable from script.
        webView.addJavascriptInterface(new PageBridge(), "client");
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return container;
    }

    /** Loads the page; after the time-out a dialog offers to load it again. */
    public void load() {
        // Lets load() run without createView; a view built here is not attached to any parent.
        if (webView == null) {
            createView(null, null);
        }
        String target = url;
        if (param != null && param.length() > 0) {
            target = url + (url.contains("?") ? "&" : "?") + param;
        }
        loadFinished = false;
        Logger.log("LoadWeb", "web view start load url:" + target);
        // Set before loadUrl so the page's scripts, including their calls to client, run from the
        // start.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(target);
        // A daemon timer does not keep the process alive; earlier timers from previous load()
        // calls are not cancelled here.
        new Timer(true).schedule(new WebTimeoutTask(this, target), LOAD_TIMEOUT_MS);
    }

    /** What the page's JavaScript calls. */
    private class PageBridge {
        @JavascriptInterface
        public void sessionStart() {
            // Bridge methods run on a WebView background thread; posting to the handler moves the
            // listener call onto the handler's looper and keeps calls in the order they arrived.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSessionStart();
                }
            });
        }

        @JavascriptInterface
        public void sessionEnd() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSessionEnd();
                }
            });
        }

        @JavascriptInterface
        public void message(final String type, final String text) {
            // The parameters are final so that the posted runnable can capture them.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(type, text);
                }
            });
        }

        @JavascriptInterface
        public void detailedMessage(final String type, final String text, final String detail, final String link) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDetailedMessage(type, text, detail, link);
                }
            });
        }
    }
}
