/*
 * Supplies the cells of the popup's episode grid from a list of episode labels, styling each cell
 * from the popup's shared selectedEpisodes and availableEpisodes lists. The popup swaps the list
 * in through setItems when a group is chosen, and calls notifyDataSetChanged after changes to any
 * of these lists.
 */
package com.zenbevex.useetv.download;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.BaseListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

class EpisodeNumberAdapter extends BaseListAdapter{
	final EpisodePopupWindow popup;

	public EpisodeNumberAdapter(EpisodePopupWindow popup , Context context, List items){
		super(context, items);
		this.popup = popup;
		// Field initializers run after super returns and before this line, so the passed list
		// replaces the empty default.
		this.items = items;
	}

	List<String> items = new ArrayList<String>();

	/**
	 * Only swaps the list; the caller must call notifyDataSetChanged to redraw.
	 */
	public void setItems(List<String> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position rather than the label; the click listener reads labels from the cell's
	 * title text instead.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadItemHolder holder = null;
		// A recycled cell carries its holder in the tag, so inflation and scaling happen once per
		// cell view.
		if (convertView == null) {
			convertView = LayoutInflater
					.from(popup.context).inflate(
							R.layout.app_download_post_one_list, null);
			holder = new DownloadItemHolder(this);
			holder.title = (TextView) convertView
					.findViewById(R.id.batch_m_list_title);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.down_mark_image);
			DisplayHelper.scaleView(holder.title);
			convertView.setTag(holder);

		} else {
			holder = (DownloadItemHolder) convertView.getTag();
		}
		// A selected episode is drawn as selected even if it is also in availableEpisodes. Every
		// path sets the icon visibility, text color, typeface and background, because a recycled
		// cell still carries the styling of the episode it showed before.
		holder.title.setText(items.get(position));
		// 判断当前集是否已被选中，是否是可下载的
		if (popup.selectedEpisodes.contains(items.get(position))) {// 已被选中
			holder.icon.setVisibility(View.VISIBLE);
			holder.title.setTextColor(popup.context.getResources().getColor(
					R.color.traffic_text_color));
			holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			holder.title
					.setBackgroundResource(R.drawable.selector_offline_num_normal);
		} else {
			holder.icon.setVisibility(View.GONE);
			// Unselected cells differ only in color and background: available ones use the menu
			// color and the selectable background, and the others use the traffic color and the
			// normal background.
			if (popup.availableEpisodes.contains(items.get(position))) {// 可下载
				holder.title.setTextColor(popup.context.getResources()
						.getColor(R.color.one_level_menu_item_color));
				holder.title.setTypeface(Typeface
						.defaultFromStyle(Typeface.NORMAL));
				holder.title
						.setBackgroundResource(R.drawable.selector_offline_num_selected);
			} else {// 不可下载
				holder.title.setTextColor(popup.context.getResources()
						.getColor(R.color.traffic_text_color));
				holder.title.setTypeface(Typeface
						.defaultFromStyle(Typeface.NORMAL));
				holder.title
						.setBackgroundResource(R.drawable.selector_offline_num_normal);
			}
		}
		return convertView;
	}

}
