/*
 * Receives one result as a code, message, detail text and string data map.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public interface DataCallback {
   void onResponse(String code, String message, String detail, Map<String, String> data);
}
