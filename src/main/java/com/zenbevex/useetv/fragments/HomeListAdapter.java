/*
 * Fills a home list of up to ten titles with a poster and the asset name from OrderInfo items.
 * Each new row is inflated once, its views resized with DisplayHelper.adaptView and kept in a
 * SeriesViewHolder tag, and recycled rows reuse that holder. Poster URLs are built from each
 * return URL and homeFragment.epgDomain, then loaded through ImageLoader.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.zenbevex.useetv.R;

import java.util.ArrayList;

class HomeListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private ArrayList<OrderInfo> items;
    /**
     * Supplies epgDomain, which is read on every bind, so a change to it applies to rows bound
     * afterwards.
     */
    final HomeFragment homeFragment;

    public HomeListAdapter(HomeFragment homefragment, Context context, ArrayList arraylist)
    {
        super();
        homeFragment = homefragment;
        items = arraylist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // Caps the list at ten: 15 items give 10, 3 give 3, and a null list gives 0.
        int count = 10;
        if(items == null)
            count = 0;
        else
        if(items.size() <= 10)
            count = items.size();
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        Object item;
        // A null list yields null, which getView checks before filling the row.
        if(items == null)
            item = null;
        else
            item = items.get(position);
        return item;
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        SeriesViewHolder seriesviewholder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.home_list_item, null);
            seriesviewholder = new SeriesViewHolder(this);
            seriesviewholder.poster = (ImageView)view.findViewById(R.id.poster_img);
            seriesviewholder.title = (TextView)view.findViewById(R.id.title_txt);
            DisplayHelper.adaptView(view.findViewById(R.id.home_video_item_fl));
            DisplayHelper.adaptView(view.findViewById(R.id.img_rlayout));
            DisplayHelper.adaptView(seriesviewholder.poster);
            DisplayHelper.adaptView(seriesviewholder.title);
            view.setTag(seriesviewholder);
        } else
        {
            seriesviewholder = (SeriesViewHolder)view.getTag();
            // Resetting to the placeholder first keeps a reused row from showing the previous
            // title's poster while the new one loads or when none is found.
            seriesviewholder.poster.setImageResource(R.drawable.default_poster_thumb);
        }
        if(getItem(position) != null)
        {
            String returnUrl = ((OrderInfo)getItem(position)).getReturnUrl();
            if(!StringUtils.isEmpty(returnUrl) && returnUrl.contains("/image"))
            {
                int imageIndex = returnUrl.indexOf("/image", 0);
                String imageUrl = (new StringBuilder()).append("http://").append(homeFragment.epgDomain).append(":8080").append(returnUrl.substring(imageIndex)).toString();
                ImageLoader.getInstance().display(imageUrl, seriesviewholder.poster);
            }
            seriesviewholder.title.setText(((OrderInfo)getItem(position)).getAssetName());
        }
        return view;
    }
}
