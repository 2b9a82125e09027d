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
		// The value is derived from the loaded flag each time, so clicking again does not toggle
		// it back.
		if(owner.dlnaDevFlag.equals("0"))
		{
			owner.dlnaDevValue = "1";
		}
		else
		{
			owner.dlnaDevValue = "0";
		}		
	}
	
	

}
