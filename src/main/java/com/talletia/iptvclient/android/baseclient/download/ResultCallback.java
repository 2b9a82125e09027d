/*
 * Callback reporting a string result for the item at a given position.
 */
package com.talletia.iptvclient.android.baseclient.download;

public interface ResultCallback {
    public void updateItem(int position, String result);

}
