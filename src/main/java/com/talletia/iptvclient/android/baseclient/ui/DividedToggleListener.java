package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class DividedToggleListener implements View.OnClickListener
{
	final ConfigPopup owner;
	
    DividedToggleListener(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }

	@Override
	public void onClick(View v) {
		// Each click flips the current value, starting from the loaded divideFlag.
		if((owner.dividedValue != null ? owner.dividedValue : owner.divideFlag).equals("0"))
		{
			owner.dividedValue = "1";
		}
		else
		{
			owner.dividedValue = "0";
		}
	}

}
