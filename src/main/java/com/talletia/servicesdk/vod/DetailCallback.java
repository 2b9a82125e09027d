package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.vod.model.ProgramInfo;

/**
 * Delivers program details for the item identified by the given view holder.
 */
public interface DetailCallback {

    /**
     * @param programInfo The information object
     * @param holder Used to identify the position in a view
     */
    void onDetailReady(ProgramInfo programInfo, ViewHolder holder);
}
