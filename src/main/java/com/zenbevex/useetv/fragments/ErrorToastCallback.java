package com.zenbevex.useetv.fragments;

import android.widget.Toast;

import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.user.AuthCodeCallback;

class ErrorToastCallback implements AuthCodeCallback
{
    final ForgetPasswordSendClickListener fragment;

    ErrorToastCallback(ForgetPasswordSendClickListener forgetpasswordsendclicklistener)
    {
        fragment = forgetpasswordsendclicklistener;
    }

    @Override
    public void onResult(int resultCode, String errorMsg)
    {
        // Result 0 is silent. Any other code is mapped together with errorMsg to a message and shown as a
        // long toast (1 is LENGTH_LONG).
        if(resultCode != 0)
        {
            Toast.makeText(fragment.passwordFragment.activity, ErrorCodeMapper.getMessage(errorMsg, resultCode), Toast.LENGTH_LONG).show();
        }
    }
}
