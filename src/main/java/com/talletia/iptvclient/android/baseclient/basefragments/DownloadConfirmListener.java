/*
 * Handles the confirm button of the dialog that startDownload shows when addTask returns -5. It
 * starts the task the fragment stored in downloadTask and, if startTask returns 0, shows the
 * queued-download toast.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final BaseMovieDetailFragment fragment;

    DownloadConfirmListener(BaseMovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reads the fragment's current downloadTask when clicked, so a later startDownload call
        // changes which task this starts.
        int result = DownloadTaskMgr.getInstance().startTask(fragment.downloadTask);
        if (result == 0) {
            ToastNotifier.getInstance().showMessage(
                    fragment.getResources().getString(R.string.downloading_sequence_prompt_msg));
        }
    }
}
