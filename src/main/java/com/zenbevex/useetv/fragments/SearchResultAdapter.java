/*
 * Adapter for the search fragment's result list. It takes its count from the fragment's search
 * manager and lets the manager fill each row's view holder, passing a SearchHintCallback built on
 * this adapter. Items are identified only by position: getItem returns the boxed index and
 * getItemId the same index as a long.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

class SearchResultAdapter extends BaseAdapter {
    final SearchFragmentNew fragment;

    SearchResultAdapter(SearchFragmentNew searchFragmentNew) {
        super();
        fragment = searchFragmentNew;
    }

    @Override
    public int getCount() {
        return fragment.searchManager.getResultCount();
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup vg) {
        SearchViewHolder vh;
        // A new row is inflated from the search history item layout, its container and label are
        // adjusted by DisplayHelper once, and the holder is stored as the tag so recycled views
        // reuse it without another lookup.
        if (view == null) {
            vh = new SearchViewHolder(fragment);
            view = fragment.layoutInflater.inflate(R.layout.search_history_item, null);
            vh.container = (RelativeLayout)view.findViewById(R.id.rlSearchHistoryItem);
            vh.label = (TextView)view.findViewById(R.id.tvSearchHistoryItem);
            DisplayHelper.adjustView(vh.container);
            DisplayHelper.adjustView(vh.label);
            view.setTag(vh);
        } else {
            vh = (SearchViewHolder)view.getTag();
        }
        fragment.searchManager.loadItem(i, vh, new SearchHintCallback(this));
        return view;
    }
}
