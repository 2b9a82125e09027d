package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * 
 * mark some events.
 */
public class BroadcastReceiverActivityGroup$BroadcastReceiverMgr extends BroadcastReceiver {
    /**
     * The owning group, printed in the log on every receive.
     */
    final BroadcastReceiverActivityGroup activity;

    public BroadcastReceiverActivityGroup$BroadcastReceiverMgr(BroadcastReceiverActivityGroup act) {
        super();
        activity = act;
    }

    private void handleCallState(Context context, Intent intent) {
        if ((context == null) || (intent == null)) {
            Logger.warn("AndroidSDK", "ctx is null or intent is null!");
            return;
        }

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Only logs the current call state and takes no other action.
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

        // The extra must be present; a missing BroadcastParamField makes equals throw
        // NullPointerException.
        String paramField = intent.getStringExtra("BroadcastParamField");

        if (paramField.equals("Logout")) {

        } else if (paramField.equals("Exit")) {

        } else {}

        if (paramField.equals("Exit")) {

        } else if (paramField.equals("Logout")) {

        } else {}

    }

    public void handleHeartbeat(Context context, Intent intent) {
        // Only logs when either argument is null; onResume calls this directly with an empty
        // Intent.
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
            // The action must be non-null, or equals throws. ACTION_SHUTDOWN, though in the
            // group's filter, matches no branch and is ignored.
            String strAction = intent.getAction();
            Logger.debug("AndroidSDK", "strAction=" + strAction);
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
