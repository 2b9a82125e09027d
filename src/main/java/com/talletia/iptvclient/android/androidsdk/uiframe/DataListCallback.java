/*
 * Contract a paged list's owner implements to say whether a page may load and whether data exists,
 * and to hear page changes.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

public abstract interface DataListCallback
{
  public abstract boolean canLoadPage(int paramInt);
  
  public abstract boolean hasData();
  
  public abstract void onPageChanged(int paramInt);
}
