/*
 * Sends an add-bookmark request through its loader base. When a response arrives with result code
 * 0, it writes the stored value into the owning ServiceInfo as the bookmark status. It then passes
 * the result code and message to the callback whether the code is zero or not. A null response
 * changes nothing and calls no callback.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.types.BookmarkType;
import com.talletia.servicesdk.bookmark.AddBookmarkForDividePlatformLoader;

class BatchOperationTask extends AddBookmarkForDividePlatformLoader {

    final ServiceInfo owner;
    final int value;
    final ResultCallback callback;

    BatchOperationTask(ServiceInfo owner, final BookmarkType bookmarkType,
            final String contentCode, final String mediaCode, final int playTime,
            final String platformNo, final String columnCode, final int value, ResultCallback callback) {
        super(bookmarkType, contentCode, mediaCode, playTime, platformNo, columnCode);
        this.owner = owner;
        // Kept as an int and written as its decimal string, so a value of 1 becomes "1".
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void showView(Request strRequestID, Response rspMessage) {
        if (null != rspMessage) {
            // 返回成功
            if (rspMessage.getResultCode() == 0) {
                owner.setBookmarkStatus(String.valueOf(value));
            }
            callback.onFailure(rspMessage.getResultCode(), rspMessage.getErrorMsg());
        }
    }
}
