/*
 * Handles the reply to a TVOD lookup by id from the search screen. It collects each item's
 * tvod_stream and definition into parallel arrays and uses the first non-empty stream as the play
 * URL. Playback starts at once when the first item's authid is "0" or a non-zero
 * TV_Preview_Duration portal property is set. Otherwise a PurchaseAuthenticator runs and passes
 * the same data on to PopularAuthCallback. A missing stream, a parse error or a failed request all
 * show the no-program toast.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.servicesdk.search.PrevueInfo;
import com.zenbevex.useetv.R;

import org.json.JSONArray;
import org.json.JSONObject;

class PopularByIdCallback implements ReturnListener {
    final SearchTvodFragment fragment;
    final ProgressDialog progressDialog;
    final PrevueInfo prevue;
    final String sourceTag;

    PopularByIdCallback(SearchTvodFragment fragment, ProgressDialog progressDialog, PrevueInfo prevue, String sourceTag) {
        super();
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.prevue = prevue;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onDataReturn(String data) {
        int i;
        Logger.info("SearchTvodFragment", "sdkQueryPopularById:  onDataReturn,arg0= " + data);
        // Dismissed before parsing, so the dialog closes even when parsing throws.
        this.progressDialog.dismiss();
        try {
            JSONArray items = new JSONObject(data).getJSONArray("item");
            // An empty item array throws here; the catch then shows the no-program toast.
            JSONObject firstItem = items.getJSONObject(0);
            // Both arrays are sized to the item count, so index i in each describes the same item.
            String[] streams = new String[items.length()];
            String[] definitions = new String[items.length()];

            for(i = 0; true; ++i) {
                if(i >= items.length()) {
                    break;
                }

                streams[i] = items.getJSONObject(i).getString("tvod_stream");
                definitions[i] = items.getJSONObject(i).getString("definition");
            }

            String playUrl = null;
            // Stops at the first non-empty stream, so streams ["", "u2", "u3"] give playUrl "u2".
            for(i = 0; true; ++i) {
                if(i >= streams.length) {
                    break;
                }

                if(StringUtils.isEmpty(streams[i])) {
                    continue;
                }

                playUrl = streams[i];
                break;
            }

            if(!StringUtils.isEmpty(playUrl)) {
                // authid, columncode and tv_id always come from the first item, even when a later
                // item supplied the URL.
                String authId = firstItem.getString("authid");
                if("0".equals(authId)) {
                    this.fragment.playTvod(this.prevue, playUrl, streams, definitions, firstItem, authId, this.sourceTag);
                    return;
                }

                String previewDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
                Logger.info("SearchTvodFragment", "strPreDuration is  ===========  " + previewDuration);
                // A preview duration that is set and not "0" skips the purchase check and plays
                // directly.
                if(!TextUtils.isEmpty(previewDuration) && !"0".equals(previewDuration)) {
                    this.fragment.playTvod(this.prevue, playUrl, streams, definitions, firstItem, authId, this.sourceTag);
                    return;
                }

                String columnCode = firstItem.getString("columncode");
                PurchaseAuthenticator authenticator = new PurchaseAuthenticator(this.fragment.activity, this.prevue.getExtraFieldA(), columnCode, new PopularAuthCallback(this, playUrl, streams, definitions, firstItem), null);
                authenticator.setTokenView(this.fragment.listView);
                // The authenticator is given the first item's column code and tv_id. Its outcome
                // arrives through the PopularAuthCallback built above.
                authenticator.authWithTokens(columnCode, firstItem.getString("tv_id"), "4");
                return;
            }

            Toast.makeText(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
        }
        catch(Exception e) {
            Toast.makeText(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
            Logger.info("SearchTvodFragment", "exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String message) {
        Logger.info("SearchTvodFragment", "sdkQueryPopularById  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
        // The dialog is also dismissed on failure, so it never stays open after the request ends.
        this.progressDialog.dismiss();
        Toast.makeText(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
    }
}
