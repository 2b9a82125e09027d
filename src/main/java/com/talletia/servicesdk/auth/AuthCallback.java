package com.talletia.servicesdk.auth;

import java.util.List;

/**
 * 业务鉴权/探询返回给调用者的回调
 */
public interface AuthCallback {
	/**
	 * 错误时回调
	 * 
	 * @param errorCode
	 *            上下文编码。
	 * @param errorMessage
	 *            错误描述。
	 */
	public void onError(String errorCode, String errorMessage);

	/**
	 * 返回全部结果。
	 * 
	 * @param auth
	 *            结果对象。
	 */
	public void onResult(AuthResult auth);

	/**
	 * 返回产品包信息。
	 * 
	 * @param infoCode
	 *            信息编码。
	 * @param infoMessage
	 *            信息内容。
	 * @param productInfoList
	 *            产品包信息。
	 */
	public void onSuccess(String infoCode, String infoMessage,
			List<Product> productInfoList);
}
