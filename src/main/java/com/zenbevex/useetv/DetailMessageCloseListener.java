/*
 * Closes the detail message screen: it hides any dialog through the activity's handler, if one
 * exists, and then finishes the activity.
 */
package com.zenbevex.useetv;

import android.view.View;

class DetailMessageCloseListener implements View.OnClickListener {
    final DetilMessageWebViewActivity activity;

    DetailMessageCloseListener(DetilMessageWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.handler != null) {
            this.activity.handler.hideDialog();
        }
        this.activity.finish();
    }
}
