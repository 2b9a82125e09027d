/*
 * Logs in as guest against a PortalServer on port 8080, then opens the help screen in
 * MainActivityNew and the StaticPage1 popup and checks what each one shows. idle() mixes real
 * sleeps with advances of the main looper's clock, so work done on other threads can post its
 * results back. The help test taps each row in turn, checks which portal page the web fragment
 * loaded, and pops that fragment so the next row is tapped from the help screen again.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.zenbevex.useetv.fragments.MobileWebFragment;
import com.zenbevex.useetv.fragments.VodJobsTest;

import stubs.portal.PortalServer;

/** The help screen shows the version and opens its pages; the static pages come from the portal. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    /**
     * Each round sleeps 20 ms of real time and then advances the looper's clock by 50 ms.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Logs in as the guest, as the login screen does at the start. */
    private static void logIn() throws InterruptedException {
        // The listener ignores the result; progress is read from LoginStateManager instead.
        LoginManager login = LoginManager.getInstance();
        login.setLoginListener(new StringPairCallback() {
            public void onResult(String code, String message) {
            }
        });
        // Sets state 0 first, so the login starts logged out even if an earlier test left another
        // state.
        LoginStateManager.getInstance().setState(0);
        assertEquals(0, login.login(RuntimeEnvironment.getApplication()));
        login.loginWithCredentials("guest", "guest");
        // Polls for at most 200 rounds until state 5, the state this test requires before going
        // on; the assert after the loop fails if it is never reached.
        for (int i = 0; i < 200 && LoginStateManager.getInstance().getState() != 5; i++) {
            idle(1);
        }
        assertEquals(5, LoginStateManager.getInstance().getState());
    }


    @Test
    public void helpShowsTheVersionAndOpensEachPage() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        try {
            logIn();
            MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
            idle(2);
            // Shows the help fragment under the same tag that it is looked up by just below.
            main.showHelpFeedBackFragment("HelpFeedBackFragment");
            idle(2);
            FragmentManager fragments = main.getSupportFragmentManager();
            Fragment help = fragments.findFragmentByTag("HelpFeedBackFragment");
            // versionName 1.0.0.0 without its last two characters
            assertEquals("1.0.0", ((TextView) help.getView().findViewById(R.id.tv_message)).getText().toString());

            // each row shows its label at a size and opens the page that the portal's setting of its name holds
            String[] labels = {"Terms", "FAQ", "Customer service", "About"};
            String[] pages = {"terms", "faq", "customer", "about"};
            for (int i = 0; i < labels.length; i++) {
                Thread.sleep(2100); // the screen takes one tap in two seconds (wall clock)
                // The label's parent is the row that takes the click and must be shown with a
                // height above zero.
                View row = (View) VodJobsTest.findText(help.getView(), labels[i]).getParent();
                assertTrue(labels[i], row.isShown() && row.getHeight() > 0);
                row.performClick();
                idle(2);
                // Each click opens a MobileWebFragment tagged webFragment, which must load the
                // portal's page named in pages[i]; for example, the Terms row loads terms.html.
                Fragment web = fragments.findFragmentByTag("webFragment");
                assertTrue(web instanceof MobileWebFragment);
                assertEquals("http://127.0.0.1:8080/iptvepg/pages/" + pages[i] + ".html",
                        WebPages.loaded(web.getView()));
                // Popping the back stack removes the web fragment, so the next row is found on the
                // help screen.
                fragments.popBackStackImmediate();
                assertNull(fragments.findFragmentByTag("webFragment"));
            }
        } finally {
            portal.stop();
        }
    }

    @Test
    public void staticPageShowsThePortalsPageOfItsNumber() throws Exception {
        PortalServer portal = PortalServer.start(8080);
        try {
            logIn();
            // The popup is started with StaticPage1 as its FragmentName extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                    .putExtra("FragmentName", "StaticPage1");
            PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
            WebView page = (WebView) popup.findViewById(R.id.webview_rate);
            // Waits at most 200 rounds until HTML has been handed to the web view through
            // loadDataWithBaseURL.
            for (int i = 0; i < 200 && shadowOf(page).getLastLoadDataWithBaseURL() == null; i++) {
                idle(1);
            }
            String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.startsWith("<font size=4px><b>Terms</b></font><br>"));
        } finally {
            portal.stop();
        }
    }
}
