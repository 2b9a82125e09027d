/*
 * Holds the icon and title views of one audio list row, together with the AssetListAdapter the row
 * is tied to.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

public class AudioItemHolder extends ViewHolder
{
    ImageView icon;

    TextView title;
    
    final AssetListAdapter adapter;
    
    public AudioItemHolder(AssetListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
