/*
 * Waits for the first global layout of the TV fragment's left tab, then shows the logo image.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final TvFragmentNew tvFragment;
    LayoutVisibilityListener(TvFragmentNew tvFragmentNew) {
        this.tvFragment = tvFragmentNew;
    }

  @Override
  public void onGlobalLayout() {
    // Unregisters itself on the first call, so the logo is shown once rather than on every later
    // layout pass.
    tvFragment.leftTab.getViewTreeObserver()
        .removeGlobalOnLayoutListener(this);
    tvFragment.logoImage.setVisibility(View.VISIBLE);
  }
}
