/*
 * Keeps the icon and title views of one row together with the VideoSelectPopup that the row
 * belongs to.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

public class SubtitleItemHolder extends ViewHolder
{
    ImageView icon;

    TextView title;
    
    final VideoSelectPopup popup;
    
    public SubtitleItemHolder(VideoSelectPopup popup)
    {
        this.popup = popup;
    }
}
