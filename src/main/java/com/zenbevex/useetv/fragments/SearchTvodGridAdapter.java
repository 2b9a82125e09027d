/*
 * Grid adapter for TVOD search results. The fragment's searchService supplies the cell count and
 * fills each cell through a PrevueDataCallback, while this adapter only builds and recycles the
 * cell views. The constructor stores a LayoutInflater on the fragment that getView later uses, so
 * the adapter must be created before any cell is drawn.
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
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class SearchTvodGridAdapter extends BaseAdapter {
    final SearchTvodFragment fragment;

    public SearchTvodGridAdapter(SearchTvodFragment searchFragment, Context context) {
        fragment = searchFragment;
        searchFragment.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Logger.debug("SearchTvodFragment", "create Tvod grid view adapter");
    }

    @Override
    public int getCount() {
        // Without a search service the grid reports zero cells, so getView is not called until one
        // exists.
        if (fragment.searchService != null) {
            return fragment.searchService.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by position: the position is boxed as an Integer, so callers
        // get back an index, not a result object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchTvodViewHolder holder;
        // In the view holder pattern, a new cell is inflated and its child views are found once;
        // the holder is kept as the view's tag and reused when the grid recycles the cell.
        if (convertView == null) {
            holder = new SearchTvodViewHolder(fragment);
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            convertView = fragment.layoutInflater.inflate(R.layout.search_tvod_grid_item, null);

            holder.posterView = (ImageView) convertView.findViewById(R.id.program_poster);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumbnail_view);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_view);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.program_name);

            // adaptView runs only when a cell is inflated, so a recycled cell is not adapted a
            // second time.
            DisplayHelper.adaptView(holder.posterView);
            DisplayHelper.adaptView(holder.thumbView);
            DisplayHelper.adaptView(holder.subtitleView);
            DisplayHelper.adaptView(holder.timeView);
            DisplayHelper.adaptView(holder.titleView);
            DisplayHelper.adaptView(convertView.findViewById(R.id.video_mark));
            DisplayHelper.adaptView(convertView.findViewById(R.id.heat_mark));

            convertView.setTag(holder);
        } else {
            holder = (SearchTvodViewHolder) convertView.getTag();
        }

        // The poster is reset to the default thumbnail so a recycled cell does not keep the
        // previous item's image until the service supplies a new one.
        holder.posterView.setImageResource(R.drawable.default_video_thumb);
        // Every call, including one for a recycled cell, starts a new request for its position
        // with a fresh PrevueDataCallback bound to this adapter.
        fragment.searchService.startSearch(position, holder, new PrevueDataCallback(SearchTvodGridAdapter.this));
        return convertView;
    }
}
