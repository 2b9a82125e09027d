/*
 * Callback interface that delivers an integer code and a string result through its one method.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

public interface ResultCallback {
    void onResult(int i, String ret);
}
