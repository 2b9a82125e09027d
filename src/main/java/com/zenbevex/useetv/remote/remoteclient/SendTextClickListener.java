/*
 * On click, sends the input text to the remote as "action:5;value:" followed by the text, then
 * clears the field. When StringUtils reports the text empty, nothing is sent and the field is left
 * as it is.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class SendTextClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	SendTextClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String text = this.activity.inputText.getText().toString();
		if(!StringUtils.isEmpty(text)){
			this.activity.sendActionMessage(1, "action:5;value:"+text);
			this.activity.inputText.setText("");
		}
	}

}
