package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

/**
 * Grid adapter over the fragment's suggestList. It shows at most ten cells and pads an odd-sized
 * list with one blank cell, so the cell count is always even.
 */
class SearchHotKeywordsAdapter extends BaseAdapter
{
    final SearchFragmentNew fragment;

    SearchHotKeywordsAdapter(SearchFragmentNew fragmentnew)
    {
        super();
        fragment = fragmentnew;
    }

    @Override
    public int getCount()
    {
        // Count rules: an empty list gives 0, an even size gives min(size, 10), and an odd size
        // gives size + 1 capped at 10. For example, 7 gives 8, 9 gives 10 and 11 gives 10.
        int i;
        Logger.debug("SearchFragmentNew", (new StringBuilder()).append("mSearchHotKeywordsList").append(fragment.suggestList.size()).toString());
        if(fragment.suggestList.size() == 0)
        {
            i = 0;
        } else
        if(fragment.suggestList.size() % 2 == 0)
        {
            if(fragment.suggestList.size() > 10)
                i = 10;
            else
                i = fragment.suggestList.size();
        } else
        if(fragment.suggestList.size() > 9)
            i = 10;
        else
            i = 1 + fragment.suggestList.size();
        return i;
    }

    @Override
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        TextViewHolder textviewholder;
        if(view == null)
        {
            view = fragment.layoutInflater.inflate(2130903197, null);
            textviewholder = new TextViewHolder(this);
            textviewholder.titleView = (TextView)view.findViewById(2131166249);
            textviewholder.subtitleView = (TextView)view.findViewById(2131166250);
            DisplayHelper.adaptView(textviewholder.titleView);
            DisplayHelper.adaptView(textviewholder.subtitleView);
            DisplayHelper.adaptView(view.findViewById(2131165894));
            view.setTag(textviewholder);
        } else
        {
            textviewholder = (TextViewHolder)view.getTag();
        }

        // A position equal to the list size only exists as the padding cell added for an odd
        // count. It has no suggestion behind it, so the rank is hidden (4 is INVISIBLE) and the
        // text cleared.
        if(i == fragment.suggestList.size())
        {         // if list size is odd, show empty grid
            textviewholder.titleView.setVisibility(4);
            textviewholder.subtitleView.setText("");
        } else
        {
            // The rank is one-based, so position 0 shows "1".
            textviewholder.titleView.setVisibility(View.VISIBLE);
            textviewholder.titleView.setText((new StringBuilder()).append("").append(i + 1).toString());
            // The first three ranks each get their own background plus a text colour. Later ranks
            // change only the background.
            if(i == 0)
            {
                textviewholder.titleView.setBackgroundResource(2130838115);
                textviewholder.titleView.setTextColor(fragment.getResources().getColor(2131230742));
            } else
            if(i == 1)
            {
                textviewholder.titleView.setBackgroundResource(2130838116);
                textviewholder.titleView.setTextColor(fragment.getResources().getColor(2131230742));
            } else
            if(i == 2)
            {
                textviewholder.titleView.setBackgroundResource(2130838117);
                textviewholder.titleView.setTextColor(fragment.getResources().getColor(2131230742));
            } else
            {
                textviewholder.titleView.setBackgroundResource(2130838118);
            }
            textviewholder.subtitleView.setText((CharSequence)fragment.suggestList.get(i));
        }
        return view;
    }
}
