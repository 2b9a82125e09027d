/*
 * Hides the drawer menu of the host activity, which must be a MainActivityNew. Nothing happens
 * once the fragment is detached and getActivity returns null.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class MenuClickListener implements View.OnClickListener {
    final Fragment fragment;

    MenuClickListener(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(this.fragment.getActivity() != null) {
            ((MainActivityNew) this.fragment.getActivity()).hideDrawerMenu();
        }
    }
}
