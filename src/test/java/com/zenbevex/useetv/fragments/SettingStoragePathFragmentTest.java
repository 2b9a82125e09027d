package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ToggleButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.ShSwitchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The storage chosen on the settings page is kept as the downloads' store path type. */
@RunWith(RobolectricTestRunner.class)
public class SettingStoragePathFragmentTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    /** Opens the drawer's "Download settings" entry, as a user picks it. */
    private static View openDownloadSettings(MainActivityNew main) throws InterruptedException {
        main.toggleMenu();
        SearchJobTest.idle(2);
        DrawerJobTest.pick(main, "Download settings");
        // Looks the page up by the "DownloadSetFragment" tag and returns its root view for the
        // label searches.
        return main.getSupportFragmentManager().findFragmentByTag("DownloadSetFragment").getView();
    }

    /** The download settings' toggles, pressed by their labels, show the stored state when the screen is reopened. */
    @Test
    public void downloadSettingsShowTheStoredStateWhenReopened() throws Exception {
        MainActivityNew main = SearchJobTest.logIn("bob", "bob123");
        View screen = openDownloadSettings(main);
        VodJobsTest.findText(screen, "Download only on Wi-Fi").performClick();
        VodJobsTest.findText(screen, "Resume downloads automatically").performClick();
        // allowing the mobile network asks first; confirmed, the Wi-Fi-only switch goes off
        VodJobsTest.findText(screen, "Download on the mobile network").performClick();
        // The latest alert dialog is the prompt raised by the mobile-network toggle; its positive
        // button accepts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SearchJobTest.idle(2);
        // After the prompt is accepted, the net permit reads 0 and the Wi-Fi-only switch is off.
        assertEquals(0, DownloadSettings.getInstance().getNetPermit());
        assertFalse(((ShSwitchView) screen.findViewById(R.id.download_setting_switch)).isOn());

        // Reopening builds a new view from the stored settings, so the checks read what was saved,
        // not the old view's state.
        screen = openDownloadSettings(main);
        assertFalse(((ToggleButton) VodJobsTest.findText(screen, "Download only on Wi-Fi")).isChecked());
        assertFalse(((ToggleButton) VodJobsTest.findText(screen, "Resume downloads automatically")).isChecked());
        assertTrue(((ToggleButton) VodJobsTest.findText(screen, "Download on the mobile network")).isChecked());
        assertFalse(((ShSwitchView) screen.findViewById(R.id.download_setting_switch)).isOn());

        // "Storage location" opens the storage screen; "Phone storage", confirmed, becomes the store path
        ((View) VodJobsTest.findText(screen, "Storage location").getParent()).performClick();
        // Idle rounds let the storage screen's fragment transaction run before it is looked up by
        // tag.
        SearchJobTest.idle(5);
        View storage = main.getSupportFragmentManager().findFragmentByTag("downloadSetStorageFragment").getView();
        ((View) VodJobsTest.findText(storage, "Phone storage").getParent()).performClick();
        // The shared dialog's positive button confirms phone storage as the store path.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_positive_button).performClick();
        SearchJobTest.idle(2);
        // Phone storage gives type 0, the same value the internal row sets in the other test.
        assertEquals(0, DownloadSettings.getInstance().getStorePathType());
        assertEquals(View.VISIBLE, storage.findViewById(R.id.download_setting_startpathselected_image).getVisibility());
    }

    @Test
    public void chosenStorageIsKeptAndChecked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // DownloadSettings is initialised before the fragment is added, so the row clicks have
        // settings to write to.
        DownloadSettings.getInstance().init(activity); // as the main screen's start of the download engine does
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SettingStoragePathFragment()).commit();
        // Runs the add at once, so the fragment's views exist for the findViewById calls.
        activity.getSupportFragmentManager().executePendingTransactions();

        // Here a click on the external row alone sets type 1, with no dialog to confirm, and swaps
        // which check icon shows.
        activity.findViewById(R.id.external_storage_layout).performClick();
        assertEquals(1, DownloadSettings.getInstance().getStorePathType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_select_icon_exte).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.download_select_icon_inte).getVisibility());

        // Switching back to the internal row resets the type to 0 and shows the internal icon.
        activity.findViewById(R.id.internal_storage_layout).performClick();
        assertEquals(0, DownloadSettings.getInstance().getStorePathType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_select_icon_inte).getVisibility());
    }
}
