/*
 * When a row is clicked, the name at that position in the popup's serviceNames is stored as
 * selectedItem and returned under extra "name" with result code RESULT_FIRST_USER, then the popup
 * finishes.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a box returns its name to the remote screen.
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final ToastPopwindow popup;

    ServiceItemClickListener(ToastPopwindow popup) {
        this.popup = popup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.selectedItem = popup.serviceNames.get(position);
        popup.setResult(Activity.RESULT_FIRST_USER, new Intent().putExtra("name", popup.selectedItem));
        popup.finish();
    }
}
