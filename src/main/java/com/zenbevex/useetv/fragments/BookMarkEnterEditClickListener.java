/*
 * Puts the bookmark screen into edit mode and starts with a fresh, empty selection.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;

class BookMarkEnterEditClickListener implements View.OnClickListener {
    final BookMarkNewFragment fragment;

    BookMarkEnterEditClickListener(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.editMode = true;
        fragment.applyEditMode();
        // The flag is reset together with the label, so the next select-all toggle selects
        // everything rather than clearing.
        fragment.allSelected = false;
        fragment.selectAllText.setText(fragment.getResources().getString(R.string.edit_select_all));
        if (fragment.adapter != null) {
            fragment.adapter.clearSelection();
            fragment.updateEmptyView(fragment.adapter.getSelectedItems().size());
        }
    }
}
