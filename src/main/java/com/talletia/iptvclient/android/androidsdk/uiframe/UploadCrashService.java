/*
 * Android Service that keeps one Timer running a CrashUploadTimerTask 3 s after each start and
 * then every 300 s. uploadCrashLogs posts each file in the crash handler's log directory as its
 * own multipart request, with user, app version, terminal type and device fields. It deletes a
 * file once a response comes back. Starting again replaces the timer, and destroying the service
 * cancels it.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;

import com.talletia.androidsdk.http.MultipartBuilder;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpSender;
import com.talletia.androidsdk.stream.DeviceInfo;
import com.talletia.iptvclient.android.androidsdk.log.CrashHandler;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class UploadCrashService extends Service
{
    private static final String TAG = UploadCrashService.class.getSimpleName();
    /**
     * At most one timer exists at a time: onStart replaces it, and onDestroy cancels it and clears
     * it.
     */
    Timer uploadTimer;

    @Override
    public IBinder onBind(final Intent intent)
    {
        // Binding is refused, so the service can only be started.
        return null;
    }

    @Override
    public void onDestroy()
    {
        if (uploadTimer != null)
        {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart(final Intent intent, final int startId)
    {
        // Cancelling the old timer first stops repeated starts from stacking several upload
        // schedules.
        if (uploadTimer != null)
        {
            uploadTimer.cancel();
        }
        uploadTimer = new Timer();
        // The first run comes after 3000 ms, then runs repeat every 300000 ms, which is 5 minutes.
        uploadTimer.schedule(new CrashUploadTimerTask(this), 3000, 300000);
    }

    /**
     * Sends one blocking HTTP request per file, in the order the directory listing returns them.
     */
    final void uploadCrashLogs()
    {
        CrashHandler crashHandler = CrashHandler.getInstance(ConfigManager.getExceptionsPath());
        File logDir = crashHandler.getLogDirectory();
        String uploadLogUrl = ConfigManager.getConfigValue("CrashUploadUrl");
        // With no configured upload URL, nothing is read or deleted.
        if (null == uploadLogUrl)
        {
            return;
        }
        String userId = (String)AppDataStore.getInstance().getValue("userLogin");
        String terminalType =
            (String)AppDataStore.getInstance().getValue("terminalType");
        if (terminalType == null)
        {
            terminalType = "UNKNOW";
        }

        File[] logFiles = logDir.listFiles();
        // listFiles returns null when the directory is missing or unreadable, so such a run does
        // nothing.
        if (logFiles == null)
        {
            return;
        }
        for (File logFile : logFiles)
        {
            MultipartBuilder multipartBuilder = MultipartBuilder.create();
            multipartBuilder.addField("userLogin", userId);
            multipartBuilder.addField("appVersion", getVersionName(this));
            multipartBuilder.addField("terminalType", terminalType);
            multipartBuilder.addField("manufacturer", DeviceInfo.getManufacturer());
            multipartBuilder.addField("model", DeviceInfo.getModel());
            multipartBuilder.addField("osVersion", DeviceInfo.getOsVersion());
            try
            {
                multipartBuilder.addFile("file", logFile);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // A file that cannot be attached is skipped and left on disk for a later run.
                continue;
            }
            String multipartBody = multipartBuilder.build();
            HttpRequest request = new HttpRequest("Post", uploadLogUrl, multipartBody);
            request.addHeader("Content-Type", multipartBuilder.getContentType());
            HttpResponse response = HttpSender.sendRequest(request);
            // Only a null response counts as a failure; any response, whatever its status, leads
            // to deleting the local file.
            if (null == response)
            {
                Logger.error(TAG, "upload crash failed!\n" + multipartBody);
            }
            else
            {
                logFile.delete();
            }
        }
    }

    private String getVersionName(Context ctx)
    {
        // If reading the package info fails, or the version name is empty, the method returns an
        // empty string instead of null.
        String versionName = "";
        try
        {
            PackageInfo pinfo =
                ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionName = pinfo.versionName;
            if (TextUtils.isEmpty(versionName))
            {
                versionName = "";
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return versionName;
    }
}
