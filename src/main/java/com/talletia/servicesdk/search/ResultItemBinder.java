/*
 * Interface for a callback that fills a list row's view holder from one ChannelInfo record.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

public interface ResultItemBinder {
	public void bindItem(ChannelInfo channelInfo, ViewHolder viewHolder);
}
