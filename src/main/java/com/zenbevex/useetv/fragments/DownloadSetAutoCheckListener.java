/*
 * Writes the auto-permit download setting from a checkbox: checked stores 0 and unchecked stores
 * 1, so the stored value is the inverse of the checked state.
 */
package com.zenbevex.useetv.fragments;

import android.widget.CompoundButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadSetAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
   final DownloadSetFragment fragment;

   DownloadSetAutoCheckListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
      if (isChecked) {
         DownloadSettings.getInstance().setAutoPermit(0);
      } else {
         DownloadSettings.getInstance().setAutoPermit(1);
      }
   }
}
