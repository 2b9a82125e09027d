package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Activity;

/**
 * Activity base that counts its resumed instances, so that KeepAliveReceiver can tell whether a
 * heartbeat broadcast found none (it then activates the handling for the next resume), as
 * BroadcastReceiverActivityGroup does for activity groups.
 */
public class BroadcastReceiverActivity extends Activity
{
    private static int resumeCount = 0;

    private static int pendingBroadcastCount = 0;

    public static int getReferenceCount()
    {
        return resumeCount;
    }

    /** Marks a heartbeat broadcast that no resumed activity has handled yet. */
    public static void activate()
    {
        pendingBroadcastCount++;
    }

    @Override
    protected void onResume()
    {
        resumeCount++;
        pendingBroadcastCount = 0;
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        resumeCount--;
        super.onPause();
    }
}
