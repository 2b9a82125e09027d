package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the reply to a TVOD lookup by id: it opens the player, starts purchase authentication or
 * shows a message.
 */
class TvodQueryCallback implements ReturnListener {
    final TvonDemandFragment fragment;
    final ProgressDialog progressDialog;
    final String tvodId;
    final String tvodName;

    TvodQueryCallback(TvonDemandFragment tvondemandfragment, ProgressDialog progressdialog, String s, String s1) {
        super();
        fragment = tvondemandfragment;
        progressDialog = progressdialog;
        tvodId = s;
        tvodName = s1;
    }

    @Override
    public void onDataReturn(String s) {
        // The progress dialog is dismissed first so it closes on every path, including parse
        // errors.
        progressDialog.dismiss();
        Logger.debug(fragment.logTag, "sdkQueryTvodById:  onDataReturn,arg0= " + s);
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("status").equals("ok")) {
                JSONArray jsonarray = jsonobject.getJSONArray("item");
                // An empty item array throws here, and the catch shows the generic error message.
                // The authid and player details always come from the first item.
                JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                // The two arrays are parallel: index i holds the stream URL and the definition of
                // item i.
                String as[] = new String[jsonarray.length()];
                String as1[] = new String[jsonarray.length()];
                int i = 0;
                while (i < jsonarray.length() && as1.length != 0 && as.length != 0) {
                    as[i] = jsonarray.getJSONObject(i).getString("tvod_stream");
                    as1[i] = jsonarray.getJSONObject(i).getString("definition");
                    i++;
                }
                String s1 = "";
                if (jsonobject1.has("authid")) {
                    s1 = jsonobject1.getString("authid");
                }
                // An authid of "0" opens the player at once, without checking the program's auth
                // status.
                if ("0".equals(s1)) {
                    fragment.openVodPlayer(tvodId, tvodName, as, as1, jsonobject1, s1);
                    return;
                }
                // Only auth statuses "5" and "98" can play. Any other status shows a message.
                if ("5".equals(fragment.programInfo.getAuthStatus()) || "98".equals(fragment.programInfo.getAuthStatus())) {
                    String s2 = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
                    Logger.debug(fragment.logTag, "strPreDuration is  ===========  " + s2);
                    // When no preview duration is configured (empty or "0"), purchase
                    // authentication with type "4" runs first. Otherwise the player opens straight
                    // away.
                    if (TextUtils.isEmpty(s2) || "0".equals(s2)) {
                        PurchaseAuthenticator purchaseauthenticator = new PurchaseAuthenticator(fragment.getActivity(), fragment.programInfo.getChannelName(), fragment.programInfo.getChannelCode(), new DetailRequestCallback(this, as, as1, jsonobject1), null);
                        purchaseauthenticator.setTokenView(fragment.programListView);
                        purchaseauthenticator.authWithTokens(fragment.programInfo.getChannelCode(), tvodId, "4");
                    } else {
                        fragment.openVodPlayer(tvodId, tvodName, as, as1, jsonobject1, s1);
                    }
                } else {
                    ToastNotifier.getInstance().showMessage(R.string.auth_failed);
                }
            }
        } catch (Exception exception) {
            Logger.debug(fragment.logTag, " exception = " + exception.getMessage());
            ToastNotifier.getInstance().showMessage(R.string.load_detil_tvod_failed);
        }
    }

    /**
     * Any failure code dismisses the dialog and shows the same message as a parse error.
     */
    @Override
    public void onFailReturn(int i, String s) {
        Logger.debug(fragment.logTag, "sdkQueryTvodById  onDataReturn,arg0= " + s + " ,arg1=" + i);
        progressDialog.dismiss();
        ToastNotifier.getInstance().showMessage(R.string.load_detil_tvod_failed);
    }
}
