/*
 * Handles a click on one downloading row. In edit mode it toggles the item in the adapter's shared
 * selection, keeps the fragment's select-all flag and count in step, and updates the row marker.
 * Otherwise it pauses a task whose status is 0 or 3. For any other status it tries to resume the
 * task after checking a download setting and the network type.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;

class ProgressItemClickListener implements View.OnClickListener {

    final DownloadingAdapter adapter;
    /**
     * The holder bound together with item, so the marker changed on click belongs to the same row.
     */
    private ChannelViewHolder holder;
    DownloadInfo item;

    public ProgressItemClickListener(DownloadingAdapter adapter, ChannelViewHolder holder, DownloadInfo item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        if (adapter.editMode) {
            if (adapter.selectedItems.contains(item)) {
                // Checked before removal: only a selection that was full, e.g. 5 of 5, clears the
                // select-all flag, while 4 of 5 leaves it alone.
                if (adapter.selectedItems.size() == adapter.items.size()) {
                    adapter.fragment.setSelectAll(false);
                }

                adapter.selectedItems.remove(item);
                holder.icon.setSelected(false);
            } else {
                adapter.selectedItems.add(item);
                holder.icon.setSelected(true);

                // Checked after adding, so the item that completes the selection, e.g. the 5th of
                // 5, sets the select-all flag.
                if (adapter.selectedItems.size() == adapter.items.size()) {
                    adapter.fragment.setSelectAll(true);
                }
            }
            // The count is reported after either branch.
            adapter.fragment.setCurrentIndex(adapter.selectedItems.size());
        }
        else {
            // The status code is getDownloadedSize: 0 and 3 pause the task, and any other value
            // goes down the resume path.
            switch (item.getDownloadedSize()) {
                case 0:
                case 3: {
                    DownloadTaskMgr.getInstance().pauseDownload(item);
                    break;
                }
                default: {
                    // When this setting returns true, the click only logs and shows an error
                    // alert; no resume is tried.
                    if (DownloadSettings.getInstance().getAllowGuestDownload())
                    {
                        Logger.log("AdapterDownloading", "In Offline Mode, can not resume download");
                        adapter.showAlert(adapter.activity.getResources().getString(R.string.error_title),adapter.activity.getResources().getString(R.string.enter_elk_error_msg));
                        break;
                    }
                    ConnectivityManager connectivityManager = (ConnectivityManager) adapter.activity
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    // With no active network nothing happens, and network types other than mobile
                    // or WIFI, compared without regard to case, also do nothing.
                    if (activeNetInfo != null) {
                        if (activeNetInfo.getTypeName().equalsIgnoreCase("mobile")) {
                            // On a mobile network the resume is not started here; a
                            // non-cancellable confirmation dialog is shown and its OK button gets
                            // a DownloadErrorClickListener built from this listener.
                            CommonDialog commondialog = new CommonDialog(adapter.activity);
                            commondialog.setCanceledOnTouchOutside(false);
                            commondialog.setCancelable(false);
                            commondialog.setTitle(R.string.download_is_downloading);
                            commondialog.setMessage(R.string.download_and_4g_msg);

                            commondialog.setPositiveButton(R.string.ok, new DownloadErrorClickListener(this));
                            commondialog.setNegativeButton(R.string.cancel, null);
                            commondialog.show();
                        } else if (activeNetInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                            // On WIFI the resume starts at once; -91 shows the max_download_msg
                            // alert, -93 the insufficient_space alert, and any other result shows
                            // nothing.
                            int taskId = DownloadTaskMgr.getInstance().resumeDownload(item);
                            if (taskId == -91) {
                                adapter.showAlert(adapter.activity.getResources().getString(R.string.error_title),
                                        adapter.activity.getResources().getString(R.string.max_download_msg));
                            } else if (taskId == -93) {
                                adapter.showAlert(adapter.activity.getResources().getString(R.string.error_title),
                                        adapter.activity.getResources().getString(R.string.insufficient_space));
                            }
                        }
                    }
                }
            }

        }

    }

}
