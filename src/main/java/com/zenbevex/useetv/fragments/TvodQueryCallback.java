/*
 * Handles the reply to a TVOD-by-id query from the on-demand screen, closing the progress dialog
 * first in both outcomes. On "ok" it gathers every item's stream URL and definition into parallel
 * arrays and reads the auth id from the first item. Auth id "0" plays at once. Otherwise channel
 * auth status "5" or "98" either plays as a preview or starts a token purchase whose result
 * reaches a DetailRequestCallback with the arrays, and any other status shows an auth-failed
 * toast. Parse errors and failed requests show a load-failed toast.
 */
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

class TvodQueryCallback implements ReturnListener {
    final TvonDemandFragment fragment;
    final ProgressDialog progressDialog;
    final String tvodId;
    final String tvodName;

    TvodQueryCallback(TvonDemandFragment tvondemandfragment, ProgressDialog progressdialog, String id, String name) {
        super();
        fragment = tvondemandfragment;
        progressDialog = progressdialog;
        tvodId = id;
        tvodName = name;
    }

    @Override
    public void onDataReturn(String data) {
        progressDialog.dismiss();
        Logger.debug(fragment.logTag, "sdkQueryTvodById:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            // A non-ok status does nothing beyond the dialog already being closed.
            if (json.getString("status").equals("ok")) {
                JSONArray items = json.getJSONArray("item");
                // An empty item array throws here, so an ok reply with no items ends in the
                // load-failed toast.
                JSONObject firstItem = items.getJSONObject(0);
                String streamUrls[] = new String[items.length()];
                String definitions[] = new String[items.length()];
                int i = 0;
                // Once items is non-empty the length checks always hold, so the loop fills every
                // slot. The arrays stay index-aligned, e.g. definitions[1] describes
                // streamUrls[1].
                while (i < items.length() && definitions.length != 0 && streamUrls.length != 0) {
                    streamUrls[i] = items.getJSONObject(i).getString("tvod_stream");
                    definitions[i] = items.getJSONObject(i).getString("definition");
                    i++;
                }
                // A missing authid leaves an empty string, which is not "0", so control falls to
                // the channel auth check.
                String authId = "";
                if (firstItem.has("authid")) {
                    authId = firstItem.getString("authid");
                }
                if ("0".equals(authId)) {
                    fragment.openVodPlayer(tvodId, tvodName, streamUrls, definitions, firstItem, authId);
                    return;
                }
                // From here the channel's auth status decides, not the item's authid.
                if ("5".equals(fragment.programInfo.getAuthStatus()) || "98".equals(fragment.programInfo.getAuthStatus())) {
                    String previewDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
                    Logger.debug(fragment.logTag, "strPreDuration is  ===========  " + previewDuration);
                    if (TextUtils.isEmpty(previewDuration) || "0".equals(previewDuration)) {
                        // The purchase is for this TVOD id with type "4", and the program list
                        // view serves as the token view.
                        PurchaseAuthenticator purchaseauthenticator = new PurchaseAuthenticator(fragment.getActivity(), fragment.programInfo.getChannelName(), fragment.programInfo.getChannelCode(), new DetailRequestCallback(this, streamUrls, definitions, firstItem), null);
                        purchaseauthenticator.setTokenView(fragment.programListView);
                        purchaseauthenticator.authWithTokens(fragment.programInfo.getChannelCode(), tvodId, "4");
                    } else {
                        fragment.openVodPlayer(tvodId, tvodName, streamUrls, definitions, firstItem, authId);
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

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.logTag, "sdkQueryTvodById  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        progressDialog.dismiss();
        ToastNotifier.getInstance().showMessage(R.string.load_detil_tvod_failed);
    }
}
