/*
 * Follows a pushed message from the portal to the message center. deliver logs in through
 * SearchJobTest.logIn and sets the app's process importance and top task on the
 * ShadowActivityManager. It then starts the PushMessageService that login requested, pushes a
 * message through the PortalSession rule's server and advances the clock so the service fetches
 * it. The tests read MessageManager's singleton list, the dialog or notification that the
 * importance leads to, and the MessageCenterActivity list, where a click routes by the message's
 * link and marks it read and a left swipe deletes it. tearDown destroys the service that deliver
 * built.
 */
package com.zenbevex.useetv.fragments;

import static com.zenbevex.useetv.fragments.SearchJobTest.idle;
import static com.zenbevex.useetv.fragments.SearchJobTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.servicesdk.program.ProgramInfo;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.DetilMessageWebViewActivity;
import com.zenbevex.useetv.MessageCenterActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.WebPages;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.upgrade.MessageManager;
import com.zenbevex.useetv.voplayer.VOPlayerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Messages: a message the portal pushes arrives, is listed, read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    /**
     * Before each test the rule starts the server on port 8080 with the login state at 0. After
     * each test it unregisters the network receiver, clears MessageReceiver's callback and stops
     * the server.
     */
    @Rule
    public final PortalSession portal = new PortalSession();
    /**
     * Only deliver sets this, so tearDown has nothing to destroy in tests that skip deliver.
     */
    private ServiceController<PushMessageService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. obtain takes the event from a pool, so it is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Returns the position in MessageManager's list of the first message whose begin time equals
     * title, or -1 if none does. The tests look up delivered messages and routing cases by that
     * text.
     */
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

    /**
     * Logs in with the app in front (importance) or behind, has the portal push a message after the push
     * service's first query and lets the service's next query, a minute later, fetch it.
     */
    private MainActivityNew deliver(String title, String content, String link, int importance) throws InterruptedException {
        MainActivityNew main = logIn("alice", "alice123");
        // Pid 1 and no package list. Only the importance differs between tests: in front gives a
        // dialog, behind gives a notification.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), 1, null);
        process.importance = importance;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The main screen is set as the top task, which is read together with the process list.
        task.topActivity = new ComponentName(main, MainActivityNew.class);
        ShadowActivityManager device = shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE));
        device.setProcesses(List.of(process));
        device.setTasks(List.of(task));
        // Android starts the push service that login asked for.
        Intent started;
        // Drains the started-service queue, skipping other services. The loop ends at the first
        // PushMessageService intent or when the queue is empty.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(PushMessageService.class.getName())) {
        }
        // The service runs from the intent that login produced, with flags 0 and start id 1.
        service = Robolectric.buildService(PushMessageService.class, started).create().startCommand(0, 1);
        idle(20);
        // message times have whole seconds
        Thread.sleep(1100);
        portal.server.pushMessage("alice", title, content, "0", link);
        // Advancing the main looper by 60 s makes the service's minute-later query due; idle(40)
        // then gives the fetch time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        idle(40);
        return main;
    }

    /** Content routing: of a link "kind,target" the target counts, and a web address opens the message's web page. */
    @Test
    public void messageWithWebLinkOpensItsPage() throws Exception {
        deliver("Schedule", "New season.", "1,http://127.0.0.1:8080/iptvepg/news.html", ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = (ListView) center.findViewById(R.id.message_center_list);
        // The test takes the list to show MessageManager's messages newest first. With 3 messages
        // and "Schedule" at index 2, row = 3 - 1 - 2 = 0.
        int row = list.getAdapter().getCount() - 1 - indexOf("Schedule");
        list.performItemClick(list.getChildAt(row), row, row);
        // ContentUrl must hold only the target after the "1," prefix.
        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(DetilMessageWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/iptvepg/news.html", page.getStringExtra("ContentUrl"));
        // recreated, as turning the device does, the page shows on
        ActivityController<DetilMessageWebViewActivity> shown = Robolectric.buildActivity(DetilMessageWebViewActivity.class, page).setup();
        // The first load is not asserted; only the URL shown after recreate is compared.
        WebPages.loaded(shown.get().getWindow().getDecorView());
        assertEquals("http://127.0.0.1:8080/iptvepg/news.html", WebPages.loaded(shown.recreate().get().getWindow().getDecorView()));
    }

    /** Content routing: a message naming a film, a series, a channel or a past programme opens it as such. */
    @Test
    public void messageNamingContentOpensIt() throws Exception {
        logIn("alice", "alice123");
        // Yesterday's date as yyyyMMdd (86400000 ms is one day) builds a past programme's code.
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86400000L));
        // Each case holds the link, then the expected pendingDetailType, pendingDetailCode and
        // pendingColumnCode. The "4," case expects only VOPlayerActivity to start, and "1,nothing"
        // expects neither a detail nor a player.
        String[][] cases = {{"1,m01", "vod", "m01", ""}, {"14,s01", "Series", "s01", "C_SERIES_LOCAL"},
                {"2,ch01", "Tv", "ch01", ""}, {"4,ch01_" + yesterday + "0000", "", "", ""}, {"1,nothing", "", "", ""}};
        for (String[] c : cases) {
            // These messages go straight into MessageManager without the portal; the link is
            // stored as both begin time and channel code.
            ProgramInfo message = new ProgramInfo();
            message.setContentName("route" + c[0]);
            message.setBeginTime(c[0]);
            message.setChannelCode(c[0]);
            MessageManager.getInstance().addMessage(message);
            MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
            ListView list = (ListView) center.findViewById(R.id.message_center_list);
            // The message just added is expected in row 0, matching the newest-first order.
            list.performItemClick(list.getChildAt(0), 0, 0);
            idle(40);
            assertEquals(c[1], MainActivityNew.pendingDetailType);
            assertEquals(c[2], MainActivityNew.pendingDetailCode);
            assertEquals(c[3], MainActivityNew.pendingColumnCode);
            Intent player = shadowOf(center).getNextStartedActivity();
            // A player starts only for the "4," past-programme case.
            assertEquals(c[0].startsWith("4,"), player != null && player.getComponent().getClassName().equals(VOPlayerActivity.class.getName()));
            // The center finishes exactly when a detail type is expected.
            assertEquals(!c[1].isEmpty(), center.isFinishing());
            // The pending fields are static, so they are cleared before the next case and left
            // empty for other tests.
            MainActivityNew.pendingDetailType = "";
            MainActivityNew.pendingDetailCode = "";
            MainActivityNew.pendingColumnCode = "";
        }
    }

    @Test
    public void pushedMessageBehindIsNotifiedAndOpensTheMessageCenter() throws Exception {
        MainActivityNew main = deliver("Late news", "News at 10.", "", ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        List<Notification> posted = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Behind, exactly one notification is posted, and its text is the message content.
        assertEquals(1, posted.size());
        assertEquals("News at 10.", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Cleared so the next read returns only what the notification's content intent starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        posted.get(0).contentIntent.send();
        idle(2);
        assertEquals(MessageCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushedMessageShownListedReadAndDeleted() throws Exception {
        MainActivityNew main = deliver("Match tonight", "Football at 8.", "", ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        assertTrue(indexOf("Match tonight") >= 0);
        // in front, the main screen shows it in a dialog whose button opens the message center
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Match tonight", ((TextView) dialog.findViewById(R.id.comm_dialog_title)).getText().toString());
        dialog.findViewById(R.id.comm_dialog_positive_button).performClick();
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // In front, no notification is posted.
        assertTrue(shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        idle(5);
        ListView list = (ListView) center.findViewById(R.id.message_center_list);
        int count = list.getAdapter().getCount();
        int row = -1;
        // Builds each row's view through the adapter by position, because a ListView only has
        // children for rows on screen; the last matching row wins.
        for (int i = 0; i < count; i++) {
            View view = list.getAdapter().getView(i, null, list);
            if ("Match tonight".equals(((TextView) view.findViewById(R.id.message_item_title)).getText().toString())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        int unread = MessageManager.getInstance().getUnreadCount();
        list.performItemClick(list.getChildAt(row), row, row);
        // Opening the message lowers the unread count by exactly one.
        assertEquals(unread - 1, MessageManager.getInstance().getUnreadCount());

        // Sliding the row to the left deletes the message.
        View child = list.getChildAt(row);
        // Example: the gesture starts 5 px inside the list's right edge at the row's vertical
        // middle, moves left in ten 30 px steps and lifts 300 px left of the start. With a 480 px
        // list, that runs from 475 to 175.
        float y = child.getTop() + child.getHeight() / 2f;
        float right = list.getWidth() - 5;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, right - step * 30, y);
        }
        touch(list, MotionEvent.ACTION_UP, right - 300, y);
        idle(5);
        // Deletion removes the message from MessageManager and one row from the adapter.
        assertEquals(-1, indexOf("Match tonight"));
        assertEquals(count - 1, list.getAdapter().getCount());
    }
}
