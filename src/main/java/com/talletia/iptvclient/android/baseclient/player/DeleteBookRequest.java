package com.talletia.iptvclient.android.baseclient.player;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.bookmark.DeleteBookmarkForDividePlatformLoader;
import com.talletia.servicesdk.types.BookmarkType;

/**
 * delete a bookmark and log a failed result.
 * 
 */
class DeleteBookRequest extends DeleteBookmarkForDividePlatformLoader {
    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;

    /**
     * construction method.
     * @param fragment the VOPlayControlFragment instance.
     * @param iType type
     * @param sContentCode content code
     * @param sNscode column code
     * @param sUserId user id
     * @param sTelecomCode telecom code
     */
    DeleteBookRequest(VOPlayControlFragment fragment, BookmarkType iType, String sContentCode, String sNscode, String sUserId, String sTelecomCode) {
        super(iType, sContentCode, sNscode, sUserId, sTelecomCode);
        this.fragment = fragment;
    }

    /**
     * Nothing to reset: a delete request has no view state of its own.
     */
    @Override
    public void resetView() {
    }

    /**
     * Only failures are logged. A result code of 0 is success and produces no output. A null
     * response is logged as an error; the fragment is not notified either way.
     */
    @Override
    public void showView(Request arg0, Response arg1) {
        if (null == arg1) {
            Logger.error("VOPlayControlFragment", "Delete book,null == arg1!");
        } else {
            int iResultCode = arg1.getResultCode();
            if (0 != iResultCode) {
                Logger.error("VOPlayControlFragment", "Delete book,iResultCode=" + iResultCode);
                Logger.error("VOPlayControlFragment", "Delete book,ErrorMsg=" + arg1.getErrorMsg());
            }
        }
    }
}
