package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.servicesdk.search.PrevueInfo;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/** Search, through the search screen that the main screen opens, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Idles until the condition holds (at most about 15 s), for work that waits on the portal. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }

    /** Logs in as the login screen does and opens the main screen. */
    public static MainActivityNew logIn(String user, String password) throws InterruptedException {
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

    private static SearchFragmentNew openSearch(MainActivityNew main) throws InterruptedException {
        main.showSearchFragment();
        idle(40);
        return (SearchFragmentNew) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
    }

    @Test
    public void hotWordsHintsResultsDetailAndHistory() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        SearchFragmentNew search = openSearch(main);
        ListAdapter hot = search.getView().<GridView>findViewById(R.id.HotSearchGridview).getAdapter();
        assertTrue(hot.getCount() >= 3);
        // With hot words the grid shows them and the no-result tip stays hidden.
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.HotSearchGridview).getVisibility());
        assertEquals(View.GONE, search.getView().findViewById(R.id.tv_search_tip2).getVisibility());

        EditText input = search.getView().findViewById(R.id.SearchEditView);
        input.setText("City");
        idle(40);
        ListView hints = search.getView().findViewById(R.id.listview_search_result_suggest);
        assertTrue(hints.getAdapter().getCount() > 0);

        search.getView().findViewById(R.id.iv_search_clear).performClick();
        idle(60);
        ListView vod = search.getView().findViewById(R.id.replay_vod_page_list);
        assertEquals(1, vod.getAdapter().getCount());
        // Android binds the detail screen to the app's service; Robolectric needs to be told which binder it returns.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, PushMessageService.class), service.onBind(null));
        View row = vod.getAdapter().getView(0, null, vod);
        row.findViewById(R.id.vodThumbnail1).performClick();
        idle(40);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DetailSeriesFragment"));

        // The search is kept in the history that the screen shows when it opens again; clearing empties it.
        search = openSearch(main);
        assertEquals(Arrays.asList("City"), search.historyList);
        search.getView().findViewById(R.id.tv_delete_not_search).performClick();
        assertEquals(0, search.historyList.size());
        assertEquals("", new AppPreferences(main).getSearchHistory());

        // An empty query is not searched and not kept.
        search.getView().findViewById(R.id.iv_search_clear).performClick();
        idle(10);
        assertEquals("", new AppPreferences(main).getSearchHistory());
    }

    /** Catch-up search: a word that names programmes that have ended lists them on the catch-up tab. */
    @Test
    public void catchUpTabListsEndedProgrammes() throws Exception {
        portal.server.store().setProperty("TV_Preview_Duration", "0");
        MainActivityNew main = logIn("alice", "alice123");
        SearchFragmentNew search = openSearch(main);
        search.getView().<EditText>findViewById(R.id.SearchEditView).setText("News");
        search.getView().findViewById(R.id.iv_search_clear).performClick();
        idle(40);
        search.getView().findViewById(R.id.SearchRB2).performClick();
        idle(60);
        ListView tvod = search.getView().findViewById(R.id.replay_tvod_page_list);
        assertTrue(tvod.getAdapter().getCount() > 0);
        SearchTvodFragment tab = (SearchTvodFragment) search.getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < tvod.getAdapter().getCount(); i++) {
            assertTrue(tab.searchService.getPrevue(i).getPrevueName().contains("News"));
        }

        // With no preview time set (at login), a programme that the portal's reply marks for an auth check
        // (authid other than "0", the code to check as its column code) plays once the check passes.
        PrevueInfo prevue = tab.searchService.getPrevue(0);
        HttpURLConnection get = (HttpURLConnection) new URL("http://" + WebConfig.getServerAddress() + ":8080/iptvepg/"
                + WebConfig.getFrameName() + "/get_tvodbyid.jsp?id=" + prevue.getPrevueCode()).openConnection();
        get.setRequestProperty("Cookie", WebConfig.getSessionCookie());
        String reply = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replace("\"authid\":\"0\"", "\"authid\":\"5\"")
                .replace("\"columncode\":\"\"", "\"columncode\":\"" + prevue.getPrevueCode() + "\"");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new PopularByIdCallback(tab, new ProgressDialog(main), prevue, "").onDataReturn(reply);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    /** History rules: up to eight words show in full, more fold behind the expand button; a word searched again moves to the front. */
    @Test
    public void historyFoldsPastEightAndMovesRepeatsToFront() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setSearchHistory("a,b,c,d,e,f,g,h");
        LoginStateManager.getInstance().setState(5);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        SearchFragmentNew search = openSearch(main);
        assertEquals(View.GONE, search.getView().findViewById(R.id.expand_button).getVisibility());

        preferences.setSearchHistory("a,b,c,d,e,f,g,h,i");
        search = openSearch(main);
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.expand_button).getVisibility());

        ((EditText) search.getView().findViewById(R.id.SearchEditView)).setText("c");
        search.getView().findViewById(R.id.iv_search_clear).performClick();
        assertEquals("c,a,b,d,e,f,g,h,i,", preferences.getSearchHistory());
    }
}
