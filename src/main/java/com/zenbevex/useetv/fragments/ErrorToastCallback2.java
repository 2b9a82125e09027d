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
    public void onResult(int i, String str) {
        if (i != 0) {
            Toast.makeText(owner.fragment.activity, ErrorCodeMapper.mapError(str, i), Toast.LENGTH_LONG).show();
        }
    }
}
