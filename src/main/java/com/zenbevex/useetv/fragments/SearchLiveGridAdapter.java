/*
 * Grid adapter for live search results in SearchLiveFragment. Its constructor stores a
 * LayoutInflater on the fragment, and getCount takes the total from the fragment's liveSearcher.
 * getView builds or reuses a SearchLiveHolder and hands it to liveSearcher.startSearch with the
 * position and a SearchChannelCallback tied to this adapter.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

class SearchLiveGridAdapter extends BaseAdapter {

	final SearchLiveFragment searchLiveFragment;
	public SearchLiveGridAdapter(SearchLiveFragment fragment, Context context) {
		super();
		
		searchLiveFragment = fragment;
		// The inflater is kept on the fragment, not the adapter, and getView reads it from there.
		searchLiveFragment.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Logger.debug("SearchLiveFragment", "create Live grid view adapter");
	}
	
	public int getCount() {
		// Without a liveSearcher the grid has no cells.
		if (searchLiveFragment.liveSearcher != null)
		{
			return searchLiveFragment.liveSearcher.getTotalCount();
		}
		else
			return 0;
	}

	public Object getItem(int pos) {
		return pos;
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		SearchLiveHolder holder;
		// A new row inflates the layout, looks up its child views once and scales them with
		// DisplayHelper; recycled rows reuse the holder from the view's tag.
		if (convertView == null)
		{
			holder = new SearchLiveHolder(searchLiveFragment);
			
			convertView = searchLiveFragment.inflater.inflate(R.layout.search_live_layout, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.channel_logo);
			holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.favorite_icon);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.info_container);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info_layout);
			holder.programName = (TextView) convertView.findViewById(R.id.program_name);
			holder.programTime = (TextView) convertView.findViewById(R.id.program_time);
			holder.channelName = (TextView) convertView.findViewById(R.id.channel_name);

			DisplayHelper.adaptView(holder.logo);
			DisplayHelper.adaptView(holder.favoriteIcon);
			DisplayHelper.adaptView(holder.container);
			DisplayHelper.adaptView(convertView.findViewById(R.id.favorite_icon));
			DisplayHelper.adaptView(holder.programName);
			DisplayHelper.adaptView(holder.programTime);
			DisplayHelper.adaptView(holder.channelName);
			DisplayHelper.adaptView(convertView.findViewById(R.id.container_layout));
			DisplayHelper.adaptView(holder.infoLayout);
			
			convertView.setTag(holder);
		}
		else
			holder = (SearchLiveHolder) convertView.getTag();
		
		//set default channel logo
		holder.logo.setImageResource(R.drawable.channel_img_bg);
		
		//load Channel data and show it
		searchLiveFragment.liveSearcher.startSearch(position, holder, new SearchChannelCallback(this));

		// Only the logo is reset in this method, so a recycled row drops its old logo; the other
		// holder views are left to startSearch and its callback.
		return convertView;
	}

}
