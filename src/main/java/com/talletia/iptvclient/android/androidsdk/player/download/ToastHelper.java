/*
 * Singleton that forwards text messages to the Handler registered through setHandler, wrapping
 * each one in a Message with what set to 0 and the text in obj. Messages sent before a handler is
 * set are only logged and are not delivered.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ToastHelper
{
    private static ToastHelper instance=new ToastHelper();
    private Handler handler;
    private ToastHelper()
    {
        
    }
    public static ToastHelper getInstance()
    {
        return instance;
    }
    public void showMessage(String msg)
    {
        Message m=new Message();
        m.what=0;
        m.obj=msg;
        Log.d("worldtoast","shwomsg:"+msg);
        // Until setHandler has been called with a non-null handler, this check makes showMessage
        // do nothing beyond the log call.
        if(handler!=null)
        	handler.sendMessage(m);
    }
    public void setHandler(Handler handler)
    {
        this.handler=handler;
    }
}
