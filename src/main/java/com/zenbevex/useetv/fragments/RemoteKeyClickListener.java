package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.zenbevex.useetv.R;

/**
 * Sends a key code and repeat count, both fixed at construction, to the current DLNA device.
 */
class RemoteKeyClickListener implements android.view.View.OnClickListener
{
    final RemoteControlFragment fragment;
    private int keyCode;
    private int repeatCount;

    public RemoteKeyClickListener(RemoteControlFragment remotecontrolfragment, int i, int j)
    {
        fragment = remotecontrolfragment;
        keyCode = i;
        repeatCount = j;
    }

    @Override
    public void onClick(View view)
    {
        // With no current device nothing is sent. A status text is shown instead and the
        // fragment's listeners are unbound.
        if(DlnaManager.getInstance().getCurrentDevice() == null)
        {
            fragment.statusTextView.setText(R.string.toast_nostb);
            fragment.unbindListeners();
        } else
        {
            fragment.showChannelNumber(keyCode);
            fragment.dispatchKeyCode(repeatCount);
        }
    }
}
