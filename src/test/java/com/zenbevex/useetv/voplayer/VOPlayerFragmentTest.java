/*
 * Plays movies in VOPlayerActivity against an HttpServer on a free local port that answers every
 * path with the same playlist. open() runs LocalPlayer.play, builds the player screen from the
 * started intent, fires surfaceCreated on the fake surface holder and polls until the player
 * reports playing. The first test covers pause, seeking, the definition switch and recreation. The
 * second checks the network hint shown when leaving a downloaded file for a stream. The third
 * checks the subtitle popup with Support_Multitrack set to "1".
 */
package com.zenbevex.useetv.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.playback.LocalPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

/**
 * Playing a movie: the play button's extras open the player screen, which plays the stream from a
 * local server through the player stand-in; pause, seek, the definition popup, the track list and
 * the subtitle button work on it.
 */
@RunWith(RobolectricTestRunner.class)
public class VOPlayerFragmentTest {

    /**
     * Every URL gets this same playlist. Two 300-second segments give the 600000 ms duration the
     * first test expects, and the two AUDIO entries give its audio asset count of 2.
     */
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Thai\",LANGUAGE=\"th\"\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\"\n"
            + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"English\",LANGUAGE=\"en\"\n"
            + "#EXTINF:300,\nseg0.ts\n#EXTINF:300,\nseg1.ts\n#EXT-X-ENDLIST\n";

    private HttpServer server;
    private String base;
    private ActivityController<VOPlayerActivity> playerScreen;

    @Before
    public void setUp() throws IOException {
        // Port 0 picks a free port, and base is built from the port that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = PLAYLIST.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        LoginStateManager.getInstance().setState(2);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, freeing the port between tests.
        server.stop(0);
    }

    private VOPlayerFragment open(Bundle extras, boolean downloaded) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        LocalPlayer player = new LocalPlayer();
        // A downloaded file is marked as needing no network. The second test relies on this for
        // the hint that appears when it switches to a stream.
        player.setNeedNetwork(!downloaded);
        player.play(new CaptionInfo(), extras, screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        playerScreen = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup();
        VOPlayerActivity activity = playerScreen.get();
        VOPlayerFragment fragment = (VOPlayerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("VOPlayerFragment");
        // Robolectric never creates the surface itself, so surfaceCreated is called by hand on
        // each callback the fragment registered on the holder.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(fragment.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The loop polls for at most 100 rounds, each sleeping 30 ms and advancing the main looper
        // 50 ms, while the playlist is fetched from the server.
        for (int i = 0; i < 100 && !fragment.player.isNowPlaying(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return fragment;
    }

    @Test
    public void movieFromItsPlayButtonPlaysPausesSeeksAndSwitchesDefinition() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("URL", base + "/sd.m3u8");
        extras.putString("url_sd", base + "/sd.m3u8");
        extras.putString("url_hd", base + "/hd.m3u8");
        extras.putString("programname", "Big Movie");
        VOPlayerFragment fragment = open(extras, false);

        assertTrue(fragment.player.isNowPlaying());
        assertEquals(base + "/sd.m3u8", fragment.player.getUrl());
        assertEquals(600000L, fragment.player.getDuration());
        assertEquals(2, fragment.commonPlayer.getAssetCount(APPCommonPlayerAssetSelection.AssetType.Asset_Audio));

        fragment.playPauseListener.onClick(null);
        assertFalse(fragment.player.isNowPlaying());
        // seekTo takes a fraction of the duration: 0.5 of 600000 ms is 300000 ms.
        fragment.player.seekTo(0.5f);
        assertEquals(300000L, fragment.player.getCurrentPosition());

        fragment.getView().findViewById(R.id.btn_full_screen_video).performClick();
        ((ListView) fragment.definitionPopup.getContentView().findViewById(R.id.listvew_player_video))
                .performItemClick(null, 1, 1);
        // Picking row 1 of the definition list moves playback to url_hd, and the loop waits until
        // the player reports playing again.
        for (int i = 0; i < 100 && !fragment.player.isNowPlaying(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(base + "/hd.m3u8", fragment.player.getUrl());
        assertEquals("4", fragment.currentDefinition);
        // The position is kept across the switch, so it is at least the 300000 ms reached by the
        // seek.
        assertTrue(fragment.player.getCurrentPosition() >= 300000L);

        // recreated from its saved state, the screen holds one player
        ViewGroup box = (ViewGroup) playerScreen.recreate().get().findViewById(R.id.playerclient_player_fullscreen_fragment_container);
        // recreate() restores the screen from its saved state; a child count of 1 shows that the
        // container did not receive a second player.
        assertEquals(1, box.getChildCount());
    }

    /** Leaving a downloaded file for a stream first shows the network hint; going on plays the stream from there. */
    @Test
    public void leavingTheDownloadedFileWaitsForTheNetworkHint() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("URL", base + "/local.m3u8");
        extras.putString("url_sd", base + "/sd.m3u8");
        extras.putString("url_hd", base + "/hd.m3u8");
        VOPlayerFragment fragment = open(extras, true);
        fragment.getView().findViewById(R.id.btn_full_screen_video).performClick();
        ((ListView) fragment.definitionPopup.getContentView().findViewById(R.id.listvew_player_video))
                .performItemClick(null, 1, 1);
        // With the hint shown, the player stays on the local file until the hint is answered.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.llayout_net_hint).getVisibility());
        assertEquals(base + "/local.m3u8", fragment.player.getUrl());

        fragment.getView().findViewById(R.id.llayout_continue_play).performClick();
        // Continuing from the hint plays the url_hd stream picked earlier, so the loop waits until
        // the player's URL changes to it.
        for (int i = 0; i < 100 && !(base + "/hd.m3u8").equals(fragment.player.getUrl()); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(base + "/hd.m3u8", fragment.player.getUrl());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.llayout_net_hint).getVisibility());
    }

    /** With multitrack on, the subtitle button lists the stream's subtitles and turns them on and off. */
    @Test
    public void subtitleButtonTurnsSubtitlesOnAndOff() throws Exception {
        // The property is set before open() and reset right after. The button is still visible
        // after the reset, which shows the screen reads the value while it is built; later tests
        // start with multitrack off.
        AccessLocalInfo.setPortalPropertyValue("Support_Multitrack", "1");
        Bundle extras = new Bundle();
        extras.putString("URL", base + "/sd.m3u8");
        VOPlayerFragment fragment = open(extras, false);
        AccessLocalInfo.setPortalPropertyValue("Support_Multitrack", "0");

        View button = fragment.getView().findViewById(R.id.btn_full_screen_subtitle);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        ListView tracks = (ListView) fragment.subtitlePopup.getContentView().findViewById(R.id.asset_list);
        // The playlist has one SUBTITLES entry, but the list has two rows: row 0 turns subtitles
        // on and row 1 turns them off.
        assertEquals(2, tracks.getAdapter().getCount());
        assertFalse(fragment.videoPlayer.isSubtitleEnabled());
        tracks.getAdapter().getView(0, null, tracks).performClick();
        assertTrue(fragment.videoPlayer.isSubtitleEnabled());
        tracks.getAdapter().getView(1, null, tracks).performClick();
        assertFalse(fragment.videoPlayer.isSubtitleEnabled());
    }
}
