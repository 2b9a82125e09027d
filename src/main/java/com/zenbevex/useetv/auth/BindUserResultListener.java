/*
 * Callback that receives the Response from BindUserListRequest's showView.
 */
package com.zenbevex.useetv.auth;

import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

public interface BindUserResultListener {
    public void onResult(Response response);
}
