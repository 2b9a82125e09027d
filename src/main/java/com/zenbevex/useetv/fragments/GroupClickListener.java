package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A month's header in the order records opens or closes that month.
 */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OrderRecordersNewfragment fragment;

    GroupClickListener(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
