package com.talletia.iptvclient.android.baseclient.download;

/**
 * A download task as the older download screen names it: the same record as DownloadInfo.
 */
public class DownloadTask extends DownloadInfo {
}
