/*
 * ListView subclass with no dividers that keeps a direct reference to the adapter behind its
 * content list. Each constructor calls resolveAdapter immediately after super, so the reference
 * reflects whatever adapter content has at construction time. The Mode constructor passes only the
 * context to super.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

public class PullToRefreshListView extends MyGetMoreListView
{
    private BaseAdapter adapter;
    
    public PullToRefreshListView(Context context)
    {
        super(context);
        resolveAdapter();
        setDivider((Drawable) null);
    }
    
    public PullToRefreshListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        resolveAdapter();
        setDivider((Drawable) null);
    }
    
    public PullToRefreshListView(Context context, Mode mode)
    {
        super(context);
        resolveAdapter();
        setDivider((Drawable) null);
    }
    
    
    /**
     * When the content list's adapter is a HeaderViewListAdapter (as it is once header or footer
     * views are attached), the wrapped adapter is stored instead. Both branches cast to
     * BaseAdapter, so any other adapter type throws a ClassCastException; a null adapter is stored
     * as null.
     */
    public void resolveAdapter()
    {
        ListAdapter adapter = this.content.getAdapter();
        if(adapter instanceof HeaderViewListAdapter)
        {
            this.adapter = (BaseAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        else
        {
            this.adapter = (BaseAdapter) this.content.getAdapter();
        }
    }
}
