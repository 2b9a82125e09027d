package com.talletia.iptvclient.android.baseclient.datetime;

import android.os.Build;

/**
 * Which storage calls the running Android version has.
 */
public class VersionUtil
{
  /** Context.getExternalCacheDir, from API 8. */
  public static boolean hasExternalCacheApi()
  {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
  }

  /** Environment.isExternalStorageRemovable, from API 9. */
  public static boolean hasStorageRemovableApi()
  {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
  }
}
