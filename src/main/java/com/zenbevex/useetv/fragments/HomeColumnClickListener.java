/*
 * Opens the full list of one dynamic column: on click, loads more for the column code at the
 * stored index with the given list, switches from the title bar to the secondary bar, hides the
 * side menu and shows the column name as heading.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

import java.util.ArrayList;

/**
 * OnClickListener for the "more" action of a dynamic column row in HomeFragment.
 */
class HomeColumnClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final int index;
    final ArrayList list;

    HomeColumnClickListener(HomeFragment fragment, int index, ArrayList list) {
        this.fragment = fragment;
        this.index = index;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // index is looked up in the fragment's current column list at click time, so it must still
        // be in range after the columns are reloaded.
        fragment.loadDynamicMore(fragment.dynamicColumnList.get(index).getFirst(), list);
        fragment.titleBar.setVisibility(View.GONE);
        fragment.secondaryBar.setVisibility(View.VISIBLE);
        ((MainActivityNew) fragment.getActivity()).hideSideMenu();
        fragment.secondaryBarText.setText(fragment.dynamicColumnList.get(index).getSecond());
    }
}
