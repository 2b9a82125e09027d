/*
 * Dialog button handler that opens MessageCenterActivity, unless the activity reports the
 * operation as too frequent, in which case the tap is ignored.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;
import android.content.Intent;

class OpenMessageCenterListener implements DialogInterface.OnClickListener {
    final MainActivityNew activity;

    OpenMessageCenterListener(MainActivityNew activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isOperationTooFrequent()) {
            activity.startActivity(new Intent(activity, new MessageCenterActivity().getClass()));
        }
    }
}
