/*
 * Click handler on the download settings screen that asks for confirmation before a storage path
 * switch. The dialog opens only when the stored path type is not 1. Confirming runs
 * DialogConfirmListener; cancelling does nothing.
 */
package com.zenbevex.useetv.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.zenbevex.useetv.R;

class DownloadClearClickListener implements View.OnClickListener {
   final DownloadSetFragment fragment;

   DownloadClearClickListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // When the path type is already 1 the click does nothing and no dialog appears.
      if (DownloadSettings.getInstance().getStorePathType() != 1) {
         AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).setTitle(R.string.change_confirm).setMessage(R.string.switch_storage_path_confirm).setIcon(R.drawable.ic_launcher).setPositiveButton(R.string.confirm, new DialogConfirmListener(this)).setNegativeButton(R.string.common_cancel, null).create();
         dialog.show();
      }
   }
}
