/*
 * Parsed holder for an agent error reply; IptvDataCallback compares its error field with
 * invalid_token.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.model;

/**
 * 该响应数据为获取IPTV数据接口返回数据的一部分.
 * 该响应数据专门用于回应agent的错误信息.
 * 
 * <p>使用{@code com.talletia.androidsdk.parser.ResponseParser}对数据进行解析.
 */
public class ErrorResponse {

	String error;

	public String getError() {
		return error;
	}
}
