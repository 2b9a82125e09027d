/*
 * Shows a list of day strings as catalog rows, turning each into a display label with
 * DateTimeUtils.getDayLabel and marking one row as selected. The selected index is kept here, and
 * every change to it redraws the list.
 */
package com.zenbevex.useetv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    LayoutInflater inflater = null;
    ArrayList<String> items;
    Activity activity;

    /**
     * Starts at 0, so the first row is marked until a caller picks another.
     */
    private int selectedPosition = 0;

    public CategoryAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Any int is accepted; a value outside 0 to count minus 1 leaves no row marked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * A null list is treated as empty, and getItem then returns null.
     */
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder(this);
            convertView = inflater.inflate(R.layout.item_catalog, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.column_catalog_id);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.column_catalog_layout);

            DisplayHelper.adaptView(holder.titleText);
            DisplayHelper.adaptView(holder.frame);

            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }


        String day = (String) getItem(position);
        String date = DateTimeUtils.getDayLabel(activity, day);
        holder.titleText.setText(date);

        // getItemId returns the position, so this compares the row's position with the stored
        // index; the else branch clears the mark a recycled row may still carry.
        if (selectedPosition == getItemId(position)) {
            holder.frame.setSelected(true);
        } else {
            holder.frame.setSelected(false);
        }

        return convertView;
    }



}
