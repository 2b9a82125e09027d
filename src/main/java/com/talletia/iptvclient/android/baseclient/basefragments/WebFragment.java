/*
 * Shows a page from a WebLoader inside a fragment and passes the page's events to listeners that
 * its owner sets. The constructor makes a loader when a context is given; onCreateView then builds
 * the view from it and onActivityCreated starts loading, so without a context there is no view and
 * nothing loads. Messages with parameters go to the page listener, detailed messages to the result
 * listener, session start to the refresh action and session end to the close listener.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.WebLoader;
import com.talletia.iptvclient.android.baseclient.loadweb.WebViewListener;

public class WebFragment extends BaseFragment implements WebViewListener {
    private WebLoader webHelper = null;
    private DetailsCallback resultListener;
    private StringPairCallback pageListener;
    private String url = null;
    private String urlParam = null;
    /**
     * Only set together with webHelper, so a null context means no view.
     */
    private Context context = null;
    private CompletionCallback closeListener;
    private Action refreshListener;

    /**
     * Android recreates a fragment through this constructor; without a context the fragment shows
     * no page, as its host puts a new one in its place.
     */
    public WebFragment() {
    }

    /**
     * With a null context no loader is made, and the fragment shows no page.
     */
    public WebFragment(Context context, String url) {
        this.url = url;

        // Logs the URL at error level on every construction.
        Logger.error("WebFragment", url);
        if (null != context) {
            this.context = context;
            webHelper = new WebLoader(this.context, this.url, this);
        } else {
            Logger.error("WebFragment", "mContext is null");
        }
    }

    /**
     * With a null context no loader is made, and the fragment shows no page.
     */
    public WebFragment(Context context, String url, String urlParam) {
        this.url = url;
        this.urlParam = urlParam;

        Logger.error("WebFragment", url);
        if (null != context) {
            this.context = context;
            webHelper = new WebLoader(this.context, this.url, this.urlParam, this);
        } else {
            Logger.error("WebFragment", "mContext is null");
        }
    }

    public void setRefreshListener(Action listener) {
        refreshListener = listener;
    }

    public void setPageListener(StringPairCallback pageListener) {
        this.pageListener = pageListener;
    }

    public void setCloseListener(CompletionCallback closeListener) {
        this.closeListener = closeListener;
    }

    public void setResultListener(DetailsCallback listener) {
        resultListener = listener;
    }

    @Override
    public void onMessage(String name, String parameters) {
        if (!StringUtils.isEmpty(parameters)) {
            // pageListener must be set before any message with non-empty parameters arrives, since
            // it is called without a null check; messages with empty parameters are dropped.
            pageListener.onResult(name, parameters);
        }
        if (null == context) {
            return;
        }
    }

    @Override
    public void onDetailedMessage(String name, String detailedName, String parameters,
            String position) {
        if (null != resultListener) {
            // Forwarded only when a result listener is set.
            resultListener.onDetails(name, detailedName, parameters, position);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as not handled.
        return false;
    }

    /** Frees the page's WebView, if there is one. */
    public void release() {
        if (null != webHelper && null != webHelper.webView) {
            webHelper.webView.destroy();
        }
    }

    public void reloadPage() {
        if (null != webHelper) {
            // Unlike release, this does not check that the WebView exists.
            webHelper.webView.reload();
        }
    }

    @Override
    public void onSessionStart() {
        if (null != refreshListener) {
            // Optional: with no refresh action set, nothing happens.
            refreshListener.perform();
        }
    }

    @Override
    public void onSessionEnd() {
        // Called without a null check, so setCloseListener must be called before the page ends its
        // session.
        closeListener.onComplete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != webHelper) {
            // The view already exists at this point, because onCreateView runs before
            // onActivityCreated.
            webHelper.load();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        if (null == context) {
            // Without a context, the fragment returns a null view.
            return v;
        }
        if (null == webHelper) {
            // This fallback loader is made without urlParam.
            webHelper = new WebLoader(context, url, this);
        }
        v = webHelper.createView(inflater, container);
        Logger.error("WebFragment", url);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
