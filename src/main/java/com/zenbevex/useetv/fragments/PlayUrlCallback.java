/*
 * Takes the play URL list returned for the current episode and closes the loading dialog. It sorts
 * the URLs by definition into the fragment's HD, SD and SD_H fields and keeps the first auth id.
 * When no last episode id is known, or the episode is past it, and the auth id is not 0, it starts
 * purchase authentication. Otherwise it starts playback with the first non-empty URL in the order
 * SD, HD, SD_H, and shows an invalid-URL toast when all three are empty.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.servicesdk.types.DefinitionType;
import com.talletia.servicesdk.vod.ListResultCallback;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

class PlayUrlCallback implements ListResultCallback {
    final DetailSeriesFragment fragment;

    PlayUrlCallback(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onListResult(int code, String message, ArrayList<MultiplePlayUrl> playUrls) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        Log.d("DetailSeriesFragment", "onPlayURLReturn: arg0 = " + code + "; arg1=" + message + "; arg2=" + playUrls);
        // A null list returns after the dialog is closed, leaving the previous URL fields and auth
        // id as they were.
        if (playUrls == null) {
            Log.d("DetailSeriesFragment", "MultiplePlayUrl is null.");
            return;
        }
        // The fields are reset before the loop so that an earlier episode's URL is not played when
        // this reply lacks a definition; a later entry of the same definition overwrites an
        // earlier one.
        fragment.strPlayURLHD = "";
        fragment.strPlayURLSD = "";
        fragment.strPlayURLSD_H = "";
        fragment.miAuthid = -1;
        String strAuthid = null;
        for (int i = 0; i < playUrls.size(); i++) {
            MultiplePlayUrl urlInfo = playUrls.get(i);
            if (String.valueOf(DefinitionType.TYPE_DEFINITION_HD.getValue()).equals(urlInfo.getDefinition())) {
                fragment.strPlayURLHD = urlInfo.getPlayUrl();
            } else if (String.valueOf(DefinitionType.TYPE_DEFINITION_SD.getValue()).equals(urlInfo.getDefinition())) {
                fragment.strPlayURLSD = urlInfo.getPlayUrl();
            } else if (String.valueOf(DefinitionType.TYPE_DEFINITION_SD_H.getValue()).equals(urlInfo.getDefinition())) {
                fragment.strPlayURLSD_H = urlInfo.getPlayUrl();
            }
            // Keep the first non-empty auth id
            if (strAuthid == null || TextUtils.isEmpty(strAuthid)) {
                if (!TextUtils.isEmpty(urlInfo.getAuthId())) {
                    strAuthid = urlInfo.getAuthId();
                }
            }
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric auth id. With no auth id,
        // miAuthid stays -1, which is not 0 and so still leads to authentication.
        if (!TextUtils.isEmpty(strAuthid)) {
            fragment.miAuthid = Integer.valueOf(strAuthid);
        }
        Log.d("DetailSeriesFragment", "" + fragment.strPlayURLHD + "; strPlayURLSD=" + fragment.strPlayURLSD + "; strPlayURLSD_H=" + fragment.strPlayURLSD_H + " ,========miAuthid========= " + fragment.miAuthid);
        int lastEpisode = 0;
        if (!TextUtils.isEmpty(fragment.lastEpisodeId)) {
            lastEpisode = Integer.valueOf(fragment.lastEpisodeId);
        }
        PurchaseAuthenticator callback;
        // Example: lastEpisodeId "10" with current episode 12 and miAuthid -1 goes to
        // authentication, while current episode 5 plays directly. An empty lastEpisodeId gives 0,
        // so every episode is authenticated unless miAuthid is 0.
        if ((lastEpisode <= 0 || fragment.currentEpisode > lastEpisode) && fragment.miAuthid != 0) {
            if (fragment.vodInfo != null) {
                // Both the program-level and the service-level authentication are started on the
                // same PurchaseAuthenticator, and its result goes to a PlaybackResultCallback
                // built on this listener.
                callback = new PurchaseAuthenticator(fragment.getActivity(), fragment.vodInfo.getProgramCode(), fragment.vodInfo.getColumnCode(), new PlaybackResultCallback(this), null);
                callback.authWithProgram(fragment.playStatus);
                callback.authWithService(fragment.vodInfo);
                return;
            }
            // Without vod info nothing is played and no message is shown to the user.
            Logger.info("DetailSeriesFragment", "");
        } else if (!TextUtils.isEmpty(fragment.strPlayURLSD)) {
            fragment.startPlayback(fragment.strPlayURLSD, fragment.strPlayURLHD, fragment.strPlayURLSD, fragment.strPlayURLSD_H, 2);
        } else if (TextUtils.isEmpty(fragment.strPlayURLHD)) {
            if (!TextUtils.isEmpty(fragment.strPlayURLSD_H)) {
                fragment.startPlayback(fragment.strPlayURLSD_H, fragment.strPlayURLHD, fragment.strPlayURLSD, fragment.strPlayURLSD_H, 2);
            } else {
                ToastNotifier.getInstance().showMessage(R.string.VOD_Play_URL_Invalid);
            }
        } else {
            fragment.startPlayback(fragment.strPlayURLHD, fragment.strPlayURLHD, fragment.strPlayURLSD, fragment.strPlayURLSD_H, 2);
        }
    }
}
