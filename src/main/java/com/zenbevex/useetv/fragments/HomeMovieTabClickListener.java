/*
 * On click, loads the full new-movies list in HomeFragment when it has entries, then hides the
 * title bar, shows the secondary bar, closes the side menu and uses the channel title text as the
 * heading.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

/**
 * OnClickListener for HomeFragment.
 */
class HomeMovieTabClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeMovieTabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty list skips loading, but the bar switch below still runs.
        if (fragment.newMoviesList.size() != 0) {
            fragment.loadMovieNewMore();
        } else {
            if (fragment.dynamicAdapter != null && fragment.newMoviesList.size() != 0) {
                fragment.dynamicAdapter.setItems(fragment.newMoviesList);
                fragment.dynamicAdapter.notifyDataSetChanged();
            }
        }

        fragment.titleBar.setVisibility(View.GONE);
        fragment.secondaryBar.setVisibility(View.VISIBLE);
        ((MainActivityNew) fragment.getActivity()).hideSideMenu();
        fragment.secondaryBarText.setText(fragment.channelTitle.getText());
    }
}
