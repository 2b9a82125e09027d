package com.zenbevex.useetv.app;

import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.talletia.iptvclient.android.baseclient.player.ProgressPollThread;

/**
 * The app under Robolectric, which picks this class by its name. Robolectric ends every test with
 * Application.onTerminate (Android never calls it on a device), and BaseApp's ends the process
 * with System.exit, which would end the test JVM. Here it ends what the process's end would, so
 * that nothing of this test reaches the main looper (shared by the tests) while Robolectric sets up
 * the next one, when no app exists: it unregisters the network receiver that this app registered,
 * takes back the toast handler that it gave ToastNotifier (a toast that work left by the test sends
 * later is dropped), and stops the players' progress polls, which post every 200 ms until stopped.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onTerminate() {
        NetworkStateReceiver.unregisterNetworkStateReceiver(this);
        ToastNotifier.getInstance().setHandler(null);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ProgressPollThread) {
                thread.interrupt();
            }
        }
    }
}
