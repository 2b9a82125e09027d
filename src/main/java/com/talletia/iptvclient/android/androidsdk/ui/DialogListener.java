package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.ViewGroup;

/**
 * DialogListener interface is used to set up respective listener for confirmation dialog.
 */
public interface DialogListener
{
    /**
     * The method of processing confirmed and settled for confirmation dialog
     */
    void onConfirm();

    /**
     * Layout params for the dialog's container, or null
     */
    public ViewGroup.LayoutParams getLayoutParams();

    /**
     * The processing method for canceling the confirmation dialog box
     */
    void onCancel();
}
