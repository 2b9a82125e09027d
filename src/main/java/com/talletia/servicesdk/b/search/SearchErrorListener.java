package com.talletia.servicesdk.b.search;

/**
 * 通过接口实现异步错误的返回
 */
public interface SearchErrorListener
{
	/**
	 * 搜索失败时的回调函数
	 * 
	 * @param errorCode
	 *            错误代码
	 * @param errorMessage
	 *            错误描述
	 */
	public void onError(int errorCode, String errorMessage);
}
