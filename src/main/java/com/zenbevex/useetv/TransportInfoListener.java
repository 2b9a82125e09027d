/*
 * Checks the transport state the device reports. When the return code is "0", media is present and
 * the status is OK, it treats the box as playing and asks the activity to start a device search.
 * Every other report is only logged.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.TransportInfoCallback;

class TransportInfoListener implements TransportInfoCallback {
    final RemoteCtrlNewActivity activity;

    TransportInfoListener(RemoteCtrlNewActivity activity){
        this.activity=activity;

    }


    @Override
    public void onTransportInfo(String returncode, String currentTransportState, String currentTransportStatus) {
        //当前返回码
        Logger.info("RemoteCtrlNewActivity","queryTransportInforeturncode="+returncode);
        Logger.info("RemoteCtrlNewActivity","queryTransportInfocurrentTransportState="+currentTransportState);
        //当前播放状态
        Logger.info("RemoteCtrlNewActivity","queryTransportInfocurrentTransportStatus="+currentTransportStatus);

        if (returncode.equals("0")) {
            // Example: state PLAYING with status OK starts the search; NO_MEDIA_PRESENT, or any
            // status other than OK, does not.
            if(!currentTransportState.equals("NO_MEDIA_PRESENT") && currentTransportStatus.equals("OK")){
                //STB is playing now
                Logger.info("RemoteCtrlNewActivity","queryTransportInfoSTB is playing now");
                activity.startDeviceSearch();
            }
        }
    }
}
