package com.zenbevex.useetv.app;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.talletia.iptvclient.android.baseclient.player.ProgressPollThread;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric, which picks this class by its name. Robolectric ends every test with
 * Application.onTerminate (Android never calls it on a device), and BaseApp's ends the process
 * with System.exit, which would end the test JVM. Here it undoes what the process's end would and
 * the next test could meet: it unregisters the network receiver that this app registered, drops
 * the download manager's network receiver, registered with this app (the next app's start registers
 * its own, so that the next test's network changes reach the download manager), takes
 * back the toast handler that it gave ToastNotifier (a toast sent by work that the test left is
 * dropped until the next app sets its own, instead of reaching the main looper, shared by the
 * tests, while Robolectric sets up the next test, when no app exists to show it), and stops the
 * players' progress polls, which post to that looper every 200 ms until stopped. A login's answer
 * is posted there too, so a test that sends a login waits for its answer before it ends.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onTerminate() {
        NetworkStateReceiver.unregisterNetworkStateReceiver(this);
        ReflectionHelpers.setField(DownloadTaskMgr.getInstance(), "networkReceiver", null);
        ToastNotifier.getInstance().setHandler(null);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ProgressPollThread) {
                thread.interrupt();
            }
        }
    }
}
