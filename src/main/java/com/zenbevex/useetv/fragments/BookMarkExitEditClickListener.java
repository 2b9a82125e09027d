/*
 * Leaves bookmark edit mode and, when the adapter exists, clears its selection so the next edit
 * session starts empty.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class BookMarkExitEditClickListener implements View.OnClickListener {
    final BookMarkNewFragment fragment;

    BookMarkExitEditClickListener(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editMode = false;
        fragment.applyEditMode();
        if (fragment.adapter != null) {
            fragment.adapter.clearSelection();
        }
    }
}
