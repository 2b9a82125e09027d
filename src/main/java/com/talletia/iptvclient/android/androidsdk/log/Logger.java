/*
 * Filters messages against one process-wide LogLevel and forwards those that pass to
 * android.util.Log. Every writing method ends in debug, info, warn or error, and each of these
 * checks enabled() against the current level before writing. Exceptions take the error path. The
 * level is shared static state that only setLogLevel changes.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Static log helper of the SDK: writes to the Android log, above the level that is set.
 * The short names (d, i, w, e, verbose, warning) are the same calls under the names
 * their callers use.
 */
public class Logger
{
    /**
     * Starts at debug until setLogLevel replaces it.
     */
    private static LogLevel logLevel = LogLevel.TYPE_LOG_LEVEL_DEBUG;

    public static void init(Context context)
    {
        // Writes directly through Log.i, so this line appears whatever level is set.
        Log.i("Logger", "Log level " + logLevel);
    }

    public static void setLogLevel(LogLevel level)
    {
        // A null level is ignored and the previous level stays in effect.
        if (level != null)
        {
            logLevel = level;
        }
    }

    public static LogLevel getLogLevel()
    {
        return logLevel;
    }

    /** Read by AndroidSdkManager.initSDK and handed to ConfigManager.setNetworkType(LogLevel). */
    public static LogLevel getNetworkType()
    {
        return logLevel;
    }

    public static void flush()
    {
    }

    private static boolean enabled(LogLevel level)
    {
        // A message passes when its level's getLevel() is at least that of the set level, so
        // raising the set level drops the lower-numbered calls.
        return level.getLevel() >= logLevel.getLevel();
    }

    public static void debug(String tag, String msg)
    {
        if (enabled(LogLevel.TYPE_LOG_LEVEL_DEBUG))
        {
            // String.valueOf turns a null tag or message into the text "null" rather than passing
            // null to Log.
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg)
    {
        if (enabled(LogLevel.TYPE_LOG_LEVEL_INFO))
        {
            Log.i(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg)
    {
        if (enabled(LogLevel.TYPE_LOG_LEVEL_WARNING))
        {
            Log.w(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg)
    {
        if (enabled(LogLevel.TYPE_LOG_LEVEL_ERROR))
        {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg)
    {
        // Goes to the debug level; there is no separate level for these calls.
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg)
    {
        debug(tag, msg);
    }

    public static void d(String tag, String msg)
    {
        debug(tag, msg);
    }

    public static void i(String tag, String msg)
    {
        info(tag, msg);
    }

    public static void w(String tag, String msg)
    {
        warn(tag, msg);
    }

    public static void warning(String tag, String msg)
    {
        warn(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        error(tag, msg);
    }

    public static void printException(Throwable e)
    {
        if (e != null)
        {
            // The whole stack trace becomes one error entry under the tag "Exception". A null
            // throwable writes nothing.
            error("Exception", Log.getStackTraceString(e));
        }
    }

    public static void logException(Throwable e)
    {
        printException(e);
    }

    public static void exception(Throwable e)
    {
        printException(e);
    }
}
