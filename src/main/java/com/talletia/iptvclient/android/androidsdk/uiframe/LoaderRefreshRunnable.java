/*
 * Wraps a CommonListDataLoader so a load can be started by posting or scheduling this runnable;
 * run only calls onLoadStart.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

class LoaderRefreshRunnable
  implements Runnable
{
  final CommonListDataLoader loader;
  
  LoaderRefreshRunnable(CommonListDataLoader paramCommonListDataLoader)
  {
    this.loader = paramCommonListDataLoader;
  }
  
  public void run()
  {
    this.loader.onLoadStart();
  }
}
