/*
 * The adapter reads the popup's serviceNames on every call and keeps no copy of its own. A null
 * list counts as zero rows.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The boxes found on the network, one name a row.
 */
class ServiceListAdapter extends BaseAdapter {
    final ToastPopwindow popup;

    ServiceListAdapter(ToastPopwindow popup) {
        this.popup = popup;
    }

    public int getCount() {
        return popup.serviceNames == null ? 0 : popup.serviceNames.size();
    }

    public Object getItem(int position) {
        return popup.serviceNames.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; otherwise a new one is built with the
        // popup as its context.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(popup);
        // setPadding takes pixels, so the 24 is not scaled for screen density.
        row.setPadding(24, 24, 24, 24);
        row.setText(popup.serviceNames.get(position));
        return row;
    }
}
