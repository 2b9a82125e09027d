/*
 * Caches the duration, badge, name, time, poster and progress views of one channel list row for
 * ChannelAdapter. It also keeps a reference to that adapter so that row code can reach it.
 */
package com.zenbevex.useetv;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class MediaViewHolder extends ViewHolder {
    TextView durationView;
    ImageView badgeView;
    TextView nameView;
    TextView timeView;
    ImageView posterView;
    ImageView progressView;
    final ChannelAdapter outerAdapter;

    MediaViewHolder(ChannelAdapter outerAdapter) {
        super();
        this.outerAdapter = outerAdapter;
    }
}
