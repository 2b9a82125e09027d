/*
 * Starts playback of the current series episode once its play URLs arrive. It resets and refills
 * the fragment's HD, SD and SD-H URLs and auth id, and builds the app-data string from
 * programItem. It then looks for a downloaded copy of the episode among the DownloadTaskMgr tasks
 * and passes everything to the VOPlayerFragment found by tag. errorCode is forwarded to play
 * rather than checked here.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.servicesdk.types.DefinitionType;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.ArrayList;

class DetailSeriesPlayUrlCallback implements com.talletia.servicesdk.vod.ListResultCallback{
    final DetailSeriesFragment detailFragment;
    DetailSeriesPlayUrlCallback(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onListResult(int errorCode, String errorMsg, ArrayList<MultiplePlayUrl> playUrls) {
        // A null list returns early and leaves the earlier URLs and auth id untouched.
        if (playUrls == null) {
            android.util.Log.d("DetailSeriesFragment", "MultiplePlayUrl is null.");
            return;
        } else {

            android.util.Log.d("DetailSeriesFragment", "onPlayURLReturn: arg0 = " + errorCode
                + "; arg1=" + errorMsg + "; arg2.size()=" + playUrls.size());
            // Cleared first so that a definition missing from this response keeps no URL from an
            // earlier call. An authId of -1 means that no auth id was returned.
            detailFragment.playUrlHd = "";
            detailFragment.playUrlSd = "";
            detailFragment.playUrlSdH = "";
            detailFragment.authId = -1;
            String theAuthId = null;

            for (int i = 0; i < playUrls.size(); i++) {

                MultiplePlayUrl theItem = playUrls.get(i);

                // When several entries share a definition, the later entry's URL overwrites the
                // earlier one.
                if (String.valueOf(DefinitionType.TYPE_DEFINITION_HD.getValue()).equals(theItem.getDefinition())) {
                    detailFragment.playUrlHd = theItem.getPlayUrl();
                } else if (String.valueOf(DefinitionType.TYPE_DEFINITION_SD.getValue()).equals(theItem.getDefinition())) {
                    detailFragment.playUrlSd = theItem.getPlayUrl();
                } else if (String.valueOf(DefinitionType.TYPE_DEFINITION_SD_H.getValue()).equals(theItem.getDefinition())) {
                    detailFragment.playUrlSdH = theItem.getPlayUrl();
                }
                // Keeps the first non-empty auth id in list order. For example, ids "", "12", "7"
                // give 12.
                theAuthId = (TextUtils.isEmpty(theAuthId) && !TextUtils.isEmpty(theItem.getAuthId())) ? theItem.getAuthId() : theAuthId;
            }
            if (!TextUtils.isEmpty(theAuthId)) {
                detailFragment.authId = Integer.valueOf(theAuthId);
            }
            android.util.Log.d("DetailSeriesFragment", "strPlayURLHD = " + detailFragment.playUrlHd + "; strPlayURLSD=" + detailFragment.playUrlSd
                + "; strPlayURLSD_H=" + detailFragment.playUrlSdH + "; miAuthid = " + detailFragment.authId);

            String strAppData = PlayUriBuilder.build(detailFragment.programItem.getProgramName(),detailFragment.programItem.getContentId(),
                detailFragment.programItem.getTag(),detailFragment.programItem.getCategory(),
                detailFragment.programItem.getName(),detailFragment.programItem.getExtraData());

            final VOPlayerFragment theFragment = (VOPlayerFragment)detailFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            if (theFragment != null) {
                String currDownload="";
                String downloadTaskID = "";
                // The first task whose task id equals the episode's content id supplies a local
                // play URL and task id. With no match, both stay empty strings.
                ArrayList<DownloadInfo> list = DownloadTaskMgr.getInstance().getTaskList(0,detailFragment.vodInfo.getContentId());
                boolean isDownloadFound = false;
                DownloadInfo theDownloadTask = null;
                for(int i=0;i<list.size() ;i++){
                    if(detailFragment.programItem.getContentId().equals(list.get(i).getTaskId())){
                        isDownloadFound = true;
                        theDownloadTask = list.get(i);
                        break;
                    }
                }
                if(isDownloadFound&&theDownloadTask!=null){
                    currDownload =DownloadTaskMgr.getInstance().getLocalPlayUrl(theDownloadTask,false);
                    downloadTaskID = theDownloadTask.getTaskId();
                }

                // totalEpisodes is assigned from the size of episodeIds before play is called.
                theFragment.totalEpisodes = detailFragment.episodeIds.size();
                theFragment.play(errorCode, detailFragment.programItem.getName(), detailFragment.playUrlSd, detailFragment.playUrlSdH, detailFragment.playUrlHd, currDownload, strAppData, detailFragment.authId,detailFragment.programItem.getCategory(),detailFragment.programItem.getProgramName(),downloadTaskID);

            } else {
                // Without the player fragment attached, the URLs stay stored on the fragment but
                // nothing plays.
                android.util.Log.w("DetailSeriesFragment", "playerFragment null!");
            }
        }
    }
}
