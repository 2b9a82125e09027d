/*
 * Shows a list of StreamInfo reminders. Each row has a title, a time line, and either a play icon
 * or a detail text chosen by the item's subtitle flag. Rows are recycled through a TextImageHolder
 * kept in the view tag.
 */
package com.zenbevex.useetv.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;

import java.util.ArrayList;

public class ReminderAdapter extends BaseAdapter {
	ArrayList<StreamInfo> items;
	Activity activity;
	LayoutInflater inflater = null;

	public ReminderAdapter(Activity activity, ArrayList<StreamInfo> list) {
		this.activity = activity;
		this.items = list;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// getCount reads the list directly, so the list must be non-null.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextImageHolder holder;

		// New cells have their views looked up and scaled by DisplayHelper once; recycled ones
		// reuse the tagged holder.
		if (convertView == null) {
			holder = new TextImageHolder();
			convertView = inflater.inflate(R.layout.cell_list_reminder, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.last_updated);
			holder.imageView = (ImageView) convertView.findViewById(R.id.action_play);
			holder.detailView = (TextView) convertView.findViewById(R.id.desc_view);
			DisplayHelper.adjust(holder.titleView);
			DisplayHelper.adjust(holder.subtitleView);
			DisplayHelper.adjust(holder.imageView);
			DisplayHelper.adjust(holder.detailView);
			DisplayHelper.adjust(convertView.findViewById(R.id.textLayout));
			DisplayHelper.adjust(convertView.findViewById(R.id.imageLayout));
			convertView.setTag(holder);
		} else {
			holder = (TextImageHolder) convertView.getTag();
		}

		if (items != null) {
			// Positions beyond the list leave the recycled cell's contents untouched.
			if (items.size() > position) {
				// The title comes from the source id and the second line from the expire time.
				holder.titleView.setText(items.get(position).getSourceId());
				holder.subtitleView.setText(items.get(position).getExpireTime());
				// A subtitle of "now" shows the detail text, "exist" shows the play icon, and any
				// other value hides both.
				if (items.get(position).getSubtitle().equals("now")) {
					holder.imageView.setVisibility(View.GONE);
					holder.detailView.setVisibility(View.VISIBLE);
				} else if (items.get(position).getSubtitle().equals("exist")) {
					holder.imageView.setVisibility(View.VISIBLE);
					holder.detailView.setVisibility(View.GONE);
				} else {
					holder.imageView.setVisibility(View.GONE);
					holder.detailView.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
