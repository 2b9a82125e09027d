/*
 * Click handler that asks the host activity to hide its drawer menu. It keeps the fragment it was
 * built with and looks up the activity only when a click comes.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class ShareMenuClickListener implements View.OnClickListener {
  final ShareFragment fragment;
  
  ShareMenuClickListener(ShareFragment f)
  {
      fragment = f;
  }
  
          /**
           * The host activity must be MainActivityNew, or this cast throws.
           */
          public void onClick(View openView)
          {
            final MainActivityNew activity =
                (MainActivityNew)fragment.getActivity();
            activity.hideDrawerMenu();
          }
}
