/*
 * Click listener that keeps a reference to the ActivityCenterFragment passed in at construction.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ActivityCenterClickListener implements View.OnClickListener {
    final ActivityCenterFragment fragment;

    ActivityCenterClickListener(ActivityCenterFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {
    }
}
