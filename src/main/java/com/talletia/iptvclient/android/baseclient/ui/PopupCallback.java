package com.talletia.iptvclient.android.baseclient.ui;

/**
 * 弹出提示的回调
 */
public interface PopupCallback {

	/**
	 * 点击了确认按钮
	 */
	public void onConfirm();
	
	/**
	 * 点击了取消按钮
	 */
	public void onCancel();
}
