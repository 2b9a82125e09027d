/*
 * Called by PurchaseAuthenticator with true when the order popup opens and false when it closes.
 */
package com.talletia.iptvclient.android.baseclient.helper;

public interface ResultListener {

    void onResult(boolean error);

}
