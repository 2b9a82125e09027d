/*
 * Moves the portal address through the config menu that the login screen shows. Two local portal
 * servers are started and the login password field is given the config text. The test polls until
 * that menu's popup appears. A first save is forced to fail by turning the config file's path into
 * a directory, and the test checks the error toast and that the menu stays open. After the path is
 * freed, the address is pointed at the second server and the first server is stopped. A fresh
 * login must then succeed through the second server. The finally blocks restore the home page and
 * stop both servers whatever the outcome.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;

import stubs.portal.PortalServer;

/**
 * The hidden config menu of the login screen moves the portal address; the next login goes there. A
 * change that can't be written is told as a failure and leaves the menu open for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigMenuJobTest {

    @Test
    public void newPortalAddressTakesTheNextLogin() throws Exception {
        // The login state lives in a shared singleton, so it is reset before the login screen
        // opens.
        LoginStateManager.getInstance().setState(0);
        PortalServer first = PortalServer.start(8080);
        PortalServer moved = PortalServer.start(8081);
        try {
            LoginNewFragmentTest.startApp();
            PopupActivity popup = LoginNewFragmentTest.openLogin();
            ((EditText) popup.findViewById(R.id.login_input_password))
                    .setText("$$config" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
            PopupWindow menu = null;
            // The menu appears asynchronously; each pass advances the main looper by 100 ms and
            // also sleeps 50 ms of real time for background work, for at most 100 tries, roughly
            // 10 s of looper time, before the null check fails.
            for (int i = 0; i < 100 && menu == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                Thread.sleep(50);
            }
            assertNotNull(menu);
            // Deleting the file and then creating a child under its path turns the path into a
            // non-empty directory, so writing the config file there must fail.
            File ini = new File(RuntimeEnvironment.getApplication().getFilesDir(), "iptvclientsys.ini");
            ini.delete();
            new File(ini, "x").mkdirs();
            menu.getContentView().findViewById(R.id.cb_hc100).performClick();
            menu.getContentView().findViewById(R.id.popupwindow_btn_ok).performClick();
            ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
            assertEquals("Failed to change the configure file, please try again.",
                    ((TextView) toast.getChildAt(0)).getText().toString());
            assertTrue(menu.isShowing());
            // The child goes first because a non-empty directory can't be deleted; this frees the
            // path so the next save can write the file.
            new File(ini, "x").delete();
            ini.delete();
            menu.getContentView().findViewById(R.id.cb_hc100).performClick();
            ((EditText) menu.getContentView().findViewById(R.id.popupwindow_configure_epg_addressedit))
                    .setText("http://127.0.0.1:8081/iptvepg/function/login.jsp");
            menu.getContentView().findViewById(R.id.popupwindow_btn_ok).performClick();
            // With the first server down, the login below can only succeed by reaching the moved
            // address.
            first.stop();

            ShadowToast.reset();
            LoginStateManager.getInstance().setState(0);
            PopupActivity login = LoginNewFragmentTest.openLogin();
            LoginNewFragmentTest.type(login, "bob", "bob123");
            login.findViewById(R.id.login_submit_btn).performClick();
            LoginNewFragmentTest.await(login);
            // Result code 3 is the value this test takes as a completed login.
            assertEquals(3, shadowOf(login).getResultCode());
        } finally {
            // The home page is put back to the first server even when the test fails, and the
            // inner finally stops the moved server even if that reset or the first stop throws.
            try {
                SDKLoginMgr.getInstance().setHomePage("http://127.0.0.1:8080/iptvepg/function/login.jsp");
                first.stop();
            } finally {
                LoginNewFragmentTest.stop(moved);
            }
        }
    }
}
