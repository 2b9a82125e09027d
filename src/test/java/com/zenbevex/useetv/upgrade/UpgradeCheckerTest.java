package com.zenbevex.useetv.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.zenbevex.useetv.R;

import stubs.portal.PortalServer;

/** The upgrade check's rules: which version change forces the upgrade, and what the check does with a bad version. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    /**
     * This flag is set by the listener's onFinish. The second test reads it to confirm that the
     * check let the app go on.
     */
    private final boolean[] finished = new boolean[1];
    private final UpgradeListener listener = new UpgradeListener() {
        public void onFinish() {
            finished[0] = true;
        }
    };

    @Test
    public void newerMinorVersionIsForcedAndConfirmOpensItsDownload() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        try {
            portal.store().addVersion("V1.1.0.0", "New look", true);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UpgradeChecker.getInstance().init(activity, listener);
            Dialog offer = null;
            // The reply arrives asynchronously. Each round advances the main looper by 100 ms and
            // sleeps 20 ms, for at most 200 rounds, until a dialog exists.
            for (int i = 0; i < 200 && offer == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                offer = ShadowDialog.getLatestDialog();
                Thread.sleep(20);
            }
            assertNotNull(offer);
            assertEquals(View.GONE, offer.findViewById(R.id.btncancel).getVisibility());
            offer.findViewById(R.id.btnconfirm).performClick();
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertTrue(download.getDataString().endsWith("useetv-V1.1.0.0.apk"));
        } finally {
            portal.stop();
        }
    }

    @Test
    public void versionOfOtherThanFourPartsLetsTheAppGoOn() {
        UpgradeChecker checker = UpgradeChecker.getInstance();
        // The listener is assigned directly so that checkVersion can run without init() and
        // without its request to the portal.
        checker.listener = listener;
        checker.checkVersion("V1.1");
        assertTrue(finished[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
