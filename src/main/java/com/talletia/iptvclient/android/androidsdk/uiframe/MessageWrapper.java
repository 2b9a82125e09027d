/*
 * Carries an android Message to a worker, holding it strongly while the MessageParser owner and
 * the Handler are held through weak references, so the wrapper does not keep them alive.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageWrapper {

    private Message message = null;

    private WeakReference<MessageParser> owner = null;

    private WeakReference<Handler> handler = null;

    public Message getMessage() {
        return message;
    }

    public void setHandler(final Handler handler) {
        this.handler = new WeakReference<Handler>(handler);
    }

    public void setMessage(final Message message) {
        this.message = message;
    }

    public void setOwner(final MessageParser owner) {
        this.owner = new WeakReference<MessageParser>(owner);
    }

    public MessageParser getOwner() {
        // Returns null if no owner was set or it has been garbage-collected, so callers must check
        // before use.
        return (owner != null) ? owner.get() : null;
    }

    public Handler getHandler() {
        return (handler != null) ? handler.get() : null;
    }
}
