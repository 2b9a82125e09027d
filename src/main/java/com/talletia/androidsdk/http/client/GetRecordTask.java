/*
 * Appends a string, encoded as UTF-8, to method + "_" + the current local day as yyyyMMdd + ".txt"
 * inside the given folder, creating the folder first. Subclasses change only the method prefix.
 * Errors are logged and never thrown, so a failed record does not reach the code that queued it.
 */
package com.talletia.androidsdk.http.client;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends the transcript of one GET call to a file named after the method and the day in the
 * record folder (the DataPath setting), creating the folder when needed.
 */
class GetRecordTask implements Runnable
{
    private final String folder;

    private final String data;

    private final String method;

    GetRecordTask(String folder, String data)
    {
        this(folder, data, "get");
    }

    GetRecordTask(String folder, String data, String method)
    {
        this.folder = folder;
        this.data = data;
        this.method = method;
    }

    @Override
    public void run()
    {
        File dir = new File(folder);
        // When the folder is missing and cannot be made, nothing is written.
        if (!dir.exists() && !dir.mkdirs())
        {
            Logger.warn("RecordTask", "cannot create " + folder);
            return;
        }
        String day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        FileOutputStream out = null;
        try
        {
            // The true flag appends, so all records of one method and day collect in one file.
            out = new FileOutputStream(new File(dir, method + "_" + day + ".txt"), true);
            out.write(data.getBytes("UTF-8"));
        }
        catch (IOException e)
        {
            Logger.warn("RecordTask", "record failed: " + e.getMessage());
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
