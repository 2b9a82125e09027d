/*
 * Checks the registered-user login on the popup login form against a PortalServer on port 8080.
 * Each test resets LoginStateManager to 0, starts the portal and runs the app's start through
 * startApp, which follows each screen's next started activity until it reaches the main screen.
 * openLogin then shows the form, type fills it and await pumps the main looper until an outcome
 * appears. RegisterNewAccountJobTest also calls the static helpers, and stop resets the shared
 * singletons for the next test.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ToggleButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.talletia.iptvclient.android.androidsdk.SharedStateReset;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.LauncherPageActivity;
import com.zenbevex.useetv.LoginManager;
import com.zenbevex.useetv.LoginDefaultActivity;

import stubs.portal.PortalServer;

/** Logging in as a registered user from the login screen (the popup that gated screens open). */
@RunWith(RobolectricTestRunner.class)
public class LoginNewFragmentTest {

    /**
     * Started on port 8080 before each test and stopped after it.
     */
    private PortalServer portal;

    @Before
    public void start() throws Exception {
        // Reset to 0 before startApp; the tests reset it again before each later start.
        LoginStateManager.getInstance().setState(0);
        portal = PortalServer.start(8080);
        startApp();
    }

    /** The app's start as a later launch: the splash, then the login screen, which logs in; returns the main screen's intent. */
    static Intent startApp() throws Exception {
        SharedStateReset.forgetNetworkStateReceiver();
        // Example: launch(null) builds the splash from the package's launch intent and returns
        // what the splash opens. The second launch builds that screen, or builds the splash again
        // when it is LauncherPageActivity. A LoginDefaultActivity result needs one more launch to
        // reach the main screen's intent.
        Intent next = launch(launch(null));
        if (LoginDefaultActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = launch(next);
        }
        return next;
    }

    /** Starts the activity of the intent (null: the launcher's) and returns what it starts next. */
    private static Intent launch(Intent intent) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // A LauncherPageActivity intent is not built itself; the package's launch intent replaces
        // it, so the start begins again at the splash.
        if (intent == null || intent.getComponent().getClassName().equals(LauncherPageActivity.class.getName())) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        Activity screen;
        try {
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent that names an unknown class fails the test.
            throw new AssertionError(e);
        }
        // Polls for up to 200 rounds. Each round advances the main looper clock by 500 ms and
        // sleeps 50 ms of real time so work on other threads can progress. A screen therefore gets
        // 100 s of looper time and 10 s of real time before the error below.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Returns the first started activity; any later ones stay queued on the shadow.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(screen + " opened nothing");
    }

    @After
    public void stop() {
        stop(portal);
    }

    /**
     * Stops the portal and leaves what a new process would find: no network receiver of this test's application and
     * the shared login manager out of SMS mode.
     */
    static void stop(PortalServer portal) {
        // The finally calls portal.stop even when the reset throws, so port 8080 is free for the
        // next test's PortalServer.start.
        try {
            LoginManager.getInstance().setSmsMode(false);
            NetworkStateReceiver.unregisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        } finally {
            // portal is null when PortalServer.start threw in start, and then there is nothing to
            // stop.
            if (portal != null) {
                portal.stop();
            }
        }
    }

    static PopupActivity openLogin() {
        // The "FragmentName" extra makes PopupActivity show the login form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra("FragmentName", "LoginFragment");
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        // Runs queued main-looper work so the form's views exist before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    static void type(Activity screen, String name, String password) {
        ((EditText) screen.findViewById(R.id.login_input_login_name)).setText(name);
        ((EditText) screen.findViewById(R.id.login_input_password)).setText(password);
    }

    /** Runs the main looper until the screen finishes or a toast shows. */
    static void await(Activity screen) throws InterruptedException {
        // Runs up to 400 rounds of 100 ms looper time plus a 50 ms real sleep (40 s and 20 s). It
        // leaves early when the screen finishes or any toast shows, so callers must check which of
        // the two happened.
        for (int i = 0; i < 400 && !screen.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void registeredUserLogsInAndIsRememberedForTheNextStart() throws Exception {
        PopupActivity popup = openLogin();
        // The remember toggle starts checked, so this test leaves it on.
        assertTrue(((ToggleButton) popup.findViewById(R.id.login_options_remember_toggle)).isChecked());
        type(popup, "bob", "bob123");
        popup.findViewById(R.id.login_submit_btn).performClick();
        await(popup);
        assertTrue(popup.isFinishing());
        // The test without remember-me expects the same result code 3.
        assertEquals(3, shadowOf(popup).getResultCode());

        // The next start logs in as bob, not as the guest.
        LoginStateManager.getInstance().setState(0);
        startApp();
        assertEquals("bob", AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    }

    @Test
    public void withoutRememberMeTheNextStartIsTheGuest() throws Exception {
        PopupActivity popup = openLogin();
        // One click turns remember-me off from the checked default the first test asserts.
        popup.findViewById(R.id.login_options_remember_toggle).performClick();
        type(popup, "bob", "bob123");
        popup.findViewById(R.id.login_submit_btn).performClick();
        await(popup);
        assertEquals(3, shadowOf(popup).getResultCode());

        LoginStateManager.getInstance().setState(0);
        startApp();
        // Without remembering, the next start's UserID is "guest".
        assertEquals("guest", AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    }

    @Test
    public void wrongPasswordShowsThePortalsError() throws Exception {
        PopupActivity popup = openLogin();
        type(popup, "bob", "wrong");
        popup.findViewById(R.id.login_submit_btn).performClick();
        await(popup);
        // A failed login leaves the popup open, so await stopped at the toast.
        assertFalse(popup.isFinishing());
        // the portal's code for a wrong password, with the screen's text
        assertEquals(popup.getString(R.string.login_failed) + " [1102]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turnedLoginPopupKeepsOneForm() {
        // Builds a second popup from the first one's intent and recreates it, as a rotation does.
        // The restored fragment must not sit next to a newly added one, so exactly one
        // LoginNewFragment must be found.
        PopupActivity turned = Robolectric.buildActivity(PopupActivity.class, openLogin().getIntent()).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoginNewFragment).count());
    }

    @Test
    public void emptyNameOrPasswordIsRefusedBeforeAnyRequest() {
        PopupActivity popup = openLogin();
        type(popup, "bob", "");
        // The button's enabled state is read without clicking, so no request reaches the portal;
        // the button enables only when both fields hold text.
        assertFalse(popup.findViewById(R.id.login_submit_btn).isEnabled());
        type(popup, "", "bob123");
        assertFalse(popup.findViewById(R.id.login_submit_btn).isEnabled());
        type(popup, "bob", "bob123");
        assertTrue(popup.findViewById(R.id.login_submit_btn).isEnabled());
    }
}
