/*
 * Adapter for the search-history grid that reads SearchFragmentNew's historyList and suggestShown.
 * getCount decides how many cells show, padding an odd-sized list with one blank cell so the grid
 * stays even. getView fills each cell with its history entry, or with an empty title for that
 * padding cell.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class SearchHistoryAdapter extends BaseAdapter {
	final SearchFragmentNew searchFragment;
    private LayoutInflater inflater = null;
    private boolean expanded = false;

    public SearchHistoryAdapter(
    		SearchFragmentNew sfn,
    		Context context) {
        super();
        
        searchFragment = sfn;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
    	// Starts at 10, the value kept when suggestions are shown and the list is too long for the
    	// branches below.
    	int count = 10;
        if (searchFragment.historyList.size() == 0)
        	count = 0;
        else if (searchFragment.historyList.size() % 2 == 0)
        {
        	// Even sizes above HISTORY_NUMBER are cut to 8 without suggestions, or shown in full
        	// up to 10 with them; smaller even lists show every entry.
        	if (searchFragment.historyList.size() > searchFragment.HISTORY_NUMBER)
        	{
        		if (searchFragment.suggestShown)        			
        		{
        			if (searchFragment.historyList.size() <= 10)
        			{
        				count = searchFragment.historyList.size();
        			}
        		}
        		else
        			count = 8;
        	}
        	else{
        		count = searchFragment.historyList.size();
        	}
        }
        else
        {
        	// Odd sizes get one padding cell: 5 entries give 6 cells, 9 entries with suggestions
        	// shown give 10, and more than 7 entries without suggestions are cut to 8.
        	if (searchFragment.historyList.size()> 7)
        	{        		
        		if (searchFragment.suggestShown)        			
        		{
        			if (searchFragment.historyList.size() <= 9)
        			{
        				count = searchFragment.historyList.size()+1;
        			}
        		}
        		else
        			count = 8;
        	}
        	else{
        		count = searchFragment.historyList.size()+1;
        	}
        }
        return count;
    }

    /**
     * Items are identified by position only, and getItemId returns 0 for all of them.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder = null;
        
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.search_history_layout, null);
            
            holder= new TitleViewHolder(this);
            
            holder.titleText = (TextView) convertView.findViewById(R.id.history_title);
            
            
            DisplayHelper.adaptView(convertView.findViewById(R.id.history_layout));
            DisplayHelper.adaptView(holder.titleText);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TitleViewHolder) convertView.getTag();
        }
        
        // A position equal to the list size is the padding cell, which only an odd-sized list
        // produces.
        if (position == searchFragment.historyList.size())
        {
        	holder.titleText.setText("");
        }
        else
        {
	        String record = searchFragment.historyList.get(position);	        
	        holder.titleText.setText(record);
        }

        return convertView;
    }
}
