/*
 * Handles the reply to an IPTV account bind request from AccountNewFragment. It closes the bind
 * dialog and reads returncode and errormsg from the first response row. On success it reloads user
 * data, stores a non-empty device id, clears the bind account, releases the DLNA manager and
 * refreshes login. Other codes show a failure toast with the code in parentheses and log the error
 * message.
 */
package com.zenbevex.useetv.fragments;

import android.widget.Toast;

import com.zenbevex.useetv.auth.AuthResultListener;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.zenbevex.useetv.R;

import java.util.List;
import java.util.Map;

class BindAccountCallback implements AuthResultListener {
    final AccountNewFragment fragment;

    BindAccountCallback(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(Response response) {
        // Dismissed before anything else, so the dialog closes whatever the result is.
        this.fragment.bindDialog.dismiss();
        List<Map<String, Object>> dataList = response.getResponseDataList();
        String resultCode = "";
        String errorMsg = "";

        // With no rows, both strings stay empty, which the success check below accepts.
        if(dataList != null && dataList.size() > 0 && dataList.get(0) != null) {
            // If the row has no returncode, the cast yields null and the equals check below throws
            // NullPointerException.
            resultCode = (String)dataList.get(0).get("returncode");
            errorMsg = (String)dataList.get(0).get("errormsg");
        }

        // An empty code is handled like "0", as success.
        if(resultCode.equals("0") || resultCode.equals("")) {
            this.fragment.loadUserData(true);
            // The device id is saved only when non-empty, so an empty value never replaces the
            // stored one.
            if(!StringUtils.isEmpty(this.fragment.deviceId)) {
                this.fragment.accountManager.setDeviceId(this.fragment.deviceId);
            }

            this.fragment.accountManager.setBindAccount("");
            DlnaManager.getInstance().release();
            this.fragment.loginManager.refresh();
        }
        else if(resultCode.equals("")) {
            Toast.makeText(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.connect_iptv_account_fail_for_too_many) + " (" + resultCode + ")", Toast.LENGTH_LONG).show();
            Logger.info("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + errorMsg);
        }
        else if(resultCode.equals("")) {
            Toast.makeText(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.connect_iptv_account_not_exsit) + " (" + resultCode + ")", Toast.LENGTH_LONG).show();
            Logger.info("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + errorMsg);
        }
        else {
            // The toast shows the failure text followed by the code, so code 12 ends in " (12)".
            Toast.makeText(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.connect_iptv_account_fail) + " (" + resultCode + ")", Toast.LENGTH_LONG).show();
            Logger.info("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + errorMsg);
        }

    }
}
