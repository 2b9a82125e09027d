/*
 * Click handler that puts the download settings fragment into mode 1 through setMode.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadSetResetClickListener implements View.OnClickListener {
   final DownloadSetFragment fragment;

   DownloadSetResetClickListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      this.fragment.setMode(1);
   }
}
