/*
 * Launches the app through splash and login against a PortalServer on port 8080, then checks the
 * main screen's tabs, drawer, Home rows, Discover pages, TV channels with their detail, and VOD
 * paging. startApp follows the launch by building each next activity from the intent that the
 * previous one started. settle() mixes advances of the main looper's clock with real sleeps, so
 * background work can post back. texts() and findText() read only shown views, while rowTexts()
 * and allTexts() inflate adapter rows, which are never attached, and read their visible TextViews.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.zenbevex.useetv.fragments.DiscoverFragment;
import com.zenbevex.useetv.fragments.DownloadNewFragment;
import com.zenbevex.useetv.fragments.DownloadSetFragment;
import com.zenbevex.useetv.fragments.DetilTvNewFragment;
import com.zenbevex.useetv.fragments.HomeFragment;
import com.zenbevex.useetv.fragments.MobileWebFragment;
import com.zenbevex.useetv.fragments.TvFragmentNew;
import com.zenbevex.useetv.fragments.VideoFragment;

import it.sephiroth.android.library.widget.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.portal.PortalServer;

/** After the app's start and login, the main screen shows Home from the portal, its tabs and drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Started in startPortal and stopped in stopPortal, so each test has its own portal.
     */
    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        // Each test starts logged out, as the app does in a new process.
        LoginStateManager.getInstance().setState(0);
        // Retries port 8080 every 500 ms while it is still taken; the 122nd failure, at i 121
        // after about 60 seconds, rethrows the BindException.
        for (int i = 0; portal == null; i++) {
            try {
                portal = PortalServer.start(8080);
            } catch (BindException e) {
                if (i > 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /**
     * Each frame advances the looper's clock by 200 ms and sleeps 50 ms of real time, so 40 frames
     * give 8 seconds of app time for 2 seconds of real time.
     */
    private static void settle(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Launches the app as Android does and follows splash, guide and login until the main screen opens. */
    private static MainActivityNew startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent next = null;
        // The splash runs a second time only when the first run started no activity or one other
        // than LoginDefaultActivity; the startApp comment names the guide among the screens on the
        // way.
        for (int start = 0; start < 2 && (next == null || !next.getComponent().getClassName().equals(
                LoginDefaultActivity.class.getName())); start++) {
            Activity splash = Robolectric.buildActivity(Splashscreen.class, launch).setup().get();
            next = null;
            // Waits at most 200 rounds, each advancing the clock by 500 ms, for the splash to
            // start its next activity.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(splash).getNextStartedActivity();
                Thread.sleep(50);
            }
        }
        // LoginDefaultActivity is built from the last intent the splash started, whichever class
        // that intent names.
        Activity login = Robolectric.buildActivity(LoginDefaultActivity.class, next).setup().get();
        Intent main = null;
        for (int i = 0; i < 200 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            main = shadowOf(login).getNextStartedActivity();
            Thread.sleep(50);
        }
        // Login must lead to MainActivityNew, and the main screen is then built from that same
        // intent.
        assertEquals(MainActivityNew.class.getName(), main.getComponent().getClassName());
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class, main).setup().get();
        settle(40);
        return activity;
    }

    /**
     * The fragment held in base_container is the screen of the selected tab.
     */
    private static Fragment shown(MainActivityNew main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    /**
     * Adds the text of every shown TextView in tree order, empty texts included, and skips any
     * subtree that is not shown.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void homeRowsTabsAndDrawerAfterLogin() throws Exception {
        MainActivityNew main = startApp();
        assertTrue(shown(main) instanceof HomeFragment);
        List<String> home = texts(shown(main).getView(), new ArrayList<String>());
        // The banner shows the portal's banners; the channel row and the movie row hold the portal's titles.
        Gallery banner = (Gallery) shown(main).getView().findViewById(R.id.banner_gallery);
        assertTrue(banner.isShown() && banner.getAdapter().getCount() > 0);
        assertTrue(home.toString(), home.contains("Usee News"));
        assertTrue(home.toString(), home.contains("Night Harbor"));

        // Children 1 to 3 of the tab bar open the TV, VOD and Discover screens, and child 0 is
        // checked as Home at the end.
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.tabs_llayout);
        Class<?>[] screens = {TvFragmentNew.class, VideoFragment.class, DiscoverFragment.class};
        for (int tab = 1; tab <= 3; tab++) {
            tabs.getChildAt(tab).performClick();
            settle(20);
            assertEquals(screens[tab - 1], shown(main).getClass());
        }
        // The TV tab's column tabs and the VOD tab's column names come from the portal's column lists.
        tabs.getChildAt(1).performClick();
        settle(20);
        assertTrue(texts(shown(main).getView(), new ArrayList<String>()).contains("News"));
        tabs.getChildAt(2).performClick();
        settle(20);
        assertTrue(texts(shown(main).getView(), new ArrayList<String>()).contains("Series"));

        main.toggleMenu();
        settle(2);
        ListView menu = (ListView) main.findViewById(R.id.lvLeftMenu);
        assertTrue(menu.isShown());
        // The drawer holds 11 entries; this test uses 5 for downloads, 8 for download settings,
        // and 0 for Home.
        assertEquals(11, menu.getAdapter().getCount());
        int downloads = 5;
        // The click goes through the list's item listener with a newly inflated row, using 5 as
        // both position and id.
        menu.performItemClick(menu.getAdapter().getView(downloads, null, menu), downloads, downloads);
        settle(20);
        assertTrue(shown(main) instanceof DownloadNewFragment);
        // "Download settings" opens its screen; "Home" brings Home back with the first tab selected.
        main.toggleMenu();
        settle(2);
        menu.performItemClick(menu.getAdapter().getView(8, null, menu), 8, 8);
        settle(20);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof DownloadSetFragment);
        main.toggleMenu();
        settle(2);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        settle(20);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof HomeFragment);
        assertTrue(tabs.getChildAt(0).isSelected());
    }


    /** A Discover entry opens the web page that the portal's settings name; back returns to Discover. */
    @Test
    public void discoverOpensItsWebPageAndBackReturns() throws Exception {
        MainActivityNew main = startApp();
        ((LinearLayout) main.findViewById(R.id.tabs_llayout)).getChildAt(3).performClick();
        settle(20);
        shown(main).getView().findViewById(R.id.rl_cinema).performClick();
        settle(20);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MobileWebFragment);
        String url = WebPages.loaded(shown(main).getView());
        assertEquals("http://127.0.0.1:8080/iptvepg/pages/discovery-cinema.html", url);

        main.onBackPressed();
        settle(5);
        assertTrue(shown(main) instanceof DiscoverFragment);

        // "Special channels" lists its entries by name in rows; "Games" opens the portal's game page.
        Thread.sleep(2100); // Discover takes one tap in two seconds (wall clock)
        findText(shown(main).getView(), "Special channels").performClick();
        settle(20);
        ((View) findText(shown(main).getView(), "Games").getParent()).performClick();
        settle(20);
        url = WebPages.loaded(shown(main).getView());
        assertTrue(url, url.endsWith("/iptvepg/pages/discovery-game.html"));
    }

    private static View findText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A movie of a Home row opens its detail with the portal's fields; back returns to Home. */
    @Test
    public void homeMovieOpensItsDetailAndBackReturns() throws Exception {
        MainActivityNew main = startApp();
        View item = findText(shown(main).getView().findViewById(R.id.recommend_movie_list_view), "Night Harbor");
        // Climbs from the title's TextView up to the view that the HListView holds as its direct
        // child.
        while (!(item.getParent() instanceof HListView)) {
            item = (View) item.getParent();
        }
        HListView row = (HListView) item.getParent();
        // The adapter position is the first visible position plus the child's index; for example,
        // first visible 0 and index 2 give position 2.
        int position = row.getFirstVisiblePosition() + row.indexOfChild(item);
        row.performItemClick(item, position, position);
        settle(30);

        // The detail opens in detail_container, apart from base_container.
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        assertTrue(String.valueOf(detail), detail instanceof DetilMovieNewFragment);
        List<String> fields = texts(detail.getView(), new ArrayList<String>());
        assertTrue(fields.toString(), fields.contains("Night Harbor"));
        assertTrue(fields.toString(), fields.contains("A detective at the docks."));
        assertTrue(fields.toString(), fields.contains("Tom Reed"));

        main.onBackPressed();
        settle(5);
        // Back empties detail_container and leaves the tab screen visible.
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.detail_container));
        assertTrue(shown(main).isVisible());
    }

    /**
     * Inflates every row anew with getView(i, null, list), so rows that are off screen are read
     * too.
     */
    private static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            allTexts(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    private static void allTexts(View view, List<String> out) {
        // Checks the visibility flag instead of isShown, because isShown is false for views that
        // are not attached to a window.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            allTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The TV tab lists the column's channels with what is on now; a channel's detail shows today's schedule. */
    @Test
    public void tvChannelsWithNowAndDetailSchedule() throws Exception {
        MainActivityNew main = startApp();
        ((LinearLayout) main.findViewById(R.id.tabs_llayout)).getChildAt(1).performClick();
        settle(30);
        // The "All channels" tab: the portal's five channels, each with its current programme and its times.
        ListView channels = (ListView) shown(main).getView().findViewById(R.id.list_items);
        // Polls for at most 50 more frames until the channel list has rows.
        for (int i = 0; i < 50 && channels.getAdapter().getCount() == 0; i++) {
            settle(1);
        }
        assertEquals(5, channels.getAdapter().getCount());
        List<String> rows = rowTexts(channels);
        // The programme on now, indexed by hour of day: for example, at 08:00 it is news[8],
        // Market Watch.
        String[] news = {"Night News", "Night News", "Night News", "Night News", "Night News", "Night News", "Morning Report",
            "Morning Report", "Market Watch", "Market Watch", "Market Watch", "Market Watch", "Midday News", "World Today",
            "World Today", "World Today", "World Today", "World Today", "Evening News", "Evening News", "Late Edition",
            "Late Edition", "Late Edition", "Late Edition"};
        // The row texts come flat: the first channel's name, its programme on now, then a time
        // line of two digit pairs followed by a time range.
        assertEquals("Usee News 101", rows.get(0));
        assertEquals(news[java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)], rows.get(1));
        assertTrue(rows.get(2), rows.get(2).matches("\\d\\d/\\d\\d \\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        assertTrue(rows.toString(), rows.contains("Usee World 105"));

        // cell3 in the first channel's newly inflated row opens that channel's detail.
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.cell3).performClick();
        settle(30);
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        assertTrue(String.valueOf(detail), detail instanceof DetilTvNewFragment);
        assertTrue(texts(detail.getView(), new ArrayList<String>()).contains("Usee News 101"));
        // Today's schedule (the detail's second page; the first is the catch-up) from the programme on now.
        List<String> today = rowTexts((ListView) detail.getChildFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.detillivelist));
        assertEquals(today.toString(), news[java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)],
                today.get(0));
    }

    /** A plain VOD column shows its posters, 24 a page, and the next page at the end of the grid. */
    @Test
    public void vodColumnPostersPageByPage() throws Exception {
        MainActivityNew main = startApp();
        ((LinearLayout) main.findViewById(R.id.tabs_llayout)).getChildAt(2).performClick();
        settle(30);
        // Climbs from the label to the first view with a click listener, the entry that opens the
        // column.
        View docs = findText(shown(main).getView(), "Documentaries");
        while (!docs.hasOnClickListeners()) {
            docs = (View) docs.getParent();
        }
        docs.performClick();
        settle(30);
        // Rows of three posters: the first page holds 24 of the column's 26 titles.
        ListView grid = (ListView) shown(main).getView().findViewById(R.id.listview);
        // Eight rows of three posters hold the first page of 24 titles, which does not include
        // Field Notes 9.
        assertEquals(8, grid.getAdapter().getCount());
        List<String> page = rowTexts(grid);
        assertTrue(page.toString(), page.contains("Field Notes 1") && !page.contains("Field Notes 9"));

        // Calls the grid's scroll listener as a scroll to the end would, with the last two rows
        // visible and then the scroll at rest.
        AbsListView.OnScrollListener scroll = shadowOf(grid).getOnScrollListener();
        scroll.onScroll(grid, grid.getCount() - 2, 2, grid.getCount());
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle(20);
        // The last two of the 26 titles add one more row, so 26 titles at three per row give 9
        // rows.
        assertEquals(9, grid.getAdapter().getCount());
        assertTrue(rowTexts(grid).contains("Field Notes 9"));
    }
}
