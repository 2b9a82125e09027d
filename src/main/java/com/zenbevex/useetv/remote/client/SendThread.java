/*
 * Single background thread with its own Looper hosting a SendHandler, which receives this thread;
 * results go back through a separate handler. getInstance creates and starts the thread on first
 * call.
 */
package com.zenbevex.useetv.remote.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class SendThread
        extends Thread {
    private static SendThread instance = null;
    Handler workHandler;
    private Handler resultHandler = null;
    private Handler sendHandler = null;

    public static SendThread getInstance() {
        if (instance == null) {
            instance = new SendThread();
            instance.start();
        }
        return instance;
    }

    /**
     * Takes a Message from the pool and posts it to resultHandler; with no result handler set the
     * result is only logged.
     */
    final void sendResult(int what, int arg1, int arg2, Object obj) {
        if (this.resultHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            this.resultHandler.sendMessage(message);
            Log.d("RemoteIME:SendThread", "SendThread,send message sucess");
        } else {
            Log.d("RemoteIME:SendThread", "SendThread, mSendResultHandler is null!");
        }
    }

    public void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * workHandler is set inside run on the new thread, so this can return null right after
     * getInstance until that thread has started.
     */
    public Handler getWorkHandler() {
        return this.workHandler;
    }

    public void run() {
        Looper.prepare();
        this.workHandler = new SendHandler(this);
        Looper.loop();
    }
}
