/*
 * Click handler that closes the drawer menu by casting the fragment's activity to MainActivityNew;
 * the cast fails if another activity type hosts the fragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class MainMenuClickListener implements View.OnClickListener {
   final DownloadSetFragment fragment;

   MainMenuClickListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      ((MainActivityNew)this.fragment.getActivity()).hideDrawerMenu();
   }
}
