/*
 * Pair of callbacks a dialog user implements to hear a confirm or a cancel choice.
 */
package com.talletia.iptvclient.android.baseclient.popup;

public interface DialogActionListener
{
    void onConfirm();
    
    void onCancel();
}
