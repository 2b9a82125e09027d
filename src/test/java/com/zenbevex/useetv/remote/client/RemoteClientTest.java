package com.zenbevex.useetv.remote.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.remote.RemoteBox;

/**
 * The LAN remote finds the box on this machine by its broadcast scan, connects, and sends a key and
 * a pointer move as the remote screen does ("action:N;value:V" lines).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteClientTest {

    private RemoteBox box;

    @Before
    public void setUp() throws Exception {
        box = new RemoteBox(1280, 720);
        box.start(7003, 7004);
    }

    @After
    public void tearDown() throws Exception {
        RemoteClient.getInstance().disconnectTcp();
        box.stop();
    }

    @Test
    public void findsTheBoxConnectsAndSendsKeysAndPointerMoves() throws Exception {
        RemoteClient client = RemoteClient.getInstance();
        client.setHandler(new Handler(Looper.getMainLooper()));
        client.initUdp();
        assertTrue(client.sendUdpScan(ConfigManager.readConfigValue("RemoteScanHost", null)));
        DeviceInfo found = client.receiveUdp();
        assertEquals("idle", found.getStatus());

        // No box takes the connection on this address: it is not taken as connected.
        DeviceInfo refused = client.connectDevice(new DeviceInfo("127.0.0.2", "1280x720", found.getStatus(), "false"));
        assertEquals("idle", refused.getStatus());
        client.connectDevice(new DeviceInfo("127.0.0.1", "1280x720", found.getStatus(), "false"));
        client.sendText("action:1;value:19");
        client.sendText("action:8;value:30*-5");
        List<byte[]> frames = null;
        for (int i = 0; i < 50; i++) {
            frames = box.frames();
            if (frames.size() == 2) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals("action:1;value:19\r\n", new String(frames.get(0), "UTF-8"));
        assertEquals("action:8;value:30*-5\r\n", new String(frames.get(1), "UTF-8"));
    }
}
