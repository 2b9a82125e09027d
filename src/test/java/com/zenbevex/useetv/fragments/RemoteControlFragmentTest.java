/*
 * Drives RemoteControlFragment against a SetTopBox on a free UDP port and a PortalServer on port
 * 8080. openRemote runs the app's start until LoginStateManager reports 5 and points the box
 * search at this test's port. It then selects this test's box by its UDN and hosts the fragment in
 * a plain FragmentActivity, which is kept in remote for tearDown. Tests click keys or dispatch
 * touches and read what the box received, or push URLs to the box and check whether back-play
 * starts VOPlayerActivity.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.zenbevex.useetv.LoginDefaultActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.Splashscreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.DatagramSocket;
import java.time.Duration;
import java.util.Arrays;

import stubs.portal.PortalServer;
import stubs.stb.SetTopBox;

/** The remote control screen against the stand-in box and portal. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlFragmentTest {
    /**
     * A free port is found for each test in setUp, and the box's UDN is built from it.
     */
    private int searchPort;
    private SetTopBox box;
    private PortalServer portal;
    /**
     * Stays null until openRemote runs, so tearDown skips the screen when a test failed earlier.
     */
    private ActivityController<FragmentActivity> remote;

    @Before
    public void setUp() throws Exception {
        com.talletia.iptvclient.android.androidsdk.SharedStateReset.forgetDlnaNetworkReceiver();
        // Binding port 0 lets the system pick a free port. The socket is closed at once so the box
        // can bind the same port.
        DatagramSocket probe = new DatagramSocket(0);
        searchPort = probe.getLocalPort();
        probe.close();
        portal = PortalServer.start(8080);
        LoginStateManager.getInstance().setState(0);
    }

    @After
    public void tearDown() {
        if (remote != null) {
            // the screen closes, as the drawer's next choice replaces it
            remote.pause().stop().destroy();
        }
        // The finally stops the portal even when clearing devices or stopping the box throws,
        // which frees port 8080 for the next test.
        try {
            DeviceManager.getInstance().clear();
            if (box != null) {
                box.stop();
            }
        } finally {
            portal.stop();
        }
    }

    /** The app's start as far as the guest login, then the remote control screen, as the drawer opens it. */
    private FragmentActivity openRemote() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity current = Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
        STBMgrFragmentTest.pointSearchAt(context, searchPort);
        // splash, then (the guide being seen once) a second start, the login screen, its guest login
        for (int i = 0; i < 400 && LoginStateManager.getInstance().getState() != 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith("LauncherPageActivity")) {
                current = Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
            } else if (next != null && next.getComponent().getClassName().endsWith("LoginDefaultActivity")) {
                current = Robolectric.buildActivity(LoginDefaultActivity.class, next).setup().get();
            }
            Thread.sleep(20);
        }
        // Fails when the 400 rounds end before state 5.
        assertEquals(5, LoginStateManager.getInstance().getState());
        DeviceManager.getInstance().init(context);
        // box is null only in the no-box test, which opens the screen without selecting a box.
        if (box != null) {
            // the box chosen on the set-top box screen
            // (this test's box by its own UDN: an earlier test's box may still stand in the list)
            String udn = "uuid:stb-" + searchPort;
            // Waits until the DLNA list holds a device with this UDN, then selects that device
            // rather than the first one listed.
            STBMgrFragmentTest.waitFor(() -> DlnaManager.getInstance().getDmrList().stream().anyMatch(d -> udn.equals(d.getUDN())));
            DlnaManager.getInstance().selectDmr(DlnaManager.getInstance().getDmrList().stream()
                    .filter(d -> udn.equals(d.getUDN())).findFirst().get());
        }
        remote = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = remote.get();
        RemoteControlFragment fragment = new RemoteControlFragment();
        Bundle args = new Bundle();
        args.putBoolean("SideMenu", true);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the add at once so the test can find the fragment's views.
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    /** The player screen that the app started last, waiting up to the given time. */
    private static Intent startedPlayer(Activity host, long millis) throws Exception {
        // The deadline is wall-clock time. With millis 0 the do-while still runs once: one drain
        // of started activities and one 100 ms looper step.
        long end = System.currentTimeMillis() + millis;
        do {
            Intent next;
            // Drains every queued start, dropping non-player starts and returning the first
            // VOPlayerActivity.
            while ((next = shadowOf(host).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().endsWith("VOPlayerActivity")) {
                    return next;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private static Intent startedPlayer(Activity host) throws Exception {
        // Waits 15 s by default and fails with "no player" when no player starts.
        Intent player = startedPlayer(host, 15000);
        assertTrue("no player", player != null);
        return player;
    }

    @Test
    public void keysDigitsTextAndPullReachTheBox() throws Exception {
        box = SetTopBox.start(searchPort, "uuid:stb-" + searchPort);
        FragmentActivity host = openRemote();
        // first use: the instruction overlay, closed by a tap
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.dialog_content).performClick();
        // The device label shows the selected box's name.
        assertEquals(box.getName(), ((TextView) host.findViewById(R.id.monitor_device)).getText().toString());

        host.findViewById(R.id.monitor_home).performClick();
        host.findViewById(R.id.digit5).performClick();
        // The pressed digit shows in the floating text.
        assertEquals("5", ((TextView) host.findViewById(R.id.floatting_text)).getText().toString());
        ((EditText) host.findViewById(R.id.channel_keywords)).setText("news");
        host.findViewById(R.id.button_channel_browser).performClick();
        // Home, digit 5 and the keyword text reach the box; codes 4101 and 53 and the text "news"
        // may arrive in any order.
        STBMgrFragmentTest.waitFor(() -> box.getKeys().contains("4101") && box.getKeys().contains("53")
                && "news".equals(box.getText()));

        // pull: the box plays channel ch01; the back-play key brings it to the phone's player
        DlnaManager.getInstance().pushUrl("http://127.0.0.1:8080/live?pushtype=0&mixno=101&channelcode=ch01");
        // Back-play is pressed only after the box holds the pushed ch01 URL.
        STBMgrFragmentTest.waitFor(() -> box.getUrl() != null);
        host.findViewById(R.id.button_backplay).performClick();
        assertTrue(startedPlayer(host).getStringExtra("URL").contains("ch01"));
    }

    /**
     * Key codes: the pad's centre and its four quarters split by the diagonals send OK, right, down, left, up;
     * each media key and the dot send their own code.
     */
    @Test
    public void padRegionsAndKeysSendTheirCodes() throws Exception {
        box = SetTopBox.start(searchPort, "uuid:stb-" + searchPort);
        FragmentActivity host = openRemote();
        View pad = host.findViewById(R.id.view_remotebg);
        // Lays the pad out at 300 by 300, so the points below are centre (150,150), right
        // (290,150), bottom (150,290), left (10,150) and top (150,10), each sent as a down then an
        // up.
        pad.layout(0, 0, 300, 300);
        float[][] points = {{150, 150}, {290, 150}, {150, 290}, {10, 150}, {150, 10}};
        for (float[] p : points) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p[0], p[1], 0));
        }
        // Each key's expected code sits at its position after the five pad codes, from rewind
        // (4128) to the dot (46).
        int[] keys = {R.id.button_rewind, R.id.button_pause, R.id.monitor_home, R.id.button_volumn_up, R.id.button_volumn_down,
                R.id.button_channel_up, R.id.button_channel_down, R.id.button_fast_forward, R.id.ivbackplay, R.id.button_dot};
        for (int key : keys) {
            host.findViewById(key).performClick();
        }
        // Five pad codes plus ten keys make 15 codes, and their exact order is then checked.
        STBMgrFragmentTest.waitFor(() -> box.getKeys().size() >= 15);
        assertEquals(Arrays.asList("4100", "4097", "4099", "4096", "4098", "4128", "4108", "4101", "4105", "4124", "4106",
                "4103", "4107", "4116", "46"), box.getKeys());
    }

    /** A box that plays a content's rtsp URL (escaped in its url parameter) is pulled as that movie; an http URL, or one without parameters, is not pulled. */
    @Test
    public void pullFollowsTheKindOfUrlTheBoxPlays() throws Exception {
        box = SetTopBox.start(searchPort, "uuid:stb-" + searchPort);
        FragmentActivity host = openRemote();

        // A box playing an http URL inside the url parameter is not pulled.
        DlnaManager.getInstance().pushUrl("http://127.0.0.1:8080/vod?pushtype=1&url=http://127.0.0.1:8080/media/m01_4.mp4");
        STBMgrFragmentTest.waitFor(() -> box.getUrl() != null);
        host.findViewById(R.id.button_backplay).performClick();
        // The sleep and idling give a pull time to start; startedPlayer with 0 then checks once.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(startedPlayer(host, 0));

        DlnaManager.getInstance().pushUrl("http://127.0.0.1:8080/media/m01_4.mp4");
        // Waits until the box holds the URL without parameters, since its previous URL had some.
        STBMgrFragmentTest.waitFor(() -> !box.getUrl().contains("="));
        host.findViewById(R.id.button_backplay).performClick();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(startedPlayer(host, 0));

        // The rtsp URL is percent-encoded inside url. The pulled player carries the portal's name
        // for content m01.
        DlnaManager.getInstance().pushUrl("http://127.0.0.1:8080/vod?pushtype=1&url=rtsp%3A%2F%2F127.0.0.1%3A8080%2Fmedia%2Fm01_4.mp4");
        STBMgrFragmentTest.waitFor(() -> box.getUrl().contains("rtsp"));
        host.findViewById(R.id.button_backplay).performClick();
        Intent movie = startedPlayer(host);
        assertTrue(movie.getStringExtra("URL").contains("m01"));
        assertEquals("The Long Road", movie.getStringExtra("programname"));
    }

    @Test
    public void withNoBoxTheScreenSaysSo() throws Exception {
        FragmentActivity host = openRemote();
        assertEquals(host.getString(R.string.dlna_dmr_device_not_found),
                ((TextView) host.findViewById(R.id.monitor_device)).getText().toString());
        // With no box the label first says not found; a digit press then replaces it with the
        // no-box text.
        host.findViewById(R.id.digit1).performClick();
        assertEquals(host.getString(R.string.toast_nostb),
                ((TextView) host.findViewById(R.id.monitor_device)).getText().toString());

        // The box picker closed while it searches searches again when opened again: a box started since is listed.
        PopupWindow picker = ((RemoteControlFragment) host.getSupportFragmentManager().getFragments().get(0)).channelPlayerManager;
        host.findViewById(R.id.monitor_device).performClick();
        picker.getContentView().findViewById(R.id.refresh_llayout).performClick();
        Thread.sleep(2000);
        // Dismissed two seconds into the search, before any box exists.
        picker.dismiss();
        box = SetTopBox.start(searchPort, "uuid:stb-" + searchPort);
        host.findViewById(R.id.monitor_device).performClick();
        picker.getContentView().findViewById(R.id.refresh_llayout).performClick();
        ListView boxes = (ListView) picker.getContentView().findViewById(R.id.liststb);
        // Reopening and refreshing searches again, and the list fills with the box started in
        // between.
        STBMgrFragmentTest.waitFor(() -> boxes.getAdapter().getCount() > 0);
    }
}
