/*
 * Handles clicks on the detail view's favorite control. Clicks are ignored until the fragment is
 * ready and has a movie, and a guest user is sent to onGuestClick. For other users, favorited
 * decides whether the favorite is removed or added.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.view.View;

class MovieDetailClickListener implements View.OnClickListener {
    final BaseMovieDetailFragment fragment;

    MovieDetailClickListener(BaseMovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.ready && null != fragment.getMovie()) {
            String username = fragment.userManager.getUserName();
            // getUserName must not return null here, because equals is called on its result.
            if (username.equals(fragment.guestName)) {
                fragment.onGuestClick();
                return;
            }

            if (fragment.favorited) {
                fragment.delFavorite();
            } else {
                fragment.addFavorite();
            }
        }
    }
}
