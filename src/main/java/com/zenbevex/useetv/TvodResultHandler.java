/*
 * Handles the SDK reply to a TVOD play request made from the message center. A successful reply is
 * parsed into index-aligned arrays of stream addresses and definitions, and the first non-empty
 * stream is chosen. Playback then either starts directly or, when authorization applies and no
 * preview duration is configured, waits on a purchase authentication carrying the same data in a
 * PasswordRequestCallback. Each error path hides the activity's progress indicator, and all but a
 * parse exception also show a toast.
 */
package com.zenbevex.useetv;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;

import org.json.JSONArray;
import org.json.JSONObject;

class TvodResultHandler implements ReturnListener {

    TvodResultHandler(MessageCenterActivity activity2, StreamInfo streamInfo) {
        this.activity = activity2;
        this.info = streamInfo;
    }

    final MessageCenterActivity activity;
    final StreamInfo info;

    @Override
    public void onDataReturn(String arg0) {
        Logger.debug("MessageCenterActivity", "sdkPlayTvod:  onDataReturn,arg0= " + arg0);
        try {
            JSONObject object = new JSONObject(arg0);
            String totalNum = object.getString("status");
            // Only a "status" of "ok" goes on to read the "item" array. A missing key or malformed
            // JSON throws into the catch below.
            if (totalNum.equals("ok")) {
                JSONArray totalNum2 = object.getJSONArray("item");
                // This throws on an empty array, so an "ok" reply with no items ends in the catch:
                // it is logged and the progress indicator is hidden, with no toast.
                JSONObject item0 = totalNum2.getJSONObject(0);
                String[] streams = new String[totalNum2.length()];
                String[] definitions = new String[totalNum2.length()];
                // Entry i of both arrays comes from item i, so each stream address stays paired
                // with its definition.
                for (int i = 0; i < totalNum2.length(); i++) {
                    streams[i] = totalNum2.getJSONObject(i).getString("tvod_stream");
                    definitions[i] = totalNum2.getJSONObject(i).getString("definition");
                }
                // first non-empty stream address
                String stream = null;
                int j = 0;
                // Scans in order and stops at the first non-empty address; for example, ["", "u2"]
                // picks "u2". If every entry is empty, stream stays null and the no-program toast
                // branch runs.
                while (true) {
                    if (j < streams.length) {
                        if (!StringUtils.isEmpty(streams[j])) {
                            stream = streams[j];
                            break;
                        }
                        j++;
                    } else {
                        break;
                    }
                }
                if (!StringUtils.isEmpty(stream)) {
                    // The authid, columncode and tv_id are always read from the first item, even
                    // when the chosen stream came from a later one.
                    String authid = item0.getString("authid");


                    // An authid of "0" plays at once. Any other value plays only when a preview
                    // duration is configured, and otherwise goes through purchase authentication.
                    if ("0".equals(authid)) {
                        activity.playTvod(info, stream, streams, definitions, item0, authid);
                    } else {
                        String strPreDuration = AccessLocalInfo
                                .getPortalPropertyValueDirectly("TV_Preview_Duration");
                        Logger.debug("MessageCenterActivity", "strPreDuration is  ===========  "
                                + strPreDuration);
                        // With an empty or "0" TV_Preview_Duration, playback waits on
                        // authentication. Any other value plays straight away.
                        if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {


                            String columnCode = item0.getString("columncode");
                            // The progress indicator is hidden before the authenticator takes
                            // over, because this path does not call playTvod here.
                            activity.hideProgress();
                            PurchaseAuthenticator authenticator = new PurchaseAuthenticator(
                                    activity, info.getContentId(),
                                    columnCode, new PasswordRequestCallback(this, stream, streams, definitions, item0), null);
                            authenticator.setTokenView(activity.tokenView);
                            authenticator.authWithTokens(columnCode,
                                    item0.getString("tv_id"), "4");

                        } else {
                            activity.playTvod(info, stream, streams, definitions, item0, authid);
                        }

                    }
                } else {
                    activity.hideProgress();
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.no_program_available),
                            0).show();
                }

            } else {
                activity.hideProgress();
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.load_detil_tvod_failed),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {

            Logger.error("MessageCenterActivity", ex.getMessage());
            activity.hideProgress();
        }

    }

    @Override
    public void onFailReturn(int arg0, String arg1) {

        Logger.debug("MessageCenterActivity", "sdkPlayTvod  onDataReturn,arg0= " + arg1 + " ,arg1=" + arg0);
        activity.hideProgress();
        Toast.makeText(activity,
                activity.getResources().getString(R.string.load_detil_tvod_failed),

                Toast.LENGTH_LONG).show();
    }

}
