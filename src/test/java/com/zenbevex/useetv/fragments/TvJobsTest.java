/*
 * Exercises the live TV tab against the PortalSession rule: favourite channels, catch-up and
 * schedule day tabs, the portal's favourite answer codes, and playing a channel. tvTab opens the
 * second main tab and waits until the channel list has rows. openDetail clicks a row's cell3 to
 * open DetilTvNewFragment. rows and texts flatten adapter rows into their visible strings in
 * view-tree order. Several tests feed the fragments' callbacks raw JSON through onDataReturn, such
 * as BROKEN_PAGE or built answer codes, to check how the screens handle those replies. Portal
 * settings changed through AccessLocalInfo are set back in finally.
 */
package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.idleUntil;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.widget.HListView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live TV: favourite channels and the portal's answers, catch-up and schedule days, back to TV. */
@RunWith(RobolectricTestRunner.class)
public class TvJobsTest {

    /**
     * As a JUnit rule it is set up before and torn down after each test, so every test gets its
     * own session.
     */
    @Rule
    public final PortalSession portal = new PortalSession();

    /** A schedule page whose second entry lacks the keys that every entry needs. */
    private static final String BROKEN_PAGE = "{\"status\":\"ok\",\"item\":[{\"acara\":\"A\",\"filename\":\"\","
        + "\"file_status\":\"\",\"jam\":\"\",\"need_login\":\"0\",\"tanggal\":\"\",\"tvod_stream\":\"\",\"id\":\"1\"},{\"acara\":\"B\"}]}";

    /**
     * Walks depth first, a parent before its children, adding each TextView whose own visibility
     * is VISIBLE, even one under a hidden parent. For a row with a title and a GONE time label,
     * only the title is added.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Each row is built fresh with getView(i, null, list), so every adapter row is read, not only
     * those laid out on screen. One row may add several strings, so the result can be longer than
     * the row count.
     */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    public static Fragment tvTab(MainActivityNew main) throws InterruptedException {
        ((LinearLayout) main.findViewById(R.id.tabs_llayout)).getChildAt(1).performClick();
        // The condition holds once base_container has a fragment with a view whose list_items
        // adapter has at least one row; each null check guards a link of that chain that may not
        // exist yet.
        idleUntil(() -> {
            Fragment tv = main.getSupportFragmentManager().findFragmentById(R.id.base_container);
            ListView channels = tv == null || tv.getView() == null ? null : tv.getView().findViewById(R.id.list_items);
            return channels != null && channels.getAdapter() != null && channels.getAdapter().getCount() > 0;
        });
        idle(20);
        // The fragment is looked up again because the lambda only returns a boolean.
        return main.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    static DetilTvNewFragment openDetail(MainActivityNew main, ListView channels, int row) throws InterruptedException {
        // cell3 opens the channel's detail; the other tests use cell2 to add a favourite and cell1
        // to play.
        channels.getAdapter().getView(row, null, channels).findViewById(R.id.cell3).performClick();
        idle(60);
        // The result is null if detail_container is empty, and the cast fails if another fragment
        // type sits there.
        return (DetilTvNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.detail_container);
    }

    /** Favourite channels: added from the channel list, removed from the channel's detail; back returns to TV. */
    @Test
    public void favouriteChannelAddedFromListRemovedFromDetail() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        Fragment tv = tvTab(main);
        ListView channels = (ListView) tv.getView().findViewById(R.id.list_items);
        assertTrue(channels.isShown());
        LinearLayout tabs = (LinearLayout) tv.getView().findViewById(R.id.layout_tabs);
        // The favourites tab is the last child of layout_tabs, as its label check confirms.
        View favourites = tabs.getChildAt(tabs.getChildCount() - 1);
        assertEquals("Favorite", ((TextView) favourites.findViewById(R.id.tab_item_text)).getText().toString());
        // cell2 on row 0 adds the first channel to the favourites.
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.cell2).performClick();
        idle(30);
        favourites.performClick();
        idle(30);
        // With one row, the first string is that row's first visible text, the channel name.
        assertEquals("Usee News 101", rows(channels).get(0));
        assertEquals(1, channels.getAdapter().getCount());

        // The detail asks the portal whether the channel is a favourite; its heart removes it there.
        DetilTvNewFragment detail = openDetail(main, channels, 0);
        // A selected headerImage marks the channel as a favourite in the detail.
        assertTrue(detail.headerImage.isSelected());
        detail.headerLayout.performClick();
        idle(30);
        assertFalse(detail.headerImage.isSelected());
        main.onBackPressed();
        idle(30);
        // Back removes the detail, leaving detail_container empty and the TV fragment visible
        // again.
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.detail_container));
        assertTrue(tv.isVisible());
        favourites.performClick();
        idle(30);
        assertEquals(0, channels.getAdapter().getCount());
        // A new visit reads the portal's answer again: the channel is no favourite there any more.
        tabs.getChildAt(0).performClick();
        idle(30);
        assertFalse(openDetail(main, channels, 0).headerImage.isSelected());
    }

    /** Catch-up: a channel's detail lists the programmes that have ended, day by day back from today. */
    @Test
    public void channelDetailListsCatchUpByDay() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        Fragment tv = tvTab(main);
        DetilTvNewFragment detail = openDetail(main, (ListView) tv.getView().findViewById(R.id.list_items), 0);
        // Index 0 of the detail's fragments is the catch-up, and the pager starts on it.
        TvonDemandFragment catchUp = (TvonDemandFragment) detail.fragments.get(0);
        assertEquals(0, detail.viewPager.getCurrentItem());
        HListView days = (HListView) catchUp.getView().findViewById(R.id.detailLiveTabView);
        // Catch-up days run back from today, so position 1 is yesterday; a null view is enough for
        // the item click listener.
        days.performItemClick(null, 1, days.getAdapter().getItemId(1));
        idle(30);
        List<String> yesterday = rows((ListView) catchUp.getView().findViewById(R.id.detillivelist));
        // The list itself is the failure message; 14 strings here, from the first programme title
        // to the last time span.
        assertEquals(yesterday.toString(), 14, yesterday.size());
        assertEquals("Night News", yesterday.get(0));
        assertEquals("20:00 - 00:00", yesterday.get(13));
        // A page that breaks off at a bad entry adds none of its rows.
        new PreviousScheduleCallback(catchUp).onDataReturn(BROKEN_PAGE);
        assertEquals(yesterday, rows((ListView) catchUp.getView().findViewById(R.id.detillivelist)));
    }

    /**
     * The portal's answer codes to adding and removing a favourite channel: which mark the channel keeps and what the
     * user is told.
     */
    @Test
    public void favouriteAnswerCodesDecideTheChannelsMark() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        // The TV fragment's first child fragment is the channel list, whose allChannels holds the
        // ProgramInfo objects.
        TvChannelsFragment list = (TvChannelsFragment) ((TvFragmentNew) tvTab(main)).fragments.get(0);
        ProgramInfo channel = list.allChannels.get(0);
        String added = main.getString(R.string.message_add_favorite_success);
        // Each row is {returncode, errormsg, expected mark, expected toast}, and appVersion serves
        // as the channel's favourite mark. The two 5002 rows differ only in errormsg: "over
        // 70118910" gives the out-of-count text, while other text gives the fail text with the
        // code appended.
        String[][] adds = {{"0", "", "1", added}, {"70116905", "", "1", added}, {"80118910", "", "1", added},
            {"4", "", "0", main.getString(R.string.message_favorite_out_of_limit)},
            {"80118906", "", "0", main.getString(R.string.message_add_favorite_duplicate)},
            {"5002", "over 70118910", "0", main.getString(R.string.message_favorite_out_of_count)},
            {"5002", "already in favourites", "0", main.getString(R.string.message_add_favorite_fail) + " 5002"}};
        for (String[] add : adds) {
            // The mark is reset to "0" before each add, so a success must set it to "1" and a
            // failure must leave it as it was.
            channel.setAppVersion("0");
            new AddFavoriteCallback2(list, channel).onDataReturn(
                    "{\"returncode\": \"" + add[0] + "\", \"errormsg\": \"" + add[1] + "\"}");
            // Idling lets the toast posted by the callback be shown before it is read.
            idle(2);
            // The return code is the assertion message, so a failure names its row.
            assertEquals(add[0], add[2], channel.getAppVersion());
            assertEquals(add[0], add[3], ShadowToast.getTextOfLatestToast());
        }
        String removed = main.getString(R.string.message_delete_favorite_success);
        // The success codes clear the mark to "0"; for 5003 the mark stays "1", and the toast
        // appends the errormsg rather than the code.
        String[][] removals = {{"0", "", "0", removed}, {"70116906", "", "0", removed}, {"80118904", "", "0", removed},
            {"5003", "not in favourites", "1", main.getString(R.string.message_delete_favorite_fail) + " not in favourites"}};
        for (String[] removal : removals) {
            // Set to "1" before each removal, so success must clear it.
            channel.setAppVersion("1");
            new DeleteFavoriteCallback2(list, channel).onDataReturn(
                    "{\"returncode\": \"" + removal[0] + "\", \"errormsg\": \"" + removal[1] + "\"}");
            idle(2);
            assertEquals(removal[0], removal[2], channel.getAppVersion());
            assertEquals(removal[0], removal[3], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Lists LocalDate ISO strings starting at today plus from, stepping by step days, count
     * entries; days(0, -1, 3) gives today, yesterday and the day before.
     */
    private static List<String> days(int from, int step, int count) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            out.add(LocalDate.now().plusDays(from + i * step).toString());
        }
        return out;
    }

    /**
     * The schedule's day tabs run from today forward over Schedule_Future_Query_Days, the catch-up's back over
     * TVOD_Early_Query_Days (7 when unset or unreadable, a negative count taken as its size); up to four schedule days
     * sit in a plain strip. A tab asks the portal for its own date.
     */
    @Test
    public void scheduleAndCatchUpDaysFollowThePortalSettings() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        Fragment tv = tvTab(main);
        ListView channels = (ListView) tv.getView().findViewById(R.id.list_items);
        // Each settings pair is {Schedule_Future_Query_Days, TVOD_Early_Query_Days}, and counts
        // holds the expected tab counts: a count n gives n + 1 days, today included. {"2","2"}
        // gives 3 and 3. {"-5","x"} gives 6 from -5 and, for the unreadable "x", 7 + 1 = 8.
        // {"","-4"} gives 8 and 5.
        String[][] settings = {{"2", "2"}, {"-5", "x"}, {"", "-4"}};
        int[][] counts = {{3, 3}, {6, 8}, {8, 5}};
        try {
            for (int k = 0; k < settings.length; k++) {
                // Both settings are written before the detail is opened, so the new detail reads
                // them.
                AccessLocalInfo.setPortalPropertyValue("Schedule_Future_Query_Days", settings[k][0]);
                AccessLocalInfo.setPortalPropertyValue("TVOD_Early_Query_Days", settings[k][1]);
                DetilTvNewFragment detail = openDetail(main, channels, 0);
                TvLiveFragment live = (TvLiveFragment) detail.fragments.get(1);
                TvonDemandFragment catchUp = (TvonDemandFragment) detail.fragments.get(0);
                assertEquals(days(0, 1, counts[k][0]), live.dateStrings);
                assertEquals(days(0, -1, counts[k][1]), catchUp.dateStrings);
                // With at most four schedule days the live fragment must have channelDateAdapter
                // set and dateAdapter null; with more, that pair must not hold. Only the first
                // settings, with 3 days, fall at or under four.
                assertEquals(counts[k][0] <= 4, live.channelDateAdapter != null && live.dateAdapter == null);
                // The catch-up starts with scheduleType "1"; picking an earlier day below switches
                // it to "0".
                assertEquals("1", catchUp.scheduleType);
                // Tab clicks are checked only for the first settings, whose 3 days in each strip
                // make positions 1 and 2 exist.
                if (k == 0) {
                    HListView tabs = (HListView) live.getView().findViewById(R.id.detailLiveTabView);
                    // Schedule days run forward from today, so position 1 is tomorrow.
                    tabs.performItemClick(null, 1, 1);
                    idle(30);
                    List<String> tomorrow = rows((ListView) live.getView().findViewById(R.id.detillivelist));
                    assertEquals(days(1, 1, 1).get(0), live.selectedDate);
                    assertEquals(tomorrow.toString(), Arrays.asList("Night News", "00:00 - 06:00"), tomorrow.subList(0, 2));
                    new ScheduleResponseCallback(live).onDataReturn(BROKEN_PAGE);
                    assertEquals(tomorrow, rows((ListView) live.getView().findViewById(R.id.detillivelist)));
                    HListView back = (HListView) catchUp.getView().findViewById(R.id.detailLiveTabView);
                    // Position 2 on the catch-up strip is two days back, hence today minus 2 as
                    // its selectedDate.
                    back.performItemClick(null, 2, back.getAdapter().getItemId(2));
                    assertEquals("0", catchUp.scheduleType);
                    assertEquals(days(-2, 1, 1).get(0), catchUp.selectedDate);
                }
                // Back closes the detail, so the next round opens a fresh one that reads the new
                // settings.
                main.onBackPressed();
                idle(20);
            }
        } finally {
            // Both settings return to "2" however far the loop got.
            AccessLocalInfo.setPortalPropertyValue("Schedule_Future_Query_Days", "2");
            AccessLocalInfo.setPortalPropertyValue("TVOD_Early_Query_Days", "2");
        }
    }

    /** A channel's play button on the TV tab plays it in the TV screen's own player. */
    @Test
    public void channelPlaysInTheTvScreenFromItsRow() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        Fragment tv = tvTab(main);
        ListView channels = (ListView) tv.getView().findViewById(R.id.list_items);
        // cell1 on row 1 plays the second channel, ch02.
        channels.getAdapter().getView(1, null, channels).findViewById(R.id.cell1).performClick();
        idle(60);
        // The player is a child fragment of the TV fragment, found by its VOPlayerFragment tag.
        Fragment player = tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        assertEquals("ch02", player.getArguments().getString("channelcode"));
        // The stream URL is on the local portal's media path, ending in ch02_4.mp4.
        assertEquals("http://127.0.0.1:8080/media/ch02_4.mp4", player.getArguments().getString("URL"));
    }
}
