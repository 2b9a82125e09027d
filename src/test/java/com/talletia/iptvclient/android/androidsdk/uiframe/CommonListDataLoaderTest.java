/*
 * Before each test, starts a local PortalServer, initialises the SDK and logs in as guest against
 * it, and requires the login result code "0". The test builds a CommonListDataLoader whose request
 * asks for one record per page, then loads the first page. It checks that asking for an item past
 * the loaded page returns null and also starts the next page, which onPageLoaded reports as page
 * 2. Login and page results arrive through the main looper, so every wait idles it.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.LoginReturnListener;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.portal.PortalServer;

/** The paged column list (msgCode 1502) of the stand-in portal, one page at a time, after the SDK's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonListDataLoaderTest {

    private PortalServer portal;

    /**
     * Page numbers in the order onPageLoaded reported them, read by the waits and asserts on the
     * test thread.
     */
    private final List<Integer> pagesLoaded = new ArrayList<Integer>();

    /**
     * One-slot array so the anonymous listener can store the login code; null means no result has
     * come yet.
     */
    private final String[] loginResult = new String[1];

    @Before
    public void setUp() throws Exception {
        // Started with port 0; the actual port is read back with port() to build the home page
        // URL.
        portal = PortalServer.start(0);
        AndroidSdkManager.initSDK(RuntimeEnvironment.getApplication());
        SDKLoginMgr login = SDKLoginMgr.getInstance();
        // Clears any session id left in the shared login instance by an earlier test, so this
        // login starts fresh.
        login.setHTTPSessionID(null);
        login.setLoginReturnListener(new LoginReturnListener() {
            public void onLoginNotify(int i, String s, String s1) {
            }

            public void onHeartbeatResult(String s, String s1) {
            }

            public void onLogoutResult(String s, String s1) {
            }

            public void onLoginResult(String code, String msg) {
                loginResult[0] = code;
            }

            public void onLoginError(int i, String s, String s1) {
            }
        });
        login.initLogin("2", "127.0.0.1", "00:11:22:33:44:55", "stb-test");
        login.setHomePage("http://127.0.0.1:" + portal.port() + "/iptvepg/function/login.jsp");
        login.startLogin("guest", "guest");
        // awaitOr does not fail on a timeout, so the assert after it is what reports a missing or
        // wrong result.
        awaitOr(() -> loginResult[0] != null);
        assertEquals("0", loginResult[0]);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /**
     * Polls up to 400 rounds of idling the main looper and sleeping 10 ms, about 4 seconds plus
     * idle time, and returns quietly on timeout, leaving the callers' asserts to fail.
     */
    private static void awaitOr(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // Callbacks posted to the main looper run only when it is idled here, because
            // Robolectric does not run it by itself.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void columnsArriveOnePageAtATime() throws Exception {
        CommonListDataLoader loader = new CommonListDataLoader(new ArrayList<String>(Arrays.asList("columncode",
                "columnname"))) {
            @Override
            public Request createRequest() {
                Request request = new Request();
                request.setMsgCode(1502);
                // One record per page puts the second item on a second page, which is what the
                // test needs.
                request.setRecordNumPerPage(1);
                request.getRequestParamsMap().put("columncode", "0");
                return request;
            }

            @Override
            public void onLoadFailed(int code, String message) {
                // Also told with code 0 when a page has been shown.
                assertEquals(message, 0, code);
            }

            @Override
            public void onViewHolderAttached(ViewHolder holder) {
            }

            @Override
            public void showItem(ViewHolder holder, Map<String, Object> item) {
            }

            @Override
            public void onPageLoaded(int page) {
                pagesLoaded.add(page);
            }
        };
        loader.loadFirstPage();
        awaitOr(() -> !pagesLoaded.isEmpty());
        assertEquals(Arrays.asList(1), pagesLoaded);
        Map<String, Object> first = loader.getItem(0, null);
        assertNotNull(first);

        // Index 1 is past the single loaded record, so getItem returns null; the wait below shows
        // that this call also starts loading page 2.
        assertNull(loader.getItem(1, null));
        awaitOr(() -> pagesLoaded.contains(2));
        assertEquals(Arrays.asList(1, 2), pagesLoaded);
        Map<String, Object> second = loader.getItem(1, null);
        assertNotNull(second);
        // Different column codes show that page 2 delivered a new record rather than page 1 again.
        assertNotEquals(first.get("columncode"), second.get("columncode"));
        assertTrue(second.get("columnname") != null);
    }
}
