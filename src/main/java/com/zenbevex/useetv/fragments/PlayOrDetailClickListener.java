/*
 * Opens the detail screen for a tapped program in R.id.detail_container, first closing any
 * VOPlayerFragment in the detail fragment's child manager. Content type "14" opens
 * DetailSeriesFragment with the column and program codes as arguments. Every other type opens
 * DetilMovieNewFragment with an OrderInfo built from programInfo. Both paths use replace without
 * addToBackStack, so the previous detail screen is removed rather than kept for Back.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.servicesdk.types.PosterType;
import com.talletia.servicesdk.vod.model.ProgramInfo;
import com.talletia.servicesdk.vod.model.RatingInfo;

class PlayOrDetailClickListener implements View.OnClickListener {
    final SeriesAdapter2 owner;
    private ProgramInfo programInfo;

    private RatingInfo ratingInfo;
	
	public PlayOrDetailClickListener(SeriesAdapter2 ctx, ProgramInfo ui, RatingInfo rat) {
		this.owner = ctx;
		this.programInfo = ui;
		this.ratingInfo = rat;
	}
	@Override
	public void onClick(View v) {
		
		// The player is looked up by its tag and closed through its own onBackPressed before the
		// detail screen is swapped.
		VOPlayerFragment playFragment = ((VOPlayerFragment)owner.detailFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
		if (playFragment != null) {
			playFragment.onBackPressed();
		}
		
		if (StringUtils.isEqual(programInfo.getContentType(), "14")) {
			DetailSeriesFragment fragment=new DetailSeriesFragment();
           	Bundle arg=new Bundle();
           	arg.putString("columncode",programInfo.getColumnCode());
           	arg.putString("programcode",programInfo.getProgramCode());
           	fragment.setArguments(arg);
			FragmentTransaction transaction =owner.detailFragment.getFragmentManager()
	                .beginTransaction();
			transaction.replace(R.id.detail_container, fragment ,"DetailSeriesFragment");
			transaction.commit();
		
		} else {
           	DetilMovieNewFragment fragment=new DetilMovieNewFragment();
           	OrderInfo info = new OrderInfo();
           	
           	// These slots follow DynamicContentCallback's layout: assetId holds the program code,
           	// price2 the column code, returnUrl the poster URL, ratingCode the content type, and
           	// columnId and programName the rating number and sum.
           	info.setAssetId(programInfo.getProgramCode());
           	info.setAssetName(programInfo.getProgramName());
           	info.setPrice2(programInfo.getColumnCode());
           	info.setProgramId(programInfo.getContentCode());
           	info.setReturnUrl(programInfo.buildPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY));
           	info.setRatingCode(programInfo.getContentType());
           	
           	//for ratinginfo
           	if (ratingInfo != null) {
               	info.setColumnId(ratingInfo.getRatingNum());
               	info.setProgramName(ratingInfo.getRatingSum());
           	}
           	
           	fragment.setMovie(info);
			FragmentTransaction transaction =owner.detailFragment.getFragmentManager()
	                .beginTransaction();
			transaction.replace(R.id.detail_container, fragment,"DetilMovieNewFragment");
			transaction.commit(); 
			
		}
			
	}
	

}
