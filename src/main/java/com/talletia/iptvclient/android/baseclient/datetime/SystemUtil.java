/*
 * Small stand-alone device helpers with no shared state: a three-letter language code, recursive
 * file deletion, package-install checks and a network-connected check.
 */
package com.talletia.iptvclient.android.baseclient.datetime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.io.File;

public class SystemUtil
{
  public static String getLanguageCode(Context paramContext)
  {
    // A null context and any language other than Thai map to "eng": "th" gives "tha", while "fr"
    // gives "eng".
    if (paramContext == null) {
      return "eng";
    }
    String language = paramContext.getResources().getConfiguration().locale.getLanguage();
    if ((!StringUtils.isEmpty(language)) && (language.equalsIgnoreCase("th"))) {
      return "tha";
    }
    return "eng";
  }
  
  public static void deleteRecursively(File paramFile)
  {
    // Deletes depth-first, removing children before their directory, because a non-empty directory
    // cannot be deleted. Delete results are ignored, so a failed delete leaves files in place
    // without any signal. A path that is neither a file nor a directory, such as a missing one, is
    // left alone.
    if (paramFile.isFile())
    {
      paramFile.delete();
      return;
    }
    if (paramFile.isDirectory())
    {
      File[] arrayOfFile = paramFile.listFiles();
      // listFiles returns null on an I/O error; either way the directory itself is then deleted
      // directly.
      if ((arrayOfFile == null) || (arrayOfFile.length == 0))
      {
        paramFile.delete();
        return;
      }
      for (int i = 0; i < arrayOfFile.length; i++) {
        deleteRecursively(arrayOfFile[i]);
      }
      paramFile.delete();
    }
  }
  
  public static boolean isPackageInstalled(Context paramContext, String packageName)
  {
    if ((packageName == null) || (TextUtils.isEmpty(packageName))) {
      return false;
    }
    try
    {
      // Success of the lookup is the only signal; GET_UNINSTALLED_PACKAGES also finds packages
      // that were uninstalled but still have their data kept.
      paramContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
      return true;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return false;
  }
  
  public static boolean isNetworkConnected(Context paramContext)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (localConnectivityManager == null) {
      return false;
    }
    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    // All four checks must pass, so an active network that is still connecting yields false.
    return (localNetworkInfo != null) && (localNetworkInfo.isAvailable()) && (localNetworkInfo.isConnected()) && (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED);
  }
}
