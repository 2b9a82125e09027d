/*
 * Handles the result of a code lookup for MobileWebFragment. On error code 0 it reads the content
 * type and codes from the returned map, tells the result listener the page closed without a
 * refresh, and opens the matching detail screen. Nonzero codes are ignored.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.codetrans.CodeTransListener;

import java.util.Map;

class ContentTypeResultCallback implements CodeTransListener {
    final MobileWebFragment fragment;

    ContentTypeResultCallback(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String resultMessage, Map<String, Object> contentInfo) {
        // On success the map is used without a null check, so a success result must carry a map.
        if (errorCode == 0) {
            Logger.debug(this.fragment.logTag, "return map=" + contentInfo.toString());
            String contenttype = (String) contentInfo.get("contenttype");
            String contentcode = (String) contentInfo.get("contentcode");
            String columncode = (String) contentInfo.get("columncode");
            String programcode = (String) contentInfo.get("programcode");
            Logger.debug(this.fragment.logTag, "contenttype=" + contenttype + ",contentcode" + contentcode + ",columncode" + columncode + ",programcode=" + programcode);
            // notifyClosed(false) is sent before any detail opens, even when the content type
            // matches no branch below.
            if (this.fragment.resultListener != null) {
                this.fragment.resultListener.notifyClosed(false);
            }
            // Only types "1", "14", "2" and "4" open a screen; a missing or other value leaves the
            // page as it is.
            if ("1".equals(contenttype)) {
                this.fragment.openVodDetail(programcode);
            } else if ("14".equals(contenttype)) {
                // Only the "14" branch also passes the column code.
                this.fragment.openSeriesDetail(programcode, columncode);
            } else if ("2".equals(contenttype)) {
                this.fragment.openChannelDetail(programcode);
            } else if ("4".equals(contenttype)) {
                this.fragment.openProgramDetail(programcode);
            }
        }
    }
}
