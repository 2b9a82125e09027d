/*
 * Runnable that redraws the player's adapter, reached through the given DlnaDeviceListener, by
 * notifying that its data changed.
 */
package com.talletia.iptvclient.android.baseclient.player;

class AdapterRefreshRunnable
  implements Runnable
{
  final DlnaDeviceListener adapterHolder;
  
  AdapterRefreshRunnable(DlnaDeviceListener adapterHolder)
  {
    this.adapterHolder = adapterHolder;
  }
  
  public void run()
  {
    this.adapterHolder.player.adapter.notifyDataSetChanged();
  }
}
