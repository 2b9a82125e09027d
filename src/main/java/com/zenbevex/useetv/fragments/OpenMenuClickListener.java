/*
 * On click, hides the drawer menu of the hosting activity. Because of the cast, the fragment must
 * be attached to a MainActivityNew.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class OpenMenuClickListener implements View.OnClickListener {
    final OrderRecordersfragment fragment;

    OpenMenuClickListener(OrderRecordersfragment orderrecordersfragment) {
        super();
        fragment = orderrecordersfragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivityNew) fragment.getActivity()).hideDrawerMenu();
    }
}
