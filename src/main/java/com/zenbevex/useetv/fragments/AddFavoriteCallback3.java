/*
 * Handles the reply to an add-favourite request from the live search list. On a success code it
 * marks the channel as favourite and switches the row icon to the added drawable. Other codes show
 * a toast chosen by the code. Transport failures and unparsable replies both end in a generic
 * error toast.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.search.ChannelInfo;
import com.zenbevex.useetv.R;

import org.json.JSONObject;

class AddFavoriteCallback3 implements ReturnListener {
    final SearchLiveFragment fragment;
    final ChannelInfo prevue;
    final ImageView icon;

    AddFavoriteCallback3(SearchLiveFragment fragment, ChannelInfo prevue, ImageView icon) {
        super();
        this.fragment = fragment;
        this.prevue = prevue;
        this.icon = icon;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("SearchLiveFragment", "sdkAddFavorite:  onDataReturn,arg0= " + data);
        try {
            JSONObject result = new JSONObject(data);
            int returnCode = result.getInt("returncode");
            String errorMsg = result.optString("errormsg");
            // Three codes count as success and update the channel and icon the same way. The other
            // listed codes each map to a fixed toast.
            switch(returnCode) {
                case 0: 
                case 70116905: 
                case 80118910: {
                    Logger.info("SearchLiveFragment", "sdkAddFavorite:add favourite success");
                    this.prevue.setFavorite(true);
                    this.icon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.tv_fav_added));
                    break;
                }
                case 4: {
                    ToastNotifier.getInstance().showMessage("Add Favourite Error, Favourite dir is full");
                    break;
                }
                case 80118905: 
                case 80118906: 
                case 80118909: {
                    ToastNotifier.getInstance().showMessage("Favourite dir is full, delete some and retry");
                    break;
                }
                default: {
                    // For unlisted codes, errormsg is searched for the digits 70118910. If they
                    // are found, the already-added message is shown. Otherwise the generic message
                    // includes the code, so code 5 gives "Add Favourite Error, Other error: 5".
                    if(!StringUtils.isEmpty(errorMsg) && errorMsg.contains(String.valueOf(70118910))) {
                        ToastNotifier.getInstance().showMessage("Add Favourite Error, It has already added in favourite");
                        break;
                    }

                    ToastNotifier.getInstance().showMessage("Add Favourite Error, Other error: " + returnCode);
                    break;
                }
            }
        }
        catch(Exception e) {
            ToastNotifier.getInstance().showMessage("Add Favourite Error");
            Logger.info("SearchLiveFragment", " exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String message) {
        Logger.info("SearchLiveFragment", "sdkAddFavorite  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
        // The error code and message are only logged; the user sees the generic toast.
        ToastNotifier.getInstance().showMessage("Add Favourite Error");
    }
}
