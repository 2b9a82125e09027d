/*
 * Activity group that holds a broadcast receiver only while resumed. onResume builds a fresh
 * BroadcastReceiverMgr and registers it for the phone-state, logout, heartbeat and shutdown
 * actions, and onPause unregisters it. Static counters shared by all instances track how many
 * groups are resumed and a pending-broadcast count, which is replayed through handleHeartbeat on
 * the next resume. The receiver dispatches each intent by its action string to handlers that log
 * the call state or read a logout parameter.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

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
     * Static, so it is shared across instances; a positive value makes the next onResume run
     * handleHeartbeat once and reset the count to 0.
     */
    private static int pendingBroadcastCount = 0;
    
    /**
     * The BroadcastReceiver object. 
     */
    private BroadcastReceiverMgr receiver = null;

    /**
     * onPause.
     */
    @Override
    protected void onPause() {
        // Pairs with the registration in onResume; each resume creates a new receiver, so this
        // removes the one from the latest resume.
        unregisterReceiver(receiver);
        resumeCount--;
        super.onPause();
    }

    /**
     * onResume.
     */
    @Override
    protected void onResume() {
        receiver = new BroadcastReceiverMgr(this);

        IntentFilter filter = new IntentFilter();

        filter.addAction(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("com.talletia.iptvclient.android.broadcast.action.logout");
        filter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // SYSTEM_HIGH_PRIORITY places this receiver ahead of lower-priority receivers when an
        // ordered broadcast is delivered.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        // From API 33 the exported flag can be passed; RECEIVER_NOT_EXPORTED accepts broadcasts
        // only from this app and the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        resumeCount++;

        if (pendingBroadcastCount > 0) {

            // A blank Intent is enough here because handleHeartbeat only checks its arguments for
            // null.
            receiver.handleHeartbeat(this, new Intent());

            pendingBroadcastCount = 0;
        }

        super.onResume();
    }

    /**
     * 
     * mark some events.
     */
    public static class BroadcastReceiverMgr extends BroadcastReceiver {
        /**
         * The owning group, used in the shown code only for the debug log line in onReceive.
         */
        final BroadcastReceiverActivityGroup activity;

        public BroadcastReceiverMgr(BroadcastReceiverActivityGroup act) {
            super();
            activity = act;
        }

        private void handleCallState(Context context, Intent intent) {
            if ((context == null) || (intent == null)) {
                Logger.warn("AndroidSDK", "ctx is null or intent is null!");
                return;
            }

            // Reads the current call state from TelephonyManager rather than from the intent's
            // extras, and logs whether it is idle, ringing or off-hook.
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            switch (tm.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                Logger.error("AndroidSDK", "idle.");
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                Logger.error("AndroidSDK", "ringing.");
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                Logger.error("AndroidSDK", "offhook.");
                break;

            default:
                break;
            }
        }

        private void handleLogoutBroadcast(Context context, Intent intent) {
            if ((context == null) || (intent == null)) {
                Logger.warn("AndroidSDK", "ctx is null or intent is null!");

                return;
            }

            // The extra must be present: getStringExtra returns null when it is absent, and the
            // equals call then throws NullPointerException.
            String paramField = intent.getStringExtra("BroadcastParamField");

            if (paramField.equals("Logout")) {

            } else if (paramField.equals("Exit")) {

            } else {}

            if (paramField.equals("Exit")) {

            } else if (paramField.equals("Logout")) {

            } else {}

        }

        /**
         * Only logs when an argument is null; otherwise it does nothing.
         */
        public void handleHeartbeat(Context context, Intent intent) {
            if ((context == null) || (intent == null)) {
                Logger.info("AndroidSDK", "ctx is null or intent is null!");
            }
        }

        @Override
        public void onReceive(Context ctx, Intent intent) {

            Logger.debug("AndroidSDK", "receive broadcast, receiver is " + activity);

            if ((ctx == null) || (intent == null)) {
                Logger.warn("AndroidSDK", "ctx is null or intent is null!");
            } else {
                String strAction = intent.getAction();
                Logger.debug("AndroidSDK", "strAction=" + strAction);
                // Actions are matched by exact string comparison; an action that matches no branch
                // is ignored.
                if (strAction.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                    handleCallState(ctx, intent);
                } else if (strAction.equals("com.talletia.iptvclient.android.broadcast.action.heartbeat")) {
                    handleHeartbeat(ctx, intent);
                } else if (strAction.equals("com.talletia.iptvclient.android.broadcast.action.logout")) {
                    handleLogoutBroadcast(ctx, intent);
                } else if (strAction.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    Logger.info("AndroidSDK", "action is ACTION_BOOT_COMPLETED !");
                }
            }
        }
    }
}
