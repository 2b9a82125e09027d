/*
 * Save-button handler for the rename screen that submits the name and then hides the soft
 * keyboard.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NameSaveClickListener implements View.OnClickListener {
    private final STBChangeNameFragment nameFragment;

    NameSaveClickListener(STBChangeNameFragment nameFragment) {
        this.nameFragment = nameFragment;
    }

    @Override
    public void onClick(View v) {
        // Submission happens before the keyboard is hidden, and hiding is skipped when the input
        // method is not active.
        nameFragment.submitName();
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
