package com.zenbevex.useetv.fragments;

import android.view.View;

class FavoriteEditClickListener implements View.OnClickListener {
    final FavoriteNewFragment fragment;
    FavoriteEditClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The delete dialog opens only when at least one item is selected; an empty selection is ignored.
        if (fragment.adapter.getSelectedItems().size() != 0) {
            fragment.showDeleteDialog();
        }
    }
}
