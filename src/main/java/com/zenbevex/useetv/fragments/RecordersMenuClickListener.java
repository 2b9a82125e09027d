/*
 * Hides the drawer menu of the activity hosting PurcharseRecordersFragment. At click time the
 * activity must be non-null and a MainActivityNew.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class RecordersMenuClickListener implements View.OnClickListener {
    final PurcharseRecordersFragment fragment;

    RecordersMenuClickListener(PurcharseRecordersFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivityNew activity = (MainActivityNew)this.fragment.getActivity();
        activity.hideDrawerMenu();
    }
}
