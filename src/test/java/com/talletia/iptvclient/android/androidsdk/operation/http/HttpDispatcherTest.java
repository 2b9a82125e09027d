/*
 * Exercises the request layer end to end against a local PortalServer after a real guest login. A
 * CommonDataLoader subclass sends msgCode 1500 and keeps the Response, while HttpRequest2 sends
 * raw page requests. Each wait pumps the main looper, where SDKMgr.mhandler is bound.
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.talletia.androidsdk.http.SessionCache;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.LoginReturnListener;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.SDKMgr;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.portal.PortalServer;

/**
 * The message layer against the stand-in portal: requestconfig.xml lookup, {ipadd:port} and
 * {frame} filling, the session in the path and the relogin on the unknown-session code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDispatcherTest {

    private PortalServer portal;

    /**
     * A one-element array lets the anonymous listener store the login code from inside its
     * callback.
     */
    private final String[] loginResult = new String[1];

    /** A column-list loader (msgCode 1500) as the app's loaders are written. */
    private static class ColumnLoader extends CommonDataLoader {
        final Request request = new Request();

        Response response;

        ColumnLoader(int msgCode) {
            // These are the keys the rows of the loader's Response are read for.
            super(Arrays.asList("columncode", "columnname"));
            request.setMsgCode(msgCode);
            // The parameters ask for the first page of ten items under column code "0".
            request.getRequestParamsMap().put("columncode", "0");
            request.getRequestParamsMap().put("pageno", "1");
            request.getRequestParamsMap().put("numperpage", "10");
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void resetView() {
        }

        @Override
        public void showView(Request req, Response data) {
            // showView receives the parsed answer, and await polls this field until it is set.
            response = data;
        }
    }

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(0);
        SDKMgr.mhandler = new Handler(Looper.getMainLooper());
        // ConfigManager is initialized with the test Application so the message layer can look up
        // msgCodes.
        ConfigManager.initialize(RuntimeEnvironment.getApplication());
        // The session id and cache are cleared because the SDKLoginMgr singleton survives between
        // tests.
        SessionCache.getInstance().clear();
        SDKLoginMgr login = SDKLoginMgr.getInstance();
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
        // Each test starts logged in. setUp pumps the main looper for up to about 4 s and fails
        // unless the login code is "0".
        for (int i = 0; i < 400 && loginResult[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("0", loginResult[0]);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    private static Response await(ColumnLoader loader) throws InterruptedException {
        // Uses the same wait as setUp: 400 rounds of idle plus 10 ms, then a failure reporting
        // that no answer came.
        for (int i = 0; i < 400 && loader.response == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", loader.response);
        return loader.response;
    }

    @Test
    public void columnListReachesThePortalPageOfTheConfig() throws Exception {
        ColumnLoader loader = new ColumnLoader(1500);
        // load returns 0 when the request was accepted. The answer arrives later through showView.
        assertEquals(0, loader.load());
        Response response = await(loader);
        assertEquals(0, response.getResultCode());
        assertTrue(response.getResponseDataList().size() > 0);
        Map<String, Object> row = response.getResponseDataList().get(0);
        assertNotNull(row.get("columnname"));
    }

    @Test
    public void msgCodeMissingFromConfigIsRefused() {
        // A msgCode with no entry in the config is refused at once with -2.
        assertEquals(-2, new ColumnLoader(424242).load());
    }

    @Test
    public void sessionTravelsInThePath() throws Exception {
        final String[] body = new String[1];
        ReturnListener listener = new ReturnListener() {
            public void onDataReturn(String data) {
                body[0] = data;
            }

            public void onFailReturn(int code, String msg) {
                body[0] = "fail " + code;
            }
        };
        // No cookie: only the ;jsessionid= that the session cache adds to the path names the session.
        new HttpRequest2().send("http://127.0.0.1:" + portal.port() + "/iptvepg/frame1075/heartbeat.jsp", "GET", "",
                listener);
        for (int i = 0; i < 400 && body[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A returncode of "0" in the body shows the portal recognized the session from the path
        // alone.
        assertTrue(body[0], body[0].contains("\"returncode\":\"0\""));
    }

    /** A page's path goes out as given: its escapes kept, its closing "/" kept (the crash upload folder). */
    @Test
    public void pathKeepsItsEscapesAndClosingSlash() throws Exception {
        final String[] body = new String[2];
        String base = "http://127.0.0.1:" + portal.port();
        // One URL is a page with %20 escapes in its name, and the other is the crash upload folder
        // with its trailing slash.
        String[] urls = {base + "/help/Set%20top%20box.html", base + "/smarttv/crash/"};
        for (int n = 0; n < 2; n++) {
            // k copies the loop index so that each anonymous listener writes its own slot of body.
            final int k = n;
            // The first URL is fetched with GET, and the second is posted with the body "log".
            new HttpRequest2().send(urls[n], n == 0 ? "GET" : "POST", "log", new ReturnListener() {
                public void onDataReturn(String data) {
                    body[k] = data;
                }

                public void onFailReturn(int code, String msg) {
                    body[k] = "fail " + code;
                }
            });
        }
        for (int i = 0; i < 400 && (body[0] == null || body[1] == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(body[0], body[0].contains("<h1>Set top box</h1>"));
        assertTrue(body[1], body[1].contains("\"returncode\":\"0\""));
        // Exactly one crash log on the portal shows the POST reached the folder path with its
        // slash kept.
        assertEquals(1, portal.crashLogs().size());
    }

    @Test
    public void unknownSessionLogsInAgainAndResends() throws Exception {
        String first = SDKLoginMgr.getInstance().getHTTPSessionID();
        // Expiring sessions makes the portal reject the session that the next request carries.
        portal.expireSessions();

        ColumnLoader loader = new ColumnLoader(1500);
        assertEquals(0, loader.load());
        Response response = await(loader);
        assertEquals(0, response.getResultCode());
        assertTrue(response.getResponseDataList().size() > 0);
        // The loader still sees result 0 with rows, and the session id has changed, so the relogin
        // and resend both happened within one load.
        assertNotEquals(first, SDKLoginMgr.getInstance().getHTTPSessionID());
    }
}
