/*
 * Keeps downloaded files in an "images" folder under the app's cache directory, one file per URL,
 * named from the URL's hash code and length. getCachedStream downloads a missing file through
 * download, which writes a temporary file and renames it into place. It then calls trim, which
 * deletes the least recently modified files until the folder fits maxBytes. Until init has run,
 * every lookup returns null.
 */
package com.talletia.androidsdk;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache of downloaded files in the app's cache folder, one file per URL. When the folder
 * grows past the size limit, the oldest files go first.
 */
public class CacheManager
{
    private static final String TAG = "CacheManager";

    private static CacheManager instance;

    private File cacheDir;

    /**
     * Default limit of 10 MB, 10485760 bytes.
     */
    private long maxBytes = 10L * 1024 * 1024;

    public static synchronized CacheManager getInstance()
    {
        if (instance == null)
        {
            instance = new CacheManager();
        }
        return instance;
    }

    public void init(Context context)
    {
        cacheDir = new File(context.getCacheDir(), "images");
        if (!cacheDir.exists() && !cacheDir.mkdirs())
        {
            Logger.warn(TAG, "cannot create " + cacheDir);
        }
    }

    /** Size limit of the folder in kilobytes. */
    public void setDiskCacheSize(int kilobytes)
    {
        // Multiplying as long keeps large limits from overflowing int: 20480 KB gives 20971520
        // bytes.
        maxBytes = kilobytes * 1024L;
    }

    /** The cached copy of url, downloaded first when missing; null when it cannot be had. */
    public synchronized InputStream getCachedStream(String url)
    {
        if (cacheDir == null || url == null)
        {
            return null;
        }
        // Hex hash code plus the URL length, so a 30-character URL maps to "<hex>_30".
        File file = new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        try
        {
            if (!file.exists())
            {
                download(url, file);
                trim();
            }
            return new FileInputStream(file);
        }
        catch (IOException e)
        {
            // HTTP, network and file errors all end here and give null.
            Logger.warn(TAG, "load " + url + " failed: " + e.getMessage());
            return null;
        }
    }

    private void download(String url, File file) throws IOException
    {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(40000);
        // The copy goes to a ".tmp" sibling and is renamed only when complete, so an interrupted
        // download never leaves a truncated file that a later call would take as cached.
        File tmp = new File(file.getPath() + ".tmp");
        try
        {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            try
            {
                OutputStream out = new FileOutputStream(tmp);
                try
                {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0)
                    {
                        out.write(buffer, 0, n);
                    }
                }
                finally
                {
                    out.close();
                }
            }
            finally
            {
                in.close();
            }
            if (!tmp.renameTo(file))
            {
                throw new IOException("cannot store " + file);
            }
        }
        finally
        {
            conn.disconnect();
            // After a successful rename the temporary file is already gone and this does nothing;
            // after a failure it removes the partial copy.
            tmp.delete();
        }
    }

    private void trim()
    {
        File[] files = cacheDir.listFiles();
        if (files == null)
        {
            return;
        }
        long total = 0;
        for (File f : files)
        {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>()
        {
            @Override
            public int compare(File a, File b)
            {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Deletes oldest first until the total fits: with a 10 MB limit and three 4 MB files, the
        // oldest goes and 8 MB remain.
        for (int i = 0; i < files.length && total > maxBytes; i++)
        {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
