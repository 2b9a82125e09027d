/*
 * Handler that applies messages posted to it to the downloaded-series fragment, choosing the
 * action by message.what. Code 11 only redraws the list. Code 12 closes the waiting dialog and
 * returns the fragment to its first state. Code 13 starts playback of the pending task. Code 14
 * drops the pending task and shows a failure toast. Any other code is only logged.
 */
package com.zenbevex.useetv.fragments;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

class DownloadedUiHandler extends Handler {
    final DownloadedTVSeriesFragment fragment;

    DownloadedUiHandler(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        Logger.debug("DownloadedFragment", "UI Handler receive msg.what=" + message.what);
        switch(message.what) {
            case 11:
                fragment.adapter.notifyDataSetChanged();
                break;
            // Clears checked so the select-all listener can load tasks again, moves to index 0,
            // clears the selection and leaves edit mode last.
            case 12:
                fragment.dismissWaitingDialog();
                fragment.checked = false;
                fragment.setCurrentIndex(0);
                fragment.refreshStorageInfo();
                fragment.adapter.clearSelected();
                fragment.adapter.notifyDataSetChanged();
                fragment.changeEditMode(false);
                break;
            case 13:
                Logger.debug("DownloadedFragment", "DRM UPDATE SUCC, BEGIN TO PLAY");
                // Playback needs both a pending task and a non-empty URL; case 14 clears both, so
                // a 13 that arrives after a 14 plays nothing.
                if(fragment.pendingTask != null && !"".equals(fragment.pendingUrl)) {
                    fragment.openPlayer(fragment.pendingUrl, fragment.pendingTask);
                }
                break;
            case 14:
                fragment.pendingTask = null;
                fragment.pendingUrl = "";
                ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.drm_key_updated_failed));
                break;
            default:
                break;
        }
    }
}
