/*
 * List adapter for the home screen's order entries. It shows at most ten OrderInfo items, each
 * with an image, a name and a numeric rating. Rows are recycled through a holder stored as the
 * view's tag, and image URLs are rebuilt on the fragment's baseUrl.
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
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import java.util.ArrayList;

class TvodListAdapter extends BaseAdapter {
    final HomeFragment fragment;
    private ArrayList<OrderInfo> items; // data source of list
    private LayoutInflater inflater;    // to inflate the view

    /**
     * The list is stored as given, not copied, so later changes to it appear after the next
     * notify.
     */
    public TvodListAdapter(final HomeFragment fragment,  Context context, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; for example, 15 items give a count of 10 and 4 items give a
        // count of 4.
        if (items == null) {
            return 0;
        } else {
            // at most 10 items are shown
            return items.size() > 10 ? 10 :items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout, caches its three views in a holder and scales them once.
        // A recycled row only has its icon reset to the default, so an old image is not shown
        // while the new one loads.
        ItemViewHolder2 holder;
        if (convertView == null) {
            holder = new ItemViewHolder2(this);
            convertView = inflater.inflate(R.layout.home_list_item_grid, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.tvod_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvod_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tvod_subtitle);

            DisplayHelper.scaleView(convertView.findViewById(R.id.layout));
            DisplayHelper.scaleView(convertView.findViewById(R.id.home_item_star_container));
            DisplayHelper.scaleView(convertView.findViewById(R.id.rating_star));
            DisplayHelper.scaleView(holder.subtitleView);
            DisplayHelper.scaleView(holder.icon);
            DisplayHelper.scaleView(holder.titleView);


            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder2) convertView.getTag();
            holder.icon.setImageResource(R.drawable.video_default_image);
        }

        if (getItem(position) != null) {

            // 获取图标
            String image = (((OrderInfo) getItem(position)).getReturnUrl());
            if (!StringUtils.isEmpty(image)) {
                // The search for "/image" starts at index 1, and the text from that point is
                // appended to baseUrl. For example, "/x/image/p.jpg" becomes baseUrl +
                // "/image/p.jpg". Without a match no image is loaded.
                int endIndex = image.indexOf("/image", 1);
                if (endIndex > -1) {

                    String targetImageUrl = fragment.baseUrl + image.substring(endIndex);

                    Logger.debug("USee", "AdapterTVOD image url = " + targetImageUrl);
                    ImageLoader.getInstance().display(targetImageUrl, holder.icon);

                }
            }
            // 节目名
            holder.titleView.setText(((OrderInfo) getItem(position)).getName());

            String rating = ((OrderInfo) getItem(position)).getRating();
            if (rating != null ) {
                try {
                    // The rating must be an integer string: "4" shows as "4.0", "0" leaves the
                    // subtitle as it was, and a non-number is only logged.
                    float number = Integer.parseInt(rating) * 1.0f;
                    if (number != 0.0f) {
                        String numberStr = String.valueOf(number);
                        if (numberStr != null) {
                            holder.subtitleView.setText(numberStr);
                            holder.subtitleView.setVisibility(View.VISIBLE);
                        } else {
                            holder.subtitleView.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    Logger.debug("UseeTv", e.getMessage());
                }
            }
        }

        return convertView;
    }
}
