/*
 * On click, loads the full new-series list in HomeFragment when it has entries, then hides the
 * title bar, shows the secondary bar, closes the side menu and uses the new-series title text as
 * the heading.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

/**
 * OnClickListener for HomeFragment.
 */
class HomeSeriesTabClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeSeriesTabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty list skips loading, but the bar switch below still runs.
        if (fragment.newSeriesList.size() != 0) {
            fragment.loadTvodNewMore();
        } else {
            if (fragment.dynamicAdapter != null && fragment.newSeriesList.size() != 0) {
                fragment.dynamicAdapter.setItems(fragment.newSeriesList);
                fragment.dynamicAdapter.notifyDataSetChanged();
            }
        }
        fragment.titleBar.setVisibility(View.GONE);
        fragment.secondaryBar.setVisibility(View.VISIBLE);
        ((MainActivityNew) fragment.getActivity()).hideSideMenu();
        fragment.secondaryBarText.setText(fragment.seriesNewTitle.getText());
    }
}
