/*
 * Listens for DLNA events and updates the remote control status line when a device comes online or
 * goes offline. When a renderer is current, it finds it by UDN in the device list and shows its
 * name, preferring a cached one. With no current renderer it shows not-found and reposts the
 * fragment's showNumberTask.
 */
package com.zenbevex.useetv.fragments;

import android.content.SharedPreferences;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

import java.util.List;

class RemoteControlDlnaEventListener implements DlnaEventListener {
    final RemoteControlFragment fragment;

    RemoteControlDlnaEventListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(DLNAEvent event) {
        // Null events, and any event other than the two device events, are ignored.
        if (null != event) {
            Logger.debug(RemoteControlFragment.LOG_TAG, "dlna event [" + event.getEvent() + "]");
            String eventName = event.getEvent();
            if ("dlna.device.online".equals(eventName) || "dlna.device.offline".equals(eventName)) {
                // 获取在线设备
                DMR currentDmr = DlnaManager.getInstance().getCurrentDmr();
                if (currentDmr != null) {
                    List<DMR> dmrList = DlnaManager.getInstance().getDmrList();
                    // Null entries are skipped. The first entry whose UDN matches the current
                    // renderer ends the method, and if none matches the status text is left
                    // unchanged.
                    for (DMR dmr : dmrList) {
                        if (dmr == null) {
                            continue;
                        }
                        if (dmr.getUDN().equals(currentDmr.getUDN())) {
                            // The name is worked out as in the refresh path: the MAC address,
                            // replaced by a non-null friendly name, then overridden by any name
                            // stored under the UDN in stbcachefile.
                            String deviceName = dmr.getMacAddress();
                            if (dmr.getFriendlyName() != null) {
                                deviceName = dmr.getFriendlyName();
                            }

                            String udn = dmr.getUDN();
                            String cachedName = deviceName;
                            if (deviceName != null) {
                                SharedPreferences sp = fragment.getActivity().getSharedPreferences("stbcachefile", android.content.Context.MODE_PRIVATE);
                                cachedName = sp.getString(udn, deviceName);
                            }
                            fragment.statusTextView.setText(cachedName);
                            // deviceNameLoaded limits the dismiss of the channel player manager to
                            // the first matching event; later events only update the text.
                            if (fragment.deviceNameLoaded == false) {
                                fragment.channelPlayerManager.dismiss();
                                fragment.deviceNameLoaded = true;
                            }
                            return;
                        } else {
                            continue;
                        }
                    }
                } else {
                    fragment.statusTextView.setText(R.string.remote_status_not_found);
                    // Removing the task before posting it drops any queued copy, so the task runs
                    // once now instead of piling up.
                    fragment.handler.removeCallbacks(fragment.showNumberTask);
                    fragment.handler.post(fragment.showNumberTask);
                }
            }
        }
    }
}
