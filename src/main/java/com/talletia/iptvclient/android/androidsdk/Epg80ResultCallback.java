/*
 * Callback that receives a result, a message and a string-to-string data map.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public interface Epg80ResultCallback
{
    void onResult(String result, String msg, Map<String, String> data);
}
