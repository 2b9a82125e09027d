/*
 * Forwards messages to a Handler supplied through setHandler, tagging String messages with what 0
 * and int messages with what 1 so the receiver can tell the payload type apart. Every message is
 * logged first; until a handler is set, messages are dropped.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ToastNotifier {
    private static ToastNotifier INSTANCE = new ToastNotifier();
    
    private Handler handler;
    private ToastNotifier(){
        
    }
    public static ToastNotifier getInstance() {
        return INSTANCE;
    }

    public void showMessage(String msg) {
        Message tempMessage;
        tempMessage = new Message();
        tempMessage.what = 0;
        tempMessage.obj = msg;
        Log.d("worldtoast", "shwomsg:" + msg);

        // With no handler the message is only logged; when a handler exists, the message is
        // handled on that handler's thread, not the caller's.
        if(handler!=null){
            handler.sendMessage(tempMessage);
        }
    }

    public void showMessage(int msg) {
        Message tempMessage;
        tempMessage = new Message();
        tempMessage.what = 1;
        // The int is autoboxed to an Integer in obj.
        tempMessage.obj = msg;
        Log.d("worldtoast", "shwomsg:" + msg);

        if(handler!=null){
            handler.sendMessage(tempMessage);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }


}
