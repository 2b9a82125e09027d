/*
 * Receives an operation's result as a code, message and string data map.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public interface OperationCallback {
   void onOperationReturn(String code, String message, Map<String, String> data);
}
