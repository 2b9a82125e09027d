/*
 * Callback that receives an integer error code and its message.
 */
package com.talletia.servicesdk.auth;

/**
 * 通常的错误回调。
 */
public interface ErrorCallback {
	public void onFailure(int errorCode, String errorMsg);
}
