/*
 * Installs a process-wide uncaught-exception handler that writes a timestamped crash report and
 * then ends the process. getInstance creates one shared object, and its constructor stores the log
 * path in a static field. attach then records package details from the Context, saves the previous
 * default handler, registers this object and creates the log directory. On a crash,
 * uncaughtException runs the optional callback first. saveCrashLog then writes device details, the
 * /proc memory and CPU listings and the stack trace into one file. attach must run before a crash,
 * or this handler is never invoked.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSdkManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{

    /**
     * The handler that was the default before attach replaced it; stays null until attach runs.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static CrashHandler instance = null;
    /**
     * Set by attach only when logPath is non-empty, so getLogDirectory may return null.
     */
    private File logDirectory;

    private CrashCallback callback = null;

    private String packageName;
    private PackageInfo packageInfo;

    /**
     * Static, so the first constructor call fixes the path for every report. saveCrashLog joins it
     * directly to the file name, so it must end with a separator for files to land inside the
     * directory.
     */
    private static String logPath = null;

    /**
     * The path argument is used only on the first call; later calls return the existing instance
     * and ignore it.
     */
    public static CrashHandler getInstance(final String logDirPath)
    {
        if (null == instance)
        {
            instance = new CrashHandler(logDirPath);
        }

        return instance;
    }

    /**
     * Writes newline-separated sections divided by rows of equals signs. An IOException on out
     * stops the whole block, but failing to read one /proc file only skips that section.
     * writeBytes keeps only the low byte of each char.
     */
    private void writeDeviceInfo(final DataOutputStream out)
    {

        try
        {

            out.writeBytes("\n=========================");
            out.writeBytes("\nAndroid SDK Version: " + AndroidSdkManager.getSdkVersion());
            out.writeBytes("\nModel: " + android.os.Build.MODEL);
            out.writeBytes("\nVersion SDK Level: " + android.os.Build.VERSION.SDK);
            out.writeBytes("\nVersion Release: " + android.os.Build.VERSION.RELEASE);
            // packageName and packageInfo stay null when attach got no Context or the package
            // lookup failed, so these lines are left out.
            if (null != packageName)
            {
                out.writeBytes("\nApp Package: " + packageName);
            }

            if (null != packageInfo)
            {
                out.writeBytes("\nApp VersionCode: " + packageInfo.versionCode);
                out.writeBytes("\nApp VersionName: " + packageInfo.versionName);
            }

            out.writeBytes("\n=========================");
            out.writeBytes("\nDisplayMetrics: " + ConfigManager.getDisplayWidth() + "*"
                    + ConfigManager.getDisplayHeight());
            out.writeBytes("\nBatteryLevel: " + ConfigManager.getBatteryLevel());

            out.writeBytes("\nNativeHeapSize: " + Debug.getNativeHeapSize());
            out.writeBytes("\nNativeHeapAllocatedSize: " + Debug.getNativeHeapAllocatedSize());
            out.writeBytes("\nNativeHeapFreeSize: " + Debug.getNativeHeapFreeSize());

            out.writeBytes("\n=========================");
            try
            {
                // Copies the kernel memory listing line by line; the finally block closes the
                // reader even if writing to out fails midway.
                final FileReader localFileReader = new FileReader("/proc/meminfo");
                final BufferedReader localBufferedReader = new BufferedReader(localFileReader, 2048);
                try
                {
                    String line;
                    while ((line = localBufferedReader.readLine()) != null)
                    {
                        out.writeBytes("\n" + line);
                    }
                }
                finally
                {
                    localBufferedReader.close();
                }
            }
            catch (final IOException e)
            {
                e.printStackTrace();
            }

            out.writeBytes("\n=========================");

            try
            {
                // Same copy loop for the CPU listing, with its own reader and error handling.
                final FileReader localFileReader = new FileReader("/proc/cpuinfo");
                final BufferedReader localBufferedReader = new BufferedReader(localFileReader, 2048);
                try
                {
                    String line;
                    while ((line = localBufferedReader.readLine()) != null)
                    {
                        out.writeBytes("\n" + line);
                    }
                }
                finally
                {
                    localBufferedReader.close();
                }
            }
            catch (final IOException e)
            {
                e.printStackTrace();
            }

            out.writeBytes("\n=========================\n");
        }
        catch (final IOException e)
        {
            e.printStackTrace();
        }

    }

    // Writes the crash report file; reports true for any non-null exception, even if writing failed.
    private boolean saveCrashLog(final Throwable ex)
    {

        if (null == ex)
        {
            return false;
        }

        // The trace goes to standard error first, so it still appears when no file is written.
        ex.printStackTrace();

        {
            final Date date = new Date();
            // Second-level precision gives names of Crash_ plus 14 digits. Two crashes in the same
            // second map to one name, and the second report is then not written.
            final DateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss");
            final String strTime = formatter2.format(date);

            DataOutputStream out = null;
            File logFile = null;
            try
            {
                if (!StringUtils.isEmpty(logPath))
                {
                    logFile = new File(logPath + "Crash_" + strTime + ".txt");
                    // createNewFile returns false for an existing file, which leaves out null and
                    // writes nothing.
                    if (logFile.createNewFile())
                    {
                        out = new DataOutputStream(new FileOutputStream(logFile));
                        writeDeviceInfo(out);
                        // The stack trace follows the device section in the same file.
                        ex.printStackTrace(new PrintStream(out));
                    }
                }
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

                // out is non-null only when the file was created and opened, so only an opened
                // stream is closed.
                if (out != null)
                {
                    try
                    {
                        out.close();
                    }
                    catch (final IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

        }

        return true;
    }

    /**
     * Null until attach runs with a non-empty log path.
     */
    public File getLogDirectory()
    {
        return logDirectory;
    }

    /**
     * The order matters: the previous default handler is read before this object replaces it, so
     * it can still be reached later. A null Context skips the package details but still installs
     * the handler. A second call would read this object itself as the previous handler.
     */
    public void attach(final Context ctx)
    {

        if (null != ctx)
        {

            packageName = ctx.getPackageName();
            try
            {
                packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            }
            catch (final PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

        }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        if (!StringUtils.isEmpty(logPath))
        {
            final File logdirectory = new File(logPath);
            logDirectory = logdirectory;
            // The mkdirs result is ignored; if the directory is missing, createNewFile in
            // saveCrashLog throws and the IOException is caught there.
            logDirectory.mkdirs();
        }
    }

    public void setCallback(final CrashCallback callback)
    {

        this.callback = callback;
    }

    /**
     * Writes the static logPath, so the first getInstance call decides the path for all later
     * reports.
     */
    private CrashHandler(final String logPath)
    {
        CrashHandler.logPath = logPath;

    }

    /**
     * Runs the callback first and ignores its boolean result, then writes the report. saveCrashLog
     * returns false only for a null throwable, which is rejected above. So each non-null crash
     * reaches killProcess, and the saved default handler is not called.
     */
    @Override
    public void uncaughtException(final Thread thread, final Throwable ex)
    {

        if (null == ex)
        {
            Logger.error("uncaughtException", "null == ex");
            return;
        }

        if (null != callback)
        {
            callback.handle(thread, ex);
        }

        if (!saveCrashLog(ex) && null != defaultHandler)
        {
            defaultHandler.uncaughtException(null, ex);
        }
        else
        {

            // Kills this process by its own pid; nothing after this line runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
