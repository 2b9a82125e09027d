/*
 * Handles the reply to a position-info query. It first reports event code 11 to the manager. It
 * then passes the reply's TrackURI value, or null, to the caller's PositionCallback.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.DataCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

import java.util.Map;

class PositionInfoListener implements DataCallback {

    final DlnaManager manager;
    final PositionCallback listener;

    PositionInfoListener(final DlnaManager dlnaManager, final PositionCallback paramPositionCallback) {
        this.manager = dlnaManager;
        this.listener = paramPositionCallback;
    }

    @Override
    public void onResponse(final String action, final String resid,final String returncode,
            final Map<String,String> response){
        Logger.i("DLNAManager","query current positioninfo response: " + returncode + "[" + resid + "]");

        String trackUri = null;

        // 11: 位置信息查询结果
        if (response!=null && response.containsKey("TrackURI")){
            manager.notifyDlnaEvent(11,
                    new DLNAEvent("dlna.getpositioninfo.complete",
                            resid,
                            returncode,
                            response.get("TrackURI")));
        } else {
            manager.notifyDlnaEvent(11, null);
        }
        
        // TrackURI is read again so the callback fires on every reply, after the manager; it gets
        // null when the response is null or lacks the key.
        if (response != null) {
            trackUri = response.get("TrackURI");
        }
        listener.onPositionInfo(trackUri);
    }
}
