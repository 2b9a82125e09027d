/*
 * Handles the reply to the favourite check for DetilTvNewFragment. Only returncode 0 marks the
 * channel as favourite, while other codes and parse errors leave the current state unchanged and
 * just log.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class QueryFavoriteCallback implements ReturnListener {
	final DetilTvNewFragment detailFragment;
	
	QueryFavoriteCallback(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	
	public void onDataReturn(String response) {
		
        Logger.debug(detailFragment.logTag, "sdkQueryIsFavorited:  onDataReturn,arg0= " + response);
        try {
            JSONObject resultObject = new JSONObject(response);
            int code = resultObject.getInt("returncode");
            
            switch (code) {
            case 0:
                Logger.debug(detailFragment.logTag, "sdkQueryIsFavorited: check favorite successfully");
                
                detailFragment.headerImage.setSelected(true);
                detailFragment.isFavorite = true;
                break;

            default:                
                Logger.error(detailFragment.logTag, "sdkQueryIsFavorited : Check Favourite Error.");
                break;
            }            
        } catch (Exception e) {
            Logger.error(detailFragment.logTag, "exception = " + e.getMessage());
        }
        
        // Whatever the reply held, the header toggle is wired only after a data reply arrives,
        // with this callback as its owner, and the favourite icon is then shown.
        detailFragment.headerLayout.setOnClickListener(new ToggleClickListener(this));
        detailFragment.headerImage.setVisibility(View.VISIBLE);
    }
	
	public void onFailReturn(int errorCode, String message) {
		Logger.debug(detailFragment.logTag, "sdkQueryIsFavorited  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
		// On a transport failure the icon is shown, but no toggle listener is attached here.
		detailFragment.headerImage.setVisibility(View.VISIBLE); 
	}
}
