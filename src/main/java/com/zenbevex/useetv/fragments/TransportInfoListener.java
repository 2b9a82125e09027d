/*
 * Receives the transport state from a DLNA query and, when the device reports that it is playing,
 * asks the fragment for the play state. Playing means returncode "0", a state other than
 * NO_MEDIA_PRESENT and the status "OK", so a PAUSED_PLAYBACK state also qualifies. equals is
 * called on each argument, so all three must be non-null. All three values are logged first.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.TransportInfoCallback;

class TransportInfoListener implements TransportInfoCallback {
    final RemoteControlFragment fragment;
    TransportInfoListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransportInfo(String inforeturncode,
                                String infocurrentTransportState, String infocurrentTransportStatus) {
        Logger.info(RemoteControlFragment.LOG_TAG, "queryTransportInforeturncode=" + inforeturncode);
        Logger.info(RemoteControlFragment.LOG_TAG, "queryTransportInfocurrentTransportState=" + infocurrentTransportState);
        Logger.info(RemoteControlFragment.LOG_TAG, "queryTransportInfocurrentTransportStatus=" + infocurrentTransportStatus);
        // 机顶盒正在播放时查询播放状态
        if(inforeturncode.equals("0") && !infocurrentTransportState.equals("NO_MEDIA_PRESENT") && infocurrentTransportStatus.equals("OK"))
        {
            Logger.info(RemoteControlFragment.LOG_TAG, "queryTransportInfoSTB is playing now");
            fragment.queryPlayState();
        }
    }
}
