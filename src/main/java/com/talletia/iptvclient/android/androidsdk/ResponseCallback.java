/*
 * Callback receiving a reply's code, message and map of named parameters.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public abstract interface ResponseCallback {
    public abstract void onReply(String code, String message, Map<String, String> params);
}
