/*
 * Puts the favorites page into edit mode with nothing selected.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;

class FavoriteEditListener implements View.OnClickListener {
    final FavoriteNewFragment favoriteFragment;

    FavoriteEditListener(FavoriteNewFragment fragment) {
        favoriteFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        favoriteFragment.editMode = true;
        favoriteFragment.enterEditMode();
        // Resets the select-all toggle so its label offers "all" again, matching the cleared
        // selection below.
        favoriteFragment.allSelected = false;
        favoriteFragment.selectToggleView.setText(favoriteFragment.getResources().getString(R.string.play_record_all));
        favoriteFragment.adapter.clearSelectedItems();
        // Called after the clear, so the count shown is normally 0.
        favoriteFragment.updateCount(favoriteFragment.adapter.getSelectedItems().size());
    }
}
