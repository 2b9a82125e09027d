/*
 * Toggles the series detail fragment between a collapsed and an expanded description. With
 * expandState 0 (collapsed), a click shows the top and bottom expand layouts, swaps the icon to
 * collapse and hides the collapsed view. Any other state resets to 0 and reverses these steps.
 * Clicks are ignored while the fragment reports busy.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;

class ExpandToggleClickListener implements View.OnClickListener {
    final DetailSeriesFragment fragment;

    ExpandToggleClickListener(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isBusy()) {
            if (fragment.expandState == 0) {
                fragment.expandState = 1;
                fragment.expandTopLayout.setVisibility(View.VISIBLE);
                fragment.expandBottomLayout.setVisibility(View.VISIBLE);
                fragment.expandIcon.setImageResource(R.drawable.wondercall_collapse);
                fragment.collapsedView.setVisibility(View.GONE);
                return;
            }
            fragment.expandState = 0;
            fragment.expandTopLayout.setVisibility(View.GONE);
            fragment.expandBottomLayout.setVisibility(View.GONE);
            fragment.expandIcon.setImageResource(R.drawable.wondercall_more);
            // Only the collapse path touches the summary view, making it visible again.
            fragment.summaryView.setVisibility(View.VISIBLE);
            fragment.collapsedView.setVisibility(View.VISIBLE);
        }
    }
}
