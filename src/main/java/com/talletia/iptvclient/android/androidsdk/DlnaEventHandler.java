package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

import java.util.Map;

/**
 * Takes the DLNA stack's results on its own thread and hands them to the manager's callbacks on
 * the main thread: the init result, and status codes 1 (device up), 16 (device down) or 0 (other
 * key/value events).
 */
class DlnaEventHandler implements DLNAObjectFactory.EventSink {
    final SDKDLNAMgr manager;

    DlnaEventHandler(SDKDLNAMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onInit(String status, String info) {
        if (manager.mInitCallback != null) {
            SDKDLNAMgr.mHandler.post(new InitCallbackTask(this, new DLNAEvent("dlna.init", status, info, null)));
        } else {
            manager.mbIniting = false;
        }
    }

    @Override
    public void onStatus(int code, Map<String, String> data) {
        manager.updateDevices();
        if (manager.mNotifyCallback == null) {
            return;
        }
        if (code == 1) {
            SDKDLNAMgr.mHandler.post(new OneCodeNotifier(this, data));
        } else if (code == 16) {
            SDKDLNAMgr.mHandler.post(new SixteenCodeNotifier(this, data));
        } else {
            SDKDLNAMgr.mHandler.post(new ZeroCodeNotifier(this, data));
        }
    }
}
