package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.talletia.servicesdk.program.ProgramInfo;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.DetilMessageWebViewActivity;
import com.zenbevex.useetv.MessageCenterActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.receiver.MessageReceiver;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.upgrade.MessageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.portal.PortalServer;

/** Issue 6, messages: a message the portal pushes arrives, is listed, read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(8080);
        LoginStateManager.getInstance().setState(0);
    }

    @After
    public void tearDown() {
        // the receiver the login registered belongs to this test's application
        NetworkStateReceiver.unregisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        // the main screen set itself as the (static) receiver of message broadcasts
        MessageReceiver.setCallback(null);
        portal.stop();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int indexOf(String title) {
        int i = 0;
        for (ProgramInfo message : MessageManager.getInstance().getMessages()) {
            if (title.equals(message.getBeginTime())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** Logs in, has the portal push a message and lets the app's push service fetch it. */
    private void deliver(String title, String content, String link) throws InterruptedException {
        MainActivityNew main = logIn("alice", "alice123");
        portal.pushMessage("alice", title, content, "0", link);
        // The app last heard from the portal long ago (with no stored time it asks only for what comes after now).
        MessageManager.getInstance().init(main);
        MessageManager.getInstance().setLastMessageTime("20000101000000");
        // Android starts the push service that login asked for.
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(PushMessageService.class.getName())) {
        }
        Robolectric.buildService(PushMessageService.class, started).create().startCommand(0, 1);
        idle(60);
    }

    /** Content routing: of a link "kind,target" the target counts, and a web address opens the message's web page. */
    @Test
    public void messageWithWebLinkOpensItsPage() throws Exception {
        deliver("Schedule", "New season.", "1,http://127.0.0.1:8080/iptvepg/news.html");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = (ListView) center.findViewById(R.id.message_center_list);
        int row = list.getAdapter().getCount() - 1 - indexOf("Schedule");
        list.performItemClick(list.getChildAt(row), row, row);
        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(DetilMessageWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/iptvepg/news.html", page.getStringExtra("ContentUrl"));
    }

    @Test
    public void pushedMessageShownListedReadAndDeleted() throws Exception {
        deliver("Match tonight", "Football at 8.", "");
        assertTrue(indexOf("Match tonight") >= 0);

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        idle(5);
        ListView list = (ListView) center.findViewById(R.id.message_center_list);
        int count = list.getAdapter().getCount();
        int row = -1;
        for (int i = 0; i < count; i++) {
            View view = list.getAdapter().getView(i, null, list);
            if ("Match tonight".equals(((TextView) view.findViewById(R.id.message_item_title)).getText().toString())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        int unread = MessageManager.getInstance().getUnreadCount();
        list.performItemClick(list.getChildAt(row), row, row);
        assertEquals(unread - 1, MessageManager.getInstance().getUnreadCount());

        // Sliding the row to the left deletes the message.
        View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f;
        float right = list.getWidth() - 5;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, right - step * 30, y);
        }
        touch(list, MotionEvent.ACTION_UP, right - 300, y);
        idle(5);
        assertEquals(-1, indexOf("Match tonight"));
        assertEquals(count - 1, list.getAdapter().getCount());
    }
}
