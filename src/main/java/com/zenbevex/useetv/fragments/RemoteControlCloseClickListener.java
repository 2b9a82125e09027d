/*
 * Closes the remote control screen. It hides the keyboard opened from the search input, removes
 * this fragment and shows the fragment in the base container. It then pops the back stack and
 * makes the side menu visible again.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;

class RemoteControlCloseClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteControlCloseClickListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 收起键盘
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                .getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);

        // 进入主页
        FragmentTransaction fragmentTransaction2 = fragment.getFragmentManager().beginTransaction();
        // The removal and the showing of the base container fragment are in one transaction, so
        // they take effect together on commit.
        fragmentTransaction2.remove(fragment);
        fragmentTransaction2.show(fragment.getFragmentManager().findFragmentById(R.id.base_container));
        fragmentTransaction2.commit();
        fragment.getFragmentManager().popBackStack();
        ((MainActivityNew) fragment.getActivity()).setSideMenuVisible(true);
    }
};
