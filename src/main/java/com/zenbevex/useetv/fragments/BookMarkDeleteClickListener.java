/*
 * Reacts to the bookmark delete button by asking the fragment to show its delete confirmation
 * dialog.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class BookMarkDeleteClickListener implements View.OnClickListener {
    final BookMarkNewFragment fragment;

    BookMarkDeleteClickListener(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        if (fragment.adapter != null) {

            // With nothing selected the click does nothing, so no confirmation appears for an
            // empty selection.
            if (fragment.adapter.getSelectedItems().size() == 0) {
                return;
            }
            fragment.showDeleteDialog();
        }
    }
}
