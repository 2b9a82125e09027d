/*
 * Callback that receives a status string paired with a code string.
 */
package com.talletia.iptvclient.android.androidsdk;

public interface StatusListener
{
   public abstract void onStatus(String status, String code);
}
