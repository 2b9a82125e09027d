/*
 * Holds the label of one group header view, so GroupListAdapter can restyle a recycled view
 * without looking the label up again.
 */
package com.zenbevex.useetv.download;

import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class GroupViewHolder extends ViewHolder{
	final GroupListAdapter owner;
	
	GroupViewHolder(GroupListAdapter adapter){
		this.owner = adapter;
	}

	TextView label;
}
