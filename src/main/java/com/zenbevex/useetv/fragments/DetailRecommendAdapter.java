/*
 * Backs a row of up to six recommended titles on a detail screen and opens a new detail screen
 * when a poster is tapped. getView fills each recycled row with a poster, the asset name and a
 * rating. It also sets a ProgramClickListener on the poster that carries this adapter and the
 * row's OrderInfo. showDetail and replaceWithDetail both close any player in the owning fragment's
 * child manager before putting a new DetilMovieNewFragment into detail_container. The first hides
 * the parent and stacks the new screen on top; the second replaces what the container holds.
 * setPosterMode picks which of two URL rules getView uses for posters.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.zenbevex.useetv.R;

import java.util.ArrayList;

class DetailRecommendAdapter extends BaseAdapter
{
    Fragment parentFragment;
    /**
     * Chooses the poster rule in getView: true, the default, cuts the image path out of the return
     * URL; false builds the path from a token of that URL.
     */
    private boolean useServerImage;
    boolean showRating;
    private LayoutInflater inflater;
    private ArrayList<OrderInfo> items;
    /**
     * Fragment whose child fragment manager is searched for the player before any detail screen
     * opens.
     */
    final DetilMovieNewFragment owner;
     
    public DetailRecommendAdapter(DetilMovieNewFragment detilmoviefragment, Fragment fragement, ArrayList arraylist, boolean withRating)
    {
        super();
        useServerImage = true;
        showRating = false;
        owner = detilmoviefragment;
        parentFragment = fragement;
        items = arraylist;
        showRating = withRating;
        // getActivity must be non-null here, so the adapter can only be built while parentFragment
        // is attached.
        inflater = (LayoutInflater)fragement.getActivity().getSystemService("layout_inflater");
    }

    void showDetail(OrderInfo orderinfo)
    {
        // Any open player is closed through its own back handling before the new screen goes in.
        VOPlayerFragment voplayerfragment = (VOPlayerFragment)owner.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if(voplayerfragment != null)
            voplayerfragment.onBackPressed();
         DetilMovieNewFragment detailFragment = new DetilMovieNewFragment();
        detailFragment.setMovie(orderinfo);
         FragmentTransaction fragmenttransaction =  parentFragment.getFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the parent fragment and its state in the manager under
        // the new detail screen.
        fragmenttransaction.hide(parentFragment);
        fragmenttransaction.add(R.id.detail_container, detailFragment, "DetilMovieFragment");
        fragmenttransaction.commit();
    }

    /**
     * Static bridge that does nothing but call showDetail on the given adapter.
     */
    static void access$4800(DetailRecommendAdapter adapter, OrderInfo orderinfo)
    {
        adapter.showDetail(orderinfo);
    }

    final void replaceWithDetail(OrderInfo orderinfo)
    {
        VOPlayerFragment voplayerfragment = (VOPlayerFragment)owner.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if(voplayerfragment != null)
            voplayerfragment.onBackPressed();
         DetilMovieNewFragment detilmoviefragment = new DetilMovieNewFragment();
        detilmoviefragment.setMovie(orderinfo);
         FragmentTransaction fragmenttransaction = parentFragment.getFragmentManager().beginTransaction();
        // replace removes the fragments already in detail_container, where showDetail hides the
        // parent and keeps it.
        fragmenttransaction.replace(R.id.detail_container, detilmoviefragment, "DetilMovieFragment");
        fragmenttransaction.commit();
    }

    public void setPosterMode(boolean serverImage)
    {
        useServerImage = serverImage;
    }

    @Override
    public int getCount()
    {
        // At most six rows are shown: a list of 9 gives 6, a list of 4 gives 4, and a null list
        // gives 0.
        int count = 6;
        if(items == null)
            count = 0;
        else
        if(items.size() <= 6)
            count = items.size();
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        Object item;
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
        HomeItemHolder homeitemholder;
        if(view == null)
        {
            // Inflated with a null parent, so the XML root's layout params are not applied;
            // DisplayHelper.adaptView runs once per new row on each sized view.
            view = inflater.inflate(R.layout.detail_recommend_item, null);
            homeitemholder = new HomeItemHolder(this);
            homeitemholder.icon = (ImageView)view.findViewById(R.id.poster_img);
            homeitemholder.title = (TextView)view.findViewById(R.id.title_txt);
            homeitemholder.subtitle = (TextView)view.findViewById(R.id.rating_txt);
            DisplayHelper.adaptView(view.findViewById(R.id.home_video_item_fl));
            DisplayHelper.adaptView(view.findViewById(R.id.img_rlayout));
            DisplayHelper.adaptView(view.findViewById(R.id.rating_rl));
            DisplayHelper.adaptView(homeitemholder.subtitle);
            DisplayHelper.adaptView(homeitemholder.icon);
            DisplayHelper.adaptView(homeitemholder.title);
            view.setTag(homeitemholder);
        } else
        {
            homeitemholder = (HomeItemHolder)view.getTag();
            // A recycled row shows the placeholder until the new poster loads, so the previous
            // row's image does not linger.
            homeitemholder.icon.setImageResource(R.drawable.default_poster_thumb);
        }
        if(getItem(position) != null)
        {
            if(!useServerImage)
            {
                String posterPath = "../images/poster/" + StringUtils.getToken(items.get(position).getReturnUrl(), ";", 3);
                if(!StringUtils.isEmpty(posterPath) && posterPath.contains("/image"))
                {
                    String posterUrl = (new StringBuilder()).append("http://").append(WebConfig.getServerAddress()).append(":8080").append(posterPath.substring(posterPath.indexOf("/image", 1))).toString();
                    ImageLoader.getInstance().display(posterUrl, homeitemholder.icon);
                }
            } else
            {
                String returnUrl = ((OrderInfo)getItem(position)).getReturnUrl();
                if(!StringUtils.isEmpty(returnUrl))
                {
                    // Searching from index 1 skips a "/image" at the very start; a URL without one
                    // past index 0 loads nothing and keeps the placeholder.
                    int imageIndex = returnUrl.indexOf("/image", 1);
                    if(imageIndex > -1)
                    {
                        String imageUrl = (new StringBuilder()).append("http://").append(WebConfig.getServerAddress()).append(":8080").append(returnUrl.substring(imageIndex)).toString();
                        Log.d("USee", (new StringBuilder()).append("AdapterTVOD image url = ").append(imageUrl).toString());
                        ImageLoader.getInstance().display(imageUrl, homeitemholder.icon);
                    }
                }
            }
            homeitemholder.title.setText(((OrderInfo)getItem(position)).getAssetName());
            // The poster URL field is parsed as an integer and shown as a float: "7" shows "7.0".
            // A zero leaves the subtitle hidden. Non-numeric text throws, and the exception is
            // caught and logged.
            homeitemholder.subtitle.setText("");
            homeitemholder.subtitle.setVisibility(View.INVISIBLE);
            String ratingText = ((OrderInfo)getItem(position)).getPosterUrl();

            // A null rating skips parsing and leaves the subtitle as reset above, empty and
            // invisible, so a recycled row never keeps the old rating.
            if(ratingText != null)  {
            try {
            	float rating = 1.0F * Integer.parseInt(ratingText);
                if(((double)rating != 0.0D))                {                     String ratingLabel = String.valueOf(rating);

                    if(ratingLabel != null)                    {
                        homeitemholder.subtitle.setText(ratingLabel);
                        homeitemholder.subtitle.setVisibility(View.VISIBLE);
                    } else
                    {
                        homeitemholder.subtitle.setVisibility(View.INVISIBLE);
                    }
                }
            	
            }
      catch(Exception exception) {  Log.d("UseeTv", exception.getMessage());         }
            }
            // The listener is replaced on every bind, so a recycled poster opens the item now at
            // this position.
            homeitemholder.icon.setOnClickListener(    new ProgramClickListener(this, items.get(position)));
        }
        return view;
    }
    
}
