package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen's menu button opens the drawer, an entry closes it over its screen, Home brings the tabs back. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    private static ListView drawer(MainActivityNew main) {
        return (ListView) main.findViewById(R.id.lvLeftMenu);
    }

    private static Fragment shown(MainActivityNew main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    /** Presses the control that shows this label inside the screen, as a user sees it: shown, at a size. */
    static void press(View screen, String label) {
        View view = VodJobsTest.findText(screen, label);
        assertTrue(label, view != null && view.isShown() && view.getHeight() > 0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Presses the shown screen's menu button by its label: the drawer opens. */
    private static void pressMenu(MainActivityNew main) throws InterruptedException {
        assertFalse(drawer(main).isShown());
        press(shown(main).getView(), "Menu");
        idle(2);
        assertTrue(String.valueOf(shown(main)), drawer(main).isShown());
    }

    /** Picks the drawer's entry by its label: the drawer closes over the entry's screen. */
    static Fragment pick(MainActivityNew main, String label) throws InterruptedException {
        ListView menu = drawer(main);
        int row = 0;
        while (!label.equals(((TextView) menu.getAdapter().getView(row, null, menu).findViewById(R.id.nav_name_tv))
                .getText().toString())) {
            row++;
        }
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        idle(20);
        assertFalse(label, drawer(main).isShown());
        return shown(main);
    }

    @Test
    public void menuButtonOfEachScreenOpensTheDrawer() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.tabs_llayout);
        pressMenu(main);
        assertTrue(pick(main, "Favorites") instanceof FavoriteNewFragment);
        assertFalse(tabs.isShown());
        pressMenu(main);
        assertTrue(pick(main, "Downloads") instanceof DownloadNewFragment);
        pressMenu(main);
        assertTrue(pick(main, "Set-top box") instanceof STBMgrFragment);
        pressMenu(main);
        assertTrue(pick(main, "Home") instanceof HomeFragment);
        assertTrue(tabs.isShown());

        tabs.getChildAt(1).performClick();
        idle(20);
        assertEquals(TvFragmentNew.class, shown(main).getClass());
        pressMenu(main);
        // the same button closes it again
        press(shown(main).getView(), "Menu");
        assertFalse(drawer(main).isShown());
        tabs.getChildAt(3).performClick();
        idle(20);
        pressMenu(main);
        // the back key closes it and stays on the screen
        main.onBackPressed();
        idle(2);
        assertFalse(drawer(main).isShown());
        assertEquals(DiscoverFragment.class, shown(main).getClass());
    }
}
