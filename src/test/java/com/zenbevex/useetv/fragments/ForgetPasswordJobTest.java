/*
 * Drives the password-reset flow against a local portal server started before each test and
 * stopped after it. The reset form is reached from the login popup. It requests an SMS code, reads
 * that code back from the server and submits a new password twice. The first test checks that the
 * old password is then refused and the new one logs in. The second submits a code known to differ
 * from the real one and expects the portal's error text. In that case the form must stay open.
 */
package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;

import stubs.portal.PortalServer;

/** A forgotten password is replaced with the SMS code; the old one stops working, the new one works. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobTest {

    /**
     * The account number typed into the reset form and used as the login name; the server's SMS
     * code for it is looked up under a separate user key.
     */
    private static final String BOB = "08110000002";

    /**
     * Set in start and stopped in stop, so each test gets its own server on port 8080.
     */
    private PortalServer portal;

    /**
     * The login state singleton is reset first so state left by another test doesn't change how
     * the login screen behaves.
     */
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

    /**
     * Replaces the field's whole text, so calling it twice on one field leaves only the second
     * value.
     */
    private static void type(PopupActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        PopupActivity popup = LoginNewFragmentTest.openLogin();
        popup.findViewById(R.id.login_registertv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(popup, R.id.et_account, BOB);
        popup.findViewById(R.id.btn_getCode).performClick();
        // The code is sent in the background, so the test waits until the server has recorded one
        // for the account before reading it.
        idleUntil(() -> portal.smsCode("bob") != null);
        type(popup, R.id.et_code, portal.smsCode("bob"));
        type(popup, R.id.et_pwd, "fresh123");
        type(popup, R.id.et_pwd2, "fresh123");
        // The eye icon shows the typed password; it doesn't erase it.
        popup.findViewById(R.id.iv_pwdShow).performClick();
        EditText password = (EditText) popup.findViewById(R.id.et_pwd);
        assertEquals("fresh123", password.getText().toString());
        // Without a password transformation the field shows its characters, while the text check
        // above proves the toggle kept them.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        popup.findViewById(R.id.btn_finish).performClick();
        // A toast marks the reset request's reply; the form's fragment being gone afterwards means
        // the reset was accepted.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(popup.getSupportFragmentManager().findFragmentByTag("ForgetPasswordFirstFragment"));

        // Clearing toasts keeps the reset's message from being mistaken for the login's.
        ShadowToast.reset();
        PopupActivity login = LoginNewFragmentTest.openLogin();
        LoginNewFragmentTest.type(login, BOB, "bob123");
        login.findViewById(R.id.login_submit_btn).performClick();
        LoginNewFragmentTest.await(login);
        // The screen not finishing means the old password was refused.
        assertFalse(login.isFinishing());

        // After a failure the screen logs the guest back in and then empties the fields.
        EditText name = (EditText) login.findViewById(R.id.login_input_login_name);
        idleUntil(() -> name.getText().length() == 0);
        ShadowToast.reset();
        LoginNewFragmentTest.type(login, BOB, "fresh123");
        login.findViewById(R.id.login_submit_btn).performClick();
        LoginNewFragmentTest.await(login);
        // Result code 3 is the value these tests take as a completed login, here with the new
        // password.
        assertEquals(3, shadowOf(login).getResultCode());
    }

    /** A wrong SMS code: the screen stays and shows the portal's error with its code. */
    @Test
    public void wrongSmsCodeShowsThePortalsError() throws Exception {
        PopupActivity popup = LoginNewFragmentTest.openLogin();
        popup.findViewById(R.id.login_registertv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(popup, R.id.et_account, BOB);
        popup.findViewById(R.id.btn_getCode).performClick();
        idleUntil(() -> portal.smsCode("bob") != null);
        // Whatever the real code is, the typed one differs: a real code of 000000 gets 111111,
        // anything else gets 000000.
        type(popup, R.id.et_code, "000000".equals(portal.smsCode("bob")) ? "111111" : "000000");
        type(popup, R.id.et_pwd, "fresh123");
        type(popup, R.id.et_pwd2, "fresh123");
        popup.findViewById(R.id.btn_finish).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast joins the app's reset failure text with the portal's message and its code in
        // brackets.
        assertEquals(popup.getString(R.string.reset_password_fail) + "SMS code is wrong [1103]",
                ShadowToast.getTextOfLatestToast());
        // The form's fragment is still attached, so the user can correct the code and retry.
        assertNotNull(popup.getSupportFragmentManager().findFragmentByTag("ForgetPasswordFirstFragment"));
    }
}
