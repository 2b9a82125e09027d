/*
 * Second click handler that does nothing. It holds a reference to the share fragment without using
 * it.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ShareNoopSecondClickListener implements View.OnClickListener {
  final ShareFragment fragment;
  ShareNoopSecondClickListener(ShareFragment f)
  {
      fragment = f;
  }
  
      public void onClick(View noop) {
            // Intentionally does nothing.
          }
}
