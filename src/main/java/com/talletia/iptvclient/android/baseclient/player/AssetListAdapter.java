/*
 * Backs a ListView of track names. Each row is a recycled player_videoselect_list_item whose
 * AudioItemHolder caches its icon and title views, and only the row at selectedIndex shows its
 * icon. setSelectedIndex moves the mark and redraws through notifyDataSetChanged. Rows get a click
 * listener in getView only when a selection listener is already set, so rows drawn earlier get one
 * only when they are drawn again.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.useetv.R;

import java.util.List;

/**
 * Rows of audio or subtitle tracks with a mark on the selected one; a tap goes to the item
 * selection listener.
 */
public class AssetListAdapter extends BaseAdapter {

    private final Context context;
    private final ListView listView;
    /**
     * Held as passed in; changes to it appear only after notifyDataSetChanged.
     */
    private final List<String> items;
    /**
     * Any value outside 0..size-1, such as -1, marks no row.
     */
    private int selectedIndex;
    ItemSelectionListener itemSelectionListener;

    public AssetListAdapter(Context context, ListView listView, List<String> items, int selectedIndex) {
        this.context = context;
        this.listView = listView;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public void setItemSelectionListener(ItemSelectionListener listener) {
        itemSelectionListener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AudioItemHolder holder;
        if (convertView == null) {
            // Inflated against listView for its layout params but not attached, because the
            // ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.player_videoselect_list_item, listView, false);
            holder = new AudioItemHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.imgview_video_selected);
            holder.title = (TextView) convertView.findViewById(R.id.txtvew_full_screen_video);
            convertView.setTag(holder);
        } else {
            holder = (AudioItemHolder) convertView.getTag();
        }
        holder.position = position;
        holder.title.setText(items.get(position));
        // INVISIBLE rather than GONE keeps the icon's space, so all titles stay aligned.
        holder.icon.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        if (itemSelectionListener != null) {
            // A new listener on each bind carries this row's position even when a recycled view
            // last showed another row.
            convertView.setOnClickListener(new ItemClickListener(this, position, convertView));
        }
        return convertView;
    }
}
