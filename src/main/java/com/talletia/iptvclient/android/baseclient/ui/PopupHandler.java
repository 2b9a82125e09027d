/*
 * Runs on the looper of the thread that built the owning popup. On message 0 from
 * DelayedShowThread, it shows the popup centred over the root view and refills the controls; other
 * codes are ignored.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

class PopupHandler extends Handler {
	final ConfigPopup owner;
	
    PopupHandler(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }	
	
    @Override
    public void dispatchMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // Without a root view there is nothing to anchor showAtLocation to, so the popup
                // stays hidden.
                if(null != owner.rootView)
                {
                    // Show the PopupWindow
        		    owner.popupWindow.showAtLocation(owner.rootView, Gravity.CENTER, 0, 0);                		 
        		    // Show the config in the views
                    owner.populateViews();                              
                } // end if
                break;
            default:            	
                break;
        }
        return;
    }    
};
