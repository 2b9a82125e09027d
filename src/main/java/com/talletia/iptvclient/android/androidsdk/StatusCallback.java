/*
 * Receives a numeric status code with a string map of data.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public interface StatusCallback {
   void onStatus(int code, Map<String, String> data);
}
