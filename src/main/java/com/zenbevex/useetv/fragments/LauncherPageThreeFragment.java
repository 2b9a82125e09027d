/*
 * Shows one launcher page with a play image whose click handler receives this fragment. Once the
 * activity exists, it reads the videoid query parameter from the launching intent's data Uri into
 * videoId, then attaches that handler.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;

public class LauncherPageThreeFragment extends BaseFragment {

    private ImageView playButton;
    Activity activity;
    String videoId = "";

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no activity, the method returns before the click handler is attached, so the play
        // image stays without one.
        activity = getActivity();
        if (activity == null) {
            Logger.info("LauncherPageOneFragment", "activity is null");
            return;
        }

        // Video id passed in through the launching intent's data uri
        if (null != activity.getIntent()) {
            Uri uri = activity.getIntent().getData();
            if (null != uri) {
                // getQueryParameter returns null when the Uri has no videoid, so videoId can
                // become null; it stays "" only when there is no intent or no data.
                videoId = uri.getQueryParameter("videoid");
            }
        }

        playButton.setOnClickListener(new LauncherLoginClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.launcher_page_three, null);
        // Bound here in onCreateView, which runs before onActivityCreated attaches the listener to
        // it.
        playButton = (ImageView) view.findViewById(R.id.iv_play);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
