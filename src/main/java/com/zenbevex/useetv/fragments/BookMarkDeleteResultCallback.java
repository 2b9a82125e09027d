/*
 * Applies the result of a batch bookmark delete to the fragment. On success the deleted entries
 * are removed from the fragment's list, the adapter is reset to that list with an empty selection,
 * and the screen leaves edit mode. On failure only a warning is logged.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ErrorHandler;

import java.util.ArrayList;

class BookMarkDeleteResultCallback implements ErrorHandler {
    final BookMarkNewFragment fragment;
    final ArrayList list;

    BookMarkDeleteResultCallback(final BookMarkNewFragment fragment, final ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onErrorResult(int totalCount, String message) {
        // A nonzero first argument counts as failure, and the list and selection then stay exactly
        // as they were.
        if (totalCount != 0) {
            Logger.warn("BookMarkNewFragment", "onDelBookmarkBatchForDividePlatformReturn fail!");
        } else {
            fragment.bookMarks.removeAll(list);
            fragment.adapter.clearSelectedItems();
            fragment.adapter.setItems(fragment.bookMarks);
            fragment.adapter.notifyDataSetChanged();
            fragment.updateSelectionCount(fragment.adapter.getSelectedItems().size());
            fragment.updateEmptyView(fragment.adapter.getSelectedItems().size());
            fragment.editMode = false;
            fragment.applyEditMode();
        }
    }
}
