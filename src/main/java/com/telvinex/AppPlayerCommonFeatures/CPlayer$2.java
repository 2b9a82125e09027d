package com.telvinex.AppPlayerCommonFeatures;

import android.util.Log;

import com.telvinex.OSMPPlayer.VOOSMPAnalyticsExportListener;

/**
 * Holds the enclosing player so the callback can read its m_appAnalytics export packet.
 */
class CPlayer$2 implements VOOSMPAnalyticsExportListener
{
    final CPlayer cPlayer;
    CPlayer$2(CPlayer player)
    {
        super();
        cPlayer = player;
    }

    public void onVOAnalyticsEvent()
    {
        Log.i("@@@CPlayer",  "[APP]Analytics Export Packet: " + cPlayer.m_appAnalytics.getAnalyticsExportPacket());
    }
}
