package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.Callable;

import stubs.stb.SetTopBox;

/** The set-top box screen, as PopupActivity hosts it, against the stand-in box. */
@RunWith(RobolectricTestRunner.class)
public class STBMgrFragmentTest {
    private int searchPort;
    private SetTopBox box;
    /**
     * Only the two-box test sets this; tearDown stops it when it is non-null.
     */
    private SetTopBox secondBox;
    /**
     * Set only by open(); it stays null in tests that go through the main screen, so tearDown
     * skips the lifecycle calls for them.
     */
    private ActivityController<PopupActivity> screen;

    @Rule
    public final PortalSession portal = new PortalSession();

    @Before
    public void setUp() throws Exception {
        // Drops the DLNA network receiver held in shared state before this test's search is set
        // up.
        com.talletia.iptvclient.android.androidsdk.SharedStateReset.forgetDlnaNetworkReceiver();
        DatagramSocket probe = new DatagramSocket(0);
        searchPort = probe.getLocalPort();
        probe.close();
        // The ini is written before any DeviceManager.init in the test, so the search reads this
        // port.
        pointSearchAt(RuntimeEnvironment.getApplication(), searchPort);
    }

    /** The app's ini with the box search pointed at this test's port. */
    public static void pointSearchAt(Context context, int port) throws Exception {
        // Sets up ConfigManager's paths for this context before the ini in the files directory is
        // read or rewritten.
        ConfigManager.initPaths(context);
        File ini = new File(context.getFilesDir(), "iptvclientsys.ini");
        Properties settings = new Properties();
        // Existing settings are loaded first so that only the two search keys change; when the
        // file is missing, the properties start empty.
        if (ini.exists()) {
            FileReader in = new FileReader(ini);
            settings.load(in);
            in.close();
        }
        settings.setProperty("DlnaSearchHost", "127.0.0.1");
        settings.setProperty("DlnaSearchPort", String.valueOf(port));
        // Properties.store rewrites the whole file with every key; a null comment adds no header
        // text, though a timestamp line is still written.
        FileWriter out = new FileWriter(ini);
        settings.store(out, null);
        out.close();
    }

    @After
    public void tearDown() {
        // A null screen means the test used the main screen, which it destroys itself.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // DeviceManager is cleared after the screen is gone, so the next test's init starts from
        // an empty device state.
        DeviceManager.getInstance().clear();
        if (box != null) {
            box.stop();
        }
        if (secondBox != null) {
            secondBox.stop();
        }
    }

    /**
     * Polls the condition, advancing the main looper by 100 ms of fake time and sleeping 20 ms of
     * real time between calls, so both background work and posted UI work progress. The deadline
     * is checked only after a false result, so a condition already true returns at once; otherwise
     * it fails with "timed out" after 15 s of wall-clock time.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private PopupActivity open() {
        // Login starts the DLNA layer (DeviceManager.init); the drawer or PopupActivity opens the screen.
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class);
        // The "FragmentName" extra picks the fragment PopupActivity shows; setup() takes the
        // activity through create, start and resume.
        intent.putExtra("FragmentName", "STBMgrFragment");
        screen = Robolectric.buildActivity(PopupActivity.class, intent).setup();
        return screen.get();
    }

    /**
     * Builds a fresh view for row 0 from the adapter, so the text reflects the adapter's current
     * data rather than what was last drawn.
     */
    private static TextView row(PopupActivity activity, int id) {
        ListView list = (ListView) activity.findViewById(R.id.list_dmr_list);
        View item = list.getAdapter().getView(0, null, list);
        return (TextView) item.findViewById(id);
    }

    /** The position of the list's row that shows this box name, or -1. */
    private static int position(ListView list, String name) {
        // Builds each row's view and compares its name text exactly. For example, rows "Living
        // room STB" then "Bedroom STB" give 1 for "Bedroom STB" and -1 for "Bedroom".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) item.findViewById(R.id.stblist_item_name)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean marked(ListView list, String name) {
        // Callers pass only names already asserted to be in the list, since position returns -1
        // for an absent name.
        View item = list.getAdapter().getView(position(list, name), null, list);
        // A row counts as marked only when its linked indicator is VISIBLE; INVISIBLE and GONE
        // both count as unmarked.
        return item.findViewById(R.id.stblist_item_state_linked).getVisibility() == View.VISIBLE;
    }

    /** Binds a box as the screen's bind button does: the QR scan answers with this id, the popup's button confirms. */
    private static void bindByQrCode(MainActivityNew main, View screen, String id) throws Exception {
        // The bind button starts the scan screen, which Robolectric records as a started intent
        // instead of launching.
        DrawerJobTest.press(screen, main.getString(R.string.stb_pair));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("bindstb", scan.getStringExtra("purpose"));
        // Answers the recorded scan as if the scan screen had finished with OK and returned this
        // device id.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("deviceid", id));
        // Two idle rounds give the confirmation popup time to appear before it is fetched.
        SearchJobTest.idle(2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DrawerJobTest.press(popup.getContentView(), main.getString(R.string.stb_pair));
        // the box's online events come and go for a while after the bind
        SearchJobTest.idle(60);
    }

    /** Two boxes side by side; a box bound by QR, then the other by MAC, each stays the selected and marked one. */
    @Test
    public void twoBoxesBoundByQrThenByMacStaySelected() throws Exception {
        // The first box uses SetTopBox's default ids; the second gets its own UDN, name, MAC and
        // device id on the same search port.
        box = SetTopBox.start(searchPort);
        secondBox = SetTopBox.start(searchPort, "uuid:stb-0002", "Bedroom STB", "00:11:22:33:44:66", "stb-0002");
        MainActivityNew main = SearchJobTest.logIn("bob", "bob123");
        try {
            // logIn has already built the main screen, so the ini is pointed at the port again and
            // DLNA is started with the main activity as context.
            pointSearchAt(main, searchPort);
            DeviceManager.getInstance().init(main);
            main.toggleMenu();
            SearchJobTest.idle(2);
            DrawerJobTest.pick(main, "Set-top box");
            View screen = main.getSupportFragmentManager().findFragmentById(R.id.base_container).getView();
            ListView list = (ListView) screen.findViewById(R.id.list_dmr_list);
            // Waits up to about 15 s for both boxes to be discovered before any row is looked up.
            SearchJobTest.idleUntil(() -> list.getAdapter().getCount() == 2);
            assertTrue(position(list, "Living room STB") >= 0 && position(list, "Bedroom STB") >= 0);

            // the living room box tapped in the list, then the bedroom box bound by its QR code
            int living = position(list, "Living room STB");
            // Taps the row at the living room box's position, passing that position as the id too.
            list.performItemClick(null, living, living);
            assertEquals(SetTopBox.UDN, DlnaManager.getInstance().getCurrentDmr().getUDN());
            // "stb-0002" is the device id the second box was started with, so the bind makes its
            // UDN current and stored.
            bindByQrCode(main, screen, "stb-0002");
            assertEquals("uuid:stb-0002", DlnaManager.getInstance().getCurrentDmr().getUDN());
            assertEquals("uuid:stb-0002", new AppPreferences(main).getStbUdn());
            assertTrue(marked(list, "Bedroom STB"));
            assertFalse(marked(list, "Living room STB"));

            // the living room box bound by its MAC
            bindByQrCode(main, screen, SetTopBox.MAC);
            // Binding with SetTopBox.MAC moves the selection back to the first box, and the mark
            // moves with it.
            assertEquals(SetTopBox.UDN, DlnaManager.getInstance().getCurrentDmr().getUDN());
            assertTrue(marked(list, "Living room STB"));
            assertFalse(marked(list, "Bedroom STB"));
        } finally {
            // the main screen closes, and its DLNA listener with it
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performDestroy");
        }
    }

    @Test
    public void findsSelectsRenamesAndBindsTheBox() throws Exception {
        box = SetTopBox.start(searchPort);
        PopupActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.list_dmr_list);
        // page_top turns visible once the search has shown the list, so the count check comes
        // after it.
        waitFor(() -> activity.findViewById(R.id.page_top).getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(box.getName(), row(activity, R.id.stblist_item_name).getText().toString());

        // select it from the list
        list.performItemClick(null, 0, 0);
        assertEquals(SetTopBox.UDN, DlnaManager.getInstance().getCurrentDmr().getUDN());
        assertEquals(SetTopBox.UDN, new AppPreferences(activity).getStbUdn());
        assertEquals(View.VISIBLE, row(activity, R.id.stblist_item_state_linked).getVisibility());

        // rename it: its name button opens the rename page, the list shows the new name
        View item = list.getAdapter().getView(0, null, list);
        item.findViewById(R.id.stblist_item_edit).performClick();
        // Runs the transaction that opens the rename page, so its edit field can be found.
        activity.getSupportFragmentManager().executePendingTransactions();
        EditText name = (EditText) activity.findViewById(R.id.stb_name_edit);
        assertEquals(box.getName(), name.getText().toString());
        name.setText("Bedroom");
        activity.findViewById(R.id.stb_name_save).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Bedroom", row(activity, R.id.stblist_item_name).getText().toString());

        // bind by the box's QR code (device id), confirmed in the popup
        DeviceManager.getInstance().clear();
        // Re-init after clear rediscovers the box with nothing selected, so the bind that follows
        // must be what selects it.
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
        waitFor(() -> !DlnaManager.getInstance().getDmrList().isEmpty());
        assertNull(DlnaManager.getInstance().getCurrentDmr());
        activity.findViewById(R.id.bind_stb_tv).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals("bindstb", scan.getStringExtra("purpose"));
        // the scan guide answers with the ids of the box's QR code
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("deviceid", SetTopBox.DEVICE_ID).putExtra("stbid", "stb"));
        // Runs the posted work that shows the confirmation popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // txt_pair is the popup's confirm button; the bind takes effect only after it is pressed.
        popup.getContentView().findViewById(R.id.txt_pair).performClick();
        assertEquals(SetTopBox.UDN, DlnaManager.getInstance().getCurrentDmr().getUDN());
    }

    /** The list follows the box's online and offline events; binding takes the box's MAC, an unknown id binds nothing. */
    @Test
    public void listFollowsTheBoxAndBindsByMac() throws Exception {
        box = SetTopBox.start(searchPort);
        PopupActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.list_dmr_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        STBMgrFragment fragment = (STBMgrFragment) activity.getSupportFragmentManager().findFragmentByTag("STBMgrFragment");
        // An id that matches no listed box leaves the current renderer null.
        fragment.onBindRequest("00:00:00:00:00:00");
        assertNull(DlnaManager.getInstance().getCurrentDmr());
        // The lowercased MAC still selects the box.
        fragment.onBindRequest(SetTopBox.MAC.toLowerCase());
        assertEquals(SetTopBox.UDN, DlnaManager.getInstance().getCurrentDmr().getUDN());

        // Clearing the field keeps tearDown from stopping the box a second time.
        box.stop();
        box = null;
        // Tapping the empty-page layout starts a new search, which no longer finds the stopped
        // box.
        activity.findViewById(R.id.layout_stb_empty).performClick();
        waitFor(() -> activity.findViewById(R.id.layout_stb_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void withNoBoxTheEmptyPageShows() throws Exception {
        PopupActivity activity = open();
        STBMgrFragment fragment = (STBMgrFragment) activity.getSupportFragmentManager().findFragmentByTag("STBMgrFragment");
        // Starts a search directly, so the progress dialog is showing when the screen is left.
        fragment.startSearch();
        // the user leaves mid-search and comes back: the search ends, and a refresh searches anew
        screen.pause().stop();
        // Stopping the screen ends the search and closes its progress dialog.
        assertFalse(fragment.progressDialog.isShowing());
        screen.start().resume();
        activity.findViewById(R.id.layout_stb_empty).performClick();
        // the search gives up after 12 s
        Thread.sleep(12500);
        // The real sleep covers the 12 s give-up, and the one-second idle runs whatever it posted
        // to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fragment.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_stb_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page_top).getVisibility());
        // The empty page's first child holds the not-found message.
        TextView notFound = (TextView) ((ViewGroup) activity.findViewById(R.id.layout_stb_empty)).getChildAt(0);
        assertEquals(activity.getString(R.string.dlna_device_not_found), notFound.getText().toString());
    }
}
