/*
 * Forwards each click to the activity's handleClick, passing only the clicked view's ID.
 */
package com.zenbevex.useetv.download;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final DownloadSettingActivity activity;

    OptionClickListener(DownloadSettingActivity _act) {
        activity = _act;
    }

    public void onClick(View v) {
        activity.handleClick(v.getId());
    }
}
