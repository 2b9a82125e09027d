/*
 * Back button handler that pops the fragment back stack, then asks the static callback shared by
 * all DetilTvNewFragment instances to refresh, if it is set.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final DetilTvNewFragment detailFragment;
	
	BackClickListener(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	public void onClick(View v) {
		detailFragment.getFragmentManager().popBackStack();
		
		if(DetilTvNewFragment.callback != null)
		{
			DetilTvNewFragment.callback.onRefresh();
		}
	}
}
