package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 事件回调接口。
 */
public interface EventCallback {
	
	/**
	 * 回调事件接口。
	 * 
	 * @param EventType  事件类型。
	 */
	void onEvent(String EventType);
	
	/**
	 * 回调事件接口。
	 * 
	 * @param EventType  事件类型。
	 * @param data 附加数据。
	 */
	void onEventWithData(String EventType, Object data);

}
