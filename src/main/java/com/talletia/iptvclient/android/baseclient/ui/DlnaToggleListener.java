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
		// The value flips from the loaded flag, not from dlnaValue. Every click produces the same
		// result.
		if(owner.dlnaFlag.equals("0"))
		{
			owner.dlnaValue = "1";
		}
		else
		{
			owner.dlnaValue = "0";
		}
		
	}

}
