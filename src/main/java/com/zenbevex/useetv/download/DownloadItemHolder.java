/*
 * View holder for an EpisodeNumberAdapter row that caches the row's title TextView and icon
 * ImageView and keeps the adapter passed in.
 */
package com.zenbevex.useetv.download;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class DownloadItemHolder extends ViewHolder {
        final EpisodeNumberAdapter adapter;

        TextView title;
        ImageView icon;

        DownloadItemHolder(EpisodeNumberAdapter _adapter) {
            adapter = _adapter;
        }
    }
