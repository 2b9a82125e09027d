/*
 * Holds a product list row's button and three text views, plus the adapter that created it.
 */
package com.zenbevex.useetv.fragments;

import android.widget.Button;
import android.widget.TextView;

class MovieViewHolder
{
    Button actionButton;
    TextView ratingView;
    TextView subtitleView;
    TextView titleView;
    final ProductListAdapter owner;

     MovieViewHolder(ProductListAdapter productlistadapter)
    {
        owner = productlistadapter;
    }
}
