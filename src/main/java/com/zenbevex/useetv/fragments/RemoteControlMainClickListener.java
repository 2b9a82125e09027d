/*
 * Closes the drawer menu when the main area is clicked; the cast requires the host activity to be
 * MainActivityNew.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class RemoteControlMainClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteControlMainClickListener(final RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 点击空白关闭菜单
        ((MainActivityNew) fragment.getActivity()).hideDrawerMenu();
    }
}
