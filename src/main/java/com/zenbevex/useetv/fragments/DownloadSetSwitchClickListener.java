/*
 * Click handler for the network download switch, based on the stored net permit. A stored 0 goes
 * straight to 1 and the switch is turned on. Any other value opens a confirmation dialog whose
 * buttons go to DownloadSettingOnListener and DownloadSettingOffListener.
 */
package com.zenbevex.useetv.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.zenbevex.useetv.R;

class DownloadSetSwitchClickListener implements View.OnClickListener {
   final DownloadSetFragment fragment;

   DownloadSetSwitchClickListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // When the stored value is 0, 1 (Wi-Fi only) is written with no dialog and the switch goes on.
      if (DownloadSettings.getInstance().getNetPermit() == 0) {
         this.fragment.switchView.setOn(true);
         DownloadSettings.getInstance().setNetPermit(1);
      } else {
         // Unlike the 0 case, nothing is written and the switch is not touched here before the
         // user answers the dialog.
         AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).setTitle(R.string.change_confirm).setMessage(R.string.permit_2G_3G_network_download_confirm).setIcon(R.drawable.ic_launcher).setPositiveButton(R.string.confirm, new DownloadSettingOnListener(this)).setNegativeButton(R.string.common_cancel, new DownloadSettingOffListener(this)).create();
         dialog.show();
      }
   }
}
