/*
 * Logs in with an SMS code against a PortalServer on port 8080, reusing LoginNewFragmentTest's
 * helpers to start the app, open the login popup, wait for it and stop everything. The test types
 * the phone number and asks for a code. It polls until the portal has stored a code and the
 * fragment holds its encryptToken, then submits that code and compares the popup's result code
 * with 3.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;

import stubs.portal.PortalServer;

/** Logging in with the SMS code that the portal sends to the user's phone. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginJobTest {

    /**
     * The phone number typed as the login name; portal.smsCode looks up the sent code by it.
     */
    private static final String BOB = "08110000002";

    private PortalServer portal;

    @Before
    public void start() throws Exception {
        LoginStateManager.getInstance().setState(0);
        portal = PortalServer.start(8080);
        LoginNewFragmentTest.startApp();
    }

    @After
    public void stop() {
        LoginNewFragmentTest.stop(portal);
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        PopupActivity popup = LoginNewFragmentTest.openLogin();
        popup.findViewById(R.id.login_input_register_btn).performClick();
        // Idles the main looper so the screen change from the register click is done before the
        // fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) popup.findViewById(R.id.et_input_name)).setText(BOB);
        popup.findViewById(R.id.send_sms_button).performClick();
        SMSValidateLoginFragment sms = (SMSValidateLoginFragment) popup.getSupportFragmentManager()
                .findFragmentByTag("SMSValidateLoginFragment");
        // The code is stored before the reply reaches the app, which takes its token from the reply.
        for (int i = 0; i < 100 && (portal.smsCode(BOB) == null || sms.encryptToken == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        ((EditText) popup.findViewById(R.id.et_sms_validate)).setText(portal.smsCode(BOB));
        popup.findViewById(R.id.login_button).performClick();
        LoginNewFragmentTest.await(popup);
        assertEquals(3, shadowOf(popup).getResultCode());
    }
}
