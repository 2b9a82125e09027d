package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.billing.BillingService;
import stubs.portal.PortalServer;

/** Issue 7 jobs 1-3 and issue 9 job 1 through the app's screens, against the stand-in portal on 8080. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(8080);
    }

    @After
    public void tearDown() {
        // the receiver the login registered belongs to this test's application
        NetworkStateReceiver.unregisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        portal.stop();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Logs in as the login screen does and opens the main screen. */
    private static MainActivityNew logIn(String user, String password) throws InterruptedException {
        LoginManager login = LoginManager.getInstance();
        login.setLoginListener(new StringPairCallback() {
            public void onResult(String code, String message) {
            }
        });
        assertEquals(0, login.login(RuntimeEnvironment.getApplication()));
        login.loginWithCredentials(user, password);
        for (int i = 0; i < 200 && LoginStateManager.getInstance().getState() != 2; i++) {
            idle(1);
        }
        assertEquals(2, LoginStateManager.getInstance().getState());
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        idle(20);
        return main;
    }

    /** Opens a movie's detail screen, taps play and returns the player it embeds, playing. */
    private static VOPlayerFragment playMovie(MainActivityNew main, String code) throws InterruptedException {
        main.showDetilMovieFragment(code);
        idle(40);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment");
        detail.getView().findViewById(R.id.image_movie_play_layout).performClick();
        idle(20);
        VOPlayerFragment player = (VOPlayerFragment) detail.getChildFragmentManager()
                .findFragmentByTag("VOPlayerFragment");
        assertNotNull(player);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(player.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        for (int i = 0; i < 100 && !player.player.isNowPlaying(); i++) {
            idle(1);
        }
        return player;
    }

    /** Job 1: a movie plays from its screen, pauses and seeks; leaving it keeps a bookmark it resumes from. */
    @Test
    public void movieFromItsScreenPlaysAndResumesFromItsBookmark() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        VOPlayerFragment player = playMovie(main, "m01");
        assertTrue(player.player.isNowPlaying());
        assertEquals("http://127.0.0.1:8080/media/m01_4.mp4", player.player.getUrl());

        player.playPauseListener.onClick(null);
        assertFalse(player.player.isNowPlaying());
        player.player.seekTo(0.5f);
        long stoppedAt = player.player.getCurrentPosition() / 1000;
        assertTrue(stoppedAt > 0);
        main.onBackPressed();
        idle(20);

        VOPlayerFragment again = playMovie(main, "m01");
        assertEquals(stoppedAt, again.getArguments().getString("breakpoint") == null ? -1
                : Long.parseLong(again.getArguments().getString("breakpoint")));
    }

    /** Job 2: a priced movie shows the order popup and paying is refused as unpaid; a free one plays without it. */
    @Test
    public void pricedMovieShowsTheOrderPopupAndPayingIsUnpaid() throws Exception {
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
        assertEquals(1, products.getAdapter().getCount());

        popup.getContentView().findViewById(R.id.step_one_btn_buy).performClick();
        idle(10);
        assertTrue(BillingService.requests().get(BillingService.requests().size() - 1).contains("P_MOVIE 15000"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> said = new ArrayList<View>();
        dialog.getWindow().getDecorView().findViewsWithText(said, main.getString(R.string.pay_failed),
                View.FIND_VIEWS_WITH_TEXT);
        assertTrue(dialog.isShowing());
        assertEquals(1, said.size());

        main.onBackPressed();
        idle(10);
        VOPlayerFragment free = playMovie(main, "m01");
        assertTrue(free.player.isNowPlaying());
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** The cancel-renewal button of the first order on the orders screen. */
    private static View cancelRenewalButton(MainActivityNew main) throws InterruptedException {
        main.showOrderRecordersFragment();
        idle(40);
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("OrderRecordersNewfragment");
        ExpandableListView records = (ExpandableListView) orders.getView().findViewById(R.id.records_list);
        assertEquals(1, records.getExpandableListAdapter().getChildrenCount(0));
        return records.getExpandableListAdapter().getChildView(0, 0, false, null, records)
                .findViewById(R.id.btn_aeu_pvrplans_item);
    }

    /** Job 3: the user's subscription is listed; cancelling its renewal is stored by the portal. */
    @Test
    public void ordersAreListedAndRenewalIsCancelled() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        View cancel = cancelRenewalButton(main);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        idle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok).performClick();
        idle(20);
        assertEquals(View.GONE, cancelRenewalButton(main).getVisibility());
    }

    /** Issue 9 job 1: sharing a movie from its screen sends WeChat its title and link. */
    @Test
    public void movieSharedFromItsScreenReachesWeChat() throws Exception {
        portal.store().setProperty("Share_Video_Title", "Watch $CONTENTNAME$");
        MainActivityNew main = logIn("bob", "bob123");
        shadowOf(main.getPackageManager()).installPackage(wechat());
        main.showDetilMovieFragment("m01");
        idle(40);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment");
        detail.getView().findViewById(R.id.image_player_share).performClick();
        idle(5);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_wechat).performClick();
        idle(5);
        List<SendMessageToWX.Req> sent = WXAPIFactory.sentRequests();
        SendMessageToWX.Req req = sent.get(sent.size() - 1);
        assertEquals("Watch The Long Road", req.message.title);
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("/iptvepg/videodetail.jsp?videoid=m01&videotype=1"));
    }

    private static PackageInfo wechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        return info;
    }
}
