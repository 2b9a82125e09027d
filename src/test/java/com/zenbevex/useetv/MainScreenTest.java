/*
 * Drives the main activity under Robolectric to check four things: tab clicks swap the fragment in
 * the base container and mark the tapped tab selected, back exits only on its second press, a
 * first start deletes files under ITV/Download but leaves others on external storage, and the
 * place the location client reports is stored in preferences. Every test goes through start(),
 * which sets the login state before the activity is built and then drains the main looper so
 * posted work has run before any assertion.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The main screen's tabs, back handling and one-time clean-up. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivityNew start() {
        // The state is set before the activity is built so that its creation already sees it.
        LoginStateManager.getInstance().setState(5);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Idling the main looper runs work posted during setup, such as the first fragment
        // transaction, before callers inspect the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivityNew main) {
        // The fragment in base_container is the screen on show; its tag tells which one it is.
        return main.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    @Test
    public void tabsSwitchScreensAndBackTwiceExits() {
        MainActivityNew main = start();
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.tabs_llayout);
        // Four tab views are expected, with index 1 titled TV and index 3 leading to the discover
        // screen.
        assertEquals(4, tabs.getChildCount());
        assertEquals("TV", ((TextView) tabs.getChildAt(1).findViewById(R.id.txtTabTitle)).getText().toString());
        assertEquals("HomeFragment", shown(main).getTag());

        tabs.getChildAt(1).performClick();
        // Fragment transactions committed by a click run later on the main looper, so the tag
        // check needs this idle first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TvFragment", shown(main).getTag());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DiscoverFragment", shown(main).getTag());

        // The first back press leaves the activity running and the second one finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartClearsTheDownloadFolderOnly() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File download = new File(root, "ITV/Download");
        // The files are made before start() so that the clean-up in the activity's first start
        // finds them.
        download.mkdirs();
        File downloaded = new File(download, "old.ts");
        File other = new File(root, "photo.jpg");
        assertTrue(downloaded.createNewFile());
        assertTrue(other.createNewFile());

        start();
        assertFalse(downloaded.exists());
        assertTrue(other.exists());
    }

    /** The place that location reports is kept as "province city district". */
    @Test
    public void locationIsStored() {
        // The location is set before start() because the activity reads it while starting.
        AMapLocationClient.setCurrentLocation(new AMapLocation("Jawa Barat", "Bandung", "Coblong"));
        MainActivityNew main = start();
        assertEquals("Jawa Barat Bandung Coblong", new AppPreferences(main).getLocation());
    }
}
