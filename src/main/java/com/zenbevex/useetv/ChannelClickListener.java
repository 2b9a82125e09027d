/*
 * Click listener fixed to one adapter position. A click passes that position to the adapter's item
 * click listener, or does nothing when none is set.
 */
package com.zenbevex.useetv;

import android.view.View;

class ChannelClickListener implements View.OnClickListener{
final ChannelAdapter adapter;
final int position;
ChannelClickListener(ChannelAdapter adapter,int position){
  this.adapter=adapter;
  this.position=position;
}


    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
