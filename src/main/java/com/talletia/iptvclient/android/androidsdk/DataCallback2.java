package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public interface DataCallback2
{
    /**
     * All three values arrive in one call: result, message and a string-keyed map.
     */
    void onResult(String result, String msg, Map<String, String> data);
}
