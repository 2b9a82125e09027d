/*
 * Callback that is handed one service entry and the view holder that displays it.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

public interface ItemCallback
{
    void onItem(ServiceInfo svr, ViewHolder holder);
}
