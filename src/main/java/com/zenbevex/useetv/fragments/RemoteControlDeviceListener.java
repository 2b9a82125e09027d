/*
 * Refreshes the remote control status line with the name of the current DLNA renderer, or shows a
 * not-found message when no renderer is selected.
 */
package com.zenbevex.useetv.fragments;

import android.content.SharedPreferences;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.Refreshable;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class RemoteControlDeviceListener implements Refreshable {
    final RemoteControlFragment fragment;

    RemoteControlDeviceListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        DMR dmr = DlnaManager.getInstance().getCurrentDmr();
        if (dmr == null) {
            fragment.statusTextView.setText(R.string.remote_status_not_found);
            return;
        }
        // The MAC address is the fallback name, and a non-null friendly name replaces it.
        String deviceName = dmr.getMacAddress();
        if (dmr.getFriendlyName() != null) {
            deviceName = dmr.getFriendlyName();
        }
        String udn = dmr.getUDN();
        String cachedName = deviceName;
        // A name stored under the device UDN in the stbcachefile preferences overrides the
        // computed name; with no stored entry the computed name is kept.
        if (deviceName != null) {
            SharedPreferences sp = fragment.getActivity().getSharedPreferences("stbcachefile", android.content.Context.MODE_PRIVATE);
            cachedName = sp.getString(udn, deviceName);
        }
        fragment.statusTextView.setText(cachedName);
    }
}
