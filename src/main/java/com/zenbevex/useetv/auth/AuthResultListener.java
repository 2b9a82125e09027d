/*
 * Callback that receives the Response from AuthInfoRequest's showView.
 */
package com.zenbevex.useetv.auth;

import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

public interface AuthResultListener {
    public void onResult(Response response);
}
