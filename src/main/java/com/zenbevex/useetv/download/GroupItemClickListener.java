/*
 * Handles a tap on a group header. It records the position as the popup's selected group, restyles
 * the headers, and rebuilds and swaps in the grid's page labels. It then reports the group to the
 * listener as a 1-based number, so the third header (position 2) reports 3.
 */
package com.zenbevex.useetv.download;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener{
	final EpisodePopupWindow popup;
	
	GroupItemClickListener(EpisodePopupWindow popup){
		this.popup = popup;
	}
	  @Override
	  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	  {
	    popup.selectedGroup = paramInt;
	    popup.groupAdapter.notifyDataSetChanged();
	    
	    popup.pageEpisodes = popup.buildPageLabels(
	    		popup.selectedGroup, popup.allEpisodes, popup.groupSize);
	    popup.episodeAdapter.setItems(popup.pageEpisodes);
	    popup.episodeAdapter.notifyDataSetChanged();
	    if(popup.listener != null){
	    	popup.listener.onGroupSelected(popup.selectedGroup + 1);
	    }
	  }
	}
