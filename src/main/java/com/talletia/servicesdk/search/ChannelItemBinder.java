/*
 * Interface for a callback that fills a list row's view holder from one PrevueInfo record.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

public interface ChannelItemBinder {
	public void bindChannel(PrevueInfo prevueInfo,
                            ViewHolder viewHolder);
}
