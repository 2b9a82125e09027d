/*
 * Handles the reply to a remove-favourite request from the live search list. On a success code it
 * clears the channel's favourite flag and restores the normal icon. Any other code shows a toast
 * with the server's errormsg. Parse errors and transport failures are only logged, so the user
 * sees nothing in those cases.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.search.ChannelInfo;
import com.zenbevex.useetv.R;

import org.json.JSONObject;

class DelFavoriteCallback implements ReturnListener {
    final SearchLiveFragment fragment;
    final ChannelInfo prevue;
    final ImageView icon;

    DelFavoriteCallback(SearchLiveFragment fragment, ChannelInfo prevue, ImageView icon) {
        super();
        this.fragment = fragment;
        this.prevue = prevue;
        this.icon = icon;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("SearchLiveFragment", "sdkDelFavorite:  onDataReturn,arg0= " + data);
        try {
            JSONObject result = new JSONObject(data);
            int returnCode = result.getInt("returncode");
            String errorMsg = result.optString("errormsg");
            // Three codes count as success. For any other code the toast reads "Del Favourite
            // Error, " plus errormsg, which optString turns into an empty string when the field is
            // absent.
            switch(returnCode) {
                case 0: 
                case 70116906: 
                case 80118904: {
                    Logger.info("favorite", "delete favorite successfully");
                    this.prevue.setFavorite(false);
                    this.icon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.tv_fav_normal));
                    break;
                }
                default: {
                    ToastNotifier.getInstance().showMessage("Del Favourite Error, " + errorMsg);
                    break;
                }
            }
        }
        catch(Exception e) {
            Logger.info("SearchLiveFragment", "exception =  " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String message) {
        // Unlike the add callback, no toast is shown here.
        Logger.info("SearchLiveFragment", "sdkDelFavorite  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
    }
}
