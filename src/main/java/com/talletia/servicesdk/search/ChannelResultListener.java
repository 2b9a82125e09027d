/*
 * Interface for a callback that receives a request id, a return code and a PrevueInfo record.
 */
package com.talletia.servicesdk.search;

public interface ChannelResultListener {
	public abstract void onChannelResult(int requestId, String returnCode,
										 PrevueInfo prevueInfo);
}
