/*
 * Resolves where cache files go, preferring the app's external cache directory and falling back to
 * the internal one. @TargetApi marks the Gingerbread APIs it calls; StorageFileUtil calls
 * getCacheFile only when VersionUtil.hasExternalCacheApi is true.
 */
package com.talletia.iptvclient.android.baseclient.datetime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class CacheDirUtil
{
  public static File getExternalCacheDir(Context paramContext)
  {
    // Can return null, for example while external storage is not mounted, which getCacheFile
    // checks for.
    return paramContext.getExternalCacheDir();
  }
  
  public static File getCacheFile(Context paramContext, String fileName)
  {
    // Internal cache when external storage is unmounted and removable, or has no cache dir
    String cacheDirPath = ((!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) && (isStorageRemovable()))
        || (getExternalCacheDir(paramContext) == null)
        ? paramContext.getCacheDir().getPath()
        : getExternalCacheDir(paramContext).getPath();
    // Only builds the path, parent directory plus separator plus name; no file is created on disk.
    return new File(cacheDirPath + File.separator + fileName);
  }
  
  public static boolean isStorageRemovable()
  {
    // Without the removable-storage API, external storage is assumed removable, so an unmounted
    // card always falls back to the internal cache.
    if (VersionUtil.hasStorageRemovableApi()) {
      return Environment.isExternalStorageRemovable();
    }
    return true;
  }
}
