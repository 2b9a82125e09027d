package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;
import com.talletia.servicesdk.codetrans.CodeTransApi;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app web page: a title bar with a close button over a WebFragment that loads the given page.
 * A content link the page sends opens that content's detail screen.
 */
public class MobileWebFragment extends BaseFragment {
    /** Told when the page closes; true when the source screen should reload. */
    interface ResultListener {
        void notifyClosed(boolean refresh);
    }

    final String logTag = "MobileWebFragment";
    private final String url;
    private final WebFragment webFragment;
    ResultListener resultListener;
    List<String> refreshFragments = new ArrayList<String>();
    String sourceFragment = "";
    View backView;

    /** url is the page's address, or the name of the portal setting that holds it (as Discover and SMS login pass). */
    public MobileWebFragment(Context context, String url) {
        String setting = url.startsWith("http") ? null : AccessLocalInfo.getPortalPropertyValueDirectly(url);
        this.url = setting == null || setting.length() == 0 ? url : setting;
        this.webFragment = new WebFragment(context, this.url);
        webFragment.setPageListener(new EmptyResultCallback(this));
        webFragment.setCloseListener(new BackStackCallback(this));
        webFragment.setResultListener(new ForwardingCallback(this));
        webFragment.setRefreshListener(new RegistVisibilityCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobile_web, container, false);
        backView = view.findViewById(R.id.web_back);
        backView.setOnClickListener(new CloseClickListener(this));
        ((TextView) view.findViewById(R.id.web_title)).setText(url);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.web_content, webFragment);
        transaction.commit();
        return view;
    }

    /** Asks the portal for the codes of the content the page named; ContentTypeResultCallback opens it. */
    void showContentDetail(String errorCode, String contentType, String contentCode, String columnCode) {
        new CodeTransApi().startLoad(contentType, contentCode, columnCode, new ContentTypeResultCallback(this));
    }

    void openVodDetail(String programCode) {
        ((MainActivityNew) getActivity()).showDetilMovieFragmentFrom(programCode, this);
    }

    void openSeriesDetail(String programCode, String columnCode) {
        ((MainActivityNew) getActivity()).showDetailSeriesFragment(programCode, columnCode);
    }

    void openChannelDetail(String channelCode) {
        ((MainActivityNew) getActivity()).showDetilTvFragmentWithColumn(channelCode, "");
    }

    /** A catch-up program opens the detail of its channel, whose catch-up list holds it. */
    void openProgramDetail(String programCode) {
        openChannelDetail(programCode);
    }
}
