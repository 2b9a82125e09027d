/*
 * Same body as LoaderRefreshRunnable: run calls the loader's onLoadStart, so a retry goes through
 * the same start path as a fresh load.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

class LoaderRetryRunnable
  implements Runnable
{
  final CommonListDataLoader loader;
  
  LoaderRetryRunnable(CommonListDataLoader paramCommonListDataLoader)
  {
    this.loader = paramCommonListDataLoader;
  }
  
  public void run()
  {
    this.loader.onLoadStart();
  }
}
