/*
 * Shows the set-top-box binding popup from a posted task. It reads the "userid" and "deviceid"
 * extras of the given intent, builds a BindStbPopupWindow with the fragment's context and the
 * fragment itself, and anchors it at the fragment's root view.
 */
package com.zenbevex.useetv.fragments;

import android.content.Intent;

import com.talletia.iptvclient.android.baseclient.popup.BindStbPopupWindow;

class StbBindRunnable implements Runnable{

    final STBMgrFragment stbFragment;
    final Intent intent;
    StbBindRunnable(STBMgrFragment stbMgrFragment, Intent intent) {
        this.stbFragment = stbMgrFragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        String userId = intent.getStringExtra("userid");
        String deviceId = intent.getStringExtra("deviceid");
        BindStbPopupWindow window = new BindStbPopupWindow(stbFragment.context, deviceId, userId, stbFragment);
        window.showAt(stbFragment.getView());
    }
}
