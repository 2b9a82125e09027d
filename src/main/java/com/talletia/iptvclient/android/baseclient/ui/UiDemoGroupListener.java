/*
 * Handles selection changes in the popup's UI demo radio group by logging the checked id only;
 * AppFlags and the owner's fields stay unchanged.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.widget.RadioGroup;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class UiDemoGroupListener implements RadioGroup.OnCheckedChangeListener
{
	final ConfigPopup owner;
	
    UiDemoGroupListener(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Logger.info("ConfigurePopupWindow", "Unknown selected ui demo version: checkedId =" + checkedId);
		return;
	}

}
