/*
 * Tests the account page against a PortalServer stub on port 8080, using LoginNewFragmentTest's
 * helpers to start the app, log in and wait. Each test gets a fresh logged-out state, its own
 * portal and a started app, and the After method stops that portal. openAccountPage logs bob in
 * through the login popup, then starts the app again and opens the drawer's account row. The tests
 * then use that page's two sub-pages: the info page for the password, bind and logout, and the
 * detail page for the nickname.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.talletia.iptvclient.android.androidsdk.SharedStateReset;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.CaptureActivity;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.QRCodeScanGuideActivity;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.UserChangePasswordActivity;

import stubs.portal.PortalServer;

/** Bob's account page, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountPageJobTest {

    /**
     * Started in start and stopped in stop, so the portal lives for exactly one test.
     */
    private PortalServer portal;

    @Before
    public void start() throws Exception {
        // LoginStateManager is a singleton that outlives each test, so state 0 (logged out) is set
        // before the app starts.
        LoginStateManager.getInstance().setState(0);
        SharedStateReset.forgetDlnaNetworkReceiver();
        portal = PortalServer.start(8080);
        // Its returned intent is not used here; openAccountPage starts the app again after logging
        // in.
        LoginNewFragmentTest.startApp();
    }

    @After
    public void stop() {
        LoginNewFragmentTest.stop(portal);
    }

    /**
     * Each frame moves the main looper 200 ms of virtual time and then sleeps 50 ms of real time,
     * so that portal replies handled on other threads can post back. For example, settle(20) gives
     * 4 s of looper time and at least 1 s of real time.
     */
    private static void settle(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static boolean logsIn(String password) throws InterruptedException {
        // Clears earlier toasts, so that later reads of the latest toast see only what followed
        // this login.
        ShadowToast.reset();
        PopupActivity popup = LoginNewFragmentTest.openLogin();
        LoginNewFragmentTest.type(popup, "bob", password);
        popup.findViewById(R.id.login_submit_btn).performClick();
        LoginNewFragmentTest.await(popup);
        // These tests treat result code 3 from the popup as a successful login.
        return shadowOf(popup).getResultCode() == 3;
    }

    /** Logs in as bob, starts the app again and opens the account row of the drawer. */
    private static AccountNewFragment openAccountPage() throws Exception {
        assertTrue(logsIn("bob123"));
        // Setting the state back to 0 makes the second start begin logged out, as a new process
        // would, and the main screen is built from the intent it returns.
        LoginStateManager.getInstance().setState(0);
        Intent next = LoginNewFragmentTest.startApp();
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, next).setup().get();
        // Lets the main screen finish its first portal requests (8 s of looper time) before the
        // drawer opens.
        settle(40);
        main.toggleMenu();
        settle(2);
        ListView menu = (ListView) main.findViewById(R.id.lvLeftMenu);
        // Row 1 of the left menu is the account row.
        int account = 1;
        // The adapter builds the row's view, and position and id are both passed as 1.
        menu.performItemClick(menu.getAdapter().getView(account, null, menu), account, account);
        settle(20);
        return (AccountNewFragment) main.getSupportFragmentManager().findFragmentByTag("AccountNewFragment");
    }

    @Test
    public void changePasswordFromTheAccountPage() throws Exception {
        AccountNewFragment account = openAccountPage();
        // Page 0 of the account page is the info page; page 1 is the detail page.
        AccountInfoFragment info = (AccountInfoFragment) account.pages.get(0);
        info.getView().findViewById(R.id.txt_change_password).performClick();
        // The first click opens a popup window, and this item in it starts the change-password
        // screen.
        info.popupWindow.getContentView().findViewById(R.id.tv_change_pwd).performClick();
        Intent started = shadowOf(account.getActivity()).getNextStartedActivity();
        assertEquals(UserChangePasswordActivity.class.getName(), started.getComponent().getClassName());

        UserChangePasswordActivity screen = Robolectric.buildActivity(UserChangePasswordActivity.class, started)
                .setup().get();
        ((EditText) screen.findViewById(R.id.change_password_old)).setText("bob123");
        ((EditText) screen.findViewById(R.id.change_password_new)).setText("bob456");
        ((EditText) screen.findViewById(R.id.change_password_confirm)).setText("bob456");
        // The field typed in last keeps the focus, as on a device (Robolectric's activity keeps its own record).
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.change_password_confirm));
        screen.findViewById(R.id.change_password_submit).performClick();
        LoginNewFragmentTest.await(screen);
        assertEquals(screen.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());

        // A login with the new password succeeds only if the portal stored the change.
        assertTrue(logsIn("bob456"));
    }

    @Test
    public void profileNicknameChangeAndLogout() throws Exception {
        AccountNewFragment account = openAccountPage();
        AccountPersonDetailInfoFragment detail = (AccountPersonDetailInfoFragment) account.pages.get(1);
        // Waits for the detail page's answer from the portal before its nickname is read.
        settle(10);
        assertEquals("Bobby", detail.valueText.getText().toString());

        // The nickname editor's views belong to the main activity, so they are looked up there.
        detail.getView().findViewById(R.id.sdk_account_person_detail_info_nickname_navigation).performClick();
        settle(5);
        MainActivityNew main = (MainActivityNew) account.getActivity();
        ((EditText) main.findViewById(R.id.edt_nickname)).setText("Robert");
        main.findViewById(R.id.btn_submit).performClick();
        settle(20);
        assertEquals(main.getString(R.string.changeNicknameSuccessed), ShadowToast.getTextOfLatestToast());

        // The page asks the portal again and shows the new nickname.
        main.showAccountFragment();
        // The fragment is found again by tag because showAccountFragment replaces it with a new
        // one.
        settle(20);
        AccountNewFragment again = (AccountNewFragment) main.getSupportFragmentManager()
                .findFragmentByTag("AccountNewFragment");
        assertEquals("Robert", ((AccountPersonDetailInfoFragment) again.pages.get(1)).valueText.getText().toString());

        ((AccountInfoFragment) again.pages.get(0)).getView().findViewById(R.id.btn_account_logout).performClick();
        settle(20);
        // After the logout the stored user is guest again.
        assertEquals("guest", AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    }

    @Test
    public void bindIptvAccountByScanningItsQrCode() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        com.zbar.lib.decode.CaptureActivityHandler.setCode("stbid=STB01&deviceid=DEV9");
        AccountNewFragment account = openAccountPage();
        MainActivityNew main = (MainActivityNew) account.getActivity();
        AccountInfoFragment info = (AccountInfoFragment) account.pages.get(0);
        info.getView().findViewById(R.id.txt_bind_account).performClick();
        ShadowActivity.IntentForResult guideStart = shadowOf(main).getNextStartedActivityForResult();
        QRCodeScanGuideActivity guide = Robolectric.buildActivity(QRCodeScanGuideActivity.class, guideStart.intent)
                .setup().get();
        guide.findViewById(R.id.qrscanguide_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(guide).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        settle(2);
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.id_scan_sfv_preview_surface)).getHolder());
        settle(2);
        // Passes the capture screen's result to the guide, as QrScanTest does.
        shadowOf(guide).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // "Bind the IPTV account of this set-top box?": Cancel binds nothing, OK binds.
        for (String label : new String[] {"Cancel", "OK"}) {
            // The guide's result is redelivered in each round, so the bind question is asked once
            // for Cancel and once for OK.
            shadowOf(main).receiveResult(guideStart.intent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
            settle(2);
            bindDialogButton(label).performClick();
            settle(20);
            // The label is the failure message. Only the OK round should show STB01 as the IPTV
            // account.
            assertEquals(label, label.equals("OK"),
                    "STB01".equals(((TextView) info.getView().findViewById(R.id.txt_iptv_account_content)).getText().toString()));
        }
        // The bound account's "Unbind it?": OK unbinds it on the portal.
        info.getView().findViewById(R.id.txt_bind_account).performClick();
        settle(2);
        // With an account bound, the same bind row asks about unbinding instead, with its OK on
        // btn_okay.
        TextView unbind = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay);
        assertEquals("OK", unbind.getText().toString());
        unbind.performClick();
        settle(20);
        assertEquals(main.getString(R.string.account_info_regsit_success), ShadowToast.getTextOfLatestToast());
        // The row's label returns to the bind text once the unbind is done.
        assertEquals(main.getString(R.string.account_bind_account),
                ((TextView) info.getView().findViewById(R.id.txt_bind_account)).getText().toString());
    }

    /** The newest shown bind dialog's button with this label (an earlier test's screens may have left other dialogs). */
    private static TextView bindDialogButton(String label) {
        TextView button = null;
        // Scans every dialog that was shown and keeps overwriting the match, so the last showing
        // match in Robolectric's list wins; the result is null if none matches.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (int id : new int[] {R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel}) {
                if (dialog.isShowing() && dialog.findViewById(id) != null
                        && label.equals(((TextView) dialog.findViewById(id)).getText().toString())) {
                    button = (TextView) dialog.findViewById(id);
                }
            }
        }
        return button;
    }
}
