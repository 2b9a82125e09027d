/*
 * Queues a download task when a dialog button wired to this listener is pressed, whichever button
 * it was.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

class DownloadTaskDialogListener implements android.content.DialogInterface.OnClickListener
{
    final DetailSeriesDownloadListener owner;
    final DownloadInfo task;

    DownloadTaskDialogListener(DetailSeriesDownloadListener detailseriesdownloadlistener, DownloadInfo downloadinfo)
    {
        super();
        owner = detailseriesdownloadlistener;
        task = downloadinfo;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // A result of 0 from addTask shows the downloading_sequence_prompt_msg toast, and any
        // other result shows nothing. The text is read through owner.detailFragment's resources,
        // so that fragment must still be attached.
        if(DownloadTaskMgr.getInstance().addTask(task) == 0)
            ToastNotifier.getInstance().showMessage(owner.detailFragment.getResources().getString(R.string.downloading_sequence_prompt_msg));
    }
}
