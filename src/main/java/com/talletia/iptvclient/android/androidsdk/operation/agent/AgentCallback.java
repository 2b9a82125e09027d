package com.talletia.iptvclient.android.androidsdk.operation.agent;

/**
 * Agent operation result callback.
 * 
 */
public interface AgentCallback {

	/**
	 * The callback with a result of agent operation.
	 * @param code The result code.<br>
	 * 		<pre><i>none</i></pre> means all right.<br>
	 * 		<pre><i>request_is_null</i></pre> means request is null.<br>
	 * 		<pre><i>response_is_null</i></pre> means can not get response.<br>
	 * 		<pre><i>response_parse_failed</i></pre> means response can not be parsed or reports an error.<br>
	 * @param message The result message which dedicated with result code.
	 * @param content The response content, may be null.
	 */
	public void onResult(String code, String message, String content);
}
