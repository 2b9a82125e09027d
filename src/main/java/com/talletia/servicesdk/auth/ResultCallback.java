/*
 * Callback for an integer failure code and message, held by ProductListQuery.
 */
package com.talletia.servicesdk.auth;

/**
 * 
 * 结果回调接口
 */

public interface ResultCallback {
	public void onFailure(int errorCode, String errorMsg);
}
