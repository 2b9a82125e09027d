/*
 * Adapts the series list of a detail fragment to rows of poster, title and score. Rows are
 * recycled through a SeriesItemHolder kept as the view tag. Each bound row gets a click listener
 * for its own item.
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
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.servicesdk.vod.ServiceInfo;
import com.talletia.servicesdk.vod.VodListManager2;

class SeriesAdapter extends BaseAdapter {
    final DetailSeriesFragment seriesFragment;
    public SeriesAdapter(DetailSeriesFragment detailSeriesFragment, Context context, VodListManager2 list) {
        this.seriesFragment = detailSeriesFragment;
        this.seriesList = list;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Count and items come straight from VodListManager2, with 0 rows and null items when no
        // list was given.
        return seriesList == null ? 0 : seriesList.getCount();
    }

    @Override
    public Object getItem(int position) {
        return seriesList == null ? null : seriesList.getVod(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    private VodListManager2 seriesList;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SeriesItemHolder holder;
        if (convertView == null) {
            holder = new SeriesItemHolder(this);

            convertView = inflater.inflate(
                    R.layout.detail_recommend_item, null);

            holder.posterImage = (ImageView) convertView
                    .findViewById(R.id.main_poster);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.attr1);
            holder.scoreText = (TextView) convertView
                    .findViewById(R.id.score_text);

            DisplayHelper.adaptView(convertView.findViewById(R.id.placeholder1));
            DisplayHelper.adaptView(convertView.findViewById(R.id.placeholder2));
            DisplayHelper.adaptView(convertView.findViewById(R.id.placeholder3));
            DisplayHelper.adaptView(holder.scoreText);
            DisplayHelper.adaptView(holder.posterImage);
            DisplayHelper.adaptView(holder.titleText);

            convertView.setTag(holder);
        } else {
            holder = (SeriesItemHolder) convertView.getTag();

        }

        ServiceInfo curVod = (ServiceInfo)getItem(position);
        if (curVod != null) {
            String posterUrl = curVod.getPosterUrl();
            Logger
                    .debug("DetailSeriesFragment", "posterfilelist="
                            + posterUrl);

            if (!StringUtils.isEmpty(posterUrl)) {

                // Loads the poster at the ImageView's current width and height. Items without a
                // URL get the default thumbnail instead.
                ImageLoader.getInstance().display(posterUrl,
                        holder.posterImage, holder.posterImage.getWidth(), holder.posterImage.getHeight(), 0);
            } else {
                holder.posterImage.setImageResource(R.drawable.default_poster_thumb);
            }
            holder.titleText.setText(curVod.getName());

            // The score is the fragment's calculateScore result doubled and truncated to an int.
            // For example, 3.7 becomes 7.4 and then "7".
            String score = String.valueOf((int) (seriesFragment.calculateScore(curVod.getRatingValue(), curVod.getRatingCount()) * 2.0F));
            if (score != null) {
                holder.scoreText.setText(score);
                holder.scoreText.setVisibility(View.VISIBLE);
            } else {
                holder.scoreText.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row opens the item it now
            // shows, not the one it showed before.
            holder.posterImage
                    .setOnClickListener(new SeriesOrMovieClickListener(this,curVod));
        }
        return convertView;
    }
}
