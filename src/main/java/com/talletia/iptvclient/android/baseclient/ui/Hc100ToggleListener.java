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
		// Each click flips the current value, starting from the loaded hc100Flag.
		String current = owner.hc100Value != null ? owner.hc100Value : owner.hc100Flag;
		if(current.equals("0"))
		{
			owner.hc100Value = "1";
		}
		else
		{
			owner.hc100Value = "0";
		}
	}

}
