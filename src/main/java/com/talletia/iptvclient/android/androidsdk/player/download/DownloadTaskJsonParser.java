/*
 * Turns one download task's JSON text into a DownloadRecord by copying known keys onto the
 * record's setters, with the two date keys parsed through parseDate. The literal text "null"
 * yields no record; otherwise a record is returned even when parsing fails part-way. The keys in
 * the first block share one try, so one bad value stops the rest of that block. The last five keys
 * each get their own try and fall back to an empty string when absent or unreadable.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * 下载任务解析类，将任务JSON格式解析为任务实体类
 */
public class DownloadTaskJsonParser
{

    /**
     * 下载任务JSON格式解析为任务实体类
     *
     * @param json 任务JSON字符串
     * @return 任务实体，字符串为"null"时返回null
     */
    public static DownloadRecord fromJson(String json)
    {
        // Only the four-character text "null" is treated as no task; any other text goes on to
        // parsing.
        if (!"null".equals(json))
        {
            DownloadRecord downloadTask = new DownloadRecord();
            Log.d("DownloadModule",
                    "Begin to transfer JsonStr To DownloadTask Bean, JsonStr:" + json);
            JSONObject jsonobject = null;
            try
            {
                // If the text is not valid JSON this throws before jsonobject is assigned. It
                // stays null, so every lookup after the catch below throws and takes its
                // empty-string fallback.
                jsonobject = new JSONObject(json);
                // Each key is copied only when present, so absent keys leave the record's
                // defaults. The JSON key and the setter differ in name, e.g. taskID goes to
                // setName and coverPath to setChannel, and callers read the values back through
                // those setters' fields.
                if (jsonobject.has("taskID"))
                {
                    downloadTask.setName(jsonobject.getString("taskID"));
                }
                if (jsonobject.has("coverPath"))
                {
                    downloadTask.setChannel(jsonobject.getString("coverPath"));
                }
                if (jsonobject.has("downloadURL"))
                {
                    downloadTask.setProgramName(jsonobject.getString("downloadURL"));
                }
                if (jsonobject.has("expiredDate"))
                {
                    downloadTask.setEndTime(parseDate(jsonobject.getString("expiredDate")));
                }
                // getInt accepts a number or a numeric string; any other value throws a
                // JSONException that ends this whole block, so every key after it in the block is
                // left unset.
                if (jsonobject.has("sizeAlreadyDownloaded"))
                {
                    downloadTask.setState(jsonobject.getInt("sizeAlreadyDownloaded"));
                }
                if (jsonobject.has("taskAddDate"))
                {
                    downloadTask.setStartTime(parseDate(jsonobject.getString("taskAddDate")));
                }
                if (jsonobject.has("taskDefinition"))
                {
                    downloadTask.setUrl(jsonobject.getString("taskDefinition"));
                }
                if (jsonobject.has("taskStatus"))
                {
                    downloadTask.setProgress(jsonobject.getInt("taskStatus"));
                }
                if (jsonobject.has("videoName"))
                {
                    downloadTask.setPath(jsonobject.getString("videoName"));
                }
                if (jsonobject.has("videoSize"))
                {
                    downloadTask.setSpeed(jsonobject.getInt("videoSize"));
                }
                if (jsonobject.has("isDrm"))
                {
                    downloadTask.setFileName(jsonobject.getString("isDrm"));
                }
                if (jsonobject.has("breakpoint"))
                {
                    downloadTask.setRemark(jsonobject.getString("breakpoint"));
                }
                if (jsonobject.has("advertisecontent"))
                {
                    downloadTask.setExtra(jsonobject.getString("advertisecontent"));
                }
            }
            catch (JSONException e)
            {
                Logger.debug("DownloadModule", "jsonStr to DownloadTaskBean Error!");
                e.printStackTrace();
            }
            // Runs whether or not the block above failed; getString throws when the key is missing
            // or jsonobject is null, and the catch stores an empty string instead.
            try
            {
                downloadTask.setSourceUrl(jsonobject.getString("columnCode"));
            }
            catch (Exception e)
            {
                downloadTask.setSourceUrl("");
            }
            try
            {
                downloadTask.setSourceUrl2(jsonobject.getString("contentCode"));
            }
            catch (Exception e)
            {
                downloadTask.setSourceUrl2("");
            }
            try
            {
                downloadTask.setContentId(jsonobject.getString("actor"));
            }
            catch (Exception e)
            {
                downloadTask.setContentId("");
            }
            try
            {
                downloadTask.setServiceId(jsonobject.getString("director"));
            }
            catch (Exception e)
            {
                downloadTask.setServiceId("");
            }
            try
            {
                downloadTask.setToken(jsonobject.getString("description"));
            }
            catch (Exception e)
            {
                downloadTask.setToken("");
            }
            Logger.debug("DownloadModule", "Finish to transfer JsonStr To DownloadTaskBean");
            return downloadTask;
        }
        else
        {
            return null;
        }
    }

    /**
     *  解析日期字符串，解析失败时返回当前时间
     */
    private static Date parseDate(String ds)
    {
        // A new formatter is made on each call, and the pattern expects year-month-day followed by
        // hours:minutes:seconds. Any parse failure falls back to the current time, so a date key
        // that is present never leaves its field null.
        SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.US);
        Date date;
        try
        {
            date = dataformat.parse(ds);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }
}
