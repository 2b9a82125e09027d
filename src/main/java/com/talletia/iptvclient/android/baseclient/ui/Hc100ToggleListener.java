package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class Hc100ToggleListener implements View.OnClickListener
{
	final ConfigPopup owner;
	
    Hc100ToggleListener(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }

	@Override
	public void onClick(View v) {
		// The value is always the opposite of the loaded hc100Flag, however many times the box is
		// clicked.
		if(owner.hc100Flag.equals("0"))
		{
			owner.hc100Value = "1";
		}
		else
		{
			owner.hc100Value = "0";
		}
	}

}
