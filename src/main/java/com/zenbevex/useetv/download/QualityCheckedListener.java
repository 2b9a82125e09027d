/*
 * Turns the checked radio button id into the quality string HD, SD or SD-H on the popup, which
 * EpisodeItemClickListener passes along with each added episode. Any other id leaves the previous
 * value in place.
 */
package com.zenbevex.useetv.download;

import android.widget.RadioGroup;

class QualityCheckedListener implements RadioGroup.OnCheckedChangeListener{
	final EpisodePopupWindow popup;
	
	QualityCheckedListener(EpisodePopupWindow popup){
		this.popup = popup;
	}
	  @Override
	  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
	  {
	    if (paramInt == popup.hdButton.getId())
	      this.popup.selectedQuality = "HD";
	    else if (paramInt == popup.sdButton.getId())
	    	popup.selectedQuality = "SD";
	    else if (paramInt == popup.sdhButton.getId())
	    	popup.selectedQuality = "SD-H";
	  }
	}
