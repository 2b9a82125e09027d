/*
 * Detail tab handler that ignores clicks within 200 ms of lastTime, which the live tab handler
 * also updates, so quick switches either way are dropped. Otherwise it shows page 0 with the play
 * and favourite icons.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ShowDetailTabListener implements View.OnClickListener {
	final DetilTvNewFragment detailFragment;
	
	ShowDetailTabListener(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	
	public void onClick(View v) {
    	if(System.currentTimeMillis() - detailFragment.lastTime < 200)
        {
        	return;
        }
    	
    	detailFragment.shareIcon.setVisibility(View.GONE);
    	detailFragment.favoriteIcon.setVisibility(View.VISIBLE);
    	detailFragment.playIcon.setVisibility(View.VISIBLE);
    	detailFragment.closeIcon.setVisibility(View.GONE);
    	detailFragment.viewPager.setCurrentItem(0);
    	detailFragment.lastTime = System.currentTimeMillis();        	
	}
}
