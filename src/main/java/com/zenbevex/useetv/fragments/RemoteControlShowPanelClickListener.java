/*
 * Switches the remote to its right panel, the exact reverse of the hide-panel listener: the left
 * panel and the page-down button are hidden, and the right panel and the page-up button are shown.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * 显示右侧遥控板
 */
class RemoteControlShowPanelClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteControlShowPanelClickListener(final RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageUpButton.setVisibility(View.VISIBLE);
        fragment.pageDownButton.setVisibility(View.GONE);
        fragment.leftPanel.setVisibility(View.GONE);
        fragment.rightPanel.setVisibility(View.VISIBLE);
    }
}
