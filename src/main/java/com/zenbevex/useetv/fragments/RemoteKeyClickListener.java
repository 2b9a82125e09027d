/*
 * Sends one remote key from the remote control screen to the current DLNA device.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.zenbevex.useetv.R;

/**
 * Shows a digit label and sends a key code to the current DLNA device, both set at construction.
 */
class RemoteKeyClickListener implements android.view.View.OnClickListener
{
    final RemoteControlFragment fragment;
    private int digitLabelId;
    private int keyCode;

    public RemoteKeyClickListener(RemoteControlFragment remotecontrolfragment, int labelId, int code)
    {
        fragment = remotecontrolfragment;
        digitLabelId = labelId;
        keyCode = code;
    }

    @Override
    public void onClick(View view)
    {
        // The device is checked on every tap, not only at setup, so a missing device is caught at
        // the moment of sending.
        if(DlnaManager.getInstance().getCurrentDevice() == null)
        {
            fragment.statusTextView.setText(R.string.toast_nostb);
            fragment.unbindListeners();
        } else
        {
            fragment.showChannelNumber(digitLabelId);
            fragment.dispatchKeyCode(keyCode);
        }
    }
}
