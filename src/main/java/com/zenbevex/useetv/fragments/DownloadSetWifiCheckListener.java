/*
 * Writes the Wi-Fi permit download setting from a checkbox: 0 when checked, 1 when unchecked. Both
 * branches take the same settings singleton and differ only in the value.
 */
package com.zenbevex.useetv.fragments;

import android.widget.CompoundButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadSetWifiCheckListener implements CompoundButton.OnCheckedChangeListener {
   final DownloadSetFragment fragment;

   DownloadSetWifiCheckListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
      DownloadSettings instance;
      int n;
      if (isChecked) {
         instance = DownloadSettings.getInstance();
         n = 0;
      } else {
         instance = DownloadSettings.getInstance();
         n = 1;
      }

      // A single write per change, made after the branch has picked the value.
      instance.setWifiPermit(n);
   }
}
