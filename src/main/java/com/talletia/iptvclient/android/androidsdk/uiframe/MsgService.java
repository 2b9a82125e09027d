/*
 * Service that takes the login manager's result-listener slot and relays heartbeat outcomes. It
 * registers itself with SDKLoginMgr on construction, on bind and on every start, and each start
 * swaps in a new KeepAliveReceiver for the heartbeat action. A failed heartbeat result is
 * rebroadcast as the heartbeat action. A logout result stops the service and, depending on the
 * process state held by AppLifecycleManager, kills the process.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.talletia.iptvclient.android.androidsdk.LoginReturnListener;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Service class for control heart beat.
 * 
 */
public class MsgService extends Service implements LoginReturnListener {

    private SDKLoginMgr loginMgr;

    private KeepAliveReceiver heartbeatReceiver;

    private Handler handler;

    /**
     * Default constructor.
     */
    public MsgService() {
        this.loginMgr = null;
        this.heartbeatReceiver = null;

        this.handler = new HeartbeatHandler(this);

        // Registration with AppLifecycleManager and the login listener happen in the constructor,
        // before any service lifecycle callback runs.
        AppLifecycleManager.getInstance().register(this);
        this.loginMgr = SDKLoginMgr.getInstance();
        this.loginMgr.setLoginReturnListener(this);
        Logger.info("AndroidSDK", "MsgService create:");
    }

    /**
     * Process state 4 kills the process outright. State 3 kills it only when no activity is
     * current, and otherwise resets the state to 0. Any other state just stops the service.
     */
    final void stopAndExit() {
        stopSelf();

        if (4 == AppLifecycleManager
                .getInstance().getProcessState()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (3 == AppLifecycleManager
                .getInstance().getProcessState()) {
            if (AppLifecycleManager.getCurrentActivity() == null) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                AppLifecycleManager.getInstance().setProcessState(0);
            }
        }
    }

    @Override
    public void onLoginNotify(int code, String message, String detail) {
    }

    @Override
    public void onLoginResult(String code, String message) {

    }

    @Override
    public void onLoginError(int iErrorCode, String strErrorString, String strType) {
    }

    @Override
    public void onLogoutResult(String code, String message) {

        Logger.debug("AndroidSDK", "Receive logout msg.");
        // logout
        stopAndExit();
    }

    @Override
    public void onHeartbeatResult(String code, String msg) {
        // Code "0" means success; a non-numeric code makes Integer.valueOf throw
        // NumberFormatException.
        if (Integer.valueOf(code).intValue() == 0) {
            Logger.debug("AndroidSDK", "Recive heartbeat msg,heartbeat success!");
        } else {
            Logger.info("AndroidSDK", "Recive heartbeat msg,heartbeat error! errorcode:"
                    + code + ";error msg:" + msg);
            // Failures go out on the heartbeat action, which both this service's KeepAliveReceiver
            // and BroadcastReceiverActivityGroup's receiver register for.
            Intent heartbeatIntent = new Intent();
            heartbeatIntent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
            sendBroadcast(heartbeatIntent);
        }
    }

    @Override
    public IBinder onBind(Intent paramIntent) {
        loginMgr = SDKLoginMgr.getInstance();
        loginMgr.setLoginReturnListener(this);
        
        // Returning null means clients cannot bind; the call only refreshes the listener
        // registration.
        return null;
    }

    @Override
    public void onDestroy() {
        // The receiver is null when onStart never ran, so it is unregistered only if one was
        // registered.
        if (heartbeatReceiver != null) {
            unregisterReceiver(heartbeatReceiver);
        }

        super.onDestroy();
    }

    /**
     * on Start
     * 
     * @param intent the start intent
     * @param startId the start id
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        loginMgr = SDKLoginMgr.getInstance();
        loginMgr.setLoginReturnListener(this);

        // Each start replaces the previous receiver and unregisters it first, so repeated starts
        // do not leave duplicate registrations.
        if (heartbeatReceiver != null) {
            unregisterReceiver(heartbeatReceiver);
        }
        heartbeatReceiver = new KeepAliveReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(heartbeatReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(heartbeatReceiver, filter);
        }
    
        super.onStart(intent, startId);
    }

}
