/*
 * Drives the VOD tab, the third main tab, against the PortalSession rule. It covers a column's
 * preview of sub-columns, a filter over a column's posters, a movie's detail with rating,
 * favourite and recommendations, and a series' episode groups and player. openVodColumn and
 * openFirstDocumentary navigate to screens, while gridTitles, findText, allTexts and texts read
 * strings out of view trees. Adapter rows are built with getView, and the main looper is idled for
 * fixed rounds so portal replies and image loads land before the asserts. The series test binds
 * PushMessageService by hand and passes the player through PlayerJobsTest.playing before reading
 * its URL.
 */
package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.idleUntil;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.PlayerJobsTest;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** VOD: the VOD tab's columns, filters, a movie's and a series' detail, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    /** Opens the VOD tab and the column tab of that name. */
    static VideoFragment openVodColumn(MainActivityNew main, String name) throws InterruptedException {
        ((LinearLayout) main.findViewById(R.id.tabs_llayout)).getChildAt(2).performClick();
        // Forty rounds let the VOD fragment and its column tabs load before they are read.
        idle(40);
        VideoFragment video = (VideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.base_container);
        LinearLayout tabs = (LinearLayout) video.getView().findViewById(R.id.tab_container);
        // Every tab whose label equals name is clicked; if none matches, nothing is clicked and
        // the shown column stays.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = (TextView) tabs.getChildAt(i).findViewById(R.id.hz_header_item_text);
            if (name.equals(text.getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
        idle(60);
        return video;
    }

    /** Opens the detail of the Documentaries column's first poster, Field Notes 1 (d01). */
    static DetilMovieNewFragment openFirstDocumentary(MainActivityNew main) throws InterruptedException {
        VideoFragment video = openVodColumn(main, "Documentaries");
        // Each row of this ListView holds up to three posters, poster0 to poster2, with their
        // titles title0 to title2.
        ListView grid = (ListView) video.getView().findViewById(R.id.listview);
        // poster0 of row 0 is the column's first film.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.poster0).performClick();
        idle(60);
        return (DetilMovieNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.detail_container);
    }

    @Test
    public void moviesPreviewShowsSubColumnsWithPosters() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        VideoFragment video = openVodColumn(main, "Movies");
        DynamicColumnFragment preview = (DynamicColumnFragment) video.getChildFragmentManager()
                .findFragmentByTag("PreviewColumnFragment");
        // columnContainer holds one row per sub-column; the Movies column has three.
        ViewGroup rows = preview.columnContainer;
        assertEquals(3, rows.getChildCount());
        View drama = rows.getChildAt(0);
        assertEquals(View.VISIBLE, drama.getVisibility());
        assertEquals("Drama", ((TextView) drama.findViewById(R.id.library_title_text)).getText().toString());
        GridView grid = (GridView) drama.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // The item is built before idling, so the image load can replace its placeholder with a
        // bitmap in the meantime.
        View item = grid.getAdapter().getView(0, null, grid);
        idle(40);
        assertEquals("The Long Road", ((TextView) item.findViewById(R.id.item_title)).getText().toString());
        // The drawable's string is the failure message, showing what was there instead of a
        // bitmap.
        assertTrue(String.valueOf(((ImageView) item.findViewById(R.id.item_image)).getDrawable()),
                ((ImageView) item.findViewById(R.id.item_image)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Checks a node before its children and returns the first TextView whose whole text equals the
     * given text, or null when none does.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles of the poster grid's rows as the adapter draws them. */
    static List<String> gridTitles(ListView grid) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            for (TextView title : new TextView[] {(TextView) row.findViewById(R.id.title0), (TextView) row.findViewById(R.id.title1),
                    (TextView) row.findViewById(R.id.title2)}) {
                // Empty titles are skipped, so slots without a film in a row add nothing and the
                // list holds only the films shown.
                if (title.getText().length() > 0) {
                    out.add(title.getText().toString());
                }
            }
        }
        return out;
    }

    @Test
    public void filterNarrowsTheColumnsPosters() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        VideoFragment video = openVodColumn(main, "Documentaries");
        ListView grid = (ListView) video.getView().findViewById(R.id.listview);
        assertEquals(24, gridTitles(grid).size());
        // The poster replaces the placeholder once loaded from the portal.
        ImageView poster = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.poster0);
        // The placeholder is kept by reference, so the check below needs a different drawable
        // object that is also a bitmap.
        Drawable placeholder = poster.getDrawable();
        idle(20);
        assertTrue(String.valueOf(poster.getDrawable()), poster.getDrawable() != placeholder
                && poster.getDrawable() instanceof BitmapDrawable);

        // rightabsoltion opens the filter popup, whose content view video.loader holds.
        video.getView().findViewById(R.id.rightabsoltion).performClick();
        idle(5);
        View popup = video.loader.getContentView();
        ((View) findText(popup, "History").getParent()).performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        idle(40);
        // Nine of the column's 26 films are History: d01, d04 ... d25.
        List<String> titles = gridTitles(grid);
        assertEquals(titles.toString(), 9, titles.size());
        // contains matches whole strings, so Field Notes 25 being present does not make Field
        // Notes 2 count as present.
        assertTrue(titles.toString(), titles.contains("Field Notes 25") && !titles.contains("Field Notes 2"));
        assertEquals(View.VISIBLE, video.filterLayout.getVisibility());
        assertEquals("History", video.filterText.getText().toString());
    }

    @Test
    public void movieDetailRatingFavouriteAndRecommendations() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        DetilMovieNewFragment detail = openFirstDocumentary(main);
        View root = detail.getView();
        // texts returns its out list, so the call can start a new list inline.
        List<String> fields = texts(root, new ArrayList<String>());
        // d01 lasts 1800 s.
        assertTrue(fields.toString(), fields.contains("Documentary 1.") && fields.contains("Lee Chan")
                && fields.contains("30 min"));
        // The portal's rating of d01: a sum of 1 over 1 vote, half a star.
        RatingBar stars = (RatingBar) root.findViewById(R.id.rating_bar);
        // A sum of 1 over 1 vote averages 1 of 10, shown as 0.5 of five stars; 0.01 is the float
        // tolerance.
        assertEquals(0.5f, stars.getRating(), 0.01f);
        // A poster path without "/image" loads no poster; the detail stays shown.
        detail.getMovie().setReturnUrl("/iptvepg/posters/d01.png");
        // The ready handler is run again directly, so it reads the changed poster path.
        detail.onMovieDetailReady();
        assertTrue(texts(root, new ArrayList<String>()).contains("Documentary 1."));
        // The recommendations: the column's other films, without the one shown.
        GridView recommended = (GridView) root.findViewById(R.id.recommend_grid_one);
        // Six recommendations, the first being Field Notes 2 because d01 is the one shown.
        assertEquals(6, recommended.getAdapter().getCount());
        assertEquals("Field Notes 2", ((OrderInfo) recommended.getAdapter().getItem(0)).getAssetName());

        // Four stars are sent as 8 of 10; the detail reads the portal's new sum and count back.
        root.findViewById(R.id.top_movie_del_favorite_img_layout).performClick();
        idle(5);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RatingBar) popup.getContentView().findViewById(R.id.ratingbar)).setRating(4);
        popup.getContentView().findViewById(R.id.video_detail_popup_rating_btn_ok).performClick();
        idle(40);
        // The movie object reads back the sum in programName and the vote count in columnId: 1 + 8
        // = 9 over 1 + 1 = 2 votes.
        assertEquals("9", detail.getMovie().getProgramName());
        assertEquals("2", detail.getMovie().getColumnId());

        // This click marks the movie as a favourite, so the favourites list opened next holds one
        // entry.
        root.findViewById(R.id.top_movie_del_favorite_img).performClick();
        idle(30);
        main.showFavorite();
        idle(40);
        ListView favourites = (ListView) main.getSupportFragmentManager().findFragmentByTag("FavoriteNewFragment").getView()
                .findViewById(R.id.video_history_listview);
        assertEquals(1, favourites.getAdapter().getCount());
    }

    @Test
    public void seriesEpisodesInGroupsAndRecommendations() throws Exception {
        MainActivityNew main = logIn("alice", "alice123");
        // Android binds the series screen to the app's own service; Robolectric is told the binder that service returns.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        // The binding is registered before the series screen is opened, so the screen's bind
        // request finds it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, PushMessageService.class), service.onBind(null));
        VideoFragment video = openVodColumn(main, "Series");
        ListView grid = (ListView) video.getView().findViewById(R.id.listview);
        // poster1, the second poster of row 0, is the series Deep Blue.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.poster1).performClick();
        idle(80);
        // The detail may appear only after the 80 rounds, so idleUntil keeps idling until
        // detail_container is filled.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.detail_container) != null);
        DetailSeriesFragment series = (DetailSeriesFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container);
        View root = series.getView();
        // Deep Blue's 22 episodes: groups of 20, the first group's episodes in the grid.
        HListView groups = (HListView) root.findViewById(R.id.detail_series_nav);
        GridView episodes = (GridView) root.findViewById(R.id.detail_series_episodes);
        // 22 episodes in groups of 20 make two groups: 1-20, then 21-22, as the second group's
        // label shows.
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("[21-22]", allTexts(groups.getAdapter().getView(1, null, groups)).toString());
        assertEquals(20, episodes.getAdapter().getCount());
        // Selecting group 1 leaves 2 episodes in the grid, the second labelled 22.
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 1);
        idle(5);
        assertEquals(2, episodes.getAdapter().getCount());
        assertEquals("[22]", allTexts(episodes.getAdapter().getView(1, null, episodes)).toString());
        // The recommend server's titles related to Deep Blue (its director's films).
        GridView recommended = (GridView) root.findViewById(R.id.rv_You_may_also_like);
        assertEquals(2, recommended.getAdapter().getCount());
        assertTrue(allTexts(recommended.getAdapter().getView(1, null, recommended)).contains("The Long Road"));

        // Episode 21 plays in the screen's player; in full screen the player steps to 22, marked in the grid, and back.
        episodes.performItemClick(episodes.getAdapter().getView(0, null, episodes), 0, 0);
        idle(40);
        VOPlayerFragment player = PlayerJobsTest.playing((VOPlayerFragment) series.getChildFragmentManager()
                .findFragmentByTag("VOPlayerFragment"));
        // The URL must end in s02e21_ followed by one digit and .mp4.
        assertTrue(player.player.getUrl(), player.player.getUrl().matches(".*/media/s02e21_\\d\\.mp4"));
        player.getView().findViewById(R.id.btn_fullscreen).performClick();
        View previous = player.getView().findViewById(R.id.btn_pre_episode);
        View next = player.getView().findViewById(R.id.btn_next_episode);
        assertTrue(previous.isShown() && next.isShown());
        // Episode 22 is the last, so after stepping there the next button is GONE.
        next.performClick();
        idle(40);
        assertTrue(PlayerJobsTest.playing(player).player.getUrl(), player.player.getUrl().matches(".*/media/s02e22_\\d\\.mp4"));
        assertEquals(View.GONE, next.getVisibility());
        TextView marked = (TextView) episodes.getAdapter().getView(1, null, episodes).findViewById(R.id.tv_news_item_name);
        // The playing episode's name in the grid takes the series_episode_color text color.
        assertEquals(main.getResources().getColor(R.color.series_episode_color), marked.getCurrentTextColor());
        previous.performClick();
        idle(40);
        assertTrue(PlayerJobsTest.playing(player).player.getUrl(), player.player.getUrl().matches(".*/media/s02e21_\\d\\.mp4"));
        // btn_zoom_out leaves full screen before the recommendation is clicked.
        player.getView().findViewById(R.id.btn_zoom_out).performClick();

        // A recommendation opens its own detail.
        recommended.getAdapter().getView(1, null, recommended).findViewById(R.id.detail_icon).performClick();
        idle(60);
        View detail = main.getSupportFragmentManager().findFragmentById(R.id.detail_container).getView();
        assertTrue(texts(detail, new ArrayList<String>()).contains("The Long Road"));
    }

    /**
     * Unlike texts, allTexts ignores visibility and returns a new list on each call, holding every
     * TextView's text in tree order.
     */
    private static List<String> allTexts(View view) {
        List<String> out = new ArrayList<String>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Only TextViews for which isShown is true are added, meaning the view and all its ancestors
     * are visible, which is stricter than TvJobsTest.texts, where only the view's own visibility
     * counts.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
