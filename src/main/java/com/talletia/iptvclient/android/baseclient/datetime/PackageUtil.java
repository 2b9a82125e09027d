package com.talletia.iptvclient.android.baseclient.datetime;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtil
{
  public static boolean hasInstalledPackage(Context paramContext, String paramString)
  {
    for (PackageInfo localPackageInfo : paramContext.getPackageManager().getInstalledPackages(0)) {
      if ((paramString != null) && (localPackageInfo.packageName.contains(paramString))) {
        return true;
      }
    }
    return false;
  }
}
