/*
 * Caches the default display's metrics in static state that all callers share, guarded by the
 * class lock.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayMetricsHelper
{
  private static volatile DisplayMetrics metrics = null;
  /**
   * Starts at -1 so it never equals a reported orientation, which forces the first fill.
   */
  private static int orientation = -1;

  // Cached metrics are refreshed when the orientation changes
  public static synchronized DisplayMetrics getDisplayMetrics(Context context)
  {
    int currentOrientation = context.getResources().getConfiguration().orientation;
    if ((metrics == null) || (currentOrientation != orientation))
    {
      // A new object is created instead of refilling the old one, so callers holding earlier
      // metrics keep their old values.
      metrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
      orientation = currentOrientation;
    }
    // Callers get the cached object itself, so any change they make to it is seen by later
    // callers.
    return metrics;
  }
}
