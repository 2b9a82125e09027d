package com.telvinex.OSMPUtils;

import android.util.Log;

/** Stand-in for the player SDK's log helper: formats its arguments and writes to the Android log. */
public final class voLog {

    private voLog() {
    }

    private static String format(String fmt, Object... args) {
        return args.length == 0 ? fmt : String.format(fmt.replace("%d", "%s"), args);
    }

    public static void d(String tag, String fmt, Object... args) {
        Log.d(tag, format(fmt, args));
    }

    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    public static void e(String tag, String fmt, Object... args) {
        Log.e(tag, format(fmt, args));
    }
}
