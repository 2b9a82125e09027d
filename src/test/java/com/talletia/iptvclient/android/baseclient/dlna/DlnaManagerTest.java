/*
 * Runs DLNA discovery and control against a SetTopBox on a UDP port chosen for each test, which
 * setUp writes into the app's iptvclientsys.ini as DlnaSearchHost and DlnaSearchPort. Each test
 * registers a listener on the DlnaManager singleton, starts discovery through DeviceManager.init,
 * then waits for device events or for the box to report what it received, idling the main looper
 * meanwhile. The tests cover finding, binding and controlling a box, an empty network, finding a
 * selected box again under a new UDN, and a box announced again with a new name or address. They
 * also cover listeners that get replies without their fields. tearDown unregisters the listener,
 * clears DeviceManager and stops any box, because both managers are singletons shared across
 * tests.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.stb.SetTopBox;

/**
 * The set-top box over DLNA, as login starts it (DeviceManager.init), against the stand-in box.
 */
@RunWith(RobolectricTestRunner.class)
public class DlnaManagerTest {
    /**
     * Port of a UDP socket bound to port 0 and closed at once, so it is very likely free when the
     * box binds it later.
     */
    private int searchPort;
    private SetTopBox box;
    /**
     * Events in arrival order; tests clear it before a new search so that they look only at the
     * events that search brings.
     */
    private final List<DLNAEvent> deviceEvents = new ArrayList<DLNAEvent>();
    private final DlnaEventListener listener = new DlnaEventListener() {
        @Override
        public void onEvent(DLNAEvent event) {
            deviceEvents.add(event);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Resets the state left by an earlier test's DLNA start, before DeviceManager.init runs
        // again.
        com.talletia.iptvclient.android.androidsdk.SharedStateReset.forgetDlnaNetworkReceiver();
        DatagramSocket probe = new DatagramSocket(0);
        searchPort = probe.getLocalPort();
        probe.close();
        Context context = RuntimeEnvironment.getApplication();
        // Existing settings are loaded first so that only the two search entries change when the
        // file is written back; on a first run the file does not exist and only those two are
        // stored.
        ConfigManager.initPaths(context);
        // The app's ini with the search port pointed at this test's box.
        File ini = new File(context.getFilesDir(), "iptvclientsys.ini");
        Properties settings = new Properties();
        if (ini.exists()) {
            FileReader in = new FileReader(ini);
            settings.load(in);
            in.close();
        }
        settings.setProperty("DlnaSearchHost", "127.0.0.1");
        settings.setProperty("DlnaSearchPort", String.valueOf(searchPort));
        FileWriter out = new FileWriter(ini);
        settings.store(out, null);
        out.close();
    }

    @After
    public void tearDown() {
        DlnaManager.getInstance().unregisterListener(listener);
        DeviceManager.getInstance().clear();
        if (box != null) {
            box.stop();
        }
    }

    private void startDlna() {
        // The listener is registered before init so that the first online event cannot be missed.
        DlnaManager.getInstance().registerListener(listener, 1);
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Fails after 10 seconds. Each round advances the main looper by 100 ms of its time and sleeps
     * 20 ms of real time, so the network threads can work.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void findsSelectsAndControlsTheBox() throws Exception {
        box = SetTopBox.start(searchPort);
        startDlna();
        waitFor(() -> !deviceEvents.isEmpty());
        // The first event means the box is in the DMR list, and it is the only one there, so index
        // 0 is that box.
        DMR dmr = DlnaManager.getInstance().getDmrList().get(0);
        assertEquals(SetTopBox.MAC, dmr.getMacAddress());
        assertEquals(box.getName(), dmr.getFriendlyName());
        assertEquals("dlna.device.online", deviceEvents.get(0).getEvent());

        // Binding by the box's device id must select the DMR found above, which is checked by its
        // UDN.
        DlnaManager.getInstance().bindStb(SetTopBox.DEVICE_ID);
        assertEquals(dmr.getUDN(), DlnaManager.getInstance().getCurrentDmr().getUDN());

        String url = "http://127.0.0.1:8080/live/ch1.m3u8?pushtype=0&channelcode=ch1";
        DlnaManager.getInstance().pushUrl(url);
        // pushUrl returns before the box has the URL, so the test waits until the box reports it.
        waitFor(() -> url.equals(box.getUrl()));
        DlnaManager.getInstance().sendKeyCode(4101);
        DlnaManager.getInstance().sendText("news");
        waitFor(() -> box.getKeys().contains("4101") && "news".equals(box.getText()));

        final String[] transport = new String[3];
        DlnaManager.getInstance().query(new TransportInfoCallback() {
            @Override
            public void onTransportInfo(String returnCode, String state, String status) {
                transport[0] = returnCode;
                transport[1] = state;
                transport[2] = status;
            }
        });
        final String[] track = new String[1];
        DlnaManager.getInstance().query(new PositionCallback() {
            @Override
            public void onPositionInfo(String trackUri) {
                track[0] = trackUri;
            }
        });
        // Both queries answer asynchronously through their callbacks, and the arrays carry the
        // answers back to the test thread.
        waitFor(() -> transport[0] != null && track[0] != null);
        assertEquals("0", transport[0]);
        assertEquals("PLAYING", transport[1]);
        assertEquals("OK", transport[2]);
        assertEquals(url, track[0]);
    }

    @Test
    public void withNoBoxNothingIsFoundOrSent() throws Exception {
        startDlna();
        // With no box, nothing answers; the real-time sleep and one second of looper time give
        // discovery the chance to run before the checks.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DlnaManager.getInstance().getDmrList().isEmpty());
        assertNull(DlnaManager.getInstance().getCurrentDmr());
        // With no current DMR, sendKey and pushUrl both return -1 instead of sending.
        assertEquals(-1, DlnaManager.getInstance().sendKey(4101));
        assertEquals(-1, DlnaManager.getInstance().pushUrl("http://127.0.0.1/a"));
    }

    @Test
    public void theFavouriteBoxIsFoundAgainByItsMac() throws Exception {
        box = SetTopBox.start(searchPort);
        startDlna();
        waitFor(() -> !deviceEvents.isEmpty());
        // Selecting the box makes it the current DMR; the test then waits for the second event
        // that follows the selection.
        DlnaManager.getInstance().selectDmr(DlnaManager.getInstance().getDmrList().get(0));
        waitFor(() -> deviceEvents.size() >= 2);

        // Once the box is stopped, the next search reports it offline.
        box.stop();
        deviceEvents.clear();
        DlnaManager.getInstance().searchDevices();
        waitFor(() -> !deviceEvents.isEmpty());
        assertEquals("dlna.device.offline", deviceEvents.get(0).getEvent());

        // Restarted under a new UDN; the search must still make it the current DMR, and the key
        // sent afterwards must reach it.
        box = SetTopBox.start(searchPort, "uuid:stb-0001-reset");
        deviceEvents.clear();
        DlnaManager.getInstance().searchDevices();
        waitFor(() -> !deviceEvents.isEmpty());
        assertEquals("dlna.device.online", deviceEvents.get(0).getEvent());
        assertEquals("uuid:stb-0001-reset", DlnaManager.getInstance().getCurrentDmr().getUDN());
        DlnaManager.getInstance().sendKey(4102);
        waitFor(() -> box.getKeys().contains("4102"));
    }

    /** A box that announces itself again under its UDN is listed once, as its newer announcement says. */
    @Test
    public void aBoxAnnouncedAgainIsListedOnceAsAnnouncedLast() throws Exception {
        box = SetTopBox.start(searchPort);
        startDlna();
        waitFor(() -> !deviceEvents.isEmpty());
        DlnaManager.getInstance().selectDmr(DlnaManager.getInstance().getDmrList().get(0));

        // renamed on the box itself
        DLNAObjectFactory.invoke(SetTopBox.UDN, "name", "value", "Kitchen");
        // The new name shows in the client only after this search, on both the current DMR and the
        // list entry.
        DlnaManager.getInstance().searchDevices();
        waitFor(() -> "Kitchen".equals(DlnaManager.getInstance().getCurrentDmr().getFriendlyName()));
        assertEquals("Kitchen", DlnaManager.getInstance().getDmrList().get(0).getFriendlyName());

        // started again at another address (LOCATION)
        box.stop();
        box = SetTopBox.start(searchPort);
        DlnaManager.getInstance().searchDevices();
        // After the restart at a new address, the list still has one entry, and the key reaching
        // the new box shows the stored address was replaced.
        waitFor(() -> box.getName().equals(DlnaManager.getInstance().getCurrentDmr().getFriendlyName()));
        assertEquals(1, DlnaManager.getInstance().getDmrList().size());
        DlnaManager.getInstance().sendKey(4101);
        waitFor(() -> box.getKeys().contains("4101"));
    }

    @Test
    public void answersWithoutTheirFieldsGiveNulls() {
        final List<String> got = new ArrayList<String>();
        // Both listeners are called directly, one with a null map and one with a map lacking the
        // track field, and each missing field must come back as null.
        new TransportInfoListener(DlnaManager.getInstance(), new TransportInfoCallback() {
            @Override
            public void onTransportInfo(String returnCode, String state, String status) {
                got.add(returnCode + "," + state + "," + status);
            }
        }).onResponse("transport", "uuid:x", "-1", null);
        HashMap<String, String> noTrack = new HashMap<String, String>();
        noTrack.put("returncode", "0");
        new PositionInfoListener(DlnaManager.getInstance(), new PositionCallback() {
            @Override
            public void onPositionInfo(String trackUri) {
                got.add(String.valueOf(trackUri));
            }
        }).onResponse("position", "uuid:x", "0", noTrack);
        // String concatenation turns null into "null", so these strings prove every field was
        // null.
        assertEquals("null,null,null", got.get(0));
        assertEquals("null", got.get(1));
    }
}
