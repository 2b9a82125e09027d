/*
 * Switches the remote to its left panel: the right panel and the page-up button are hidden, and
 * the left panel and the page-down button are shown, the reverse of the show-panel listener.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * 隐藏右侧遥控板
 */
class RemoteControlHidePanelClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteControlHidePanelClickListener(final RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageUpButton.setVisibility(View.GONE);
        fragment.pageDownButton.setVisibility(View.VISIBLE);
        fragment.leftPanel.setVisibility(View.VISIBLE);
        fragment.rightPanel.setVisibility(View.GONE);
    }
}
