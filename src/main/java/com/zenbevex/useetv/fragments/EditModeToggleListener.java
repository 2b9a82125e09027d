/*
 * Switches between selecting all favourites and none on each click. The flipped allSelected flag
 * picks the branch. The label then shows the text for the opposite action, the adapter selects or
 * deselects everything, and the footer is refreshed with the new selection count.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import com.zenbevex.useetv.R;

class EditModeToggleListener implements View.OnClickListener {
    final FavoriteNewFragment fragment;
    EditModeToggleListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allSelected = !fragment.allSelected;
        if (fragment.allSelected) {
            fragment.selectToggleView.setText(fragment.getResources().getString(R.string.favorite_select_null));
            fragment.adapter.selectAll();
            fragment.updateFooterVisibility(fragment.adapter.getSelectedItems().size());
        } else {
            fragment.selectToggleView.setText(fragment.getResources().getString(R.string.favorite_select_all));
            fragment.adapter.deselectAll();
            fragment.updateFooterVisibility(fragment.adapter.getSelectedItems().size());
        }
    }
}
