package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Application;

import com.talletia.iptvclient.android.androidsdk.log.CrashCallback;
import com.talletia.iptvclient.android.androidsdk.log.CrashHandler;

/**
 * the class used for base application.
 *
 */
public class BaseApplication extends Application implements CrashCallback {
    /**
     * Handle application exception.</br>
     * 
     * @param thread the thread which caused the exception.
     * @param exception exception
     * @return the result of handleUncaughtException.
     */
    @Override
    public boolean handle(Thread thread, Throwable exception) {
        // Returns whatever handleUncaughtException returns; that method returns false unless a
        // subclass overrides it.
        if (handleUncaughtException(thread, exception)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * handle UncaughtException.
     * @param thread thread
     * @param exception exception
     * @return true or false
     */
    public boolean handleUncaughtException(Thread thread, Throwable exception) {
        return false;
    }

    /**
     * onCreate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Paths are initialized first because the crash handler is built with the exceptions path.
        ConfigManager.initPaths(getApplicationContext());
        CrashHandler crashHandler = CrashHandler
                .getInstance(ConfigManager.getExceptionsPath());
        // The callback is set before attach, so a crash reported after attaching reaches handle.
        crashHandler.setCallback(this);
        crashHandler.attach(getApplicationContext());
    }

    /**
     * onTerminate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
