/*
 * Declares, with no behaviour of its own, the operations a download-list fragment must provide:
 * item text updates, the downloading and finished task lists, edit mode with select-all and delete
 * state, and starting, pausing, cancelling and resuming downloads.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;

import java.util.ArrayList;

public abstract class DownloadBaseFragment extends Fragment {

	public abstract void updateItem( int position, String content);

	public abstract ArrayList<DownloadInfo> getDownloadingTasks();

	public abstract ArrayList<DownloadInfo> getFinishedTasks();

	public abstract void setCurrentIndex( int index);

	public abstract void setEditMode(boolean editable);

	public abstract void setSelectAll(boolean selected);

	public abstract boolean isAllSelected() ;

	public abstract void setDeleteEnabled(boolean enabled);

	public abstract void startDownload() ;

	public abstract void pauseDownload();

	public abstract void cancelDownload() ;

	public abstract void resumeDownload();

}
