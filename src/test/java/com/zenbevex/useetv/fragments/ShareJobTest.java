/*
 * Drives the app's share screens through Robolectric against a PortalServer on port 8080, and
 * checks the WeChat requests that WXAPIFactory.sentRequests() has captured. openShareScreen opens
 * the drawer and clicks its last row. installWeChat registers the com.tencent.mm package with the
 * shadow package manager, and lastSent reads the newest captured request. The first test shares
 * from the drawer's screen, first without WeChat installed and then with it. The second clears the
 * portal's Share_Video_Title and shares a movie from its detail popup. Each test resets the login
 * state first, then clears the MessageReceiver callback and stops the portal in finally.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.receiver.MessageReceiver;

import stubs.portal.PortalServer;

/** The drawer's share screen sends WeChat the portal's share title and download link. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /** Opens the share screen from the drawer, as its last entry does. */
    private static View openShareScreen(MainActivityNew main) throws InterruptedException {
        // Opening the drawer and idling first lets the menu's ListView be built before its adapter
        // is read.
        main.toggleMenu();
        SearchJobTest.idle(2);
        ListView menu = (ListView) main.findViewById(R.id.lvLeftMenu);
        // The share entry is taken as the adapter's last position: with N rows it is N - 1, so a
        // row added after it would change what gets clicked.
        int share = menu.getAdapter().getCount() - 1;
        // getView builds a fresh row view; share is passed as both position and id to the item
        // click listener.
        menu.performItemClick(menu.getAdapter().getView(share, null, menu), share, share);
        SearchJobTest.idle(5);
        // If the click added no fragment tagged ShareFragment, the lookup is null and getView
        // throws here.
        return main.getSupportFragmentManager().findFragmentByTag("ShareFragment").getView();
    }

    private static void installWeChat(MainActivityNew main) {
        // A PackageInfo with matching package names in it and its ApplicationInfo is enough for
        // the shadow package manager to list WeChat as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(main.getPackageManager()).installPackage(wechat);
    }

    private static SendMessageToWX.Req lastSent() {
        List<SendMessageToWX.Req> sent = WXAPIFactory.sentRequests();
        // Throws IndexOutOfBoundsException when nothing has been sent; it is only called after a
        // share click.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void shareScreenSendsTheAppsTitleAndDownloadLinkToWeChat() throws Exception {
        // State 0 is set before logIn so each test starts from the same login state.
        LoginStateManager.getInstance().setState(0);
        PortalServer portal = PortalServer.start(8080);
        try {
            MainActivityNew main = SearchJobTest.logIn("bob", "bob123");
            // Without WeChat the screen offers to install it and sends nothing.
            int before = WXAPIFactory.sentRequests().size();
            // qq_layout is the button that the assertions below tie to a WeChat chat
            // (WXSceneSession); email_layout is tied to the timeline.
            openShareScreen(main).findViewById(R.id.qq_layout).performClick();
            SearchJobTest.idle(2);
            assertEquals(main.getString(R.string.download_Wechat_confirm),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            // The check compares against the count taken before the click, not against zero, so it
            // holds whatever earlier requests the shared list already has.
            assertEquals(before, WXAPIFactory.sentRequests().size());

            installWeChat(main);
            // The screen is opened again after installing, so it is rebuilt with WeChat present.
            View screen = openShareScreen(main);
            String link = "http://127.0.0.1:8080/market/useetv.ipa";
            screen.findViewById(R.id.qq_layout).performClick();
            SearchJobTest.idle(2);
            SendMessageToWX.Req chat = lastSent();
            assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
            assertEquals("UseeTV", chat.message.description); // the portal's Share_App_Title
            assertEquals(link, chat.message.mediaObject.webpageUrl);

            screen.findViewById(R.id.email_layout).performClick();
            SearchJobTest.idle(2);
            SendMessageToWX.Req timeline = lastSent();
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
            // In a timeline share the title sits in message.title, while the chat share carries it
            // in description.
            assertEquals("UseeTV", timeline.message.title);
            assertEquals(link, timeline.message.mediaObject.webpageUrl);
        } finally {
            MessageReceiver.setCallback(null);
            portal.stop();
        }
    }

    /** The share link rule of a movie's screen when the portal names no share title: the app's own text, the detail link. */
    @Test
    public void movieShareWithoutThePortalsTitleUsesTheAppsText() throws Exception {
        LoginStateManager.getInstance().setState(0);
        PortalServer portal = PortalServer.start(8080);
        try {
            // An empty Share_Video_Title makes the movie screen fall back to the app's
            // share_message string, formatted with the movie's name.
            portal.store().setProperty("Share_Video_Title", "");
            MainActivityNew main = SearchJobTest.logIn("bob", "bob123");
            installWeChat(main);
            main.showDetilMovieFragment("m01");
            // The 40 idle rounds give the detail time to load m01 from the portal before its share
            // button is clicked.
            SearchJobTest.idle(40);
            main.getSupportFragmentManager().findFragmentByTag("DetilMovieNewFragment").getView()
                    .findViewById(R.id.image_player_share).performClick();
            SearchJobTest.idle(5);
            // The share button opens a PopupWindow; the latest one the application shadow has seen
            // holds the WeChat buttons.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.ll_wechat_session).performClick();
            SearchJobTest.idle(5);
            SendMessageToWX.Req chat = lastSent();
            assertEquals(main.getString(R.string.share_message, "The Long Road"), chat.message.description);
            // The link is the portal's videodetail.jsp page for videoid m01 with videotype 1, not
            // the app download link of the first test.
            assertEquals("http://127.0.0.1:8080/iptvepg/videodetail.jsp?videoid=m01&videotype=1",
                    chat.message.mediaObject.webpageUrl);
        } finally {
            MessageReceiver.setCallback(null);
            portal.stop();
        }
    }
}
