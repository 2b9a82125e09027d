package com.telvinex.OSMPPlayer;

/** Stand-in for the player SDK's analytics callback. */
public interface VOOSMPAnalyticsExportListener {
    void onVOAnalyticsEvent();
}
