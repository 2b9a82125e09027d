/*
 * Dispatches download-list and DRM messages for the downloaded-content fragment by message code.
 * Code 11 redraws the list. Code 12 first reloads the adapter data and the task list, then
 * redraws. Code 13 starts the play that was waiting on a DRM key update, and code 14 drops that
 * pending play and shows a failure toast. Other codes are only logged.
 */
package com.zenbevex.useetv.fragments;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

class DownloadedFragmentHandler extends Handler {
    final DownloadedFragment fragment;

    DownloadedFragmentHandler(DownloadedFragment downloadedfragment) {
        super();
        fragment = downloadedfragment;
    }

    @Override
    public void handleMessage(Message message) {
        Logger.debug("DownloadedFragment", "UI Handler receive msg.what=" + message.what);
        switch (message.what) {
            case 11:
                fragment.downloadAdapter.notifyDataSetChanged();
                break;
            case 12:
                fragment.downloadAdapter.refreshData();
                DownloadTaskMgr.getInstance().updateTaskList();
                fragment.downloadAdapter.notifyDataSetChanged();
                break;
            case 13:
                Logger.debug("DownloadedFragment", "DRM UPDATE SUCC, BEGIN TO PLAY");
                // Plays only if both a URL and a non-empty content id were kept. Code 14 clears
                // them to null and "", so a later 13 does nothing.
                if (fragment.pendingPlayUrl != null && !"".equals(fragment.pendingContentId)) {
                    fragment.playDownloadedContent(fragment.pendingContentId, fragment.pendingPlayUrl);
                }
                break;
            case 14:
                fragment.pendingPlayUrl = null;
                fragment.pendingContentId = "";
                ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.drm_key_updated_failed));
                break;
        }
    }
}
