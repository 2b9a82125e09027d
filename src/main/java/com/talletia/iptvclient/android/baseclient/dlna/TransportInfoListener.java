/*
 * Handles the reply to a transport-info query. It first reports event code 10 to the manager. It
 * then passes three values from the reply map to the caller's TransportInfoCallback.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.DataCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

import java.util.Map;

class TransportInfoListener implements DataCallback {
    
    final DlnaManager manager;
    final TransportInfoCallback callback;
    
    TransportInfoListener(DlnaManager dlnaManager, final TransportInfoCallback paramTransportInfoCallback) {
        this.manager = dlnaManager;
        this.callback = paramTransportInfoCallback;
    }

    @Override
    public void onResponse(final String action, final String resid, final String returncode,
            final Map<String,String> response){
        Logger.i("DLNAManager","query current transportinfo response: " + returncode + "[" + resid + "]");

        // 10: 传送状态查询结果
        if (response!=null && response.containsKey("CurrentTransportState")){
            manager.notifyDlnaEvent(10,
                    new DLNAEvent("dlna.gettransportinfo.complete",
                            resid,
                            returncode,
                            response.get("CurrentTransportState")));
        } else {
            manager.notifyDlnaEvent(10, null);
        }

        // The code passed on comes from the map's "returncode" entry, not the returncode argument
        // logged above. It is therefore null when the map lacks that key, even if the argument is
        // set.
        final String retcode = response != null ? response.get("returncode") : null;
        final String state = response != null ? response.get("CurrentTransportState") : null;
        final String transportStatus = response != null ? response.get("CurrentTransportStatus") : null;

        // Fires on every reply, after the manager is notified; a null response gives the callback
        // three nulls.
        callback.onTransportInfo(retcode, state, transportStatus);
    }
}
