package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.flurry.android.FlurryAgent;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.loadweb.AppConstants;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;

import stubs.portal.PortalServer;

/** The start: splash, then the guide on the first launch and the login screen after. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the app as Android does and returns the screen that the splash opens. */
    private static Intent launch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Splashscreen.class, intent).setup().get();
        // The upgrade check at the splash asks the portal's market, which has no newer version.
        Intent next = nextStarted(splash);
        assertNotNull("the splash opened nothing", next);
        return next;
    }

    /** The screen that the activity opens once its work with the portal has answered, or null. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    private static int colorOf(ImageView dot) {
        return ((GradientDrawable) dot.getDrawable()).getColor().getDefaultColor();
    }

    /** Each test starts logged out, as the app does in a new process (other tests may log in). */
    @Before
    public void loggedOut() {
        LoginStateManager.getInstance().setState(0);
    }

    @Test
    public void firstLaunchShowsGuideThenLogin() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        try {
            walk();
        } finally {
            portal.stop();
        }
    }

    private void walk() throws Exception {
        Intent guideIntent = launch();
        assertEquals(LauncherPageActivity.class.getName(), guideIntent.getComponent().getClassName());

        ActivityController<LauncherPageActivity> guideScreen =
                Robolectric.buildActivity(LauncherPageActivity.class, guideIntent).setup();
        LauncherPageActivity guide = guideScreen.get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        int focused = guide.getResources().getColor(android.R.color.white);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(focused, colorOf(guide.dotTwo));
        assertEquals(false, focused == colorOf(guide.dotOne));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, guide.indicatorLayout.getVisibility());
        View loginButton = pager.findViewById(R.id.iv_play);
        assertNotNull(loginButton);
        loginButton.performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginDefaultActivity.class.getName(), login.getComponent().getClassName());
        // Once closed, the guide is no longer held by the app.
        guideScreen.pause().stop().destroy();
        assertFalse(((List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "activities")).contains(guide));

        // The guide shows once: the next start goes straight to the login screen.
        Intent second = launch();
        assertEquals(LoginDefaultActivity.class.getName(), second.getComponent().getClassName());
        Activity loginScreen = Robolectric.buildActivity(LoginDefaultActivity.class, second).setup().get();
        assertNotNull(loginScreen.findViewById(R.id.GuestFragment));
        // The screen has sent its login: the test ends once it has answered, before the portal stops, so that the
        // answer can't reach the main looper while Robolectric sets up the next test.
        assertNotNull(nextStarted(loginScreen));
    }

    /** A newer version on the market is offered at the start; "continue" goes on. */
    @Test
    public void newerVersionIsOfferedAndCanBeSkipped() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        try {
            portal.store().addVersion("V1.0.1.0", "Faster start", false);
            Context context = RuntimeEnvironment.getApplication();
            Activity splash = Robolectric.buildActivity(Splashscreen.class,
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
            Dialog offer = null;
            for (int i = 0; i < 200 && offer == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                offer = ShadowDialog.getLatestDialog();
                Thread.sleep(50);
            }
            assertNotNull(offer);
            assertEquals("Faster start", ((TextView) offer.findViewById(R.id.tv_fource_upgrade_content)).getText().toString());
            View skip = offer.findViewById(R.id.btncancel);
            assertEquals(View.VISIBLE, skip.getVisibility());
            skip.performClick();
            assertEquals(LauncherPageActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            portal.stop();
        }
    }

    /** The login screen logs in as the configured guest and opens the main screen. */
    @Test
    public void loginScreenLogsInAsGuest() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        try {
            launch();
            Intent loginIntent = launch();
            Activity login = Robolectric.buildActivity(LoginDefaultActivity.class, loginIntent).setup().get();
            // the screen opens a Flurry session
            assertEquals("start " + AppConstants.appKey, FlurryAgent.SESSIONS.get(FlurryAgent.SESSIONS.size() - 1));
            assertEquals(MainActivityNew.class.getName(), nextStarted(login).getComponent().getClassName());
            assertEquals(5, LoginStateManager.getInstance().getState());
        } finally {
            portal.stop();
        }
    }

    /** A phone that refuses its device id (no phone-state permission) logs in all the same. */
    @Test
    public void loginScreenLogsInWithoutPhoneStatePermission() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        PortalServer portal = PortalServer.start(8080);
        try {
            launch();
            Activity login = Robolectric.buildActivity(LoginDefaultActivity.class, launch()).setup().get();
            assertEquals(MainActivityNew.class.getName(), nextStarted(login).getComponent().getClassName());
        } finally {
            portal.stop();
        }
    }

    /**
     * The login screen stops at the portal's refusals. An unreachable portal shows the error on the login
     * screen; a Version_Control above the app's version code blocks with the quit dialog.
     */
    @Test
    public void loginScreenStopsAtAnUnreachablePortalOrABlockingVersion() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        Intent loginIntent;
        try {
            launch();
            loginIntent = launch();
        } finally {
            portal.stop();
        }
        ShadowToast.reset();
        FragmentActivity refused = Robolectric.buildActivity(LoginDefaultActivity.class, loginIntent).setup().get();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        String shown = ShadowToast.getTextOfLatestToast();
        assertTrue(shown, shown.startsWith(refused.getString(R.string.init_failed) + " ["));
        assertNotNull(refused.getSupportFragmentManager().findFragmentByTag("LoginNewFragment"));
        assertNull(shadowOf(refused).getNextStartedActivity());

        portal = PortalServer.start(8080);
        try {
            portal.store().setProperty("Version_Control", "2");
            LoginStateManager.getInstance().setState(0);
            Activity login = Robolectric.buildActivity(LoginDefaultActivity.class, loginIntent).setup().get();
            Dialog blocked = null;
            for (int i = 0; i < 200 && blocked == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                blocked = ShadowDialog.getLatestDialog() instanceof CommonDialog ? ShadowDialog.getLatestDialog() : null;
                Thread.sleep(50);
            }
            assertNotNull(blocked);
            assertEquals(login.getString(R.string.versionControlTxt),
                    ((TextView) ((ViewGroup) blocked.findViewById(R.id.comm_dialog_content)).getChildAt(0)).getText().toString());
            assertEquals(login.getString(R.string.quit),
                    ((TextView) blocked.findViewById(R.id.comm_dialog_positive_button)).getText().toString());
            assertEquals(View.GONE, blocked.findViewById(R.id.comm_dialog_negative_button).getVisibility());
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            // the next test's login reads the portal's own value, as a new process would
            AccessLocalInfo.setPortalPropertyValue("Version_Control", "0");
            portal.stop();
        }
    }
}
