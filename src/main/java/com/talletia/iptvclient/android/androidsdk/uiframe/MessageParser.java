package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Message;

/**
 * 消息解析接口。
 *
 * 用于解析消息对象，解析为可显示的对象
 * 
 */
public interface MessageParser {
	/**
	 * 消息解析
	 * 
	 * @param message 消息
	 * @return 解析后的可显示对象
	 */
	Object parseMessage(Message message);
}
