package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

public abstract interface DataCallback3 {
    public abstract void onResponse(String code, String message, Map<String, String> params);
}
