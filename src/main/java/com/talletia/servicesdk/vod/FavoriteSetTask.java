/*
 * Adds an item to favorites through its loader base, the mirror of FavoriteCancelTask. Result code
 * 0 sets the owner's favorite flag to "1", and the code and message then reach the ActionCallback
 * whatever their value. A null response leaves the owner unchanged and the callback uncalled.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.types.FavoriteType;
import com.talletia.servicesdk.favorite.AddFavoriteLoader;

class FavoriteSetTask extends AddFavoriteLoader {
    final ServiceInfo owner;
    final ActionCallback callback;

    FavoriteSetTask(ServiceInfo owner, FavoriteType favoriteType, final String contentCode,
            final String columnCode, ActionCallback callback) {
        super(favoriteType, contentCode, columnCode);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void showView(Request strRequestID, Response rspMessage) {
        if (null != rspMessage) { // 不为空
            if (rspMessage.getResultCode() == 0) { // 返回成功
                owner.setFavorite("1");
            }
            callback.onActionFailed(rspMessage.getResultCode(), rspMessage.getErrorMsg());
        }
    }
}
