/*
 * Timer task that asks the message manager for messages since the stored last-message time,
 * seeding that time from the current local clock when none is stored. It cancels itself after one
 * run.
 */
package com.zenbevex.useetv.service;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;

import java.util.TimerTask;

class TimestampQueryTask
extends TimerTask {
    final PushMessageService service;

    TimestampQueryTask(PushMessageService pushMessageService) {
        this.service = pushMessageService;
    }

    @Override
    public void run() {
        String lastTime = this.service.settings.getLastMessageTime();
        if (lastTime == null || StringUtils.isEmpty(lastTime)) {
            // No stored timestamp, query from the current local time and keep it, so that the next
            // query asks for what came since
            String localTime = DateTimeUtils.formatEndDate(TimeUtils.format(TimeUtils.now(), "yyyyMMddHHmmss"), "yyyyMMddHHmmss", "yyyyMMddHHmmss");
            this.service.settings.setLastMessageTime(localTime);
            this.service.messageManager.queryMessagesSince(localTime);
            Log.d("PushMessageService", "\u65f6\u95f4\u6233\u67e5\u8be2\u672c\u5730\u65f6\u95f4=" + localTime);
        } else {
            this.service.messageManager.queryMessagesSince(lastTime);
            Log.d("PushMessageService", "\u65f6\u95f4\u6233\u67e5\u8be2\u65f6\u95f4=" + lastTime);
        }
        // Cancelling keeps a repeating schedule from running the query again; a later query needs
        // a new task instance, since a cancelled TimerTask cannot be scheduled again.
        this.cancel();
    }
}
