/*
 * Adds or removes the detail fragment's favorite on tap, choosing by its isFavorite flag as it
 * stands at the moment of the tap.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ToggleClickListener implements android.view.View.OnClickListener
{
    final QueryFavoriteCallback owner;

    ToggleClickListener(QueryFavoriteCallback queryfavoritecallback)
    {
        owner = queryfavoritecallback;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.detailFragment.isFavorite)
            owner.detailFragment.removeFavorite();
        else
            owner.detailFragment.addFavorite();
    }
}
