/*
 * Supplies the popup's horizontal group headers from the list of group names. The header at the
 * popup's selectedGroup position is drawn bold in the selected color, and every other header is
 * drawn normal in the menu color.
 */
package com.zenbevex.useetv.download;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.BaseListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

class GroupListAdapter extends BaseListAdapter{
	final EpisodePopupWindow popup;

	private List<String> groupNames = new ArrayList<String>();
	public GroupListAdapter(EpisodePopupWindow popup ,Context context, List items){
		super(context, items);
		this.popup = popup;
		// The passed list replaces the field's empty default, because field initializers run
		// before the constructor body.
		this.groupNames = items;
	}
	@Override
	public int getCount() {
		return groupNames.size();
	}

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
		GroupViewHolder holder  = null;
		// Inflation and scaling happen only for a new view; a recycled view brings its holder in
		// the tag.
		if(convertView == null){
			convertView = LayoutInflater.from(popup.context).inflate(R.layout.app_download_post_one_top_list, null);
			holder = new GroupViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.download_text_top);
			DisplayHelper.scaleView(holder.label);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder) convertView.getTag();
		}
		holder.label.setText(groupNames.get(position));
		// Both color and typeface are set in each branch, because a recycled header may still show
		// the bold style of an earlier selected group.
		if(popup.selectedGroup == position){
			holder.label.setTextColor(popup.context.getResources()
					.getColor(R.color.top_selected_color));
			holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.label.setTextColor(popup.context.getResources()
					.getColor(R.color.one_level_menu_item_color));
			holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		return convertView;
	}
	
}
