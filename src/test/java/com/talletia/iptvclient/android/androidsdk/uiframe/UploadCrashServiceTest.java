package com.talletia.iptvclient.android.androidsdk.uiframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talletia.iptvclient.android.androidsdk.log.CrashHandler;
import com.talletia.servicesdk.CrashLogManager;
import com.talletia.servicesdk.UploadCallback;
import com.talletia.servicesdk.model.SeriesInfo;

import java.io.File;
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

/** A crash is written to the crash folder and UploadCrashService uploads it from there. */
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
    public void crashFileIsUploadedAndRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.initialize(app);
        ConfigManager.saveConfigValue("CrashUploadUrl",
                "http://127.0.0.1:" + portal.port() + "/smarttv/crash/upload.action");
        CrashHandler crashHandler = CrashHandler.getInstance(ConfigManager.getExceptionsPath());
        crashHandler.attach(app);
        crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash for the test"));
        File[] written = crashHandler.getLogDirectory().listFiles();
        assertTrue(written != null && written.length > 0);

        UploadCrashService service = Robolectric.setupService(UploadCrashService.class);
        service.uploadCrashLogs();

        assertEquals(written.length, portal.crashLogs().size());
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
        assertTrue(answered.await(5, TimeUnit.SECONDS));
    }
}
