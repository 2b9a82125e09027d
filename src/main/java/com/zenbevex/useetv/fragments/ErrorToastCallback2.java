/*
 * Reports a failed send-code request from the register listener as a long toast on the owning
 * fragment's activity, with text that ErrorCodeMapper builds from the message and code; result
 * code 0 shows nothing.
 */
package com.zenbevex.useetv.fragments;

import android.widget.Toast;

import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.user.AuthCodeCallback;

class ErrorToastCallback2 implements AuthCodeCallback {
    final RegisterSendCodeClickListener owner;

    ErrorToastCallback2(RegisterSendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String errorMsg) {
        if (resultCode != 0) {
            Toast.makeText(owner.fragment.activity, ErrorCodeMapper.mapError(errorMsg, resultCode), Toast.LENGTH_LONG).show();
        }
    }
}
