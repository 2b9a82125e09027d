/*
 * Passes each message first to the callback currently held by the owner's callbackRef, if there is
 * one, and then to the default Handler processing.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Handler;
import android.os.Message;

	class HorizontialHandler extends Handler
	{   		  
		final HorizontialListView owner;
	HorizontialHandler(HorizontialListView owner){
		this.owner=owner;
    }
	
      public void handleMessage(Message paramMessage)
      {
    	  
      	// 回调以弱引用保存，因此必须在调用其handleMessage前先获得其strong引用。  
            Handler.Callback localCallback = null;  
          
          // A missing reference and a cleared one both leave localCallback null, so the callback
          // is skipped.
          if (owner.callbackRef == null) {
        	  localCallback = null;
          }else {
        	  localCallback=owner.callbackRef.get();
          }
          
          
          if (localCallback != null) {  
              localCallback.handleMessage(paramMessage);  
          }  
          
          
        super.handleMessage(paramMessage);
      }
	}
