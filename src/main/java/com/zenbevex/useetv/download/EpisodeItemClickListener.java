/*
 * Handles a tap in the popup's episode grid by reading the episode label from the tapped cell.
 * Only when that label is available and not yet selected does it add the label to the popup's
 * selection, set the changed flag that makes dismiss show a toast, redraw the grid and report the
 * label to the listener.
 */
package com.zenbevex.useetv.download;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenbevex.useetv.R;

class EpisodeItemClickListener implements AdapterView.OnItemClickListener{
	final EpisodePopupWindow popup;
	
	EpisodeItemClickListener(EpisodePopupWindow popup){
		this.popup = popup;
	}
	  @Override
	  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	  {
	    String episodeNum = ((TextView)paramView.findViewById(R.id.batch_m_list_title)).getText().toString();
	    if (popup.availableEpisodes.contains(episodeNum) && !popup.selectedEpisodes.contains(episodeNum))
	    {
	      popup.changed = true;
	      popup.selectedEpisodes.add(episodeNum);
	      popup.episodeAdapter.notifyDataSetChanged();
	      if (popup.listener != null){
	    	  // The listener is called only when selectedQuality is HD, SD or SD-H; with null or
	    	  // any other value, the episode still becomes selected but no callback is made.
	    	  if(popup.selectedQuality != null && popup.selectedQuality.equals("HD")){
	    		  popup.listener.onEpisodeSelected(episodeNum, "HD");
	    	  } else if(popup.selectedQuality != null && popup.selectedQuality.equals("SD")){
	    		  popup.listener.onEpisodeSelected(episodeNum, "SD");
	    	  }else if(popup.selectedQuality != null && popup.selectedQuality.equals("SD-H")){
	    		  popup.listener.onEpisodeSelected(episodeNum, "SD-H");
	    	  }
	    	  
	      }
	    }
	  }
	}
