/*
 * Receives battery broadcasts and copies the intent's "level" extra into ConfigManager's static
 * battery level, storing -1 when the extra is absent.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BatteryReceiver(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        int level = intent.getIntExtra("level", -1);
        ConfigManager.setBatteryLevel(level);
    }
}
