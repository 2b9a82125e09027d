package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.BaseListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each string of the given list as one row. The row at fragment.selectedIndex is drawn in
 * color col1 and bold, and every other row in col0 and normal weight.
 */
class SeriesNumNavigationAdapter extends BaseListAdapter {
    final DetailSeriesFragment fragment;
    private List<String> items = new ArrayList<String>();

    public SeriesNumNavigationAdapter(
            DetailSeriesFragment fragment,
            Context context, List<String> list) {
        super(context, list);
        this.fragment = fragment;
        // items holds the caller's list itself, the same one handed to the superclass, so count
        // and text follow later changes to that list. The empty ArrayList set at the field is
        // discarded.
        items = list;
        Logger.debug("DetailSeriesFragment","SeriesNumNavigationAdapter created");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position rather than the string at it.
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
        SeriesItemHolder holder;
        Logger.debug("DetailSeriesFragment","position:"+position);
        if (convertView == null) {

            convertView = LayoutInflater.from(fragment.hostContext).inflate(
                    R.layout.detail_series_li_navigation_item, null);
            holder = new SeriesItemHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvSeriesNumNavItem);
            DisplayHelper.scale(holder.titleView);
            convertView.setTag(holder);
        } else {
            holder = (SeriesItemHolder) convertView.getTag();
        }
        String item = items.get(position);
        holder.titleView.setText(item);
        // Both branches set color and typeface because rows are recycled; without the else, a
        // reused row could keep the bold highlight. selectedIndex is only read here, so after it
        // changes the list must be redrawn for the highlight to move.
        if ( fragment.selectedIndex == position) {
            holder.titleView.setTextColor(fragment.getResources().getColor(
                    R.color.col1));
            holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.titleView.setTextColor(fragment.getResources().getColor(
                    R.color.col0));
            holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return convertView;
    }
}
