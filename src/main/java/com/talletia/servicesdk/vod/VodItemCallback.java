package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

/**
 * Callback interface to notify availability of data of a VOD at a particular position
 *
 */
public interface VodItemCallback {

    /**
     * In RecommendVodListLoader, called only once the VOD at holder.position is loaded.
     */
    void onItemReady(ServiceInfo vod, ViewHolder holder);
}
