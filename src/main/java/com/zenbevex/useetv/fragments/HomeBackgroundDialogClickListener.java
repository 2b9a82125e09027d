/*
 * Moves a first-run guide dialog through its background images on each click, using the fragment's
 * bannerIndex as a shared counter. The index is advanced before it is read, so only values 0 to 2
 * after the increment select an indicatorDrawables entry, and any value above 3 just closes the
 * dialog.
 */
package com.zenbevex.useetv.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

class HomeBackgroundDialogClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final FrameLayout layout;
    final Dialog dialog;

    HomeBackgroundDialogClickListener(final HomeFragment homeFragment, final FrameLayout layout, final Dialog dialog) {
        this.fragment = homeFragment;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Starting from 0, the first click shows drawable 1, the second drawable 2, and the third
        // reaches 3 and closes; drawable 0 is shown only if the index was -1 before the click.
        fragment.bannerIndex++;
        if (fragment.bannerIndex == 0) {
            layout.setBackgroundResource(fragment.indicatorDrawables[fragment.bannerIndex]);
        }else if (fragment.bannerIndex == 1) {
            layout.setBackgroundResource(fragment.indicatorDrawables[fragment.bannerIndex]);
        }else if (fragment.bannerIndex == 2) {
            layout.setBackgroundResource(fragment.indicatorDrawables[fragment.bannerIndex]);
        }else if (fragment.bannerIndex == 3) {
            // At index 3 the guide closes and setFirstToHome(false) keeps it from showing again.
            dialog.dismiss();
            fragment.userSession.setFirstToHome(false);
        } else {
            dialog.dismiss();
        }
    }
}
