/*
 * Click handler that passes a press on the first registration step to the fragment's onNextClicked
 * and holds no state.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class RegisterFirstNextClickListener implements View.OnClickListener {
    final RegisterNewAccountFirstFragment fragment;

    RegisterFirstNextClickListener(RegisterNewAccountFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onNextClicked();
    }
}
