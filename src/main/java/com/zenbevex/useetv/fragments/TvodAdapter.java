/*
 * List adapter for the home screen's TVOD row, showing at most ten StreamInfo entries as an icon
 * and a title each. Rows are recycled through an ItemHolder kept in the view tag. A recycled row
 * first gets the loading image, then the image loader fills it from a URL built from the home
 * fragment's baseUrl and frameName.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;

import java.util.ArrayList;

class TvodAdapter extends BaseAdapter {
	final HomeFragment homeFragment;
	private LayoutInflater inflater;
	private ArrayList<StreamInfo> items;

	public TvodAdapter(HomeFragment fragment, Context context, ArrayList<StreamInfo> items) 
	{
        this.homeFragment = fragment;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Caps the count at ten. A list of 15 items reports 10, and a null list reports 0.
		int count = 0;
		if (items == null) {
			count =  0;
		} else if (items.size() <= 10) {
			count = items.size();
		} else {
			count = 10;
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		if (items == null) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			holder = new ItemHolder(this);
            convertView = inflater.inflate(R.layout.chase_line_program, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.icon_program);
			holder.title = (TextView) convertView.findViewById(R.id.title);

			DisplayHelper.adaptView(convertView.findViewById(R.id.channel));
			DisplayHelper.adaptView(convertView.findViewById(R.id.progress));
			DisplayHelper.adaptView(holder.icon);
			DisplayHelper.adaptView(holder.title);

			convertView.setTag(holder);

		} else {
			holder = (ItemHolder) convertView.getTag();
			// Reset so a recycled row does not show the previous row's picture while the new one
			// loads.
			holder.icon.setImageResource(R.drawable.loading);
		}
        if(getItem(position)!=null){
            String path = ((StreamInfo)getItem(position)).getImagePath();
            if(!StringUtils.isEmpty(path)){
                // The search starts at index 1 and keeps everything from that "/image" onward. For
                // example, "/x/images/a.png" becomes baseUrl + "/iptvepg/" + frameName +
                // "/images/a.png". A path without such a match loads no image.
                int ret = path.indexOf("/image",1);
                if(ret>-1){
                    path = homeFragment.baseUrl + "/iptvepg/" +homeFragment.frameName+path.substring(ret);
                    Log.d("USee", "AdapterTVOD image url = "+path);
                    com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader.getInstance().display(path, holder.icon);
                }
            }
            // The title text is taken from the stream's getDrmType value.
            holder.title.setText((((StreamInfo) getItem(position)).getDrmType()));

        }


		return convertView;
	}
}
