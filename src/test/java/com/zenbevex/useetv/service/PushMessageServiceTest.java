/*
 * Drives a pushed message through PushMessageListener into the MessageManager singleton, and then
 * into the message center screen. The same message is delivered twice but stored once. The single
 * copy counts as unread, gives its content code as the last message time and produces one
 * broadcast addressed to the app's own package. MessageCenterActivity then lists it, and clicking
 * the row marks it read, so the unread count falls to 0.
 */
package com.zenbevex.useetv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.MessageCenterActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.receiver.MessageReceiver;
import com.zenbevex.useetv.upgrade.MessageManager;
import com.talletia.servicesdk.program.ProgramInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Messages: a pushed message is stored once, announced, listed, and read. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    /**
     * The checks below fix the field roles: the row title is read from beginTime, the last message
     * time from contentCode, and contentName carries the id, which is the same for both
     * deliveries.
     */
    private static ProgramInfo message(String id, String title) {
        ProgramInfo info = new ProgramInfo();
        info.setContentName(id);
        info.setBeginTime(title);
        info.setRatingId("City Lights is now showing.");
        info.setContentCode("20261215100000");
        return info;
    }

    @Test
    public void pushedMessageIsAnnouncedListedAndRead() {
        // A main screen of an earlier test in this JVM may still hold the receiver's callback.
        MessageReceiver.setCallback(null);
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        PushMessageListener listener = new PushMessageListener(service);
        listener.onMessage(message("msg7", "New series"));
        // This is a second delivery of the same id; the counts of one below show that it is
        // neither stored nor announced again.
        listener.onMessage(message("msg7", "New series"));

        MessageManager store = MessageManager.getInstance();
        assertEquals(1, store.getMessages().size());
        assertEquals(1, store.getUnreadCount());
        assertEquals("20261215100000", store.getLastMessageTime());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        // Either action is accepted. The test requires only that there is exactly one broadcast
        // and that it is restricted to this app's package.
        assertTrue(broadcasts.get(0).getAction().equals("messageNotice")
                || broadcasts.get(0).getAction().equals("android.to.message.Notification"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), broadcasts.get(0).getPackage());

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = (ListView) center.findViewById(R.id.message_center_list);
        // Idling the main looper lets the list's adapter fill before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.message_item_title);
        assertEquals("New series", title.getText().toString());

        // Clicking the row is what marks the message read, taking the unread count from 1 to 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(0, store.getUnreadCount());
    }
}
