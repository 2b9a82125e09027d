/*
 * Single-method callback that is handed a DownloadInfo describing a download.
 */
package com.zenbevex.useetv.adapter;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;

public interface DownloadCallback {
	void onDownloadUpdate(DownloadInfo downloadInfo);
}
