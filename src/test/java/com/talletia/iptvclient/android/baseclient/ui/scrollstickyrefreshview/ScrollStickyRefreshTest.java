/*
 * Checks pull to refresh on a SearchTvPage laid out in a Robolectric activity by feeding built
 * touch events to its ScrollStickyView. Each move goes first to onInterceptTouchEvent and reaches
 * onTouchEvent only once the view claims the gesture, the way a parent view group routes them. The
 * page's refresh listener counts calls in a field that each test reads after the main looper's
 * clock has been advanced.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zenbevex.useetv.ui.SearchTvPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Pull to refresh on one of the app's sticky pages: a pull past the trigger, released, reaches
 * the page's refresh listener once; a short pull doesn't.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollStickyRefreshTest {
    /**
     * Counts calls to the page's refresh listener; JUnit makes a new instance for each test, so
     * each test starts at zero.
     */
    private int refreshes;

    private ScrollStickyView layOutPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTvPage page = new SearchTvPage(activity);
        page.getRefreshView().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        activity.setContentView(page);
        // Runs the layout work queued on the main looper, so the view has its size before any
        // touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
        return page.getStickyView();
    }

    /**
     * Sends a down at ys[0], a move for each later y at 10 ms steps, and an up at the last y, all
     * at x 100; for example, 100, 130, 160, 700 pulls 600 pixels down.
     */
    private static void pull(ScrollStickyView view, float... ys) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0);
        view.onInterceptTouchEvent(down);
        for (int i = 1; i < ys.length; i++) {
            MotionEvent move = MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0);
            // A move that the view does not intercept is skipped, since a parent would send it to
            // a child; once the view intercepts, that same move goes to its onTouchEvent.
            if (!view.onInterceptTouchEvent(move)) {
                continue;
            }
            view.onTouchEvent(move);
        }
        MotionEvent up = MotionEvent.obtain(t, t + 10 * ys.length, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0);
        // The up goes straight to onTouchEvent without asking intercept first.
        view.onTouchEvent(up);
        // Advancing the clock by one second lets the release's posted work run, whether that is
        // the refresh callback or the scroll back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aLongPullRefreshesThePageOnce() {
        ScrollStickyView view = layOutPage();
        pull(view, 100, 130, 160, 700);
        assertEquals(1, refreshes);
        // Ending the refresh brings the view back to scroll 0, and the listener is not called a
        // second time.
        view.onRefreshComplete(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, view.getScrollY());
        assertEquals(1, refreshes);
    }

    @Test
    public void aShortPullDoesNotRefresh() {
        ScrollStickyView view = layOutPage();
        // This pull covers only 60 pixels, so the listener is never called and the view rests at
        // scroll 0.
        pull(view, 100, 130, 160);
        assertEquals(0, refreshes);
        assertEquals(0, view.getScrollY());
    }
}
