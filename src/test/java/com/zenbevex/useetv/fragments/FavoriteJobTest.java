/*
 * Checks the favourites flow against the rule's portal session. A series detail screen is opened
 * after a test binder is registered for the app's service. Its favourite button is pressed and the
 * favourites list must then hold one entry. The entry is removed through edit mode, Delete and the
 * dialog's Delete button. Reopening the list must show it empty.
 */
package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.PushMessageService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Favourites: added from a detail screen, listed, deleted in edit mode (Edit, Delete, its dialog's Delete, pressed by label), gone on the portal. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    /**
     * Shows the favourites screen, waits for it to load, and returns its list found through the
     * fragment's tag; each call reloads from the portal.
     */
    private static ListView openFavorites(MainActivityNew main) throws InterruptedException {
        main.showFavorite();
        idle(40);
        return (ListView) main.getSupportFragmentManager().findFragmentByTag("FavoriteNewFragment").getView()
                .findViewById(R.id.video_history_listview);
    }

    @Test
    public void addedFromDetailListedAndDeleted() throws Exception {
        MainActivityNew main = logIn("bob", "bob123");
        // Android binds the detail screen to the app's service; Robolectric needs to be told which binder it returns.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, PushMessageService.class), service.onBind(null));
        // Opens the series screen directly by code and category; its favourite button is what adds
        // the entry.
        main.showDetailSeriesFragment("s01", "C_SERIES_LOCAL");
        idle(40);
        main.getSupportFragmentManager().findFragmentByTag("DetailSeriesFragment").getView()
                .findViewById(R.id.detail_series_favorite).performClick();
        idle(20);

        ListView list = openFavorites(main);
        assertEquals(1, list.getAdapter().getCount());
        View root = main.getSupportFragmentManager().findFragmentByTag("FavoriteNewFragment").getView();
        DrawerJobTest.press(root, "Edit");
        // In edit mode the row's first poster marks that item for Delete.
        list.getAdapter().getView(0, null, list).findViewById(R.id.poster0).performClick();
        idle(2);
        DrawerJobTest.press(root, "Delete");
        // The confirmation dialog is the latest one shown; its delete button is checked by label
        // before it is pressed.
        TextView delete = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete_history_delete_btn);
        assertEquals("Delete", delete.getText().toString());
        delete.performClick();
        idle(30);

        // A fresh open of the list reloads it, so zero rows shows the deletion reached the portal.
        assertEquals(0, openFavorites(main).getAdapter().getCount());
    }
}
