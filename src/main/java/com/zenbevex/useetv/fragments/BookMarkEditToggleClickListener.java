/*
 * Toggles between selecting every bookmark and clearing the selection. It flips the fragment's
 * allSelected flag and relabels the select-all text to offer the opposite action next time.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;

class BookMarkEditToggleClickListener implements View.OnClickListener {
    final BookMarkNewFragment fragment;

    BookMarkEditToggleClickListener(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allSelected = !fragment.allSelected;

        // The label names what the next click will do, so once everything is selected it offers
        // cancel; the empty view is refreshed from the resulting selection size.
        if (fragment.allSelected) {
            fragment.selectAllText.setText(fragment.getResources().getString(
                    R.string.edit_select_all_cancel));
            if (fragment.adapter != null) {
                fragment.adapter.selectAll();
                fragment.updateEmptyView(fragment.adapter.getSelectedItems().size());
            }

        } else {
            fragment.selectAllText.setText(fragment.getResources().getString(
                    R.string.edit_select_all));
            if (fragment.adapter != null) {
                fragment.adapter.clearSelection();
                fragment.updateEmptyView(fragment.adapter.getSelectedItems().size());
            }
        }
    }
}
