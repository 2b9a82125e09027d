package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ZBar's inactivity timer: finishes the scan screen after five minutes without a
 * scan. onActivity() restarts the count, shutdown() stops it.
 */
public final class InactivityTimer {
    private static final long TIMEOUT_MILLIS = 5 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, TIMEOUT_MILLIS);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
