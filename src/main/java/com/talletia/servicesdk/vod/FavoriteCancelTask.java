/*
 * Removes an item from favorites through its loader base. On a response with result code 0 it
 * marks the owning ServiceInfo as not favorite by setting "0", then passes the code and message to
 * the listener for every non-null response. A null response updates nothing and calls nothing.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.types.FavoriteType;
import com.talletia.servicesdk.favorite.DeleteFavoriteLoader;

class FavoriteCancelTask extends DeleteFavoriteLoader {
    final FailureListener callback;
    final ServiceInfo owner;

    FavoriteCancelTask(ServiceInfo owner, FavoriteType favoriteType,
            final String contentCode, final String columnCode, FailureListener callback) {
        super(favoriteType, contentCode, columnCode);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void showView(Request strRequestID, Response rspMessage) {
        if (null != rspMessage) {
            if (rspMessage.getResultCode() == 0) {
                owner.setFavorite("0");
            }
            callback.onFailure(rspMessage.getResultCode(), rspMessage.getErrorMsg());
        }
    }
}
