package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talletia.iptvclient.android.baseclient.model.DetailInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.zenbevex.useetv.R;

import java.util.ArrayList;

/**
 * Looping banner adapter. fragment.bannerSize is kept equal to the list size so that getItem can
 * wrap any position back into the list.
 */
class MovieAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private ArrayList<DetailInfo> items;
     final HomeFragment fragment;

    public MovieAdapter(HomeFragment homefragment, Context context, ArrayList arraylist)
    {
        super();
        fragment = homefragment;
        items = arraylist;
        inflater = LayoutInflater.from(context);
        int i = 0;
        HomeFragment homefragment1 = homefragment;
        if(arraylist != null)
            i = arraylist.size();
        homefragment1.bannerSize = i;
    }

    /**
     * bannerSize is updated before notifyDataSetChanged, so the next getItem wraps with the new
     * size.
     */
    public void setItems(ArrayList<DetailInfo> arraylist)
    {
        items = arraylist;
        HomeFragment homefragment = fragment;
        int i;
        if(arraylist == null)
            i = 0;
        else
            i = arraylist.size();
        homefragment.bannerSize = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        int i;
        // Zero or one item report their real count, so a single banner does not loop. Two or more
        // report Integer.MAX_VALUE, so the pager can scroll without end.
        if(items == null || items.size() == 0)
            i = 0;
        else
        if(items.size() == 1)
            i = 1;
        else
            i = Integer.MAX_VALUE;
        return i;
    }

    @Override
    public Object getItem(int i)
    {
        Object obj;
        if(items == null)
            obj = null;
        else
            obj = items.get(i % fragment.bannerSize);
        return obj;
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageViewHolder imageviewholder;
        String s;
        int j;
        if(view == null)
        {
            view = inflater.inflate(R.layout.movie_banner_item, null);
            imageviewholder = new ImageViewHolder(this);
            imageviewholder.icon = (ImageView)view.findViewById(R.id.imgSlideCarrosel);
            view.setTag(imageviewholder);
        } else
        {
            Log.d("test", "===convetView==222=");
            imageviewholder = (ImageViewHolder)view.getTag();
        }
        s = ((DetailInfo)getItem(i)).getPrice();
        if(!StringUtils.isEmpty(s))
        {
            // The search starts at index 1, so a leading "/image" is not matched. The tail is
            // joined to the server address on port 8080. An empty price shows the placeholder,
            // as does a value without "/image".
            j = s.indexOf("/image", 1);
            if(j > -1)
            {
                String s2 = (new StringBuilder()).append("http://").append(WebConfig.getServerAddress()).append(":8080").append(s.substring(j)).toString();
                Logger.debug("USee", (new StringBuilder()).append("AdapterMovie image url = ").append(s2).toString());
                ImageLoader.getInstance().display(s2, imageviewholder.icon);
            } else
            {
                imageviewholder.icon.setImageResource(R.drawable.default_video_thumb);
            }
            
        } else
        {
            imageviewholder.icon.setImageResource(R.drawable.default_video_thumb);
        }
        return view;
    }
}
