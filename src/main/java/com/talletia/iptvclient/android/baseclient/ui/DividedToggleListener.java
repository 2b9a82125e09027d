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
		// The new value is the opposite of the loaded flag, not of the current value, so repeated
		// clicks give the same result.
		if(owner.divideFlag.equals("0"))
		{
			owner.dividedValue = "1";
		}
		else
		{
			owner.dividedValue = "0";
		}
	}

}
