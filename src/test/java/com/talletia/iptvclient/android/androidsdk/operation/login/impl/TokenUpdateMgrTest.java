/*
 * Logs in through the main screen, finds the token-refresh service that screen started, runs it
 * and waits until the stored user token changes. It then asks the portal's updatetoken endpoint
 * directly with the old token and expects a refusal (Result 1). Finally it submits a nickname
 * change through the screen and expects the success toast, which shows that later requests carry
 * the new token.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.PortalSession;
import com.zenbevex.useetv.fragments.SearchJobTest;
import com.zenbevex.useetv.service.UpdateUsertokenService;

import java.net.URL;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user-token refresh: the service that the main screen starts trades the login's token for a new one at the portal. */
@RunWith(RobolectricTestRunner.class)
public class TokenUpdateMgrTest {

    @Rule
    public final PortalSession portal = new PortalSession();

    @Test
    public void oldTokenIsTradedForANewOneThatLaterRequestsSend() throws Exception {
        MainActivityNew main = SearchJobTest.logIn("bob", "bob123");
        String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        String oldToken = AccessLocalInfo.getUserInfoValueDirectly("UserToken");
        // the service the main screen started, run as the system runs it
        Intent started = shadowOf(main).getNextStartedService();
        // The main screen can start several services, so intents are taken in start order until
        // the refresh service's one turns up; the loop depends on that service having been started
        // at all.
        while (!UpdateUsertokenService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedService();
        }
        // Runs the service with the intent the activity actually sent, with flags 0 and start id
        // 1, as the system would deliver it.
        Robolectric.buildService(UpdateUsertokenService.class, started).create().startCommand(0, 1);
        // The refresh finishes asynchronously, so the stored token is polled rather than waited
        // for a fixed time.
        SearchJobTest.idleUntil(() -> !oldToken.equals(AccessLocalInfo.getUserInfoValueDirectly("UserToken")));
        assertNotEquals(oldToken, AccessLocalInfo.getUserInfoValueDirectly("UserToken"));

        // The portal refuses the old token.
        String reply;
        // The query carries the user id and the old token, so a reply of Result 1 means the portal
        // no longer accepts that token.
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:8080/iptvepg/function/updatetoken.jsp?UserID=" + userId
                + "&OldUserToken=" + oldToken + "&Action=UserTokenExpired").openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one string.
            reply = in.useDelimiter("\\A").next();
        }
        assertTrue(reply, reply.contains("\"Result\":\"1\""));

        // A nickname change sends the new token and is accepted.
        main.showChangeNicknameFragment();
        SearchJobTest.idle(5);
        ((EditText) main.findViewById(R.id.edt_nickname)).setText("Robert");
        // Cleared so that the wait below reacts only to the toast from this submit and not to an
        // earlier one.
        ShadowToast.reset();
        main.findViewById(R.id.btn_submit).performClick();
        SearchJobTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.changeNicknameSuccessed), ShadowToast.getTextOfLatestToast());
    }
}
