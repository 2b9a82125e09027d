/*
 * Shows up to ten hot search keywords from fragment.suggestList, each with a rank number. getCount
 * pads an odd-sized list with one blank cell so the count is even. getView fills each cell with
 * its rank and keyword, and the first three ranks get their own badge backgrounds. getItem returns
 * only the boxed position.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.zenbevex.useetv.R;

class SearchHotKeywordsAdapter extends BaseAdapter
{
    /**
     * Supplies suggestList, layoutInflater and resources; the list is read afresh on every call.
     */
    final SearchFragmentNew fragment;

    SearchHotKeywordsAdapter(SearchFragmentNew fragmentnew)
    {
        super();
        fragment = fragmentnew;
    }

    @Override
    public int getCount()
    {
        int count;
        Logger.debug("SearchFragmentNew", (new StringBuilder()).append("mSearchHotKeywordsList").append(fragment.suggestList.size()).toString());
        if(fragment.suggestList.size() == 0)
        {
            // Examples: 0 items give 0, 6 give 6, 7 give 8 with one blank cell, and both 11 and 12
            // give 10. Sizes above ten are cut to ten either way.
            count = 0;
        } else
        if(fragment.suggestList.size() % 2 == 0)
        {
            if(fragment.suggestList.size() > 10)
                count = 10;
            else
                count = fragment.suggestList.size();
        } else
        if(fragment.suggestList.size() > 9)
            count = 10;
        else
            count = 1 + fragment.suggestList.size();
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        TextViewHolder textviewholder;
        if(view == null)
        {
            view = fragment.layoutInflater.inflate(R.layout.search_hot_keyword_item, null);
            textviewholder = new TextViewHolder(this);
            textviewholder.titleView = (TextView)view.findViewById(R.id.search_most_searched_order);
            textviewholder.subtitleView = (TextView)view.findViewById(R.id.search_most_searched_txt);
            DisplayHelper.adaptView(textviewholder.titleView);
            DisplayHelper.adaptView(textviewholder.subtitleView);
            DisplayHelper.adaptView(view.findViewById(R.id.ll_search_hot_item));
            view.setTag(textviewholder);
        } else
        {
            textviewholder = (TextViewHolder)view.getTag();
        }

        // The blank cell is the one at position == suggestList.size(), which only exists for odd
        // sizes below ten; it hides the rank and clears the text.
        if(position == fragment.suggestList.size())
        {         // if list size is odd, show empty grid
            textviewholder.titleView.setVisibility(View.INVISIBLE);
            textviewholder.subtitleView.setText("");
        } else
        {
            textviewholder.titleView.setVisibility(View.VISIBLE);
            // Ranks start at 1, so position 0 shows "1".
            textviewholder.titleView.setText((new StringBuilder()).append("").append(position + 1).toString());
            // Positions 0 to 2 each get their own badge with white text, and every later position
            // gets the shared badge.
            if(position == 0)
            {
                textviewholder.titleView.setBackgroundResource(R.drawable.search_hot_order_1);
                textviewholder.titleView.setTextColor(fragment.getResources().getColor(R.color.white));
            } else
            if(position == 1)
            {
                textviewholder.titleView.setBackgroundResource(R.drawable.search_hot_order_2);
                textviewholder.titleView.setTextColor(fragment.getResources().getColor(R.color.white));
            } else
            if(position == 2)
            {
                textviewholder.titleView.setBackgroundResource(R.drawable.search_hot_order_3);
                textviewholder.titleView.setTextColor(fragment.getResources().getColor(R.color.white));
            } else
            {
                textviewholder.titleView.setBackgroundResource(R.drawable.search_hot_order_other);
            }
            textviewholder.subtitleView.setText(fragment.suggestList.get(position));
        }
        return view;
    }
}
