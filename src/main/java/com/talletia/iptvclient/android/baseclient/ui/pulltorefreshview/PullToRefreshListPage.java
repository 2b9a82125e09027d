/*
 * Abstract RelativeLayout page that holds a PullToRefreshListView reference for callers. Every
 * constructor calls the subclass's initView, which is expected to build the page and may store the
 * list through setListView. initView runs before the context field is assigned and before the
 * subclass's own fields are initialized, so it should use its context parameter.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class PullToRefreshListPage extends RelativeLayout
{
    private PullToRefreshListView listView;
    
    private Context context;
    
    public PullToRefreshListPage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
        this.context = context;
    }
    
    public PullToRefreshListPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        this.context = context;
    }
    
    public PullToRefreshListPage(Context context)
    {
        super(context);
        initView(context);
        this.context = context;
    }
    
    protected abstract void initView(Context context);
    
    public PullToRefreshListView getListView()
    {
        return listView;
    }
    
    public void setListView(PullToRefreshListView listView)
    {
        this.listView = listView;
    }
    
}
