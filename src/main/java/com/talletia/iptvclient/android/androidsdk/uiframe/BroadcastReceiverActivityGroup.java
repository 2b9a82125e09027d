package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * An ActivityGroup class which can handle broadcast action.  
 *
 */
public class BroadcastReceiverActivityGroup extends ActivityGroup {
    /**
     * Number of currently resumed instances. 
     */
    private static int resumeCount = 0;
    
    /**
     * Shared by all instances; when positive on resume, one heartbeat handling runs and the count
     * resets to 0.
     */
    private static int pendingBroadcastCount = 0;
    
    /**
     * The BroadcastReceiver object. 
     */
    private BroadcastReceiverActivityGroup$BroadcastReceiverMgr receiver = null;

    /**
     * onPause.
     */
    @Override
    protected void onPause() {
        // The receiver is registered only while resumed; each onResume creates a new one.
        unregisterReceiver(receiver);
        resumeCount--;
        super.onPause();
    }

    /**
     * onResume.
     */
    @Override
    protected void onResume() {
        receiver = new BroadcastReceiverActivityGroup$BroadcastReceiverMgr(this);

        IntentFilter filter = new IntentFilter();

        filter.addAction(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("com.talletia.iptvclient.android.broadcast.action.logout");
        filter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // Gives this receiver the highest priority among receivers of ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        // Static, so it counts resumed instances across all groups.
        resumeCount++;

        if (pendingBroadcastCount > 0) {

            receiver.handleHeartbeat(this, new Intent());

            pendingBroadcastCount = 0;
        }

        super.onResume();
    }

}
