/*
 * Stops the CrashLogManager singleton's service on click, without reading anything from the owning
 * popup.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

import com.talletia.servicesdk.CrashLogManager;

class ServiceStopClickListener implements View.OnClickListener {
	final ConfigPopup owner;
	ServiceStopClickListener(ConfigPopup owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		CrashLogManager.getInstance()
				.stopService();
	}
}
