/*
 * Handles the reply of a nickname query for the account detail fragment. A successful reply is
 * parsed as JSON, and its "nickname" value is shown in the fragment's value text and stored
 * through the fragment's user config. A failed query is only logged.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class AccountNicknameCallback implements ReturnListener {
    final AccountPersonDetailInfoFragment fragment;

    AccountNicknameCallback(AccountPersonDetailInfoFragment owner) {
        fragment = owner;
    }

    @Override
    public void onDataReturn(String reply) {
        Logger.debug("AccountPersonDetailInfoFragment",
                "sdkQueryNickname content:  onDataReturn,arg0= " + reply);

        try {
            JSONObject json = new JSONObject(reply);
            String nick = json.getString("nickname");
            fragment.valueText.setText(nick);
            // The nickname is passed to setUserToken, so the config's token value becomes the
            // nickname string.
            fragment.userConfig.setUserToken(nick);
        } catch (Exception e) {
            Logger.warn("AccountPersonDetailInfoFragment",
                    "sdkQueryNickname Exception :" + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int code, String msg) {
        Logger.debug("AccountPersonDetailInfoFragment",
                "sdkQueryNickname  onDataReturn,arg0= " + msg
                        + " ,arg1=" + code);
    }
}
