/*
 * Handles the reply to a bound-user query for AccountNewFragment. It takes the first entry of the
 * first response row's binduserlist as the fragment's pending account and copies that account, or
 * an empty string, into the account manager. It then refreshes the first page as an
 * AccountInfoFragment and can show a success toast.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbevex.useetv.auth.BindUserResultListener;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.zenbevex.useetv.R;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

class AccountBindCallback implements BindUserResultListener {
    final AccountNewFragment fragment;
    final boolean showToast;

    AccountBindCallback(AccountNewFragment fragment, boolean showToast) {
        super();
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public void onResult(Response response) {
        List<Map<String, Object>> dataList = response.getResponseDataList();
        if(dataList != null && dataList.size() > 0) {
            // The cast expects binduserlist to hold a JSONArray. A value of another type throws
            // ClassCastException, which the JSONException catch below does not handle.
            JSONArray bindUsers = (JSONArray)dataList.get(0).get("binduserlist");
            if(bindUsers != null && bindUsers.length() > 0) {
                try {
                    String account = (String)bindUsers.get(0);
                    // An empty first entry leaves pendingAccount unchanged, so a value set by an
                    // earlier call is what gets saved below.
                    if(!TextUtils.isEmpty(account)) {
                        this.fragment.pendingAccount = account;
                    }
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null and empty both become an empty string, so the manager is never given null.
        if(TextUtils.isEmpty(this.fragment.pendingAccount)) {
            this.fragment.accountManager.setIptvAccount("");
        } else {
            this.fragment.accountManager.setIptvAccount(this.fragment.pendingAccount);
        }

        // The first page is cast to AccountInfoFragment, so it must be of that type when it is
        // non-null.
        Fragment page = this.fragment.pages.get(0);
        if(page != null) {
            ((AccountInfoFragment)page).refreshAccountInfo();
        }

        if(this.showToast) {
            Toast.makeText(this.fragment.activity, R.string.connect_iptv_account_success, Toast.LENGTH_LONG).show();
        }

        Logger.info("AccountNewFragment", "getIPTVAccount=" + this.fragment.pendingAccount);
    }
}
