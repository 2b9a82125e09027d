/*
 * Confirm handler for deleting downloaded series tasks: it sets checked, deletes every task in
 * downloadedTasks through DownloadTaskMgr, refreshes the list and resets the select-all label.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

class DeleteTasksConfirmListener implements DialogInterface.OnClickListener {
    final DownloadedTVSeriesFragment fragment;

    DeleteTasksConfirmListener(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The waiting dialog is shown before the delete call, so it is visible while deletion
        // runs.
        this.fragment.showWaitingDialog();
        this.fragment.checked = true;
        DownloadTaskMgr.getInstance().deleteTasks(this.fragment.downloadedTasks);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.updateSelectAllText(false);
    }
}
