package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.idleUntil;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static com.zenbevex.useetv.fragments.VodJobsTest.findText;
import static com.zenbevex.useetv.fragments.VodJobsTest.gridTitles;
import static com.zenbevex.useetv.fragments.VodJobsTest.openFirstDocumentary;
import static com.zenbevex.useetv.fragments.VodJobsTest.openVodColumn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** VOD: the rules the poster grid rests on (filter parameters, paging), against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class VodRulesTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    /** The column page requests the grid sent, as the HTTP layer logs them. */
    private static List<String> pageRequests() {
        List<String> urls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpSender")) {
            if (item.msg.startsWith("connect ") && item.msg.contains("searchvod.jsp")) {
                urls.add(item.msg.split(" ")[1]);
            }
        }
        return urls;
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    private static void pick(View popup, String label) {
        View text = findText(popup, label);
        ((View) text.getParent()).performClick();
    }

    @Test
    public void filterRowsBuildTheSearchParameters() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        VideoFragment video = openVodColumn(main, "Documentaries");
        ListView grid = (ListView) video.getView().findViewById(R.id.listview);
        // The rows of the portal's filter reply, the sort row first: its values are sent, its labels shown.
        assertEquals(Arrays.asList("sorttype", "genre", "region", "year"), video.filterNames);
        assertEquals(Arrays.asList("6", "100"), video.filterValues.get(0));
        assertEquals(Arrays.asList("History", "Nature", "Science"), video.filterCodes.get(1));

        // The second sort, a region, and a genre taken back with "All".
        video.getView().findViewById(R.id.rightabsoltion).performClick();
        idle(5);
        View popup = video.loader.getContentView();
        pick(popup, "按评分排序");
        pick(popup, "Japan");
        pick(popup, "History");
        ((ViewGroup) findText(popup, "History").getParent().getParent()).getChildAt(0).performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        idle(40);
        HashMap<String, String> sent = new HashMap<String, String>();
        sent.put("sorttype", "100");
        sent.put("region", "Japan");
        assertEquals(sent, video.filterParams);
        String url = last(pageRequests());
        assertTrue(url, url.contains("sorttype=100&") && url.contains("region=Japan&")
                && url.endsWith("columncode=C_DOCS&pageno=1&numperpage=24"));
        // The sort label is not shown as a filter; the Japanese films of the column: d02, d05 ... d26.
        assertEquals("Japan", video.filterText.getText().toString());
        assertEquals(9, gridTitles(grid).size());

        // Reset: the default sort alone, the filter row hidden, the whole column again.
        video.getView().findViewById(R.id.hz_header_btn).performClick();
        idle(40);
        assertEquals(View.GONE, video.filterLayout.getVisibility());
        assertTrue(last(pageRequests()), last(pageRequests()).endsWith("?sorttype=6&columncode=C_DOCS&pageno=1&numperpage=24"));
        assertEquals(24, gridTitles(grid).size());
    }

    @Test
    public void pagingStopsAfterTheShortLastPage() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        VideoFragment video = openVodColumn(main, "Documentaries");
        ListView grid = (ListView) video.getView().findViewById(R.id.listview);
        // A full page of 24 moves on to page 2; the 2 titles there are the last page.
        idleUntil(() -> video.pageNo == 2);
        assertEquals(2, video.pageNo);
        AbsListView.OnScrollListener scroll = shadowOf(grid).getOnScrollListener();
        scroll.onScroll(grid, grid.getCount() - 2, 2, grid.getCount());
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle(30);
        assertTrue(last(pageRequests()), last(pageRequests()).endsWith("pageno=2&numperpage=24"));
        assertEquals(-1, video.pageNo);
        assertEquals(26, gridTitles(grid).size());

        // At the end again: no further request.
        int sent = pageRequests().size();
        scroll.onScroll(grid, grid.getCount() - 2, 2, grid.getCount());
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle(10);
        assertEquals(sent, pageRequests().size());

        // A reply for a column that is no longer selected is dropped and leaves paging free.
        video.loadColumnPage("C_SERIES", 1, null);
        idle(30);
        assertEquals(26, gridTitles(grid).size());
        assertEquals(false, video.loading);

        // Pulling to refresh starts again at page 1; the grid moves with the pull header before the reply.
        video.onRefresh();
        grid.layout(grid.getLeft(), grid.getTop() + 1, grid.getRight(), grid.getBottom() + 1);
        idle(30);
        assertEquals(24, gridTitles(grid).size());
    }

    @Test
    public void ratingAndFavouriteFollowThePortalsReplies() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        DetilMovieNewFragment detail = openFirstDocumentary(main);
        View root = detail.getView();
        // No stars: nothing is sent, the portal's sum and count stay.
        root.findViewById(R.id.top_movie_del_favorite_img_layout).performClick();
        idle(5);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.video_detail_popup_rating_btn_ok).performClick();
        idle(20);
        assertEquals(main.getString(R.string.rating_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals("1", detail.getMovie().getProgramName());
        assertEquals("1", detail.getMovie().getColumnId());

        // The favourite star adds, then removes, as the portal's replies say.
        View star = root.findViewById(R.id.top_movie_del_favorite_img);
        star.performClick();
        idle(20);
        assertEquals(main.getString(R.string.add_vod_favorite_hint), ShadowToast.getTextOfLatestToast());
        star.performClick();
        idle(20);
        assertEquals(main.getString(R.string.cancel_favorite), ShadowToast.getTextOfLatestToast());
    }
}
