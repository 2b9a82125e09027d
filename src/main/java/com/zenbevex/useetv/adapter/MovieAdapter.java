/*
 * Supplies movie posters for a list that wraps around: with two or more movies the count is
 * reported as Integer.MAX_VALUE and getItem maps any position back onto the list by remainder.
 * Each poster path, read from the DetailInfo price field, is rebuilt against the configured server
 * and loaded, with a default drawable otherwise.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.DetailInfo;

import java.util.ArrayList;

public class MovieAdapter extends  BaseAdapter{

    private ArrayList<DetailInfo> movies;

    private LayoutInflater inflater;

    public MovieAdapter(Context context, ArrayList<DetailInfo> movies) {
        this.movies = movies;
        this.inflater = LayoutInflater.from(context);
    }

    // More than one movie reports Integer.MAX_VALUE items so the list wraps around endlessly
    @Override
    public int getCount() {
        int count = 0;
        if (movies == null || (movies != null && movies.size() == 0)) {
            count = 0;
        } else if (movies.size() == 1) {
            count = movies.size();
        } else {
            count = Integer.MAX_VALUE;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Position 5 with 3 movies gives movies.get(2). Only positions below getCount are
        // requested, so an empty list never reaches the remainder.
        return movies == null ? null : movies
                .get(position % movies.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MovieImageHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_movie, null);
            holder = new MovieImageHolder(this);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.movie_poster_iv);
            convertView.setTag(holder);
        } else {
            Log.d("test", "===convetView==222=");
            holder = (MovieImageHolder) convertView.getTag();
        }

        String URL_SIMPLE = ((DetailInfo) getItem(position)).getPrice();

        if (!StringUtils.isEmpty(URL_SIMPLE) && URL_SIMPLE.indexOf("/image", 1) >= 0) {
            int index = URL_SIMPLE.indexOf("/image", 1);
            String url16 = WebConfig.getServerAddress();
            URL_SIMPLE = "http://" + url16
                    + ":8080" + URL_SIMPLE.substring(index);
            Log.d("USee", "AdapterMovie image url = "
                    + URL_SIMPLE);
            ImageLoader.getInstance().display(URL_SIMPLE, holder.icon);
        } else {
            // Also clears a poster left on a recycled row.
            holder.icon.setImageResource(R.drawable.bg_movie);
        }

        return convertView;
    }
}
