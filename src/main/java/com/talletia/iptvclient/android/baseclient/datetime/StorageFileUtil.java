/*
 * Picks a cache File for a name: through CacheDirUtil's external-or-internal choice when
 * VersionUtil reports the external cache API, otherwise directly in the internal cache directory.
 */
package com.talletia.iptvclient.android.baseclient.datetime;

import android.content.Context;

import java.io.File;

public class StorageFileUtil
{
  public static File getStorageFile(Context paramContext, String fileName)
  {
    if (VersionUtil.hasExternalCacheApi()) {
      return CacheDirUtil.getCacheFile(paramContext, fileName);
    }
    return new File(paramContext.getCacheDir(), fileName);
  }
}
