/*
 * Callback that receives a selected service entry together with the view holder it was shown in.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

public interface DetailSelectListener
{
    void onDetailSelected(ServiceInfo info, ViewHolder holder);
}
