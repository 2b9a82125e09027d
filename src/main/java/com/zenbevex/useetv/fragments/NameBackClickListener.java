/*
 * Back-button handler for the rename screen that hides the soft keyboard if it is active and then
 * pops the fragment back stack.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NameBackClickListener implements View.OnClickListener {
    private final STBChangeNameFragment nameFragment;

    NameBackClickListener(STBChangeNameFragment nameFragment) {
        this.nameFragment = nameFragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            // The window token comes from the clicked view, so the keyboard is hidden while that
            // view is still attached, before the pop.
            im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        (nameFragment.getFragmentManager()).popBackStack();
    }
}
