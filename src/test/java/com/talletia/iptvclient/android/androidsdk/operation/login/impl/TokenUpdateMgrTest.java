package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.LoginReturnListener;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.SDKMgr;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.portal.PortalServer;

/** The user-token refresh: TokenUpdateMgr trades the login's token for a new one at the portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenUpdateMgrTest {

    private PortalServer portal;

    private final String[] loginResult = new String[1];

    private final String[] newToken = new String[1];

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(0);
        SDKMgr.mhandler = new Handler(Looper.getMainLooper());
        SDKLoginMgr login = SDKLoginMgr.getInstance();
        login.setHTTPSessionID(null);
        login.setLoginReturnListener(new LoginReturnListener() {
            public void log(int i, String s, String s1) {
            }

            public void error(String s, String s1) {
            }

            public void info(String s, String s1) {
            }

            public void debug(String code, String msg) {
                loginResult[0] = code;
            }

            public void logWithCode(int i, String s, String s1) {
            }
        });
        login.initLogin("2", "127.0.0.1", "00:11:22:33:44:55", "stb-test");
        login.setHomePage("http://127.0.0.1:" + portal.port() + "/iptvepg/function/login.jsp");
        login.startLogin("guest", "guest");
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

    @Test
    public void oldTokenIsTradedForANewOne() throws Exception {
        String oldToken = SDKLoginMgr.getInstance().getUserInfo("UserToken");
        assertNotNull(oldToken);
        TokenUpdateMgr manager = TokenUpdateMgr.getInstance();
        manager.setUserTokenListener(new TokenUpdateMgr.UserTokenListener() {
            public void TokenOndata(String token, Object obj) {
                newToken[0] = token;
            }
        });
        manager.startTokenUpdate("http://127.0.0.1:" + portal.port() + "/iptvepg/function/updatetoken.jsp", "guest",
                oldToken, 1);
        for (int i = 0; i < 400 && newToken[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNotNull(newToken[0]);
        assertNotEquals(oldToken, newToken[0]);
    }
}
