/*
 * Collects per-definition play URLs for the series detail screen. Only entries whose auth id is
 * exactly "0" are used: each is filed into the fragment's playUrlMap under HD, SD or SD-H, matched
 * by definition value. The fragment is then flagged ready and asked to refresh its URL display.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.talletia.servicesdk.types.DefinitionType;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.ArrayList;

class DetailSeriesDefinitionListener implements com.talletia.servicesdk.vod.ListResultCallback {
    final DetailSeriesFragment detailFragment;

    DetailSeriesDefinitionListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }

    @Override
    public void onListResult(int errorCode, String errorMsg, ArrayList<MultiplePlayUrl> playUrls) {
        // A null list returns before playUrlReady is set, so the fragment stays not ready.
        // errorCode is not checked anywhere in this method.
        if (playUrls == null) {
            android.util.Log.d("DetailSeriesFragment", "MultiplePlayUrl is null.");
            return;
        } else {
            for (int i = 0; i < playUrls.size(); i++) {
                MultiplePlayUrl theItem = playUrls.get(i);
                String theGroupId = theItem.getAuthId();
                if (!TextUtils.isEmpty(theGroupId) && theGroupId.equals("0")) {
                    // Each matching entry overwrites endTimeText, so the last entry with auth id
                    // "0" decides the value.
                    detailFragment.endTimeText = theItem.getEndTime();
                    if (String.valueOf(DefinitionType.TYPE_DEFINITION_HD.getValue()).equals(theItem.getDefinition())) {
                        String strPlayURLHD = theItem.getPlayUrl();
                        detailFragment.playUrlMap.put("HD", strPlayURLHD);
                    } else if (String.valueOf(DefinitionType.TYPE_DEFINITION_SD.getValue()).equals(
                        theItem.getDefinition())) {
                        String strPlayURLSD = theItem.getPlayUrl();
                        detailFragment.playUrlMap.put("SD", strPlayURLSD);
                    } else if (String.valueOf(DefinitionType.TYPE_DEFINITION_SD_H.getValue())
                        .equals(theItem.getDefinition())) {
                        String strPlayURLSD_H = theItem.getPlayUrl();
                        detailFragment.playUrlMap.put("SD-H", strPlayURLSD_H);
                    }
                }
            }
            // Set even when no entry matched, in which case playUrlMap gains no new keys.
            detailFragment.playUrlReady = true;
            detailFragment.refreshPlayUrls();
        }
    }

}
