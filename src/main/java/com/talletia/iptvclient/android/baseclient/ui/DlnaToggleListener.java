package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class DlnaToggleListener implements View.OnClickListener 
{
	final ConfigPopup owner;
	
    DlnaToggleListener(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }

	@Override
	public void onClick(View v) {
		// The value flips from the current dlnaValue, falling back to the loaded flag when it is
		// not yet set.
		if((owner.dlnaValue != null ? owner.dlnaValue : owner.dlnaFlag).equals("0"))
		{
			owner.dlnaValue = "1";
		}
		else
		{
			owner.dlnaValue = "0";
		}
		
	}

}
