package com.zenbevex.useetv.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

/**
 * Opens a confirmation dialog only when the store path type is not 1. Otherwise the click does
 * nothing.
 */
class DownloadClearClickListener implements View.OnClickListener {
   final DownloadSetFragment fragment;

   DownloadClearClickListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      if (DownloadSettings.getInstance().getStorePathType() != 1) {
         // The negative button has no listener, so it only closes the dialog.
         AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).setTitle(2131427855).setMessage(2131427859).setIcon(2130837735).setPositiveButton(2131427737, new DialogConfirmListener(this)).setNegativeButton(2131427335, null).create();
         dialog.show();
      }
   }
}
