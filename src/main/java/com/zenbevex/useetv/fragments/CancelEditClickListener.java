/*
 * On a click, leaves favourites edit mode: it clears the fragment's editMode flag, calls
 * exitEditMode, then deselects every adapter item.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class CancelEditClickListener implements View.OnClickListener {
    final FavoriteNewFragment fragment;
    CancelEditClickListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editMode = false;
        fragment.exitEditMode();
        fragment.adapter.deselectAll();
    }
}
