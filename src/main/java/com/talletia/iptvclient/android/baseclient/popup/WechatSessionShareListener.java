/*
 * Closes the share popup first, which restores the dimmed window, then passes the title, image and
 * text to ShareHelper for a WeChat session share.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class WechatSessionShareListener implements View.OnClickListener {
	
	final SharePopupWindow popup;

	WechatSessionShareListener(SharePopupWindow popup) { 
		this.popup = popup;
	}

	public void onClick(View v) {
		popup.dismiss();
        popup.shareHelper.shareToWeChatSession(popup.shareTitle, popup.shareImage, popup.shareContent);
		
	}

}
