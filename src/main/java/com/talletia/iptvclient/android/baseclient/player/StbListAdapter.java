/*
 * Supplies rows for the set-top-box selection list from StbSelectPopup's shared devices list, so
 * getCount, getItem and getView all read the owner's current state. Each row shows a device label
 * and a selection icon. The icon is visible only for the device whose MAC matches the owner's
 * macAddress, which StbItemClickListener updates before calling notifyDataSetChanged.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

class StbListAdapter extends BaseAdapter {
    final StbSelectPopup owner;

    StbListAdapter(StbSelectPopup stbSelectPopup) {
        this.owner = stbSelectPopup;
    }

    @Override
    public int getCount() {
        return this.owner.devices.size();
    }

    @Override
    public Object getItem(int position) {
        return this.owner.devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Returns null instead of a view when the list is empty or the entry at this position is
        // null.
        if (this.owner.devices.size() == 0) {
            return null;
        }
        DMR dmr = this.owner.devices.get(position);
        if (dmr == null) {
            return null;
        }
        // On first use the row is inflated and its title and icon lookups are cached in a holder;
        // recycled views get the holder back from their tag.
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            convertView = LayoutInflater.from(this.owner.context).inflate(R.layout.player_stbselect_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.txtvew_stb_mac);
            holder.icon = (ImageView) convertView.findViewById(R.id.imgview_player_stb_selected);
            DisplayHelper.adjust(holder.title);
            DisplayHelper.adjust(holder.icon);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        String macAdd = dmr.getMacAddress();
        String stbName = dmr.getFriendlyName();
        // The label falls back from the friendly name to the MAC address, so the cached-name
        // lookup is skipped only when both are null.
        if (stbName == null) {
            stbName = macAdd;
        }
        String udn = dmr.getUDN();
        if (stbName != null) {
            // A user-assigned name cached per device UDN overrides the reported one
            stbName = this.owner.context.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).getString(udn, stbName);
        }
        holder.title.setText(stbName);
        // The match ignores case, so "AA:BB" and "aa:bb" both mark the row; a null macAddress
        // hides every icon.
        if (this.owner.macAddress == null || !this.owner.macAddress.equalsIgnoreCase(macAdd)) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
