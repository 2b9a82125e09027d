/*
 * Deletes a batch of bookmarks through its loader base and reports the server's answer. On a
 * response, a result code of 0 is logged as success, and then the code and message go to the
 * ErrorHandler in either case. A null response is only logged, so the handler is never called for
 * it.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.bookmark.DeleteBookmarkBatchLoader;

class BookmarkDeleteTask extends DeleteBookmarkBatchLoader {
    final VodListManager owner;
    final ErrorHandler callback;

    BookmarkDeleteTask(VodListManager owner, final String bookmarkType, final String contentCode,
            final String columnCode, final String bindUserId, ErrorHandler callback) {
        super(bookmarkType, contentCode, columnCode, bindUserId);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void showView(Request strRequestID, Response rspMessage) {

        if (null == rspMessage){
            Logger.error("BookMarkForDividePlatformList", "delBookmarkBatchForDividePlatform rsp return null");
        } else {
            // 删除书签返回成功
            if (rspMessage.getResultCode() == 0) {
                Logger.debug("BookMarkForDividePlatformList", "delBookmarkBatchForDividePlatform return success!");
            }
            // This also runs for non-zero codes, so the handler receives both success and failure
            // results.
            callback.onErrorResult(rspMessage.getResultCode(), rspMessage.getErrorMsg());
        }

    }
}
