/*
 * Handles the server's reply to an add-favourite request for the channel shown in
 * DetilTvNewFragment. The JSON reply is read for its returncode. Success codes mark the header as
 * selected, set isFavorite and tell the shared static callback. Limit and failure codes only show
 * a toast, and a transport failure or an unparsable reply shows the retry message.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

class AddFavoriteCallback implements ReturnListener {
	final DetilTvNewFragment detailFragment;
	
	AddFavoriteCallback(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	
	public void onDataReturn(String response) {
        Logger.debug(detailFragment.logTag, "sdkAddFavorite:  onDataReturn,arg0= " + response);
        try {                 
            JSONObject resultObject = new JSONObject(response);
            // getInt throws when returncode is missing or not numeric; that case, like a non-JSON
            // response, lands in the catch block and shows the retry toast.
            int code = resultObject.getInt("returncode");
            // optString yields an empty string when errormsg is absent, which sends the default
            // case to the generic failure toast.
            String info = resultObject.optString("errormsg");
            
            switch (code) {
            // Three return codes count as success; the header, the isFavorite flag and the static
            // callback all move to the favourite state together.
            case 0:
            case 70116905:
            case 80118910:
                Logger.debug("favorite", "add favourite success");
                detailFragment.headerImage.setSelected(true);
                detailFragment.isFavorite = true;
                ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.add_favorite_success));
                
                DetilTvNewFragment.callback.onItemChosen(detailFragment.content, true);                
                
            	break;
            	
            // Code 4 and the three codes in the next case each show a different limit message and
            // leave the favourite state unchanged.
            case 4:
                ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.exceed_limit_channel));
                break;
            	
            case 80118905:
            case 80118906:
            case 80118909:
                ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.favorite_exceed_limit));
                break;
                
            default:
            	if (!StringUtils.isEmpty(info))
            	{
            		// Other codes are matched by text: an errormsg containing 70118910 picks its
            		// own message. Otherwise the toast is the failure text, a space and the code,
            		// so code 12 with no matching errormsg shows the failure text followed by 12.
            		if (info.contains(String.valueOf(70118910)))
            		{
            			ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.exceed_limit_channel_ex));
            		}
            		else
            		{
		                ToastNotifier.getInstance().showMessage(
		                        detailFragment.getResources().getString(R.string.add_favorite_failed) + " " + code);
            		}
            	}
                else
                {
	                ToastNotifier.getInstance().showMessage(
	                        detailFragment.getResources().getString(R.string.add_favorite_failed) + " " + code);
                }
            }
        } catch (Exception e) {
            ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.request_failed_pls_retry));
            Logger.error(detailFragment.logTag, "exception = " + e.getMessage());
        }
    }
	
	public void onFailReturn(int errorCode, String message) {

        Logger.debug(detailFragment.logTag, "sdkAddFavorite  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
        ToastNotifier.getInstance().showMessage(detailFragment.getResources().getString(R.string.request_failed_pls_retry));    
	}
}
