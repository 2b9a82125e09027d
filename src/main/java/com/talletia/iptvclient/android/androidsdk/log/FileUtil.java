/*
 * Static helpers for file sizes, existence checks and writing text or bytes. Most report failure
 * through a boolean or a small integer code rather than by throwing. Each appendText overload
 * leads to the File-and-charset version, which creates missing parents and the file, then appends
 * the encoded text. writeTextIfAbsent reuses it for first-time writes. writeBytes calls
 * ensureFileExists to prepare the path and then overwrites the file.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;


public class FileUtil
{

    private static final String TAG = "FileUtil";

    private FileUtil()
    {

    }

    /**
     * Sums file lengths in bytes by recursing into directories. A missing path logs a warning and
     * counts as zero. Example: a directory with files of 100 and 250 bytes and one empty
     * subdirectory gives 350.0. A null file throws NullPointerException at exists.
     */
    public static double computeSize(final File file)
    {
        double size = 0.0f;

        if (file.exists())
        {
            if (file.isDirectory())
            {
                final File[] subFiles = file.listFiles();
                // listFiles returns null when the directory cannot be read; an empty array is used
                // then, so it adds nothing.
                for (final File ele : subFiles != null ? subFiles : new File[0])
                {
                    size += computeSize(ele);
                }
            }
            else
            {
                size = file.length();
            }
        }
        else
        {
            Log.w(TAG, "File not exist:" + file.getAbsolutePath());
        }

        return size;

    }

    public static int appendText(final File file, final String text) throws IOException
    {
        // A null charset means the platform default encoding.
        return appendText(file, text, null);
    }

    // Returns 0 on success, 3 for empty text, 4 for a null file.
    public static int appendText(final File file, final String text, final String charset) throws IOException
    {
        if (null == file)
        {
            return 4;
        }

        // Empty text returns before any file is created, so nothing appears on disk.
        if (StringUtils.isEmpty(text))
        {
            return 3;
        }

        // The results of mkdirs and createNewFile are ignored; a failure shows up as the
        // FileNotFoundException thrown when the stream is opened.
        if (!file.exists())
        {
            final File dir = file.getParentFile();
            if (dir != null && !dir.exists())
            {
                dir.mkdirs();
            }

            file.createNewFile();
        }

        FileOutputStream writer = null;
        // Append mode keeps the existing content.
        writer = new FileOutputStream(file, true);
        byte[] data = null;
        if (null != charset)
        {
            try
            {
                // An unknown charset name falls back to UTF-8.
                data = text.getBytes(charset);
            }
            catch (final UnsupportedEncodingException e1)
            {
                try
                {

                    data = text.getBytes("utf-8");
                }
                catch (final UnsupportedEncodingException e2)
                {

                }
            }
        }

        // Reached with a null charset, or when both named encodings were rejected.
        if (null == data)
        {
            data = text.getBytes();
        }

        try
        {
            writer.write(data);
        }
        finally
        {
            writer.close();
        }
        return 0;
    }

    public static int appendText(final String filePath, final String text) throws IOException
    {
        return appendText(filePath, text, null);
    }

    // Returns 2 for an empty path, otherwise the codes of appendText(File, String, String).
    public static int appendText(final String filePath, final String text, final String charset) throws IOException
    {
        // The path is checked first, so an empty path returns 2 even when the text is also empty.
        if (StringUtils.isEmpty(filePath))
        {
            return 2;
        }

        if (StringUtils.isEmpty(text))
        {
            return 3;
        }

        return appendText(new File(filePath), text, charset);
    }

    public static boolean fileExists(final String filePath)
    {
        if (StringUtils.isEmpty(filePath))
        {
            return false;
        }

        return new File(filePath).exists();
    }

    /**
     * Returns true when the path already existed or creation was tried. An existing directory
     * counts as success even when a file was asked for. Only an IOException from createNewFile
     * makes the result false.
     */
    public static boolean ensureFileExists(final String path, final boolean isDirectory)
    {

        boolean result = false;
        if (path == null)
        {
            return result;
        }

        if (!isDirectory && "".equals(path))
        {
            return result;
        }

        final File file = new File(path);
        if (!file.exists())
        {
            if (isDirectory)
            {
                file.mkdirs();
            }
            else
            {
                final File parentDirectory = file.getParentFile();
                // A null parent means a bare name resolved against the working directory;
                // otherwise the parent is created only when missing.
                if (parentDirectory == null || parentDirectory.exists() || parentDirectory.mkdirs())
                {
                    try
                    {
                        file.createNewFile();
                    }
                    catch (final IOException e)
                    {
                        e.printStackTrace();
                        return result;
                    }
                }
            }
        }

        result = true;
        return result;
    }

    /**
     * Replaces the whole file with bytes. Returns false for null arguments, for a path that cannot
     * be prepared, or on an I/O error. Example: writing three bytes over a ten-byte file leaves a
     * three-byte file.
     */
    public static boolean writeBytes(final String filePath, final byte[] bytes)
    {
        boolean result = false;
        if (filePath == null)
        {
            return result;
        }

        if (bytes == null)
        {
            return result;
        }

        if (!ensureFileExists(filePath, false))
        {
            return result;
        }

        FileOutputStream os = null;
        try
        {
            os = new FileOutputStream(filePath);
            os.write(bytes);
            // The finally block still closes the stream after this return.
            return true;
        }
        catch (final FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (final IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (os != null)
            {
                try
                {
                    os.close();
                }
                catch (final IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static int writeTextIfAbsent(final File file, final String text) throws IOException
    {
        return writeTextIfAbsent(file, text, null);
    }

    // Returns 0 when written, 1 if the file already exists, 3 for empty text, 4 for a null file.
    public static int writeTextIfAbsent(final File file, final String text, final String charset) throws IOException
    {
        if (null == file)
        {
            return 4;
        }

        if (StringUtils.isEmpty(text))
        {
            return 3;
        }

        if (file.exists())
        {
            return 1;
        }

        // Its result is dropped: a null file and empty text are excluded above, so appendText here
        // either returns 0 or throws.
        appendText(file, text, charset);
        return 0;
    }

    // Returns 0 if the file exists, otherwise 8.
    public static int getFileStatus(final String filePath)
    {

        if (StringUtils.isEmpty(filePath))
        {
            return 8;
        }

        final File fileHandle = new File(filePath);

        if (!fileHandle.exists())
        {
            return 8;
        }

        return 0;
    }

    public static boolean isLocalPath(final String path)
    {
        return ((null != path && path.startsWith("file://")) || (null != path && !path.startsWith("http://")
                && !path.startsWith("https://") && !path.startsWith("http")));
    }

}
