/*
 * Reports whether any installed package name contains the given text; the match is by substring,
 * so "com.example" also matches "com.example.app". A null name is never matched, so the method
 * returns false after scanning the whole list.
 */
package com.talletia.iptvclient.android.baseclient.datetime;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtil
{
  public static boolean hasInstalledPackage(Context paramContext, String packageName)
  {
    for (PackageInfo localPackageInfo : paramContext.getPackageManager().getInstalledPackages(0)) {
      if ((packageName != null) && (localPackageInfo.packageName.contains(packageName))) {
        return true;
      }
    }
    return false;
  }
}
