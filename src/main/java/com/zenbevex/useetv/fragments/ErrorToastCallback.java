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
    public void onResult(int i, String s)
    {
        // Result 0 is silent. Any other code is mapped together with s to a message and shown as a
        // long toast (1 is LENGTH_LONG).
        if(i != 0)
        {
            String s1 = ErrorCodeMapper.getMessage(s, i);
            Toast.makeText(fragment.passwordFragment.activity, s1, Toast.LENGTH_LONG).show();
        }
    }
}
