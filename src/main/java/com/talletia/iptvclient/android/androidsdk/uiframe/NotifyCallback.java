package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 通知事件接口。
 */
public interface NotifyCallback {
	
	/**
	 * 通知回调。
	 * 
	 * @param notifyType  通知类型。
	 */
	void onNotify(String notifyType);
	
	/**
	 * 带附加数据的通知回调。
	 * 
	 * @param notifyType  通知类型。
	 * @param data 附加数据。
	 */
	void onNotifyWithData(String notifyType, Object data);
}
