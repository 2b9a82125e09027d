/*
 * Sets up process-wide state at startup: androidquery network and image limits, the SDK with INFO
 * logging and a 480x800 reference size, network-state tracking, one toast handler shared by
 * ToastNotifier and ToastHelper, and, in non-debuggable builds, a crash handler writing under the
 * exceptions path. Activities register themselves so onTerminate can finish each one before the
 * process exits.
 */
package com.zenbevex.useetv.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.view.LayoutInflater;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.zenbevex.useetv.StringListPair;
import com.talletia.iptvclient.android.androidsdk.log.CrashCallback;
import com.talletia.iptvclient.android.androidsdk.log.CrashHandler;
import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.player.download.ToastHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSdkManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApp extends Application implements CrashCallback {

  /**
   * The activities.
   */
  private List<Activity> activities = new ArrayList<Activity>();

  /**
   * The inflater.
   */
  private LayoutInflater inflater;

  private StringListPair settings;

  /**
   * The application's log tag.
   */
  private String logTag = "BaseApp";

  /**
   * The application's log level.
   */
  private LogLevel logLevel = LogLevel.TYPE_LOG_LEVEL_INFO;

  private Handler handler;

  /**
   * Any exception while reading the flags is swallowed and reported as false, so onCreate then
   * treats the build as release and attaches the crash handler.
   */
  private boolean isDebuggable() {
    boolean debuggable = false;

    try {
      ApplicationInfo appinfo = getApplicationContext().getApplicationInfo();
      debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    } catch (Exception ex) {

    }

    return debuggable;
  }

  private void createHandler() {
    handler = new ToastHandler(this);
  }

  public StringListPair getSettings() {
    return settings;
  }

  public void registerActivity(Activity activity) {
    activities.add(activity);
  }

  public void unregisterActivity(Activity activity) {
    activities.remove(activity);
  }

  @Override
  public void onCreate() {
    AjaxCallback.setNetworkLimit(8);
    BitmapAjaxCallback.setIconCacheLimit(40);
    BitmapAjaxCallback.setCacheLimit(100);
    BitmapAjaxCallback.setPixelLimit(160000);
    BitmapAjaxCallback.setMaxPixelLimit(2000000);
    AndroidSdkManager.setProcessWaitEnabled(true);
    AndroidSdkManager.initSDK(getApplicationContext());
    logLevel = LogLevel.TYPE_LOG_LEVEL_INFO;
    AndroidSdkManager.setLogLevel(logLevel);
    AndroidSdkManager.setReferenceDisplaySize(480, 800);
    NetworkStateReceiver.initNetworkState(getApplicationContext());
    super.onCreate();
    // Created after super.onCreate on the main thread, so the handler binds to the main looper and
    // toasts sent from other threads show on the UI thread.
    createHandler();
    ToastNotifier.getInstance().setHandler(handler);
    ToastHelper.getInstance().setHandler(handler);
    inflater = LayoutInflater.from(getApplicationContext());

    // getSettings returns null until this runs.
    settings = new StringListPair();

    // Must precede getExceptionsPath below, which depends on these paths.
    ConfigManager.initPaths(getApplicationContext());

    // Crash logs are only written for release builds
    if (!isDebuggable()) {
      String path = ConfigManager.getExceptionsPath() + "SampleCarrier/";
      File dir = new File(path);
      if (!dir.exists()) {
        dir.mkdirs();
      }
      CrashHandler crashHandler = CrashHandler.getInstance(path);
      crashHandler.setCallback(this);
      crashHandler.attach(getApplicationContext());
    }
  }

  @Override
  public void onTerminate() {
    super.onTerminate();

    AndroidSdkManager.destroySDK();

    DownloadTaskMgr.getInstance().release(getApplicationContext());
    for (Activity activity : activities) {
      Logger.debug(logTag, "try try try: " + activity);
      if (null != activity) {
        activity.finish();
      }
    }

    // Android only calls onTerminate in emulated processes; when it runs, SDK and download cleanup
    // happen before the activities are finished and System.exit ends the process.
    System.exit(0);
  }

  @Override
  public boolean handle(Thread thread, Throwable throwable) {
    return false;
  }
}
