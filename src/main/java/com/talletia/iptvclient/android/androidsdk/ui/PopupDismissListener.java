package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * Told when the back key closes a BasePopupWindow.
 */
public interface PopupDismissListener
{
    void onDismiss(BasePopupWindow popupWindow);
}
