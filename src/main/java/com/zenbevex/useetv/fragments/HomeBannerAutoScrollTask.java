/*
 * Advances HomeFragment's banner gallery one step every five seconds by sending it a right-arrow
 * key press, then posting itself again on the fragment's handler.
 */
package com.zenbevex.useetv.fragments;

import android.view.KeyEvent;

import com.talletia.iptvclient.android.androidsdk.ui.GalleryEx;

/**
 * Runnable that scrolls the banner gallery of HomeFragment and reschedules itself.
 */
class HomeBannerAutoScrollTask implements Runnable {
    final HomeFragment fragment;

    HomeBannerAutoScrollTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // While the user is touching the banner, the task neither scrolls nor reposts itself, so
        // the cycle stays stopped until something posts it again.
        if (!fragment.touchDown) {
            if (fragment.bannerGallery == null) {
                fragment.bannerGallery = new GalleryEx(fragment.getActivity());
            }
            // With one banner or none there is nothing to move to.
            if (fragment.bannerList.size() > 1) {
                fragment.bannerGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            }
            // Removing pending copies first keeps a single run scheduled, so repeated runs do not
            // stack up.
            fragment.autoScrollHandler.removeCallbacks(fragment.autoScrollTask);
            fragment.autoScrollHandler.postDelayed(fragment.autoScrollTask, 5000L);
        }
    }
}
