/*
 * On click, loads the full most-viewed series list in HomeFragment when it has entries, then hides
 * the title bar, shows the secondary bar, closes the side menu and uses the prevue title text as
 * the secondary bar heading.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

/**
 * OnClickListener for HomeFragment.
 */
class HomeTabThreeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeTabThreeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With an empty list nothing is loaded, but the bar switch below still runs.
        if (fragment.mostViewedSeriesList.size() != 0) {
            fragment.loadTvodHotMore();
        } else {
            if (fragment.mostViewedSeriesList.size() != 0) {
                if (fragment.dynamicAdapter != null) {
                    fragment.dynamicAdapter.setItems(fragment.mostViewedSeriesList);
                    fragment.dynamicAdapter.notifyDataSetChanged();
                }
            }
        }
        fragment.titleBar.setVisibility(View.GONE);
        fragment.secondaryBar.setVisibility(View.VISIBLE);
        ((MainActivityNew) fragment.getActivity()).hideSideMenu();
        fragment.secondaryBarText.setText(fragment.prevueTitle.getText());
    }
}
