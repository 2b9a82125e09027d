/*
 * Receives the result of loading bookmarks. Whatever the outcome, it marks loading as done, sets
 * the refresh flag and updates the select-all state. On success it also takes the service's list
 * and creates the adapter or refreshes the existing one.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.adapter.BookMarkAdapter;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ResultErrorListener;

class BookMarkLoadCallback implements ResultErrorListener {
    final BookMarkNewFragment fragment;

    BookMarkLoadCallback(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

        Logger.debug("BookMarkNewFragment", "arg0=" + errorCode + ",arg1=" + errorMsg
                + ",Totalcount=" + fragment.bookMarkService.getCount());
        // The edit button becomes clickable again whatever the outcome.
        fragment.editButton.setClickable(true);
        // Code 0 means success; the first success builds the adapter, and later an existing
        // adapter is only notified, not given the new list.
        if (errorCode == 0 && fragment.bookMarkService != null) {
            fragment.hasLoaded = true;
            fragment.pendingRefresh = true;
            fragment.updateSelectAll(fragment.hasLoaded);
            fragment.bookMarks = fragment.bookMarkService.getList();
            if (fragment.adapter == null) {
                fragment.adapter = new BookMarkAdapter(fragment, fragment.bookMarks);
                fragment.bookMarkList.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }

        } else {
            fragment.hasLoaded = true;
            fragment.pendingRefresh = true;
            fragment.updateSelectAll(fragment.hasLoaded);
        }

        // This runs after both branches, so an existing adapter is notified even on failure.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }

    }
}
