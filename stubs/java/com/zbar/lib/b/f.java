package com.zbar.lib.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ZBar's inactivity timer: finishes the scan screen after five minutes without a
 * scan. a() restarts the count, b() stops it.
 */
public final class f {
    private static final long TIMEOUT_MILLIS = 5 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public f(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        a();
    }

    public void a() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, TIMEOUT_MILLIS);
    }

    public void b() {
        handler.removeCallbacks(finisher);
    }
}
