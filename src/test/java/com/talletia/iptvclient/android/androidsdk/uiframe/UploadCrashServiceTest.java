/*
 * Starts a PortalServer before each test and stops it after. The first test points the crash
 * upload URL at that server and has CrashHandler write a crash through uncaughtException. It reads
 * the written files back as ISO-8859-1 strings and runs UploadCrashService.uploadCrashLogs. It
 * then checks that the server got one upload per file with identical contents and that the crash
 * folder is empty afterwards. The second test checks that a debug-log upload with an empty
 * SeriesInfo still calls its callback within five seconds.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talletia.iptvclient.android.androidsdk.log.CrashHandler;
import com.talletia.servicesdk.CrashLogManager;
import com.talletia.servicesdk.UploadCallback;
import com.talletia.servicesdk.model.SeriesInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.portal.PortalServer;

/** A crash is written to the crash folder and UploadCrashService uploads it from there, byte for byte. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadCrashServiceTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(0);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    @Test
    public void crashFileIsUploadedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.initialize(app);
        // The upload URL is a saved config value, so it has to be set after initialize and before
        // the service reads it.
        ConfigManager.saveConfigValue("CrashUploadUrl",
                "http://127.0.0.1:" + portal.port() + "/smarttv/crash/upload.action");
        // Crash files go to the exceptions path from ConfigManager, the same folder the service
        // later uploads from.
        CrashHandler crashHandler = CrashHandler.getInstance(ConfigManager.getExceptionsPath());
        crashHandler.attach(app);
        // a message that holds the portal's reply, with its CR LF line break
        crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash for the test: HTTP/1.1 500\r\nServer: portal"));
        File[] written = crashHandler.getLogDirectory().listFiles();
        assertTrue(written != null && written.length > 0);
        List<String> contents = new ArrayList<String>();
        for (File file : written) {
            // ISO-8859-1 maps each byte to one char, so comparing with the server's "file" field
            // is byte for byte, the CR LF included.
            contents.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
        }

        UploadCrashService service = Robolectric.setupService(UploadCrashService.class);
        // Called directly on the test thread, and the assertions after it rely on the upload
        // having finished when it returns.
        service.uploadCrashLogs();

        assertEquals(written.length, portal.crashLogs().size());
        for (Map<String, String> log : portal.crashLogs()) {
            assertTrue(contents.contains(log.get("file")));
        }
        // After the upload, every crash file has been removed from the folder.
        assertEquals(0, crashHandler.getLogDirectory().listFiles().length);
    }

    @Test
    public void debugLogUploadWithoutLogFileAnswers() throws Exception {
        ConfigManager.initialize(RuntimeEnvironment.getApplication());
        final CountDownLatch answered = new CountDownLatch(1);
        CrashLogManager.getInstance().uploadLog(new SeriesInfo(), new UploadCallback() {
            @Override
            public void onResult(String result, String message) {
                answered.countDown();
            }
        });
        // await returns false after five seconds, which fails the test instead of letting it hang.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
    }
}
