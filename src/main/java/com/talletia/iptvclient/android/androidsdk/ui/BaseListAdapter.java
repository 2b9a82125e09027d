package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's list adapters that are built on a context and a list of items.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
    protected final Context context;

    protected final List<?> list;

    public BaseListAdapter(Context context, List<?> list)
    {
        this.context = context;
        this.list = list;
    }
}
