/*
 * Forwards a click on one adapter row to the adapter's itemSelectionListener, passing the position
 * and view captured when this listener was built.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final AssetListAdapter adapter;
    
    final int position;
    
    final View view;
    
    ItemClickListener(AssetListAdapter adapter, int position, View view)
    {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }
    
    @Override
    public void onClick(View v)
    {
        // The adapter's itemSelectionListener must be set before any click arrives.
        adapter.itemSelectionListener.onItemSelected(position, view);
    }
}
