/*
 * Sends one remote control key to the current DLNA renderer. With no current renderer it shows
 * "device not found", starts a device refresh and sends nothing. Otherwise it dispatches the key
 * code and shows the label given for that key.
 */
package com.zenbevex.useetv;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class RemoteKeyClickListener implements View.OnClickListener {
    final RemoteCtrlNewActivity activity;
    /**
     * Key code passed to dispatchKeyCode on each click.
     */
    private int keyCode;
    /**
     * Resource ID passed to showDigits so the pressed key is shown on screen.
     */
    private int labelId;

    public RemoteKeyClickListener(RemoteCtrlNewActivity activity, int labelId, int keyCode) {
        this.activity = activity;
        this.keyCode = keyCode;
        this.labelId = labelId;
    }

    @Override
    public void onClick(View v) {
        if (DlnaManager.getInstance().getCurrentDmr() == null) {
            this.activity.deviceNameText.setText(R.string.dlna_device_not_found);
            this.activity.refreshDevice();
            return;
        }
        this.activity.dispatchKeyCode(this.keyCode);
        this.activity.showDigits(this.labelId);
    }
}
