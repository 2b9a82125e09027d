/*
 * Grid adapter that shows a series' episode labels and styles each cell by its state. Labels are
 * read from the items field, which setItems swaps without notifying the grid. In getView, a cell
 * is bold with the focus background when it sits at the fragment's gridPosition and the displayed
 * group equals the play group. Otherwise, marked labels get black text and all other labels grey.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.BaseListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SeriesGridAdapter extends BaseListAdapter {
    final DetailSeriesFragment detailSeriesFragment;
    List<String> items = new ArrayList<>();

    /**
     * The raw list goes both to the base adapter and to items; setItems later updates only items.
     */
    public SeriesGridAdapter(DetailSeriesFragment detailSeriesFragment, Context context, List items) {
        super(context, items);
        this.detailSeriesFragment = detailSeriesFragment;
        this.items = items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the label.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View item, ViewGroup parent) {
        Logger.debug("DetailSeriesFragment", " GridViewShowAdapter iPosition:" + position);
        TextViewHolder2 holder;
        // New cells are inflated and their holder stored as the tag; recycled cells read that tag
        // back, so every cell must come from this method.
        if (item == null) {
            item = LayoutInflater.from(detailSeriesFragment.hostContext).inflate(R.layout.series_grid_item, null);
            holder = new TextViewHolder2(this);
            holder.label = (TextView) item.findViewById(R.id.tv_news_item_name);
            DisplayHelper.applyTextStyle(holder.label);
            item.setTag(holder);

        } else {
            holder = (TextViewHolder2) item.getTag();
        }

        holder.label.setText(items.get(position));
        // Both checks are needed: gridPosition 3 highlights cell 3 only while displayedGroup
        // equals playNavPosition, so the same position in another group stays plain.
        if ((detailSeriesFragment.gridPosition == position) && (detailSeriesFragment.displayedGroup == detailSeriesFragment.playNavPosition)) {
            holder.label.setTextColor(detailSeriesFragment.getResources().getColor(R.color.series_episode_color));
            holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.label.setBackgroundResource(R.drawable.vod_series_btn_focus);
        } else if (detailSeriesFragment.markedItems.contains(this.items.get(position))) {
            holder.label.setTextColor(detailSeriesFragment.getResources().getColor(R.color.black));
            holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.label.setBackgroundResource(R.drawable.vod_series_btn_normal);
        } else {
            holder.label.setTextColor(detailSeriesFragment.getResources().getColor(R.color.grey));
            holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.label.setBackgroundResource(R.drawable.vod_series_btn_unfocus);
        }
        return item;
    }
}
