package com.zenbevex.useetv.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.playback.LocalPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.time.Duration;
import java.util.Properties;

import stubs.stb.SetTopBox;

/** Issue 8 job 2: a playing channel is pushed from the player's push button to the set-top box. */
@RunWith(RobolectricTestRunner.class)
public class PushToStbTest {
    private SetTopBox box;

    @After
    public void tearDown() {
        DeviceManager.getInstance().clear();
        if (box != null) {
            box.stop();
        }
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void thePlayingChannelIsPushedToTheBox() throws Exception {
        DatagramSocket probe = new DatagramSocket(0);
        int searchPort = probe.getLocalPort();
        probe.close();
        Context context = RuntimeEnvironment.getApplication();
        ConfigManager.initPaths(context);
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
        box = SetTopBox.start(searchPort);
        LoginStateManager.getInstance().setState(2);
        DeviceManager.getInstance().init(context);
        idleUntil(() -> !DlnaManager.getInstance().getDmrList().isEmpty());
        DlnaManager.getInstance().selectDmr(DlnaManager.getInstance().getDmrList().get(0));

        // a channel plays on the phone, as the TV screen starts it
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("URL", "http://127.0.0.1:8080/media/ch01_4.mp4");
        extras.putString("playuri4dlna", PlayUriBuilder.build("101", "ch01"));
        new LocalPlayer().play(new MediaInfo(), extras, screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        VOPlayerActivity activity = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_small_screen_play_push).performClick();
        idleUntil(() -> box.getUrl() != null);
        assertEquals(PlayUriBuilder.build("101", "ch01"), box.getUrl());
        assertEquals("PLAYING", box.getState());
    }
}
