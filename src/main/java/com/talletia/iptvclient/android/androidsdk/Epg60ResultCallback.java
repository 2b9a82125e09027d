/*
 * Receives one reply as a code, a message and a string map.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public abstract interface Epg60ResultCallback {
    public abstract void onResponse(String code, String message, Map<String, String> params);
}
