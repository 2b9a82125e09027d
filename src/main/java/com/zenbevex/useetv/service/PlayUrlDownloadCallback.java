/*
 * Picks, from a list of play URLs, the first one whose definition matches the requested
 * definition, and queues it with DownloadTaskMgr under the given content id and name. A null list
 * or no matching entry adds no task.
 */
package com.zenbevex.useetv.service;

import android.text.TextUtils;
import android.util.Log;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.servicesdk.vod.ListResultCallback;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.ArrayList;

class PlayUrlDownloadCallback
implements ListResultCallback {
    final String definition;
    final String contentId;
    final String contentName;
    final PushMessageService service;

    PlayUrlDownloadCallback(PushMessageService pushMessageService, String definition, String contentId, String contentName) {
        this.service = pushMessageService;
        this.definition = definition;
        this.contentId = contentId;
        this.contentName = contentName;
    }

    @Override
    public void onListResult(int resultCode, String errorMsg, ArrayList<MultiplePlayUrl> arrayList) {
        String urlDefinition;
        if (arrayList == null) {
            Log.d("PushMessageService", "MultiplePlayUrl is null.");
            return;
        }
        String playUrl = null;
        for (int i = 0; i < arrayList.size(); ++i) {
            MultiplePlayUrl multiplePlayUrl = arrayList.get(i);
            urlDefinition = multiplePlayUrl.getDefinition();
            // Map definition codes to their labels
            if (!TextUtils.isEmpty(urlDefinition) && urlDefinition.equals("1")) {
                urlDefinition = "SD";
            }
            if (!TextUtils.isEmpty(urlDefinition) && urlDefinition.equals("2")) {
                urlDefinition = "SD-H";
            }
            if (!TextUtils.isEmpty(urlDefinition) && urlDefinition.equals("4")) {
                urlDefinition = "HD";
            }
            // Matching ignores case after the mapping, so a requested "hd" matches a URL with code
            // "4" (mapped to "HD"); unmapped codes such as "3" are compared as they are. The first
            // match ends the loop.
            if (!this.definition.equalsIgnoreCase(urlDefinition)) continue;
            playUrl = multiplePlayUrl.getPlayUrl();
            break;
        }
        // A matching entry whose URL is empty also stops here without a download task, since the
        // loop already broke on it.
        if (TextUtils.isEmpty(playUrl)) return;
        DownloadTaskMgr.getInstance().addTask(playUrl, this.contentId, this.contentName);
    }
}
