package com.zenbevex.useetv.app;

import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;

/**
 * The app under Robolectric, which picks this class by its name. Robolectric ends every test with
 * Application.onTerminate (Android never calls it on a device), and BaseApp's ends the process
 * with System.exit, which would end the test JVM; here it only unregisters the network receiver
 * that this app registered, since the next test's app is a new one.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onTerminate() {
        NetworkStateReceiver.unregisterNetworkStateReceiver(this);
    }
}
