/*
 * Caches the icon and title views of one row built by a StbListAdapter, keeping a reference to
 * that adapter.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder
{
    final StbListAdapter adapter;
    
    ImageView icon;
    
    TextView title;
    
    ItemViewHolder(StbListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
