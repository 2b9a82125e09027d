/*
 * Shows a list of ProgramInfo entries as poster rows with a title, subtitle and rating line, and
 * draws one position with a focus background. Fields of ProgramInfo are read under other names:
 * the nickname holds the poster path, the phone number the title, and the channel and OS version
 * the subtitle and rating text. The highlighted row comes from selectedPosition, which callers set
 * before refreshing the list.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

import java.util.ArrayList;

public class ChannelListAdapter extends BaseAdapter {
    private ArrayList<ProgramInfo> items;
    /**
     * Row drawn with the focus background; 0 by default, so the first row is highlighted until
     * changed.
     */
    private int selectedPosition = 0;

    private LayoutInflater inflater;

    public ChannelListAdapter(Context context, ArrayList<ProgramInfo> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the new highlight appears once the list is redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Null when there is no list; getCount is 0 then, so no rows are requested.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PosterViewHolder holder = null;

        if (null == convertView) {
            holder = new PosterViewHolder();
            convertView = inflater.inflate(R.layout.item_poster, null);
            holder.poster = (ImageView) convertView
                    .findViewById(R.id.poster_iv);
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            holder.subtitle = (TextView) convertView
                    .findViewById(R.id.subtitle_tv);
            holder.rating = (TextView) convertView.findViewById(R.id.rating_tv);

            DisplayHelper.adjustView(convertView);
            DisplayHelper.adjustView(holder.poster);
            DisplayHelper.adjustView(holder.title);
            DisplayHelper.adjustView(holder.subtitle);
            DisplayHelper.adjustView(holder.rating);

            convertView.setTag(holder);
        } else {
            holder = (PosterViewHolder) convertView.getTag();
        }

        String URL_SIMPLE;
        URL_SIMPLE = items.get(position).getNickname();

        // Reset first so a recycled row shows the default poster while the new image loads or when
        // no usable path exists.
        holder.poster.setImageResource(R.drawable.stb_poster);
        if (!StringUtils.isEmpty(URL_SIMPLE)) {
            // Rebuild the image path against the configured server on port 8080
            int index = URL_SIMPLE.indexOf("/image", 1);
            if (index < 0) {
                index = URL_SIMPLE.indexOf("/image");
            }
            if (index >= 0) {
                String url16 = WebConfig.getServerAddress();
                URL_SIMPLE = "http://" + url16
                        + ":8080" + URL_SIMPLE.substring(index);
                ImageLoader.getInstance().display(URL_SIMPLE, holder.poster);
            }
        }

        // The literal text null is treated as empty, so such rows show a blank title.
        if (TextUtils.isEmpty(items.get(position).getPhoneNumber()) || items.get(position).getPhoneNumber().equals("null")){
            holder.title.setText("");
        }else {
            holder.title.setText(items.get(position).getPhoneNumber());
        }

        // Subtitle and rating are shown together or not at all: if either value is empty or the
        // text null, both are blanked.
        if (TextUtils.isEmpty(items.get(position).getChannel()) || items.get(position).getChannel().equals("null") || TextUtils.isEmpty(items.get(position).getOsVersion())  || items.get(position).getOsVersion().equals("null")) {
            holder.subtitle.setText("");
            holder.rating.setText("");
        } else {
            holder.subtitle.setText(items.get(position).getChannel());
            holder.rating.setText(items.get(position).getOsVersion());
        }

        if (selectedPosition == position) {
            convertView.setBackgroundResource(R.drawable.focus);
        } else {
            convertView.setBackgroundResource(R.drawable.item_bg_selector);
        }


        return convertView;
    }

}
