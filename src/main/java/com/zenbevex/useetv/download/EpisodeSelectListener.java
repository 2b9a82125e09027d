/*
 * Callbacks from the episode popup: an added episode label with its quality string, and a chosen
 * group as a 1-based number.
 */
package com.zenbevex.useetv.download;

public interface EpisodeSelectListener{
	  public abstract void onEpisodeSelected(String episodeNum ,String selectedQuality);

	  public abstract void onGroupSelected(int groupNum);
}
