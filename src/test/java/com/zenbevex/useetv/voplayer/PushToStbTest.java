package com.zenbevex.useetv.voplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.STBMgrFragmentTest;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.playback.LocalPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.DatagramSocket;

import stubs.stb.SetTopBox;

/** Issue 8 job 2: a playing channel is pushed from the player's push button to the set-top box. */
@RunWith(RobolectricTestRunner.class)
public class PushToStbTest {
    private SetTopBox box;
    private ActivityController<VOPlayerActivity> player;

    @After
    public void tearDown() {
        if (player != null) {
            player.pause().stop().destroy();
        }
        DeviceManager.getInstance().clear();
        if (box != null) {
            box.stop();
        }
    }

    @Test
    public void thePlayingChannelIsPushedToTheBox() throws Exception {
        com.talletia.iptvclient.android.androidsdk.SharedStateReset.forgetDlnaNetworkReceiver();
        DatagramSocket probe = new DatagramSocket(0);
        int searchPort = probe.getLocalPort();
        probe.close();
        Context context = RuntimeEnvironment.getApplication();
        STBMgrFragmentTest.pointSearchAt(context, searchPort);
        box = SetTopBox.start(searchPort);
        LoginStateManager.getInstance().setState(2);
        DeviceManager.getInstance().init(context);
        STBMgrFragmentTest.waitFor(() -> !DlnaManager.getInstance().getDmrList().isEmpty());
        DlnaManager.getInstance().selectDmr(DlnaManager.getInstance().getDmrList().get(0));

        // a channel plays on the phone, as the TV screen starts it
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("URL", "http://127.0.0.1:8080/media/ch01_4.mp4");
        extras.putString("playuri4dlna", PlayUriBuilder.build("101", "ch01"));
        new LocalPlayer().play(new MediaInfo(), extras, screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        player = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup();
        VOPlayerActivity activity = player.get();

        activity.findViewById(R.id.btn_small_screen_play_push).performClick();
        STBMgrFragmentTest.waitFor(() -> box.getUrl() != null);
        assertEquals(PlayUriBuilder.build("101", "ch01"), box.getUrl());
        assertEquals("PLAYING", box.getState());
    }
}
