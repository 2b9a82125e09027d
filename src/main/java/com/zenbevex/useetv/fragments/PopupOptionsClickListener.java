/*
 * When a movie is loaded, opens a RatingPopup starting at rating 0 and shows it dimmed against the
 * back button layout; with no movie the click does nothing.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.popup.RatingPopup;

class PopupOptionsClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;

    PopupOptionsClickListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.movie != null) {
            // Rating changes go to a ProgressChangeListener built around this listener.
            RatingPopup popup = new RatingPopup(fragment.getActivity(), 0.0f, new ProgressChangeListener(this));
            popup.showDimmed(fragment.backButtonLayout);
        }
    }
}
