/*
 * Closes a showing BasePopupWindow on the back key, then calls its dismissListener if one is set.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the popup window on the back key.
 */
class PopupBackKeyListener implements View.OnKeyListener {
    final BasePopupWindow popupWindow;

    PopupBackKeyListener(BasePopupWindow wd)
    {
        popupWindow = wd;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (popupWindow.dismissListener != null) {
                popupWindow.dismissListener.onDismiss(popupWindow);
            }
            // Returning true consumes the event; other keys, or back while the popup is already
            // hidden, return false and pass on.
            return true;
        }
        return false;
    }
}
