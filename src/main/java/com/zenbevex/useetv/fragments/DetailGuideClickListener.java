package com.zenbevex.useetv.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the first-detail guide dialog; the guide is then not shown again.
 */
class DetailGuideClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;
    final Dialog dialog;

    DetailGuideClickListener(DetilMovieNewFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.userManager.setFirstToDetail(false);
    }
}
