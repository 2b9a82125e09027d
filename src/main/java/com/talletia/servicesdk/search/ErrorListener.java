/*
 * Interface for a callback that receives an integer and a string when an error occurs.
 */
package com.talletia.servicesdk.search;

public interface ErrorListener {
	public void onError(int requestId, String returnCode);
}
