/*
 * Holds one ImageView for a MovieAdapter row, plus the adapter reference.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;

class ImageViewHolder {
   ImageView icon;
   final MovieAdapter outer;

   ImageViewHolder(MovieAdapter adapter) {
      this.outer = adapter;
   }
}
