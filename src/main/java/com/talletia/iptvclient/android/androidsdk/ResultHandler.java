/*
 * Delivers an HttpRequest2 outcome on the given looper's thread. Code 0 passes the stored response
 * data to onDataReturn, and any other code goes with the message's string to onFailReturn.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResultHandler extends Handler {
	
	ResultHandler(HttpRequest2 paramHttpRequest2, Looper paramLooper)
	{
		super(paramLooper);
		outer = paramHttpRequest2;
	}
	
     @Override
     public void handleMessage(Message msg) {
             if(msg.what == 0)
             {
              // With no callback set, both outcomes are dropped.
              if(outer.callback != null)
              outer.callback.onDataReturn(outer.responseData);
             }else{
              if(outer.callback != null)
              outer.callback.onFailReturn(msg.what, (String)msg.obj);
            }
     }
   
   private final HttpRequest2 outer;
}
