/*
 * Drives the SDKLoginMgr singleton against a local PortalServer. Each test logs in with
 * startLogin, records what the LoginReturnListener hears in heard, and waits for those results by
 * pumping the main looper.
 */
package com.talletia.iptvclient.android.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.talletia.androidsdk.http.SessionCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.portal.PortalServer;

/** Login, heartbeat, relogin and logout of SDKLoginMgr against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDKLoginMgrTest {

    private PortalServer portal;

    private SDKLoginMgr login;

    /** What the LoginReturnListener heard, as "method:code". */
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, and the port actually used is read back through portal.port() for the
        // home page.
        portal = PortalServer.start(0);
        // SDKMgr.mhandler is bound to the main looper, so work it posts runs when awaitHeard idles
        // that looper.
        SDKMgr.mhandler = new Handler(Looper.getMainLooper());
        login = SDKLoginMgr.getInstance();
        // The singleton outlives each test, so its session id and the session cache are cleared
        // before logging in again.
        login.setHTTPSessionID(null);
        SessionCache.getInstance().clear();
        login.setLoginReturnListener(new LoginReturnListener() {
            public void onLoginNotify(int i, String s, String s1) {
            }

            public void onHeartbeatResult(String code, String msg) {
                heard.add("heartbeat:" + code);
            }

            public void onLogoutResult(String code, String msg) {
                heard.add("logout:" + code);
            }

            public void onLoginResult(String code, String msg) {
                heard.add("login:" + code);
            }

            public void onLoginError(int code, String s, String s1) {
            }
        });
        login.initLogin("2", "127.0.0.1", "00:11:22:33:44:55", "stb-test");
        login.setHomePage("http://127.0.0.1:" + portal.port() + "/iptvepg/function/login.jsp");
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /** Runs the main looper until the listener has heard n results. */
    private String awaitHeard(int n) throws InterruptedException {
        // Runs up to 400 rounds of idle plus a 10 ms sleep, about 4 s, before the assertion fails
        // and prints what was heard so far.
        for (int i = 0; i < 400 && heard.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("heard " + heard, heard.size() >= n);
        // Returns the nth result heard, counting from 1.
        return heard.get(n - 1);
    }

    @Test
    public void loginKeepsSessionThroughHeartbeatAndRelogin() throws Exception {
        login.startLogin("guest", "guest");
        assertEquals("login:0", awaitHeard(1));
        String first = login.getHTTPSessionID();
        assertNotNull(first);
        assertEquals("guest", login.getUserInfo("UserID"));
        assertNotNull(login.getPropertiesInfo("Version_Control"));

        login.doHeartbeat();
        assertEquals("heartbeat:0", awaitHeard(2));

        // Once the portal forgets its sessions, the heartbeat reports -1001 and the manager is
        // expected to log in again by itself. The loop below waits up to about 4 s for the session
        // id to change.
        portal.expireSessions();
        login.doHeartbeat();
        assertEquals("heartbeat:-1001", awaitHeard(3));
        for (int i = 0; i < 400 && first.equals(login.getHTTPSessionID()); i++) {
            Thread.sleep(10);
        }
        assertNotEquals(first, login.getHTTPSessionID());
        // A heartbeat with the new session succeeds again, and logout must then clear the session
        // id.
        login.doHeartbeat();
        assertEquals("heartbeat:0", awaitHeard(4));

        login.startLogout();
        assertEquals("logout:0", awaitHeard(5));
        assertNull(login.getHTTPSessionID());
    }

    @Test
    public void wrongPasswordReportsPortalCode() throws Exception {
        login.startLogin("alice", "wrong");
        // The portal's own rejection code, 1102, reaches the listener unchanged, and no session is
        // kept.
        assertEquals("login:1102", awaitHeard(1));
        assertNull(login.getHTTPSessionID());
    }

    @Test
    public void unreachablePortalReportsNetworkError() throws Exception {
        portal.stop();
        login.startLogin("guest", "guest");
        String result = awaitHeard(1);
        // Only a failed login is required here, whatever code the network error maps to.
        assertTrue(result, result.startsWith("login:") && !result.equals("login:0"));
        // A new portal is started so that tearDown has a running server to stop.
        portal = PortalServer.start(0);
    }
}
