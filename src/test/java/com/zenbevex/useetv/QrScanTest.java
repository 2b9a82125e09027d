/*
 * Drives a bind-account QR scan through two screens and checks what reaches the caller. The guide
 * screen, started with purpose "bindaccount", starts the capture screen for a result with request
 * code 1. The capture screen decodes a preset code once its preview surface is created and returns
 * the text under "result". The test then hands that result back to the guide, which returns the
 * code's stbid and deviceid together with its own purpose.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The QR code of a set-top box, scanned, reaches the caller as stbid and deviceid. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void scannedCodeReturnsStbAndDevice() {
        // Every data source gets empty media info, so any MediaPlayer that the capture screen
        // prepares finds an entry in Robolectric's shadow.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
        com.zbar.lib.decode.CaptureActivityHandler.setCode("stbid=STB01&deviceid=DEV9");

        Intent guideIntent = new Intent().putExtra("purpose", "bindaccount");
        QRCodeScanGuideActivity guide = Robolectric.buildActivity(QRCodeScanGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.qrscanguide_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1, scan.requestCode);

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // Runs the work that the capture screen posted during setup before its surface is handed
        // over.
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.id_scan_sfv_preview_surface);
        // The test calls surfaceCreated itself with the preview's holder, and the idle after it
        // lets the posted work finish before the result is read.
        capture.surfaceCreated(surface.getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent scanned = shadowOf(capture).getResultIntent();
        assertEquals("stbid=STB01&deviceid=DEV9", scanned.getStringExtra("result"));

        // Delivers the capture screen's code and intent to the guide's onActivityResult, paired
        // with the request that started it.
        shadowOf(guide).receiveResult(scan.intent, Activity.RESULT_OK, scanned);
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        Intent bound = shadowOf(guide).getResultIntent();
        // The guide splits "stbid=STB01&deviceid=DEV9" at "&" and "=", which gives stbid STB01 and
        // deviceid DEV9.
        assertEquals("STB01", bound.getStringExtra("stbid"));
        assertEquals("DEV9", bound.getStringExtra("deviceid"));
        // The purpose comes from the guide's own launch intent.
        assertEquals("bindaccount", bound.getStringExtra("purpose"));
    }
}
