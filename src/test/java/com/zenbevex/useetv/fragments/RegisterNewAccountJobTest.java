/*
 * Registers a phone number through the registration form reached from the login popup, against a
 * PortalServer on port 8080 that records the SMS code it sends. Setup and teardown reuse
 * LoginNewFragmentTest's startApp and stop. secondStep fills step one and waits until the portal
 * holds a code. submit enters a code and waits until the popup finishes or the result tip shows.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.Splashscreen;

import stubs.portal.PortalServer;

/** A new account is registered with the SMS code the portal sends, and then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNewAccountJobTest {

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

    /** Opens registration from the login screen, fills step one and waits for the SMS code of step two. */
    private PopupActivity secondStep(String phone, String password) throws InterruptedException {
        PopupActivity popup = LoginNewFragmentTest.openLogin();
        // The tertiary button switches the popup to the registration form.
        popup.findViewById(R.id.login_tertiary_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) popup.findViewById(R.id.register_phone)).setText(phone);
        ((EditText) popup.findViewById(R.id.register_password)).setText(password);
        popup.findViewById(R.id.register_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 rounds of 100 ms looper time plus a 50 ms sleep until the portal holds a
        // code for this phone. It returns either way and leaves the check to the test.
        for (int i = 0; i < 100 && portal.smsCode(phone) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return popup;
    }

    private static void submit(PopupActivity popup, String code) throws InterruptedException {
        ((EditText) popup.findViewById(R.id.edt_validate_code)).setText(code);
        popup.findViewById(R.id.btnOk).performClick();
        View tip = popup.findViewById(R.id.txt_check_validatecode_result);
        // Stops when the popup finishes (accepted) or the result tip shows (refused), after at
        // most 100 rounds.
        for (int i = 0; i < 100 && !popup.isFinishing() && tip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        PopupActivity popup = secondStep("0811000077", "carol77");
        submit(popup, portal.smsCode("0811000077"));
        assertTrue(popup.isFinishing());
        // On success the popup starts Splashscreen, which begins the app's start again.
        assertEquals(Splashscreen.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());

        // The app starts again and logs in with the new account.
        LoginNewFragmentTest.startApp();
        // The new account's UserID is its phone number.
        assertEquals("0811000077", AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    }

    @Test
    public void wrongSmsCodeShowsThePortalsError() throws Exception {
        PopupActivity popup = secondStep("0811000078", "dave78");
        // Picks a code certain to differ from the one sent: "111111" if the portal sent "000000",
        // otherwise "000000".
        submit(popup, "000000".equals(portal.smsCode("0811000078")) ? "111111" : "000000");
        TextView tip = (TextView) popup.findViewById(R.id.txt_check_validatecode_result);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip shows the portal's message with its code in brackets.
        assertEquals("SMS code is wrong [1103]", tip.getText().toString());
    }
}
