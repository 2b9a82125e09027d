/*
 * Feeds an endlessly looping banner of DetailInfo images. With two or more items, getCount reports
 * Integer.MAX_VALUE and getItem wraps each position by fragment.bannerSize. The constructor and
 * setItems both keep bannerSize equal to the list size. Each row shows one image whose URL comes
 * from the item's price field, and rows without a usable path show the default thumb.
 */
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
        int size = 0;
        HomeFragment homefragment1 = homefragment;
        if(arraylist != null)
            size = arraylist.size();
        // bannerSize must match the list because getItem wraps positions by it; a null list sets
        // it to 0.
        homefragment1.bannerSize = size;
    }

    public void setItems(ArrayList<DetailInfo> arraylist)
    {
        items = arraylist;
        HomeFragment homefragment = fragment;
        int size;
        if(arraylist == null)
            size = 0;
        else
            size = arraylist.size();
        homefragment.bannerSize = size;
        // bannerSize is updated before the views are refreshed, so getItem does not wrap by the
        // old size.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        int count;
        // One item gives a count of 1, so a single image does not loop; an empty or null list
        // gives 0.
        if(items == null || items.size() == 0)
            count = 0;
        else
        if(items.size() == 1)
            count = 1;
        else
            count = Integer.MAX_VALUE;
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        Object item;
        if(items == null)
            item = null;
        else
            item = items.get(position % fragment.bannerSize);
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
        ImageViewHolder imageviewholder;
        String imagePath;
        int imageIndex;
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
        // getItem is used here without a null check, which relies on getCount reporting 0 for a
        // null list so that no row is bound.
        imagePath = ((DetailInfo)getItem(position)).getPrice();
        if(!StringUtils.isEmpty(imagePath))
        {
            // The search starts at index 1, so a leading "/image" is not matched. The tail is
            // joined to the server address on port 8080. An empty price shows the placeholder,
            // as does a value without "/image".
            imageIndex = imagePath.indexOf("/image", 1);
            if(imageIndex > -1)
            {
                String imageUrl = (new StringBuilder()).append("http://").append(WebConfig.getServerAddress()).append(":8080").append(imagePath.substring(imageIndex)).toString();
                Logger.debug("USee", (new StringBuilder()).append("AdapterMovie image url = ").append(imageUrl).toString());
                ImageLoader.getInstance().display(imageUrl, imageviewholder.icon);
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
