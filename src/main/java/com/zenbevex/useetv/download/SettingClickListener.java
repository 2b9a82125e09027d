/*
 * Forwards each click to DownloadSettingActivity.handleClick, passing only the clicked view's ID.
 */
package com.zenbevex.useetv.download;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final DownloadSettingActivity activity;

    SettingClickListener(DownloadSettingActivity _act) {
        activity = _act;
    }

    public void onClick(View v) {
        activity.handleClick(v.getId());
    }
}
