/*
 * Contract for item-level list events: whether the list is empty, whether an index holds a valid
 * item, and which index was selected.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

public abstract interface DataListListener
{
  public abstract boolean isEmpty();
  
  public abstract boolean isItemValid(int paramInt);
  
  public abstract void onItemSelected(int paramInt);
}
