/*
 * Handles the reply to a remove-favourite request for DetilTvNewFragment's channel, mirroring the
 * add callback but clearing the favourite state instead of setting it.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

class DeleteFavoriteCallback implements ReturnListener {
	final DetilTvNewFragment detailFragment;
	
	DeleteFavoriteCallback(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	public void onDataReturn(String response) {
        Logger.debug(detailFragment.logTag, "sdkDelFavorite:  onDataReturn,arg0= " + response);
        try {                 
            JSONObject resultObject = new JSONObject(response);
            int code = resultObject.getInt("returncode");
            // Three return codes count as success: the header is deselected, isFavorite is cleared
            // and the shared static callback is told the item is no longer a favourite. Any other
            // code shows the removal-failed toast.
            switch (code) {
            case 0:
            case 70116906:
            case 80118904:
                Logger.debug("favorite", "delete favorite successfully");
                detailFragment.headerImage.setSelected(false);
                detailFragment.isFavorite = false;
                ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.delete_favorite_success));
                
                DetilTvNewFragment.callback.onItemChosen(detailFragment.content, false);                                    
                
                break;

            default:
                ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.remove_favorite_failed));
            }
        } catch (Exception e) {
            // Unlike a failed add, an unparsable reply here is only logged and shows no toast.
            Logger.error(detailFragment.logTag, "exception = " + e.getMessage());
        }
	}
	
	public void onFailReturn(int errorCode, String message) {
        Logger.debug(detailFragment.logTag, "sdkDelFavorite  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
        // A transport failure does show the retry toast and leaves the favourite state unchanged.
        ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.request_failed_pls_retry));
	}
}
