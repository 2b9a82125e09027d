package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.idleUntil;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.zenbevex.useetv.LoginManager;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.voplayer.VOPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

/** Home: what its banners, recommended rows and "more" lists open, and what the guest is asked instead. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    private static MainActivityNew logInWithService(String user, String password) throws InterruptedException {
        MainActivityNew main;
        if (user.equals("guest")) {
            // The guest's login ends in a state of its own.
            LoginManager.getInstance().setLoginListener(new StringPairCallback() {
                public void onResult(String code, String message) {
                }
            });
            assertEquals(0, LoginManager.getInstance().login(RuntimeEnvironment.getApplication()));
            LoginManager.getInstance().loginWithCredentials(user, password);
            for (int i = 0; i < 200 && LoginStateManager.getInstance().getState() != 5; i++) {
                idle(1);
            }
            assertEquals(5, LoginStateManager.getInstance().getState());
            main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
            idle(20);
        } else {
            main = logIn(user, password);
        }
        // Android binds the series screen to the app's service; Robolectric needs to be told which binder it returns.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, PushMessageService.class), service.onBind(null));
        return main;
    }

    private static Fragment detail(MainActivityNew main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.detail_container);
    }

    /** The player the app started last (LocalPlayer opens it), or null. */
    private static Intent player(MainActivityNew main) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        return started == null || !started.getComponent().getClassName().equals(VOPlayerActivity.class.getName())
                ? null : started;
    }

    private static void clickBanner(HomeFragment home, String linkType) throws InterruptedException {
        for (int i = 0; i < home.bannerSize; i++) {
            if (linkType.equals(home.bannerList.get(i).getCover())) {
                // The gallery runs on without end; any position maps onto its banner.
                int position = home.bannerGallery.getSelectedItemPosition();
                position += i - position % home.bannerSize;
                home.bannerGallery.performItemClick(null, position, position);
                idle(40);
                return;
            }
        }
        throw new AssertionError("no banner of type " + linkType);
    }

    /** Each banner link type the portal gives opens what its branch says. */
    @Test
    public void bannerLinkTypesOpenWhatTheirBranchSays() throws Exception {
        MainActivityNew main = logInWithService("alice", "alice123");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.base_container);
        // Films and series open their detail screens with the banner's code.
        String[][] details = {{"movie", "m02"}, {"video", "s01"}, {"series", "s01"}};
        for (String[] type : details) {
            clickBanner(home, type[0]);
            Fragment opened = detail(main);
            String code = opened instanceof DetilMovieNewFragment ? ((DetilMovieNewFragment) opened).getMovieId()
                    : opened.getArguments().getString("programcode");
            assertEquals(type[0], type[0].equals("series") ? DetailSeriesFragment.class : DetilMovieNewFragment.class,
                    opened.getClass());
            assertEquals(type[0], type[1], code);
            main.onBackPressed();
            idle(20);
        }
        // A web page opens in the browser with the user's id and token filled in.
        clickBanner(home, "url");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(),
                page.getDataString().matches("http://127.0.0.1:8080/iptvepg/pages/offers.html\\?user=alice&token=\\w+"));
        // A channel, a live stream and a past programme play.
        String[][] plays = {{"tv", "ch01", "2"}, {"channelurl", "ch02", "2"}, {"tvod", "ch01", "4"}};
        for (String[] type : plays) {
            clickBanner(home, type[0]);
            Intent played = player(main);
            assertEquals(type[0], type[1], played.getStringExtra("channelcode"));
            assertEquals(type[0], type[2], played.getStringExtra("contenttype"));
        }
        // Another app that is not installed: the app offers to download it.
        clickBanner(home, "thirdapp");
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> rowTexts(HListView row) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < row.getAdapter().getCount(); i++) {
            TvJobsTest.texts(row.getAdapter().getView(i, null, row), out);
        }
        return out;
    }

    /** Home's recommended channels, catch-up and videos, and its "more" lists, open what they say. */
    @Test
    public void recommendedRowsAndMoreListsOpenWhatTheySay() throws Exception {
        MainActivityNew main = logInWithService("alice", "alice123");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.base_container);
        View root = home.getView();
        // A recommended channel plays live.
        HListView channels = (HListView) root.findViewById(R.id.channel_list_view);
        assertTrue(rowTexts(channels).toString(), rowTexts(channels).contains("Usee Movies"));
        channels.performItemClick(null, 1, 1);
        idle(40);
        Intent live = player(main);
        assertEquals("ch02", live.getStringExtra("channelcode"));
        assertEquals("2", live.getStringExtra("contenttype"));
        // A recommended programme that has ended plays as catch-up, under its name.
        HListView catchUp = (HListView) root.findViewById(R.id.prevue_list_view);
        StreamInfo first = (StreamInfo) catchUp.getAdapter().getItem(0);
        assertEquals(first.getDrmType(), rowTexts(catchUp).get(0));
        catchUp.performItemClick(null, 0, 0);
        idle(40);
        Intent tvod = player(main);
        assertEquals("4", tvod.getStringExtra("contenttype"));
        assertEquals(first.getDrmType(), tvod.getStringExtra("prevue_name"));
        // A recommended video opens its detail: a film its film screen, a series its series screen.
        HListView videos = (HListView) root.findViewById(R.id.tvod_list_view);
        List<String> titles = rowTexts(videos);
        assertTrue(titles.toString(), titles.contains("Night Harbor") && titles.contains("City Lights"));
        String[][] opens = {{"Night Harbor", "DetilMovieFragment"}, {"City Lights", "DetailSeriesFragment"}};
        for (String[] video : opens) {
            int position = 0;
            while (!((OrderInfo) videos.getAdapter().getItem(position)).getAssetName().equals(video[0])) {
                position++;
            }
            videos.performItemClick(null, position, position);
            idle(40);
            assertEquals(video[0], video[1], detail(main).getTag());
            main.onBackPressed();
            idle(20);
        }
        // "More" of the new films lists them all; one opens its detail.
        root.findViewById(R.id.movie_new_more_layout).performClick();
        idle(40);
        ListView more = (ListView) root.findViewById(R.id.home_content_list);
        List<String> all = TvJobsTest.rows(more);
        assertTrue(all.toString(), all.contains("The Long Road") && all.contains("Field Notes 9"));
        more.getAdapter().getView(0, null, more).findViewById(R.id.poster0).performClick();
        idle(40);
        assertTrue(String.valueOf(detail(main)), detail(main) instanceof DetilMovieNewFragment);
    }

    private static boolean askedToLogIn(MainActivityNew main) {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() && shown.findViewById(R.id.title) != null
                && main.getString(R.string.sign_out).equals(((TextView) shown.findViewById(R.id.title)).getText().toString());
    }

    /** The guest is asked to log in instead (Confirm opens login): a favourite channel, a recommended channel or video, a channel banner. */
    @Test
    public void guestIsAskedToLogInForFavouritesAndRecommendations() throws Exception {
        MainActivityNew main = logInWithService("guest", "guest");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.base_container);
        int[] rows = {R.id.channel_list_view, R.id.tvod_list_view};
        for (int id : rows) {
            ShadowDialog.reset();
            ((HListView) home.getView().findViewById(id)).performItemClick(null, 0, 0);
            idle(20);
            assertTrue(askedToLogIn(main));
            assertEquals(null, player(main));
            assertEquals(null, detail(main));
        }
        // "Login required": Confirm opens the login screen over the main screen, whose drawer stays closed.
        TextView confirm = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.right);
        assertEquals("Confirm", confirm.getText().toString());
        confirm.performClick();
        assertEquals("LoginFragment", shadowOf(main).getNextStartedActivity().getStringExtra("FragmentName"));
        assertFalse(main.findViewById(R.id.lvLeftMenu).isShown());
        // So is a channel or programme banner.
        for (String banner : new String[] {"tv", "tvod"}) {
            ShadowDialog.reset();
            clickBanner(home, banner);
            assertTrue(banner, askedToLogIn(main));
            assertEquals(null, player(main));
        }
        Fragment tv = TvJobsTest.tvTab(main);
        ListView channels = (ListView) tv.getView().findViewById(R.id.list_items);
        idleUntil(() -> channels.getAdapter().getCount() > 0);
        ShadowDialog.reset();
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.cell2).performClick();
        idle(20);
        assertTrue(askedToLogIn(main));
        LinearLayout tabs = (LinearLayout) tv.getView().findViewById(R.id.layout_tabs);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        idle(20);
        assertEquals(0, channels.getAdapter().getCount());
    }
}
