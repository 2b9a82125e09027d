package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 准备情况检测接口
 * 
 */
public interface ReadyChecker {
	
	/**
	 * 检测是否已经准备好。
	 * 
	 * @return 是否已经准备好
	 */
	boolean isReady();

}
