/*
 * Adapts UploadCrashService to java.util.Timer: each time the timer fires, run calls the service's
 * uploadCrashLogs on the timer's background thread.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import java.util.TimerTask;

class CrashUploadTimerTask
  extends TimerTask
{
  final UploadCrashService service;
  
  CrashUploadTimerTask(UploadCrashService paramUploadCrashService)
  {
    this.service = paramUploadCrashService;
  }
  
  public void run()
  {
    this.service.uploadCrashLogs();
  }
}
