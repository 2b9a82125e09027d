package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 回调接口。
 */
public interface ResultCallback {
	
	/**
	 * 回调通知接口。
	 * 
	 * @param result 结果字符串。
	 */
	void onCallback(String result);

	/**
	 * 回调通知接口。
	 * 
	 * @param result 结果字符串。
	 * @param data 附加数据。
	 */
	void onCallbackWithData(String result, Object data);

}
