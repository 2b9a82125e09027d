/*
 * Popup listing string values, one of them marked as selected, for the caller to choose from. The
 * constructor inflates the list, scales it with DisplayHelper and binds VideoItemClickListener
 * once. Each show call stores the new items and selected value, creates a VideoSelectAdapter from
 * this popup on the first call or refreshes it afterwards, and sizes the popup to one scaled row
 * per item. The listener set by setListener is held in a package-private field next to items and
 * listView.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;

public class VideoSelectPopup extends PopupWindow
{
    /**
     * Height of one row before DisplayHelper scaling; the popup height is a multiple of the scaled
     * value.
     */
    private final static int ITEM_HEIGHT_DP = 35;
    
    ArrayList<String> items = new ArrayList<String>();
    
    String selectedItem;
    
    int selectedIndex;
    
    Context context;
    
    ValueSelectedListener listener;
    
    private View contentView;
    
    ListView listView;
    
    private VideoSelectAdapter adapter;
    
    public VideoSelectPopup(Context context)
    {
        super(context);
        this.context = context;
        
        LayoutInflater inflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        this.contentView = inflater.inflate(R.layout.player_videoselect_list, null);
        listView = (ListView) contentView.findViewById(R.id.listvew_player_video);
        
        DisplayHelper.scaleView(contentView.findViewById(R.id.listvew_player_video));
        DisplayHelper.scaleView(listView);
        
        setContentView(contentView);
        
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts at one row high until show resizes the popup to its item count.
        setHeight(DisplayHelper.scaleSize(ITEM_HEIGHT_DP));
        
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Bound once here, unlike AssetPopupWindow, which rebinds its click listener on each show.
        bindItemClick();
    }
    
    private void bindItemClick()
    {
        
        listView.setOnItemClickListener(new VideoItemClickListener(this));
        
    }
    
    public void setListener(ValueSelectedListener listener)
    {
        this.listener = listener;
    }
    
    public void show(ArrayList<String> items, String selectedItem, View parent, int gravity, int x,
            int y)
    {
        // The caller's list is stored by reference, not copied.
        this.items = items;
        this.selectedItem = selectedItem;
        
        // The adapter is created on the first show only; later calls tell it that its data changed
        // so it redraws from the new items.
        if (null == adapter)
        {
            adapter = new VideoSelectAdapter(this);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
        
        // Four items give four times the scaled 35-dp row height, and an empty list gives a height
        // of zero.
        setHeight(this.items.size() * DisplayHelper.scaleSize(ITEM_HEIGHT_DP));
        showAtLocation(parent, gravity, x, y);
    }
}
