/*
 * Closes the owning popup's window on click; ConfigPopup attaches it to the cancel button.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener 
{
	final ConfigPopup owner;
	
    DismissClickListener(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }


        @Override
        public void onClick(View v)
        {
        	owner.popupWindow.dismiss();
            return;
        }
}
