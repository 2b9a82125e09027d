/*
 * Handles the SDK reply to deleting favourite videos. A returncode of 0 empties the local list and
 * selection, refreshes the adapter and counters, reloads favourites and leaves edit mode. A
 * non-zero code shows a toast with the del_favourite_msg text followed by the server's errormsg.
 * Any exception shows that text alone. onFailReturn only logs and changes nothing on screen.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

import org.json.JSONObject;

class FavoriteDeleteListener implements ReturnListener {
    final FavoriteNewFragment fragment;

    FavoriteDeleteListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("FavoriteNewFragment", "sdkDelFavoriteVideo content:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            // getInt throws if returncode is missing or not numeric; a failure message is then shown.
            int resultcode = json.getInt("returncode");
            if (resultcode == 0) {
                // On success, the list and selection are emptied and the count shows zero.
                // reloadFavorites is then called and edit mode is left.
                fragment.favorites.clear();
                fragment.adapter.clearSelectedItems();
                fragment.adapter.notifyDataSetChanged();
                // Both counters read the selection after clearSelectedItems has run, so each
                // receives 0.
                fragment.updateCount(fragment.adapter.getSelectedItems().size());
                fragment.updateFooterVisibility(fragment.adapter.getSelectedItems().size());
                // The local list is already empty when reloadFavorites is called.
                fragment.reloadFavorites();
                fragment.editMode = false;
                fragment.exitEditMode();
            } else {
                // If errormsg is missing, getString throws here and the catch block shows the
                // message without detail.
                ToastNotifier.getInstance().showMessage(fragment.getString(R.string.del_favourite_msg) + " " +
                        json.getString("errormsg"));
            }

        } catch (Exception e) {
            Logger.error("FavoriteNewFragment", e.getMessage());
            ToastNotifier.getInstance().showMessage(fragment.getString(R.string.del_favourite_msg));
        }

    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("FavoriteNewFragment", "sdkDelFavoriteVideo  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
