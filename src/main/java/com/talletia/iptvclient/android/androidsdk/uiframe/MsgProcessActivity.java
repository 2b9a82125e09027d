package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;

import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;

/**
 * An abstract class for activity which can process message. 
 *
 */
public abstract class MsgProcessActivity extends BroadcastReceiverActivity {
    /**
     * Handle the message received. 
     */
    private Handler handler;

    /**
     * Default constructor. 
     */
    public MsgProcessActivity() {
        super();
        // Created at construction, before onCreate, and kept for the activity's lifetime.
        handler = new MsgProcessHandler(this);
    }

    /**
     * Obtain the new message. 
     * @param msg The message received. 
     */
    public void onMessage(RequestKey msg) {
    }

    /**
     * onStringMessage.
     *
     * @param msg string
     */
    protected void onStringMessage(String msg) {
    }

    /**
     * onErrorMessage.
     *
     * @param msg string
     */
    protected void onErrorMessage(String msg) {
    }
}
