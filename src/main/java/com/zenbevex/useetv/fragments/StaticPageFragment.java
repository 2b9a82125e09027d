/*
 * Shows one static HTML page from the EPG server in a WebView, with a progress bar while loading
 * and a retry layout. onCreate reads the session cookie, server address and frame name from
 * WebConfig and parses the contentId argument. onCreateView inflates the layout and binds the
 * views. onActivityCreated then wires the retry click and starts the static-list request. The
 * response goes to StaticPageQueryCallback, which holds this fragment and can use updateState and
 * showPage.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.loadweb.LoadState;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

import java.util.ArrayList;

public class StaticPageFragment extends Fragment {
    private WebView webView;
    private LinearLayout retryLayout;
    private ProgressBar progressBar;
    private String sessionId;
    private String epgDomain;
    private String frameName;
    /**
     * HTML strings that showPage loads by index; created empty in onCreate, so an index outside
     * the current size makes get throw IndexOutOfBoundsException.
     */
    ArrayList<String> pages;
    String tag = "StaticPageFragment";
    int contentId;

    private void bindListeners() {
        retryLayout.setOnClickListener(new StaticPageBackClickListener(this));
    }

    /**
     * With a null base URL and null history URL, the string is rendered as UTF-8 "text/html" with
     * no origin for relative links.
     */
    void showPage(int index) {
        webView.loadDataWithBaseURL(null, pages.get(index), "text/html", "UTF-8", null);
    }

    private void bindViews(View view) {
        webView = (WebView)view.findViewById(R.id.webview_rate);
        retryLayout = (LinearLayout)view.findViewById(R.id.layout_retry);
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar_rate);
    }

    /**
     * Only the WebView and progress bar change here; the retry layout keeps its visibility, and a
     * state other than the three listed leaves every view as it was.
     */
    void updateState(LoadState loadState) {
        if (loadState == LoadState.BEGIN) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (loadState == LoadState.FAILED) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (loadState == LoadState.SUCCESS){
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void queryStaticList() {
        updateState(LoadState.BEGIN);
        String urlTemplate = "http://{epgdomain}:8080/iptvepg/{frame}/get_staticlist.jsp";
        // Plain String.replace fills the placeholders, so a null epgDomain or frameName throws
        // NullPointerException before any request is made.
        String url = urlTemplate.replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        Logger.debug(tag, "sdkQueryStaticList   url   " + url);

        HttpRequest2 request = new HttpRequest2();
        // The session value is sent as the whole Cookie header, exactly as WebConfig returned it.
        request.addHeader("Cookie", sessionId);
        request.send(url, "GET", "", new StaticPageQueryCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindListeners();
        queryStaticList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = WebConfig.getSessionCookie();
        epgDomain = WebConfig.getServerAddress();
        frameName = WebConfig.getFrameName();
        Bundle bundle = getArguments();
        // The arguments must hold "contentId" as a decimal string; a missing bundle or key fails
        // here, with NullPointerException or NumberFormatException.
        contentId = Integer.parseInt(bundle.getString("contentId"));
        pages = new ArrayList<String>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_page, null);
        bindViews(view);
        return view;
    }
}
