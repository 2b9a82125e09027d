/*
 * Click listener for a VideoView4DVB; a click is only logged as a debug message and changes
 * nothing.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class VideoView4DVBClickListener implements View.OnClickListener {
	
	final VideoView4DVB owner;
	VideoView4DVBClickListener(VideoView4DVB owner){
		this.owner=owner;
	}
	
	
	@Override
	public void onClick(View view) {
		Logger.debug("VideoView4DVB","VideoElement onClick ");

	}
}
