package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.zenbevex.useetv.LoginManager;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.portal.PortalServer;

/** Issue 6, search, through the search screen that the main screen opens, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(8080);
        LoginStateManager.getInstance().setState(0);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Logs in as the login screen does and opens the main screen. */
    static MainActivityNew logIn(String user, String password) throws InterruptedException {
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

    @Test
    public void hotWordsHintsResultsAndHistory() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        main.showSearchFragment();
        idle(40);
        SearchFragmentNew search = (SearchFragmentNew) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        ListAdapter hot = search.getView().<android.widget.GridView>findViewById(R.id.HotSearchGridview).getAdapter();
        assertTrue(hot.getCount() >= 3);

        EditText input = search.getView().findViewById(R.id.SearchEditView);
        input.setText("City");
        idle(40);
        ListView hints = search.getView().findViewById(R.id.listview_search_result_suggest);
        assertTrue(hints.getAdapter().getCount() > 0);

        search.getView().findViewById(R.id.iv_search_clear).performClick();
        idle(60);
        assertEquals(1, search.historyList.size());
        ListView vod = search.getView().findViewById(R.id.replay_vod_page_list);
        assertTrue(vod.getAdapter().getCount() > 0);
    }
}
