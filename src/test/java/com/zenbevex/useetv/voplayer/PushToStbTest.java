/*
 * Pushes playback from the phone's player screen to a set-top box started on a local UDP port. The
 * test finds a free port, points the DLNA search at it, starts the box there, waits until
 * DlnaManager lists a renderer and selects it. A channel started through LocalPlayer opens
 * VOPlayerActivity, and its push button must send the box a URL ending in the channel code and
 * leave the box PLAYING. A 125-second bookmark stored for movie m01 must then reach the box as
 * breakpoint=125 when the movie is played from its detail screen and pushed.
 */
package com.zenbevex.useetv.voplayer;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.servicesdk.bookmark.AddBookmarkForDividePlatformLoader;
import com.talletia.servicesdk.types.BookmarkType;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.PortalSession;
import com.zenbevex.useetv.fragments.STBMgrFragmentTest;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.playback.LocalPlayer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.DatagramSocket;

import stubs.stb.SetTopBox;

/** A playing channel, and a movie resumed from its bookmark, are pushed from the player's push button to the set-top box. */
@RunWith(RobolectricTestRunner.class)
public class PushToStbTest {
    @Rule
    public final PortalSession portal = new PortalSession();
    private SetTopBox box;
    private ActivityController<VOPlayerActivity> player;

    /**
     * Teardown runs in order. It first destroys the player screen if the test left one open. It
     * then clears the DeviceManager singleton's devices so the next test starts without this box,
     * and finally stops the box.
     */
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
    public void aPlayingChannelAndAResumedMovieArePushedToTheBox() throws Exception {
        com.talletia.iptvclient.android.androidsdk.SharedStateReset.forgetDlnaNetworkReceiver();
        // Binding to port 0 lets the system pick a free UDP port. The socket is closed at once so
        // that the box can bind the same number.
        DatagramSocket probe = new DatagramSocket(0);
        int searchPort = probe.getLocalPort();
        probe.close();
        MainActivityNew main = logIn("bob", "bob123");
        Context context = RuntimeEnvironment.getApplication();
        STBMgrFragmentTest.pointSearchAt(context, searchPort);
        box = SetTopBox.start(searchPort);
        DeviceManager.getInstance().init(context);
        // The box answers the search asynchronously, and taking the first renderer only works once
        // the list is non-empty.
        STBMgrFragmentTest.waitFor(() -> !DlnaManager.getInstance().getDmrList().isEmpty());
        DlnaManager.getInstance().selectDmr(DlnaManager.getInstance().getDmrList().get(0));

        // a channel plays on the phone, as the TV screen starts it
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("URL", "http://127.0.0.1:8080/media/ch01_4.mp4");
        // The push uses playuri4dlna, built from "101" and "ch01", rather than the local URL. That
        // is why the box's URL is checked to end with &channelcode=ch01.
        extras.putString("playuri4dlna", PlayUriBuilder.build("101", "ch01"));
        new LocalPlayer().play(new MediaInfo(), extras, screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        player = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup();
        VOPlayerActivity activity = player.get();

        activity.findViewById(R.id.btn_small_screen_play_push).performClick();
        STBMgrFragmentTest.waitFor(() -> box.getUrl() != null);
        assertTrue(box.getUrl(), box.getUrl().endsWith("&channelcode=ch01"));
        assertEquals("PLAYING", box.getState());
        // The screen is destroyed here and the field cleared, so that tearDown does not destroy it
        // a second time.
        player.pause().stop().destroy();
        player = null;

        // a movie left at 2:05 plays from its screen at its bookmark; pushed, the box gets that breakpoint
        new AddBookmarkForDividePlatformLoader(BookmarkType.TYPE_BOOKMARK_PROGRAM, "m01", "C_MOVIE_DRAMA", 125, "bob", "0") {
            // showView is left empty because only the bookmark stored on the portal matters; the
            // reply itself is not used.
            public void showView(Request request, Response response) {
            }
        }.load();
        // Idling lets the bookmark request finish before the detail screen looks up where m01
        // resumes.
        idle(20);
        main.showDetilMovieFragment("m01");
        idle(40);
        View detail = main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment").getView();
        detail.findViewById(R.id.image_movie_play_layout).performClick();
        idle(20);
        detail.findViewById(R.id.btn_small_screen_play_push).performClick();
        // The test waits for a URL naming m01 because the box still holds the channel URL from the
        // first push.
        STBMgrFragmentTest.waitFor(() -> box.getUrl().contains("m01"));
        assertTrue(box.getUrl(), box.getUrl().endsWith("&breakpoint=125"));
    }
}
