package com.talletia.iptvclient.android.baseclient.datetime;

import android.content.Context;

import java.io.File;

public class StorageFileUtil
{
  public static File getStorageFile(Context paramContext, String paramString)
  {
    if (VersionUtil.hasExternalCacheApi()) {
      return CacheDirUtil.getCacheFile(paramContext, paramString);
    }
    return new File(paramContext.getCacheDir(), paramString);
  }
}
