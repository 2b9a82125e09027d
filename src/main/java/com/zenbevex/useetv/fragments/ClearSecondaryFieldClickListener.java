/*
 * Empties the registration fragment's secondary input field when its clear control is clicked. The
 * listener keeps no state besides the fragment reference.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ClearSecondaryFieldClickListener implements View.OnClickListener {
    final RegisterNewAccountFirstFragment fragment;

    ClearSecondaryFieldClickListener(RegisterNewAccountFirstFragment registernewfirstfragment) {
        super();
        fragment = registernewfirstfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.secondaryField.setText("");
    }
}
