/*
 * Handles the response to the SMS code request. On result code 0 it reads the first response map
 * and stores its encryToken value in the owning fragment's encryptToken. A null response is
 * logged. Every other case leaves encryptToken unchanged.
 */
package com.zenbevex.useetv.fragments;

import java.util.Map;

import com.zenbevex.useetv.auth.ModifyPasswordRequest;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

class SmsCodeRequest extends ModifyPasswordRequest {
    final SmsSendClickListener owner;

    SmsCodeRequest(SmsSendClickListener e1, String serverUrl) {
        super(serverUrl);
        owner = e1;
    }
    @Override
    public void showView(Request req, Response rsp) {
        Map map;
        if (rsp == null) {
            Logger.warn(owner.fragment.TAG, "rsp is null");
            return;
        }
        if (rsp.getResultCode() == 0) {
            if (rsp.getResponseDataList() != null && rsp.getResponseDataList().get(0) != null) {
                map = (Map) rsp.getResponseDataList().get(0);
                if (map != null) {
                    // When the map has no encryToken key, null is stored.
                    owner.fragment.encryptToken = (String) map.get("encryToken");
                    return;
                }
            }
        }
    }
}
