package com.zenbevex.useetv.fragments;

import android.view.View;


import java.util.ArrayList;

class DynamicColumnClickListener implements View.OnClickListener {
    final DynamicColumnFragment fragment;
    final int index;
    final ArrayList list;

    DynamicColumnClickListener(DynamicColumnFragment frag, int col, ArrayList list) {
        this.fragment = frag;
        this.index = col;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // index must still be valid in fragment.columns at tap time; those entries are ErrorInfo
        // and are rebuilt on each column load.
        fragment.resultCallback.onListLoaded(fragment.columns.get(index), list);
    }
}
