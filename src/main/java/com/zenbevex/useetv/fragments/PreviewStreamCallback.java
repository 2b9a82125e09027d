/*
 * Handles the catch-up stream response for one channel: it collects every item's tvod_stream and
 * definition, picks the first non-blank stream, and either plays it directly or runs purchase
 * authorization first, handing over to ChannelQueryCallback. JSON errors and failed requests hide
 * the loading indicator and show a toast.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.zenbevex.useetv.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PreviewStreamCallback implements ReturnListener {
    final HomeFragment fragment;
    final StreamInfo channelInfo;

    PreviewStreamCallback(HomeFragment fragment, StreamInfo streamInfo) {
        this.fragment = fragment;
        this.channelInfo = streamInfo;
    }

    @Override
    public void onDataReturn(String result) {
        JSONException e;
        String strRTSP = null;
        try {
            JSONArray itemArray = new JSONObject(result).getJSONArray("item");
            JSONObject firstItem = itemArray.getJSONObject(0);
            // The arrays stay index-aligned, so tvod_stream_pcms[n] is the definition of
            // tvod_streams[n]; both go on whole, not just the chosen stream.
            String[] tvod_streams = new String[itemArray.length()];
            String[] tvod_stream_pcms = new String[itemArray.length()];
            for (int i = 0; i < itemArray.length(); i++) {
                tvod_streams[i] = itemArray.getJSONObject(i).getString("tvod_stream");
                tvod_stream_pcms[i] = itemArray.getJSONObject(i).getString("definition");
            }
            int streamIndex = 0;
            // For streams "", " " and "x" the loop stops at index 2 and picks "x".
            while (streamIndex < tvod_streams.length) {
                if (!StringUtils.isBlank(tvod_streams[streamIndex])) {
                    strRTSP = tvod_streams[streamIndex];
                    break;
                }
                streamIndex++;
            }
            // When every stream is blank the method returns without hiding the loading indicator
            // or showing a toast.
            if (!StringUtils.isBlank(strRTSP)) {
                String authId = firstItem.getString("authid");
                // authid "0" skips the preview-duration check and authorization.
                if ("0".equals(authId)) {
                    this.fragment.playPrevueWithUrls(this.channelInfo, strRTSP, tvod_streams, tvod_stream_pcms, firstItem, authId);
                    return;
                }
                String strPreDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
                Logger.debug(this.fragment.TAG, "strPreDuration is  ===========  " + strPreDuration);
                // With TV_Preview_Duration unset or "0", strPreDuration is reused for the first
                // item's columncode, loading is hidden, and authorization runs with that code and
                // tv_id; ChannelQueryCallback gets the streams to play afterwards.
                if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                    strPreDuration = firstItem.getString("columncode");
                    this.fragment.hideLoading();
                    PurchaseAuthenticator authChecker = new PurchaseAuthenticator(this.fragment.getActivity(), this.channelInfo.getId(), strPreDuration, new ChannelQueryCallback(this, strRTSP, tvod_streams, tvod_stream_pcms, firstItem),
                            null);
                    authChecker.setTokenView(this.fragment.playButton);
                    authChecker.authWithTokens(strPreDuration, firstItem.getString("tv_id"), "4");
                    return;
                }
                // Any other configured preview duration plays at once without authorization.
                this.fragment.playPrevueWithUrls(this.channelInfo, strRTSP, tvod_streams, tvod_stream_pcms, firstItem, authId);
                return;
            }
            return;
        } catch (JSONException e2) {
            e = e2;
        }
        // Reached only from the JSONException catch, including an empty "item" array; every other
        // path returns earlier.
        this.fragment.hideLoading();
        Logger.debug(this.fragment.TAG, e.getMessage());
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.load_detil_tvod_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        this.fragment.hideLoading();
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
    }
}
