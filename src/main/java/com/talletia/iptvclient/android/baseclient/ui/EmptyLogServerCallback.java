/*
 * Gives CrashLogManager.uploadLog a callback whose onResult does nothing, so the upload result and
 * message are dropped.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import com.talletia.servicesdk.UploadCallback;

/** 
 * 作为参数，实现UploadCallback接口的空实现
 */
class EmptyLogServerCallback implements UploadCallback {
	final LogServerClickListener owner;
	EmptyLogServerCallback(LogServerClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onResult(String result, String message) {
		// nothing to do here.
	}
}
