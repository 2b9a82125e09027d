/*
 * Adapter that shows the popup's dmrList as rows, each with a device name and a selection mark.
 * Rows are recycled through a DeviceViewHolder stored as the view tag. The name shown is read from
 * the stbcachefile preferences under the device UDN, falling back to the friendly name and then to
 * the MAC address. The mark is visible only on the row whose MAC address matches DlnaManager's
 * current renderer, ignoring case.
 */
package com.zenbevex.useetv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;

class DmrListAdapter extends BaseAdapter {
    final DmrSelectPopup owner;

    DmrListAdapter(DmrSelectPopup owner) {
        this.owner = owner;
    }

    public int getCount() {
        return owner.dmrList.size();
    }

    public Object getItem(int position) {
        return owner.dmrList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null, and null is returned, when the list is empty or the entry at this position
        // is null.
        View view = null;
        if (owner.dmrList.size() != 0) {
            DMR dmr = owner.dmrList.get(position);
            if (dmr != null) {
                DeviceViewHolder holder;
                if (convertView == null) {
                    holder = new DeviceViewHolder(this);
                    view = LayoutInflater.from(owner.context).inflate(R.layout.dmr_select_item, null);
                    TextView name = (TextView) view.findViewById(R.id.remote_item_mac);
                    ImageView img = (ImageView) view.findViewById(R.id.remote_item_select);
                    holder.nameView = name;
                    holder.iconView = img;
                    // The tag is read back when this view returns as convertView, which avoids
                    // repeated findViewById calls.
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (DeviceViewHolder) convertView.getTag();
                }
                String macAddress = dmr.getMacAddress();
                String friendlyName = dmr.getFriendlyName();
                // A device with no friendly name is shown by its MAC address unless a cached name
                // exists.
                if (friendlyName == null) {
                    friendlyName = macAddress;
                }
                String dmrName = friendlyName;
                // If both friendly name and MAC address are null, the cache lookup is skipped and
                // the row text is set to null.
                String UDN = dmr.getUDN();
                // Prefer a name cached for this device, keyed by its UDN
                if (friendlyName != null) {
                    dmrName = owner.context.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).getString(UDN, friendlyName);
                }
                holder.nameView.setText(dmrName);
                // Mark the device that is currently selected
                DMR currentDmr = DlnaManager.getInstance().getCurrentDmr();
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the mark
                // is shown.
                if (currentDmr == null || macAddress == null || !macAddress.equalsIgnoreCase(currentDmr.getMacAddress())) {
                    holder.iconView.setVisibility(View.INVISIBLE);
                } else {
                    holder.iconView.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }
}
