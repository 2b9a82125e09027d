package com.zenbevex.useetv;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

/**
 * Opens the device dialog for this position, or refreshes the device list when no device is
 * selected.
 */
class PlayClickListener implements View.OnClickListener {
    final RemoteCtrlNewActivity activity;
    private int position = 0;
    public PlayClickListener(RemoteCtrlNewActivity activity,int position){
    	this.activity=activity;
        this.position=position;
    }


    @Override
    public void onClick(View mContainer) {
        // With no selected device, the label shows no_device and a refresh is started instead of
        // sending the key.
        if(DlnaManager.getInstance().getCurrentDmr()==null){
            activity.deviceNameText.setText(R.string.no_device);
            activity.refreshDevice();
        }else{
            activity.dispatchKeyCode(position);
        }
    }
}
