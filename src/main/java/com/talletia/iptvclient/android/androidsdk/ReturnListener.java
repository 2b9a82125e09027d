/*
 * Listener called either with returned data or with an error code and message.
 */
package com.talletia.iptvclient.android.androidsdk;

public interface ReturnListener
{
  public abstract void onDataReturn(String data);

  public abstract void onFailReturn(int errorCode, String errorMsg);
}
