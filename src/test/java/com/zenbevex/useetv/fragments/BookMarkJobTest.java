/*
 * End-to-end checks of the watch-history screen against the portal session the rule provides. A
 * bookmark is sent to the portal the way the player would send one. The history list is then
 * opened and the row's title and formatted breakpoint are checked. The row is deleted through edit
 * mode and its confirmation dialog. The history is opened again to confirm the portal no longer
 * returns it.
 */
package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.bookmark.AddBookmarkForDividePlatformLoader;
import com.talletia.servicesdk.types.BookmarkType;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Watch history: a played movie is listed with its breakpoint; deleting it removes it on the portal. */
@RunWith(RobolectricTestRunner.class)
public class BookMarkJobTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    /**
     * Shows the history screen, idles for it to load, and returns its list found through the
     * fragment's tag; each call rebuilds the list from the portal.
     */
    private static ListView openHistory(MainActivityNew main) throws InterruptedException {
        main.showBookMark();
        idle(40);
        return (ListView) main.getSupportFragmentManager().findFragmentByTag("BookMarkNewFragment").getView()
                .findViewById(R.id.book_mark_list_view);
    }

    @Test
    public void playedMovieListedWithBreakpointAndDeleted() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        // What the player sends when a movie is left at 1:02:05 (VOPlayControlFragment.saveBookmark).
        new AddBookmarkForDividePlatformLoader(BookmarkType.TYPE_BOOKMARK_PROGRAM, "m01", "C_MOVIE_DRAMA", 3725, "bob", "0") {
            // The loader's reply is ignored; the idle that follows gives the request time to reach
            // the portal.
            public void showView(Request request, Response response) {
            }
        }.load();
        idle(20);

        ListView list = openHistory(main);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("The Long Road", ((TextView) row.findViewById(R.id.title_tv1)).getText().toString());
        // 3725 seconds splits into 1 hour (3600), 2 minutes (120) and 5 seconds, so the hour
        // format string gets the zero-padded parts 01, 02 and 05.
        assertEquals(String.format(main.getString(R.string.cmhk_bookmark_duration_hour), "01", "02", "05"),
                ((TextView) row.findViewById(R.id.gsize_tv1)).getText().toString());

        View root = main.getSupportFragmentManager().findFragmentByTag("BookMarkNewFragment").getView();
        assertEquals(View.VISIBLE, VodJobsTest.findText(root, "Watch history").getVisibility());
        DrawerJobTest.press(root, "Edit");
        // In edit mode, tapping the poster marks the row; Delete then acts on the marked row.
        row.findViewById(R.id.poster1_iv).performClick();
        idle(2);
        DrawerJobTest.press(root, "Delete");
        TextView delete = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete_title);
        assertEquals("Delete", delete.getText().toString());
        delete.performClick();
        idle(30);

        // The list is reopened instead of reusing the old adapter, so an empty count means the
        // portal itself dropped the entry.
        assertEquals(0, openHistory(main).getAdapter().getCount());
    }
}
