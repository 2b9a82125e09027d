/*
 * Opens SettingStoragePathFragment over SettingFragment: the transaction hides the settings
 * fragment, adds the new one into the same container under a fixed tag, and records the change on
 * the back stack.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * OnClickListener for SettingFragment that opens the storage path setting.
 */
class SettingStoragePathClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    SettingStoragePathClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the settings fragment's views, and going back reverses
        // both the hide and the add.
        transaction.hide(fragment);
        Fragment storageFragment = new SettingStoragePathFragment();
        transaction.add(fragment.getId(), storageFragment, "SettingStoragePathFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
