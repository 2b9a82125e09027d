/*
 * Runs the app under Robolectric against a local HTTP portal on port 8080 to exercise live,
 * catch-up, episode and movie playback, full-screen controls and track popups, purchase
 * authorisation and ordering, rotation with the player lock, downloads and deletion, subscriptions
 * and sharing. Most tests log in through SearchJobTest.logIn, open a screen on the returned
 * MainActivityNew, click views built from adapters, and poll with idle until asynchronous work
 * shows. Players come either from the VOPlayerActivity that a recorded intent names (playerScreen)
 * or as a child fragment of a detail screen (playMovie, series), and playing() fires the surface
 * callbacks so playback can begin. Each test gets a fresh portal in setUp, and tearDown clears the
 * download manager's tasks and stops the portal so nothing carries over.
 */
package com.zenbevex.useetv;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection.AssetStatus;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection.AssetType;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.zenbevex.useetv.fragments.TvJobsTest;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.voplayer.VOPlayerActivity;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;

import it.sephiroth.android.library.widget.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.billing.BillingService;
import stubs.portal.PortalServer;

/** Playing, ordering, subscriptions, downloads and sharing through the app's screens, against the stand-in portal on 8080. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        // Port 8080 must match the host and port in every expected media URL.
        portal = PortalServer.start(8080);
    }

    @After
    public void tearDown() {
        // the receiver the login registered belongs to this test's application
        NetworkStateReceiver.unregisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        // The download manager comes from getInstance, so its tasks outlive a test unless removed
        // here; later polls on getTasks(1) rely on it starting empty.
        DownloadTaskMgr tasks = DownloadTaskMgr.getInstance();
        tasks.deleteTasks(tasks.getTasks(0));
        // For each entry of getTasks(1), its tasks under state 0 are deleted while its code can
        // still be looked up, and the entries themselves are deleted only afterwards.
        for (DownloadInfo head : tasks.getTasks(1)) {
            tasks.deleteTasks(tasks.getTasksOfHead(0, head.getCode()));
        }
        tasks.deleteTasks(tasks.getTasks(1));
        // The portal stops last so that the next test's setUp can bind port 8080 again.
        portal.stop();
    }

    /** Starts the player's surface and waits until it plays. */
    public static VOPlayerFragment playing(VOPlayerFragment player) throws InterruptedException {
        // The holder of a Robolectric surface view does not create a surface on its own, so each
        // registered callback is sent surfaceCreated by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(player.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Polls at most 100 rounds; the player is returned whether or not it started, leaving the
        // caller's isNowPlaying assertion to decide.
        for (int i = 0; i < 100 && !player.player.isNowPlaying(); i++) {
            idle(1);
        }
        return player;
    }

    /** The player screen that the last play button opened, playing. */
    private static VOPlayerFragment playerScreen(MainActivityNew main) throws InterruptedException {
        // Under Robolectric the play button's startActivity is only recorded, so the test reads
        // the intent and builds VOPlayerActivity from it itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VOPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VOPlayerActivity screen = Robolectric.buildActivity(VOPlayerActivity.class, intent).setup().get();
        // The player fragment inside that activity is found by the tag "VOPlayerFragment".
        return playing((VOPlayerFragment) screen.getSupportFragmentManager().findFragmentByTag("VOPlayerFragment"));
    }

    /** Opens a channel's detail from the TV tab; its pages are the catch-up list (0) and live (1). */
    private static List<Fragment> channelDetail(MainActivityNew main, int channel) throws InterruptedException {
        ListView channels = (ListView) TvJobsTest.tvTab(main).getView().findViewById(R.id.list_items);
        // A row is built from the adapter for that channel position and its cell3 is clicked,
        // rather than tapping a laid-out row.
        channels.getAdapter().getView(channel, null, channels).findViewById(R.id.cell3).performClick();
        List<Fragment> pages = null;
        // Polls up to 100 rounds until detail_container holds a fragment with at least two child
        // pages; pages stays null if the detail never appears.
        for (int i = 0; i < 100 && (pages == null || pages.size() < 2); i++) {
            idle(1);
            Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.detail_container);
            pages = detail == null ? null : detail.getChildFragmentManager().getFragments();
        }
        idle(10);
        return pages;
    }

    /** Taps the programme on now on a channel's live page and returns the player screen it opens. */
    private static VOPlayerFragment playLive(MainActivityNew main, int channel) throws InterruptedException {
        ((ListView) channelDetail(main, channel).get(1).getView().findViewById(R.id.detillivelist))
                .performItemClick(null, 0, 0);
        // Waits after the tap so that the player activity has been requested before playerScreen
        // reads the intent.
        idle(30);
        return playerScreen(main);
    }

    /**
     * From the TV tab a channel's live programme plays the URL the portal's 3500 gives (HD,
     * where the channel list's first is SD) and a catch-up programme of yesterday its recording; a
     * series episode plays from its detail.
     */
    @Test
    public void channelCatchUpAndEpisodePlayFromTheirScreens() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        // Channel 0's live page is index 1 of the detail's pages, and row 0 of it is the programme
        // on now.
        VOPlayerFragment live = playLive(main, 0);
        assertTrue(live.player.isNowPlaying());
        // The _4 suffix is the HD URL, the same suffix the definition test below ties to the HD
        // button label.
        assertEquals("http://127.0.0.1:8080/media/ch01_4.mp4", live.player.getUrl());
        // Leaving the player returns to the channel detail, whose pages are read next.
        live.onBackPressed();

        // Page 0 of the channel detail is the catch-up list.
        Fragment catchUp = main.getSupportFragmentManager().findFragmentById(R.id.detail_container)
                .getChildFragmentManager().getFragments().get(0);
        ((HListView) catchUp.getView().findViewById(R.id.detailLiveTabView)).performItemClick(null, 1, 1);
        // The day tab at position 1 has been chosen, so the programme list reloads before row 0 is
        // tapped.
        idle(20);
        ((ListView) catchUp.getView().findViewById(R.id.detillivelist)).performItemClick(null, 0, 0);
        idle(30);
        VOPlayerFragment recording = playerScreen(main);
        assertTrue(recording.player.isNowPlaying());
        // The eight digits in the recording's URL vary, so it is matched by pattern; the URL is
        // also the failure message.
        assertTrue(recording.player.getUrl(), recording.player.getUrl().matches(".*/media/ch01_\\d{8}0000_4\\.mp4"));
        recording.onBackPressed();

        main.onBackPressed();
        idle(10);
        // The service is built and its binder registered so that any bind to PushMessageService
        // from now on is given this instance.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, PushMessageService.class), service.onBind(null));
        // The series screen opens from here with code s01 and type C_SERIES.
        main.showDetailSeriesFragment("s01", "C_SERIES");
        idle(40);
        Fragment series = main.getSupportFragmentManager().findFragmentByTag("DetailSeriesFragment");
        ((GridView) series.getView().findViewById(R.id.detail_series_episodes)).performItemClick(null, 1, 1);
        idle(40);
        // An episode plays in a player embedded in the series screen's child fragments, not in a
        // new activity.
        VOPlayerFragment episode = playing((VOPlayerFragment) series.getChildFragmentManager()
                .findFragmentByTag("VOPlayerFragment"));
        assertTrue(episode.player.isNowPlaying());
        // The character class accepts either definition suffix, 1 or 4.
        assertTrue(episode.player.getUrl(), episode.player.getUrl().matches(".*/media/s01e02_[14]\\.mp4"));
    }

    /**
     * In full screen, a live channel's list switches to another channel, whose definitions
     * the popup then switches between; the sound button mutes and restores the volume.
     */
    @Test
    public void fullScreenChannelListDefinitionAndSound() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 is set before anything plays so that the mute and restore below have a known
        // level to return to.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        MainActivityNew main = logIn("alice", "alice123");
        VOPlayerFragment player = playLive(main, 0);
        View screen = player.getView();
        // Tapping the video surface brings up the full-screen controls.
        player.surfaceView.performClick();
        assertEquals(View.VISIBLE, player.fullScreenControls.getVisibility());

        screen.findViewById(R.id.channel_list_switch).performClick();
        ListView channels = (ListView) screen.findViewById(R.id.channel_list);
        assertEquals(View.VISIBLE, channels.getVisibility());
        // Each channel once, though ch01 and ch05 stand in two of the TV tab's columns.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < channels.getAdapter().getCount(); i++) {
            // Each title is read from a view freshly built by the adapter, so the list is checked
            // without being laid out.
            names.add(((TextView) channels.getAdapter().getView(i, null, channels).findViewById(R.id.title_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("Usee News", "Usee Movies", "Usee Sport", "Usee Kids", "Usee World"), names);
        // Position 1 is the second channel, whose stream URLs carry ch02.
        channels.performItemClick(null, 1, 1);
        // playing() fires the surface callbacks again and waits for the new channel to start.
        playing(player);
        // The switched channel starts on definition suffix 1.
        assertEquals("http://127.0.0.1:8080/media/ch02_1.mp4", player.player.getUrl());
        // Waits until the fragment's currentDefinition reads "1", matching that URL, before
        // opening the definition popup.
        for (int i = 0; i < 100 && !"1".equals(player.currentDefinition); i++) {
            idle(1);
        }

        // The same button that opens the definition popup later shows the chosen definition's
        // label.
        screen.findViewById(R.id.btn_full_screen_video).performClick();
        assertTrue(player.definitionPopup.isShowing());
        ListView definitions = (ListView) player.definitionPopup.getContentView().findViewById(R.id.listvew_player_video);
        // Row 1 of the popup switches to the _4 stream, after which the button reads the HD
        // string.
        definitions.performItemClick(null, 1, 1);
        playing(player);
        assertEquals("http://127.0.0.1:8080/media/ch02_4.mp4", player.player.getUrl());
        assertEquals(main.getString(R.string.play_vedio_type_hd),
                ((android.widget.Button) screen.findViewById(R.id.btn_full_screen_video)).getText().toString());

        View sound = screen.findViewById(R.id.btn_full_screen_volume);
        // After two presses the volume is 0, and a third press restores 7, the level set at the
        // start.
        sound.performClick();
        sound.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        sound.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Opens a movie's detail screen, taps play and returns the player it embeds, playing. */
    private static VOPlayerFragment playMovie(MainActivityNew main, String code) throws InterruptedException {
        main.showDetilMovieFragment(code);
        idle(40);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment");
        // The play control of the movie's detail screen embeds the player as a child fragment
        // tagged "VOPlayerFragment".
        detail.getView().findViewById(R.id.image_movie_play_layout).performClick();
        idle(20);
        VOPlayerFragment player = (VOPlayerFragment) detail.getChildFragmentManager()
                .findFragmentByTag("VOPlayerFragment");
        // Failing here reports a missing player before its surface is used.
        assertNotNull(player);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(player.surfaceView).getFakeSurfaceHolder();
        // As in playing(), the fake surface's callbacks are fired by hand so playback can start.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        for (int i = 0; i < 100 && !player.player.isNowPlaying(); i++) {
            idle(1);
        }
        return player;
    }

    /** A movie plays from its screen, pauses and seeks; leaving it keeps a bookmark it resumes from. */
    @Test
    public void movieFromItsScreenPlaysAndResumesFromItsBookmark() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        // Movie m01 plays from its _4 URL.
        VOPlayerFragment player = playMovie(main, "m01");
        assertTrue(player.player.isNowPlaying());
        assertEquals("http://127.0.0.1:8080/media/m01_4.mp4", player.player.getUrl());

        // The play/pause listener is called directly, with no view, to pause.
        player.playPauseListener.onClick(null);
        assertFalse(player.player.isNowPlaying());
        // seekTo takes a fraction of the duration; for a 60000 ms movie, 0.5 seeks to 30000 ms and
        // stoppedAt becomes 30.
        player.player.seekTo(0.5f);
        // Milliseconds are divided by 1000 because the breakpoint argument is compared in seconds.
        long stoppedAt = player.player.getCurrentPosition() / 1000;
        assertTrue(stoppedAt > 0);
        main.onBackPressed();
        idle(20);

        VOPlayerFragment again = playMovie(main, "m01");
        // A missing breakpoint reads as -1 so the assertion fails instead of Long.parseLong
        // throwing.
        assertEquals(stoppedAt, again.getArguments().getString("breakpoint") == null ? -1
                : Long.parseLong(again.getArguments().getString("breakpoint")));
        // The resumed player must stand at the same whole second as the one left.
        assertEquals(stoppedAt, again.player.getCurrentPosition() / 1000);

        // watched to within 10 s of its end, the movie loses its bookmark and starts again from 0
        again.player.seekTo((again.player.getDuration() - 5000f) / again.player.getDuration());
        main.onBackPressed();
        idle(20);
        // Opened again, the movie gets breakpoint "0".
        assertEquals("0", playMovie(main, "m01").getArguments().getString("breakpoint"));
    }

    /** Presses the row of that label in a track popup and returns the popup's labels. */
    private static List<String> press(PopupWindow popup, String label) {
        // The label must be among the rows, or pressed stays null and the click fails.
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.asset_list);
        List<String> labels = new ArrayList<String>();
        View pressed = null;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            labels.add(((TextView) row.findViewById(R.id.txtvew_full_screen_video)).getText().toString());
            // Keeps the last row whose label matches; every label is still collected for the
            // return value.
            pressed = label.equals(labels.get(i)) ? row : pressed;
        }
        pressed.performClick();
        return labels;
    }

    /**
     * A film whose stream lists audio and subtitle tracks (m03): in full screen the audio and
     * subtitle buttons list them, and the row pressed becomes the player's track.
     */
    @Test
    public void filmTracksSwitchFromTheirPopups() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        VOPlayerFragment player = playMovie(main, "m03");
        View screen = player.getView();
        // The full-screen button is pressed first because the audio and subtitle buttons used
        // below are the full-screen ones.
        screen.findViewById(R.id.btn_fullscreen).performClick();
        assertTrue(player.isFullScreen);

        screen.findViewById(R.id.btn_full_screen_audio).performClick();
        // English is row 1, so the playing audio asset index becomes 1.
        assertEquals(Arrays.asList("Japanese", "English"), press(player.audioTrackPopup, "English"));
        assertEquals(1, player.videoPlayer.getAssetIndex(AssetType.Asset_Audio, AssetStatus.Asset_Playing));

        screen.findViewById(R.id.btn_full_screen_subtitle).performClick();
        // The subtitle popup ends with a "disable" row; Indonesian at row 1 becomes the playing
        // subtitle and subtitles stay on.
        assertEquals(Arrays.asList("English", "Indonesian", "disable"), press(player.subtitlePopup, "Indonesian"));
        assertEquals(1, player.videoPlayer.getAssetIndex(AssetType.Asset_Subtitle, AssetStatus.Asset_Playing));
        assertTrue(player.videoPlayer.isSubtitleEnabled());
    }

    /**
     * The authorisation's answers (4000): owned content plays (0), content the portal does not know
     * is refused (1) with its code in the message, content to buy with no anchor for the order popup
     * is refused; offline nothing is asked and play is refused.
     */
    @Test
    public void authorisationAnswersGoToTheirBranches() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        final List<Integer> results = new ArrayList<Integer>();
        // The callback records every result code in order, so the list shows each branch's answer.
        PurchaseAuthenticator auth = new PurchaseAuthenticator(main, "1", "tag", new PayResultCallback() {
            public void onPayResult(int code, String message) {
                results.add(code);
            }
        }, null);
        // The decor view gives this authenticator an anchor for its order popup; the third
        // authenticator below gets none.
        auth.setTokenView(main.getWindow().getDecorView());
        // m05 is owned content, answered with code 0.
        auth.authWithTokens("m05", "C_MOVIE", "1");
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            idle(1);
        }
        assertEquals(Arrays.asList(0), results);

        // An unknown code is refused with 1, and the toast joins the auth_fail string to the code
        // 4001.
        auth.authWithTokens("nothing", "C_MOVIE", "1");
        for (int i = 0; i < 100 && results.size() < 2; i++) {
            idle(1);
        }
        assertEquals(Arrays.asList(0, 1), results);
        assertEquals(main.getString(R.string.auth_fail) + "4001", ShadowToast.getTextOfLatestToast());

        // Content to buy with no view to anchor the order popup at is refused, and the wait closes.
        final List<Integer> unanchored = new ArrayList<Integer>();
        new PurchaseAuthenticator(main, "1", "tag", new PayResultCallback() {
            public void onPayResult(int code, String message) {
                unanchored.add(code);
            }
        }, null).authWithTokens("m02", "C_MOVIE", "1");
        for (int i = 0; i < 100 && unanchored.isEmpty(); i++) {
            idle(1);
        }
        assertEquals(Arrays.asList(1), unanchored);
        // The wait dialog that the request opened must be closed once the refusal comes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        auth.authWithTokens("m05", "C_MOVIE", "1");
        // Only a short idle and no polling: the refusal comes without asking the portal, so it is
        // there at once.
        idle(2);
        assertEquals(Arrays.asList(0, 1, 1), results);
        assertEquals(main.getString(R.string.net_disable), ShadowToast.getTextOfLatestToast());
    }

    private static void turnPhone(Sensor accelerometer, float x, float y) throws InterruptedException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The event carries gravity on x and y: (-9.8, 0) is the phone on its side and (0, 9.8)
        // upright.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, 0f}).build());
        idle(2);
    }

    /** The player's lock: turning the phone takes the movie's player to full screen and back, but not while locked. */
    @Test
    public void turningThePhoneSwitchesFullScreenUnlessLocked() throws Exception {
        // The accelerometer is added before the player is made, so it exists when the player looks
        // for it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(accelerometer);
        MainActivityNew main = logIn("bob", "bob123");
        VOPlayerFragment player = playMovie(main, "m01");
        // Turned on its side, the player goes to full screen; upright again, it leaves it.
        turnPhone(accelerometer, -9.8f, 0f);
        assertTrue(player.isFullScreen);
        turnPhone(accelerometer, 0f, 9.8f);
        assertFalse(player.isFullScreen);

        // The small-screen lock also checks the full-screen lock, so both views show the same
        // locked state.
        player.getView().findViewById(R.id.sensor_lock_small_screen).performClick();
        assertTrue(((CheckBox) player.getView().findViewById(R.id.sensor_lock_full_screen)).isChecked());
        // While locked, the sideways turn leaves the player in small screen.
        turnPhone(accelerometer, -9.8f, 0f);
        assertFalse(player.isFullScreen);
    }

    /**
     * On WIFI a movie's download button offers the definitions it has; the picked one
     * downloads from the portal into the download folder, and the downloaded list plays the file.
     * A series' download button picks an episode in a definition, which downloads too.
     */
    @Test
    public void downloadsFromDetailScreensPlayFromTheDownloadedList() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // the detail reads the network's type name, which the shadow leaves unset
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // The wifi network is made active and the connectivity broadcast sent, so receivers see
        // the change before the detail opens.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        main.showDetilMovieFragment("m01");
        idle(40);
        main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment").getView()
                .findViewById(R.id.image_player_collect).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // m01 has no SD choice, so only HD is offered and already checked.
        assertEquals(View.GONE, picker.findViewById(R.id.download_sd_rb).getVisibility());
        assertTrue(((CompoundButton) picker.findViewById(R.id.download_hd_rb)).isChecked());
        picker.findViewById(R.id.video_detail_popup_download_layout).performClick();
        DownloadTaskMgr tasks = DownloadTaskMgr.getInstance();
        // Polls up to 100 rounds until getTasks(1) lists a task, which is then read as the
        // finished download.
        for (int i = 0; i < 100 && tasks.getTasks(1).isEmpty(); i++) {
            idle(1);
        }
        DownloadInfo done = tasks.getTasks(1).get(0);
        assertEquals("http://127.0.0.1:8080/media/m01_4.mp4", done.getDownloadUrl());
        File file = new File(tasks.getPlayUrl(done, false));
        // 256 * 1024 = 262144 bytes, the size of the portal's file.
        assertEquals(256 * 1024, file.length());

        main.showDownloadFragment();
        idle(20);
        Fragment downloaded = main.getSupportFragmentManager().findFragmentByTag("DownloadNewFragment")
                .getChildFragmentManager().getFragments().get(1);
        ListView list = (ListView) downloaded.getView().findViewById(R.id.pull_refresh_list);
        assertEquals(1, list.getAdapter().getCount());
        // the portal's 256 KB file, in whole MB
        assertEquals("0MB", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.subtitle)).getText().toString());
        // Tapping the row's container plays the file through a player activity, checked by
        // playerScreen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.container).performClick();
        idle(5);
        VOPlayerFragment player = playerScreen(main);
        assertTrue(player.player.isNowPlaying());
        // The player's URL is the local file path, not the portal URL.
        assertEquals(file.getAbsolutePath(), player.player.getUrl());
        player.onBackPressed();

        // The series screen again needs PushMessageService's binder registered before it opens.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, PushMessageService.class), service.onBind(null));
        main.showDetailSeriesFragment("s01", "C_SERIES");
        idle(40);
        main.getSupportFragmentManager().findFragmentByTag("DetailSeriesFragment").getView()
                .findViewById(R.id.detail_series_download).performClick();
        idle(20);
        picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing SD makes the episode download from its _1 URL.
        picker.findViewById(R.id.sd_rb).performClick();
        GridView episodes = (GridView) picker.findViewById(R.id.episode_grid);
        // Position 1 of the grid is the second episode, s01e02, and its built view is passed as
        // the clicked item.
        episodes.performItemClick(episodes.getAdapter().getView(1, null, episodes), 1, 1);
        // Polls until a second task is listed beside the movie's.
        for (int i = 0; i < 100 && tasks.getTasks(1).size() < 2; i++) {
            idle(1);
        }
        assertEquals("http://127.0.0.1:8080/media/s01e02_1.mp4", tasks.getTask("s01e02").getDownloadUrl());
        File episodeFile = new File(tasks.getPlayUrl(tasks.getTask("s01e02"), false));
        assertTrue(episodeFile.exists());

        // the episode stands in the downloaded list as its series' row, which opens the episode list; it plays from its file
        main.showDownloadFragment();
        idle(20);
        downloaded = main.getSupportFragmentManager().findFragmentByTag("DownloadNewFragment")
                .getChildFragmentManager().getFragments().get(1);
        list = (ListView) downloaded.getView().findViewById(R.id.pull_refresh_list);
        // Two rows: the movie, then the series row that stands for its episode.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("City Lights", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.subtitle)).getText().toString().endsWith("(1个视频)"));
        // The series row opens its episode list in detail_container rather than playing.
        row.findViewById(R.id.container).performClick();
        idle(10);
        View series = main.getSupportFragmentManager().findFragmentById(R.id.detail_container).getView();
        ListView episodeList = (ListView) series.findViewById(R.id.pull_refresh_list);
        assertEquals(1, episodeList.getAdapter().getCount());
        episodeList.getAdapter().getView(0, null, episodeList).findViewById(R.id.container).performClick();
        idle(5);
        player = playerScreen(main);
        assertEquals(episodeFile.getAbsolutePath(), player.player.getUrl());
        player.onBackPressed();

        // edit mode, the episode selected, delete confirmed: the task and its file are gone
        series.findViewById(R.id.edit_on).performClick();
        // In edit mode a click on the row's container selects the episode instead of playing it.
        episodeList.getAdapter().getView(0, null, episodeList).findViewById(R.id.container).performClick();
        series.findViewById(R.id.layout_bottom_button).performClick();
        // The delete is confirmed through the positive button of the app's own dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_positive_button).performClick();
        idle(5);
        assertFalse(tasks.hasTask("s01e02"));
        assertFalse(episodeFile.exists());
        // The same list object is re-read, so its adapter must have dropped the deleted row.
        assertEquals(0, episodeList.getAdapter().getCount());

        // the movie, selected in the downloads screen's edit mode and deleted, is gone with its file
        main.showDownloadFragment();
        idle(20);
        Fragment screen = main.getSupportFragmentManager().findFragmentByTag("DownloadNewFragment");
        // The downloaded tab is chosen before edit mode so the delete acts on that page's list.
        screen.getView().findViewById(R.id.download_tab_downloaded).performClick();
        screen.getView().findViewById(R.id.edit_on).performClick();
        list = (ListView) screen.getChildFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.pull_refresh_list);
        // Row 0 is the movie, the only download left.
        list.getAdapter().getView(0, null, list).findViewById(R.id.container).performClick();
        screen.getView().findViewById(R.id.download_delete).performClick();
        // This delete is confirmed through an AlertDialog's positive button, unlike the dialog
        // used for the episode.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(5);
        // The movie's task is looked up by the id of the info read after its download.
        assertFalse(tasks.hasTask(done.getTaskId()));
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    /** A priced movie shows the order popup and paying is refused as unpaid; a free one plays without it. */
    @Test
    public void pricedMovieShowsTheOrderPopupAndPayingIsUnpaid() throws Exception {
        // The portal's preview duration is set to 0 before logging in; with it the play button
        // opens the order popup checked below.
        portal.store().setProperty("VOD_Preview_Duration", "0");
        MainActivityNew main = logIn("bob", "bob123");
        main.showDetilMovieFragment("m02");
        idle(40);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment");
        detail.getView().findViewById(R.id.image_movie_play_layout).performClick();
        idle(20);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView products = (ListView) popup.getContentView().findViewById(R.id.product_list);
        // m02 offers exactly one product.
        assertEquals(1, products.getAdapter().getCount());
        // The product's period: 24 in rentalunit "6", hours.
        ArrayList<View> period = new ArrayList<View>();
        products.getAdapter().getView(0, null, products).findViewsWithText(period, "24" + main.getString(R.string.time_hour),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, period.size());

        popup.getContentView().findViewById(R.id.step_one_btn_buy).performClick();
        idle(10);
        // The last billing request must name product P_MOVIE with amount 15000.
        assertTrue(BillingService.requests().get(BillingService.requests().size() - 1).contains("P_MOVIE 15000"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> said = new ArrayList<View>();
        dialog.getWindow().getDecorView().findViewsWithText(said, main.getString(R.string.pay_failed),
                View.FIND_VIEWS_WITH_TEXT);
        assertTrue(dialog.isShowing());
        // The dialog shows the pay_failed string exactly once.
        assertEquals(1, said.size());

        // Going back from the priced movie before opening a free one.
        main.onBackPressed();
        idle(10);
        VOPlayerFragment free = playMovie(main, "m01");
        assertTrue(free.player.isNowPlaying());
        // The latest popup is still the order popup, so the free movie opened none.
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** The cancel-renewal button of the first order on the orders screen. */
    private static View cancelRenewalButton(MainActivityNew main) throws InterruptedException {
        main.showOrderRecordersFragment();
        idle(40);
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("OrderRecordersNewfragment");
        ExpandableListView records = (ExpandableListView) orders.getView().findViewById(R.id.records_list);
        // The first order group must hold exactly one child, whose view gives the cancel-renewal
        // button.
        assertEquals(1, records.getExpandableListAdapter().getChildrenCount(0));
        return records.getExpandableListAdapter().getChildView(0, 0, false, null, records)
                .findViewById(R.id.btn_aeu_pvrplans_item);
    }

    /** The user's subscription is listed; cancelling its renewal is stored by the portal. */
    @Test
    public void ordersAreListedAndRenewalIsCancelled() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        View cancel = cancelRenewalButton(main);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        ArrayList<View> price = new ArrayList<View>();
        main.getSupportFragmentManager().findFragmentByTag("OrderRecordersNewfragment").getView()
                .findViewsWithText(price, "50000.0", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(price.isEmpty());
        cancel.performClick();
        idle(5);
        // The confirm dialog's button has the id more_logout_dialog_ok.
        ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok).performClick();
        idle(20);
        // The orders screen is opened anew, and the cancelled order's button is now GONE.
        assertEquals(View.GONE, cancelRenewalButton(main).getVisibility());
    }

    /** Sharing a movie from its screen sends WeChat its title and link. */
    @Test
    public void movieSharedFromItsScreenReachesWeChat() throws Exception {
        // $CONTENTNAME$ in the portal's share title template is replaced by the movie's name.
        portal.store().setProperty("Share_Video_Title", "Watch $CONTENTNAME$");
        MainActivityNew main = logIn("bob", "bob123");
        // Installing the package makes the share popup find the messaging app present.
        shadowOf(main.getPackageManager()).installPackage(wechat());
        main.showDetilMovieFragment("m01");
        idle(40);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment");
        detail.getView().findViewById(R.id.image_player_share).performClick();
        idle(5);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_wechat).performClick();
        idle(5);
        // sentRequests lists every request sent; the last one is this share.
        List<SendMessageToWX.Req> sent = WXAPIFactory.sentRequests();
        SendMessageToWX.Req req = sent.get(sent.size() - 1);
        assertEquals("Watch The Long Road", req.message.title);
        // The link ends with the portal's detail page for m01 with videotype 1.
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("/iptvepg/videodetail.jsp?videoid=m01&videotype=1"));
        // A title with a dollar sign goes into the text as it is.
        ((DetilMovieNewFragment) detail).getMovie().setAssetName("$5 a Day");
        // With "$5" in a regex replacement, $5 would name a group; the expected title shows the
        // name goes in as plain text.
        detail.getView().findViewById(R.id.image_player_share).performClick();
        idle(5);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_wechat).performClick();
        idle(5);
        sent = WXAPIFactory.sentRequests();
        assertEquals("Watch $5 a Day", sent.get(sent.size() - 1).message.title);
    }

    private static PackageInfo wechat() {
        // A minimal PackageInfo with the package name set on both the info and its
        // ApplicationInfo, enough for the shadow package manager to install it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        return info;
    }
}
