/*
 * Callback receiving a result's code, message and map of named parameters.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public abstract interface ResultCallback {
    public abstract void onResult(String code, String message, Map<String, String> params);
}
