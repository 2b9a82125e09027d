/*
 * Live tab handler that, after the same 200 ms guard on the shared lastTime, shows page 1 with the
 * close and share icons instead of play and favourite.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ShowLiveTabListener implements View.OnClickListener {
	final DetilTvNewFragment detailFragment;
	
	ShowLiveTabListener(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	
	public void onClick(View v) {
    	if(System.currentTimeMillis() - detailFragment.lastTime < 200)
        {
        	return;
        }   	
    	
    	// 切换到live
    	detailFragment.viewPager.setCurrentItem(1);
    	
    	detailFragment.playIcon.setVisibility(View.GONE);
		detailFragment.closeIcon.setVisibility(View.VISIBLE);
		detailFragment.shareIcon.setVisibility(View.VISIBLE);
		detailFragment.favoriteIcon.setVisibility(View.GONE);
		
		detailFragment.lastTime = System.currentTimeMillis();
		
		// The list must hold more than one fragment before index 1 is read, and that entry is cast
		// to TvLiveFragment to refresh its list.
		if(detailFragment.fragments.size() > 1)
		{
			TvLiveFragment frag = (TvLiveFragment) detailFragment.fragments.get(1);
			
			if(frag != null)
			{
				frag.refreshList();
			}
		}
	}
}
