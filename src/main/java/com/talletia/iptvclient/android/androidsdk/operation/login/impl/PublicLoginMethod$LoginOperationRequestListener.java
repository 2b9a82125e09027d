package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import java.util.HashMap;

/**
 * Hears the answer of one login step of PublicLoginMethod: its returncode, errormsg and all its
 * fields.
 */
public interface PublicLoginMethod$LoginOperationRequestListener
{
    void onLoginOperationReturn(String resultCode, String message, HashMap<String, String> returnMap);
}
