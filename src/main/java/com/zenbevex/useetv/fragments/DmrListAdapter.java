/*
 * Feeds the set-top-box screen's list with the DLNA renderers held in the fragment's devices list.
 * Each row shows a display name looked up in the "stbcachefile" preferences by the device UDN, and
 * marks whether that renderer is the one DlnaManager currently has. Row views are recycled through
 * a holder kept in the view tag. On every bind the edit icon gets the UDN as its tag and a new
 * name-edit click listener.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.zenbevex.useetv.R;

class DmrListAdapter extends BaseAdapter {
    final STBMgrFragment fragment;

    DmrListAdapter(STBMgrFragment stbmgrfragment) {
        super();
        fragment = stbmgrfragment;
    }

    @Override
    public int getCount() {
        // A null devices list counts as empty, so the list shows no rows.
        return (fragment.devices != null ? fragment.devices.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return fragment.devices != null ? fragment.devices.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SharedPreferences sharedpreferences = fragment.context.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
        DMR dmr = fragment.devices.get(position);
        if (dmr != null) {
            TvodItemHolder tvoditemholder;
            // The holder is built and wired only for a fresh view. Recycled views bring their
            // holder back from the tag, which is why the tag must be set below.
            if (view == null) {
                tvoditemholder = new TvodItemHolder(this);
                view = LayoutInflater.from(fragment.context).inflate(R.layout.dmr_list_item, null);
                tvoditemholder.titleView = (TextView) view.findViewById(R.id.stblist_item_name);
                // Here priceView shows the online state, timeView the linked state and posterView
                // the edit icon.
                tvoditemholder.priceView = (TextView) view.findViewById(R.id.stblist_item_state_online);
                tvoditemholder.timeView = (TextView) view.findViewById(R.id.stblist_item_state_linked);
                tvoditemholder.posterView = (ImageView) view.findViewById(R.id.stblist_item_edit);
                DisplayHelper.adjustView(tvoditemholder.titleView);
                DisplayHelper.adjustView(tvoditemholder.priceView);
                DisplayHelper.adjustView(tvoditemholder.timeView);
                DisplayHelper.adjustView(tvoditemholder.posterView);
                DisplayHelper.adjustView(view.findViewById(R.id.ll_item_frame));
                DisplayHelper.adjustView(view.findViewById(R.id.ll_item));
                view.setTag(tvoditemholder);
            } else {
                tvoditemholder = (TvodItemHolder) view.getTag();
            }
            String friendlyName = dmr.getFriendlyName();
            String udn = dmr.getUDN();
            tvoditemholder.posterView.setTag(udn);
            // A name saved under the UDN key overrides the device's own name. When no entry
            // exists, the friendly name is the default and is shown.
            String displayName = sharedpreferences.getString(udn, friendlyName);
            tvoditemholder.titleView.setText(displayName);
            DMR currentDmr = DlnaManager.getInstance().getCurrentDmr();
            // Matching is by UDN, so a renderer found again as a new object still shows as linked
            // when its UDN equals the current one.
            if (currentDmr != null && currentDmr.getUDN().equals(dmr.getUDN())) {
                tvoditemholder.timeView.setVisibility(View.VISIBLE);
                tvoditemholder.priceView.setVisibility(View.GONE);
            } else {
                tvoditemholder.timeView.setVisibility(View.GONE);
                tvoditemholder.priceView.setVisibility(View.VISIBLE);
            }
            // A new listener is made on every bind so that it refers to this row's holder.
            tvoditemholder.posterView.setOnClickListener(new STBNameClickListener(this, tvoditemholder));
        } else {
            // A null renderer at this position yields a null row view.
            view = null;
        }
        return view;
    }
}
