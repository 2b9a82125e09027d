/*
 * Handles selection changes in the popup's log-level radio group by logging the checked id only;
 * the logger level and owner fields stay unchanged.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.widget.RadioGroup;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class LogLevelGroupListener implements RadioGroup.OnCheckedChangeListener 
{
	final ConfigPopup owner;
	
    LogLevelGroupListener(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		Logger.info("ConfigurePopupWindow", "Unknown selected LogLevel: checkedId =" + checkedId);
		return;
	}
}
