package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class DlnaDevToggleListener implements View.OnClickListener
{
	final ConfigPopup owner;	
	
	DlnaDevToggleListener(ConfigPopup configPopup) 
    {
		owner = configPopup;
    }
	
	@Override
	public void onClick(View v) {
		// Each click flips the current value, starting from the loaded dlnaDevFlag.
		if((owner.dlnaDevValue != null ? owner.dlnaDevValue : owner.dlnaDevFlag).equals("0"))
		{
			owner.dlnaDevValue = "1";
		}
		else
		{
			owner.dlnaDevValue = "0";
		}		
	}
	
	

}
