package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;

import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;

/**
 * An abstract class for activity group which can process message.  
 *
 */
public abstract class MsgProcessActivityGroup extends BroadcastReceiverActivityGroup {
    /**
     * Handle the message received. 
     */
    private Handler handler;

    /**
     * Default constructor. 
     */
    public MsgProcessActivityGroup() {
        super();
        // Created at construction, before onCreate, and kept for the group's lifetime.
        handler = new MessageHandler(this);
    }

    /**
     * Obtain the new message. 
     * @param msg The message received. 
     */
    public void onMessage(RequestKey msg) {

    }
    /**
     * on String Message
     * @param msg - string
     */
    public void onStringMessage(String msg) {
    }
    /**
     * on Error Message
     * @param msg - string
     */
    public void onErrorMessage(String msg) {
    }
}
