/*
 * Adapts a list of ProgramInfo items to rows of poster plus title. At most the first ten items are
 * shown. Rows are recycled through a HomeTvodItemHolder stored as the view tag. Poster paths are
 * rebuilt against the home fragment's baseUrl and frameName.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

import java.util.ArrayList;

class HomeTvodAdapter extends BaseAdapter {
	final HomeFragment homeFragment;
	public HomeTvodAdapter(HomeFragment homeFragment, Context context, ArrayList items){
		this.homeFragment = homeFragment;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list yields 0, and the count is capped at 10. For example, 15 items show 10 rows
		// and 4 items show 4.
		if(items == null){
			return 0;
		} else if(items.size() > 10){
			return 10;
		} else {
			return items.size();
		}

	}

	@Override
	public Object getItem(int i) {
		return items == null ? null : items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is the position itself, so callers can use it directly as an index.
		return i;
	}

	private LayoutInflater inflater;

	private ArrayList<ProgramInfo> items;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HomeTvodItemHolder holder;
		if (convertView == null) {
			holder = new HomeTvodItemHolder(this);

			convertView = inflater.inflate(
					R.layout.home_list_item, null);

			holder.posterImage = (ImageView) convertView
					.findViewById(R.id.main_poster);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.attr1);
			DisplayHelper.adaptView(convertView.findViewById(R.id.placeholder1));
			DisplayHelper.adaptView(convertView.findViewById(R.id.placeholder2));
			DisplayHelper.adaptView(holder.posterImage);
			DisplayHelper.adaptView(holder.titleText);

			convertView.setTag(holder);
		} else {
			// A recycled row first gets the default thumbnail. This stops the previous item's
			// poster from lingering while the new one loads or when there is no usable URL.
			holder = (HomeTvodItemHolder) convertView.getTag();
			holder.posterImage
					.setImageResource(R.drawable.default_poster_thumb);
		}
		if(getItem(position)!=null){
			String coverUrl = ((ProgramInfo)getItem(position)).getZipCode();
			if(!StringUtils.isEmpty(coverUrl)){
				// Keeps only the part from the first "/image" onward and prefixes baseUrl,
				// "/iptvepg/" and frameName. For example, "x/y/images/a.jpg" becomes baseUrl +
				// "/iptvepg/" + frameName + "/images/a.jpg". Paths without "/image" load nothing.
				int pos = coverUrl.indexOf("/image");
				if(pos > -1){
					String url = homeFragment.baseUrl + "/iptvepg/" + homeFragment.frameName + coverUrl.substring(pos);
					Logger.debug("USee", "AdapterTVOD image url = "+url);
					ImageLoader.getInstance().display(url, holder.posterImage);
				}
			}
			holder.titleText.setText(((ProgramInfo)getItem(position)).getUserName());
		}
		return convertView;
	}

}
