/*
 * Empties the registration fragment's primary input field when its clear control is clicked. The
 * listener keeps no state besides the fragment reference.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ClearPrimaryFieldClickListener implements View.OnClickListener {
    final RegisterNewAccountFirstFragment fragment;

    ClearPrimaryFieldClickListener(RegisterNewAccountFirstFragment registernewfirstfragment) {
        super();
        fragment = registernewfirstfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.primaryField.setText("");
    }
}
