/*
 * Callback contract told when a DownloadInfo is added to or removed from a selection.
 */
package com.zenbevex.useetv.adapter;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;

public interface ItemSelectionListener {

    void onItemAdded(DownloadInfo item);

    void onItemRemoved(DownloadInfo item);

}
