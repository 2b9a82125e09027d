/*
 * Opens the storage settings screen. A new DownloadSetStorageFragment, tagged
 * "downloadSetStorageFragment", replaces content in the container whose id is this fragment's id.
 * The transaction is added to the back stack, so back returns to this screen.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class StorageOpenClickListener implements View.OnClickListener {
   final DownloadSetFragment fragment;

   StorageOpenClickListener(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      DownloadSetStorageFragment storageFragment = new DownloadSetStorageFragment();
      FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
      transaction.replace(this.fragment.getId(), storageFragment, "downloadSetStorageFragment");
      transaction.addToBackStack(null);
      transaction.commit();
   }
}
