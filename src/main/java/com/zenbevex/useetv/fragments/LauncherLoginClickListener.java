/*
 * Opens LoginDefaultActivity from the activity held by LauncherPageThreeFragment on click, passing
 * the fragment's video id as the pcode extra when it is set.
 */
package com.zenbevex.useetv.fragments;

import android.content.Intent;
import android.view.View;

import com.zenbevex.useetv.LoginDefaultActivity;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

/**
 * OnClickListener for LauncherPageThreeFragment that opens the login screen.
 */
class LauncherLoginClickListener implements View.OnClickListener {
    final LauncherPageThreeFragment fragment;

    LauncherLoginClickListener(LauncherPageThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
                    Logger.debug("LauncherPageOneFragment",
                            "Jordan start LoginDefaultActivity  else");
                    // The intent is built from fragment.activity, which must be set before any
                    // click.
                    Intent intent = new Intent(fragment.activity, LoginDefaultActivity.class);
                    // An empty id leaves the extra out, so the login screen receives no pcode at
                    // all instead of an empty one.
                    if (!StringUtils.isEmpty(fragment.videoId)) {
                        intent.putExtra("pcode", fragment.videoId);
                    }
                    fragment.activity.startActivity(intent);
    }
}
