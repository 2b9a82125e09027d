/*
 * Runs one queued MessageWrapper task on a pool thread: the task's MessageParser turns the wrapped
 * Message into a result, and a non-null result is posted back through the task's Handler.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class PoolTaskRunner implements Runnable
{
    final MessageWrapper task;

    final WorkerThreadPool owner;

    PoolTaskRunner(final WorkerThreadPool owner, final MessageWrapper task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run()
    {
        MessageParser msgMessageParser = task.getOwner();
        Message msgCurrent = task.getMessage();
        if (msgCurrent == null)
        {
            Logger.info("WorkerThreadPool", "msgCurrent is null.");
        }
        // Parsing still runs when the message is null; that case only adds a log line.
        Object objResult = msgMessageParser.parseMessage(task.getMessage());
        Logger.info("WorkerThreadPool", "onPoolProcessMessage, objResult=" + objResult);
        if (objResult != null)
        {
            Handler handler = task.getHandler();
            if (handler != null)
            {
                Message reponseToCaller = handler.obtainMessage();
                // The reply copies the request's what, arg1 and arg2 so the caller can match it to
                // its request; without a request message, the reply goes out with default fields
                // and no result.
                if (msgCurrent != null)
                {
                    reponseToCaller.what = msgCurrent.what;
                    reponseToCaller.arg1 = msgCurrent.arg1;
                    reponseToCaller.arg2 = msgCurrent.arg2;
                    reponseToCaller.obj = objResult;
                }

                reponseToCaller.sendToTarget();
            }

        }
    }
}
