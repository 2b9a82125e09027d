/*
 * Loader subclass that sends an add-bookmark request for the player fragment and only logs the
 * outcome. The constructor passes every bookmark parameter to the superclass and keeps the
 * fragment reference. showView receives the request and response and writes log lines under the
 * VOPlayControlFragment tag when the response is absent or reports failure. It leaves the UI
 * untouched.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.bookmark.AddBookmarkForDividePlatformLoader;
import com.talletia.servicesdk.types.BookmarkType;

class AddBookCallback extends AddBookmarkForDividePlatformLoader {
    final VOPlayControlFragment fragment;

    AddBookCallback(VOPlayControlFragment fragment, BookmarkType bookmarkType, String contentCode, String columnCode, int keyId, String extraCode, String extraValue) {
        super(bookmarkType, contentCode, columnCode, keyId, extraCode, extraValue);
        this.fragment = fragment;
    }

    @Override
    public void showView(Request request, Response response) {
        if (response == null) {
            Logger.log("VOPlayControlFragment", "add book,null == arg1!");
        } else {
            int iResultCode = response.getResultCode();
            // A result code of zero is treated as success and produces no log output.
            if (iResultCode != 0) {
                Logger.log("VOPlayControlFragment", "add book,iResultCode=" + iResultCode);
                Logger.log("VOPlayControlFragment", "add book,ErrorMsg=" + response.getErrorMsg());
            }
        }
    }
}
