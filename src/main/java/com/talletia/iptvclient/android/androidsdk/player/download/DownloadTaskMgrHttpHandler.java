/*
 * Receives result messages for download operations and applies them to the shared task lists of a
 * DownloadTaskMgrHttp. Each message's what selects the operation, arg1 carries the service result
 * code, and obj carries a task id, a task list or a response object depending on the case. Most
 * branches change downloadingTasks or downloadedTasks first and then call notifyUi with a UI code,
 * so the screen reflects the new lists; some branches only log or show a toast. Because a Handler
 * processes its messages one at a time, list changes made by different cases never interleave with
 * each other.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.response.ListResponse;
import com.talletia.iptvclient.android.androidsdk.operation.download.proxy.http.response.TaskDetailResponse;
import com.talletia.iptvclient.android.androidsdk.operation.download.proxy.http.response.TaskResultResponse;

/**
 * 下载消息处理类
 */
class DownloadTaskMgrHttpHandler extends Handler
{
    /**
     * Manager whose downloadingTasks, downloadedTasks and urlChanged fields are read and changed
     * directly by the cases below.
     */
    final DownloadTaskMgrHttp taskMgr;

    DownloadTaskMgrHttpHandler(DownloadTaskMgrHttp taskmgr)
    {
        // The no-argument Handler constructor binds to the looper of the thread that constructs
        // this object, so messages are handled on that thread.
        super();
        this.taskMgr = taskmgr;
    }

    @Override
    public void handleMessage(final Message msg)
    {
        int msgcode = msg.what; // 消息码
        Logger.debug("DownloadTaskMgr", "msgcode = " + msgcode);
        switch (msgcode)
        {
        // Code 11001 carries no result; it only asks the manager to start its worker.
        case 11001:
            taskMgr.startWorker();
            break;
        // Result of a download request. Code 0 marks the task named by obj as state 3, or every
        // downloading task when StringUtils.isEmpty reports the id empty; 1 marks only the named
        // task; 2 drops the named task from the downloading list.
        case 50001:
        {
            String videoid = (String) msg.obj; // 视频ID
            Logger.debug("DownloadTaskMgr", "videoid =" + videoid);
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode); // 服务请求结果码
            if (0 == returncode)
            {
                if (!StringUtils.isEmpty(videoid))
                {
                    // Stops at the first task whose name matches, so only one entry changes even
                    // if names repeat.
                    for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                        if (StringUtils.isEqual(videoid, taskMgr.downloadingTasks.get(i).getTaskName())) {
                            taskMgr.downloadingTasks.get(i).setState(3);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < taskMgr.downloadingTasks.size(); i++)
                        taskMgr.downloadingTasks.get(i).setState(3);
                }
                taskMgr.notifyUi(9, "");
                ToastHelper.getInstance().showMessage("File Downloading");
            } else if (1 == returncode) {
                for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                    if (StringUtils.isEqual(videoid, taskMgr.downloadingTasks.get(i).getTaskName())) {
                        taskMgr.downloadingTasks.get(i).setState(3);
                        break;
                    }
                }
                ToastHelper.getInstance().showMessage("File Downloading");
                taskMgr.notifyUi(9, "");
            } else if (2 == returncode) {
                for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                    // Unlike the loop above this one does not break, so later entries are checked
                    // as well. videoid must not be null here, since equals is called on it.
                    if (videoid.equals(taskMgr.downloadingTasks.get(i).getTaskName()))
                        taskMgr.downloadingTasks.remove(i);
                }
                // UI code 2 with the id reports a removed task. Elsewhere codes 9 and 8 follow the
                // state 3 and state 1 updates and carry an empty id.
                taskMgr.notifyUi(2, videoid);
            } else {
                Logger.error("DownloadTaskMgr", "downloadvideo failed! ");
            }
            break;
        }
        case 50003:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (0 == returncode)
                taskMgr.notifyUi(0, "");
            else
                Logger.error("DownloadTaskMgr", "Deletefile Failed");
            break;
        }
        // Result of a stop request. Codes 0 and 1 both set the named task, or all tasks when the
        // id is empty, to state 1 and differ only in the toast text; 2 removes the task as in the
        // download case.
        case 50004:
        {
            String videoid = (String) msg.obj;
            Logger.debug("DownloadTaskMgr", "videoid =" + videoid);
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode); // 服务请求结果码
            if ((0 == returncode) || (1 == returncode))
            {
                if (!StringUtils.isEmpty(videoid))
                {
                    for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                        if (StringUtils.isEqual(videoid, taskMgr.downloadingTasks.get(i).getTaskName())) {
                            taskMgr.downloadingTasks.get(i).setState(1);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < taskMgr.downloadingTasks.size(); i++)
                        taskMgr.downloadingTasks.get(i).setState(1);
                }
                taskMgr.notifyUi(8, "");
                if (0 == returncode)
                    ToastHelper.getInstance().showMessage("File Downloading stopped");
                else
                    ToastHelper.getInstance().showMessage("File Downloading have been stopped");
            } else if (2 == returncode) {
                for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                    if (videoid.equals(taskMgr.downloadingTasks.get(i).getTaskName()))
                        taskMgr.downloadingTasks.remove(i);
                }
                taskMgr.notifyUi(2, videoid);
            } else {
                Logger.error("DownloadTaskMgr", "stopdownload failed! ");
            }
            break;
        }
        // Cases 50011 and 50012 change no lists; 50012 only shows a toast when the result is
        // nonzero.
        case 50011:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (0 == returncode)
                Logger.debug("DownloadTaskMgr", "Deletefile succeed! ");
            else
                Logger.error("DownloadTaskMgr", "Deletefile failed! ");
            break;
        }
        case 50012:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (0 == returncode)
                Logger.debug("DownloadTaskMgr", "Deletefile succeed! ");
            else
                ToastHelper.getInstance().showMessage("ChangeVideoStorePath Failed");
            break;
        }
        // Delete result. Code 0 (file deleted) and code 1 (file absent) both remove the task from
        // both lists and refresh the UI with code 2; the two codes differ only in the toast text.
        case 50021:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if ((0 == returncode) || (1 == returncode))
            {
                if (0 == returncode)
                    ToastHelper.getInstance().showMessage("Deletefile Succeed");
                else
                    ToastHelper.getInstance().showMessage("File is not exist");
                String videoid = (String) msg.obj;
                Logger.debug("DownloadTaskMgr", "task del successfully ,id:" + videoid);
                for (int i = 0; i < taskMgr.downloadedTasks.size(); i++) {
                    if (videoid.equals(taskMgr.downloadedTasks.get(i).getTaskName()))
                        taskMgr.downloadedTasks.remove(i);
                }
                for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                    if (videoid.equals(taskMgr.downloadingTasks.get(i).getTaskName()))
                        taskMgr.downloadingTasks.remove(i);
                }
                taskMgr.notifyUi(2, videoid);
            } else {
                Logger.error("DownloadTaskMgr", "Deletefile failed! ");
            }
            break;
        }
        // Cases 50042, 50041 and 50046 only log whether the setting call succeeded.
        case 50042:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (returncode == 0)
                Logger.debug("DownloadTaskMgr", "SetSpaceThreashold Succeed");
            else
                Logger.error("DownloadTaskMgr", "SetSpaceThreashold Failed");
            break;
        }
        case 50041:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (returncode == 0)
                Logger.debug("DownloadTaskMgr", "SetLogLevel Succeed");
            else
                Logger.error("DownloadTaskMgr", "SetLogLevel Failed");
            break;
        }
        case 50046:
        {
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (returncode == 0)
                Logger.debug("DownloadTaskMgr", "UpdateKey Succeed");
            else
                Logger.error("DownloadTaskMgr", "UpdateKey Failed");
            break;
        }
        // Full task report: obj is a list of DownloadTaskInfo, and each entry is added to the
        // manager's lists under its own state. The UI then gets one refresh with code 0; a nonzero
        // code adds nothing.
        case 50031:
        {
            List<DownloadTaskInfo> al = (List<DownloadTaskInfo>) msg.obj;
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode); // 服务请求结果码
            if (0 == returncode) {
                for (int i = 0; i < al.size(); i++)
                    taskMgr.addTaskToList(al.get(i), al.get(i).getState());
                taskMgr.notifyUi(0, "");
            } else {
                Logger.error("DownloadTaskMgr", "reportalldownloadinfo failed! ");
            }
            break;
        }
        case 50032:
        {
            DownloadTaskInfo di = (DownloadTaskInfo) msg.obj;
            String videoid = di.getTaskName();
            int returncode = msg.arg1;
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
            if (returncode == 0)
            {
                // Cleared before saveTask, so a true value read afterwards means this save changed
                // the task's URL. In that case the UI gets code 10 with the id instead of a plain
                // refresh.
                taskMgr.urlChanged = false;
                taskMgr.saveTask(di, di.getState());
                if (taskMgr.urlChanged)
                    taskMgr.notifyUi(10, videoid);
                else
                    taskMgr.notifyUi(0, "");
            }
            else
            {
                Logger.error("DownloadTaskMgr", "QueryVideoInfo failed! ");
            }
            break;
        }
        case 50033:
        {
            int returncode = msg.arg1;// 服务请求结果码
            Logger.debug("DownloadTaskMgr", "returncode = " + returncode);// 服务请求结果码
            String errMsg = "";
            // Maps the service code to a short text for UI code 7, e.g. 600005 becomes "-2"; any
            // code other than 0, 600004 or 600005 becomes "-3".
            if ((0 == returncode))
                errMsg = "0";
            else if (600004 == returncode)
                errMsg = "-1";
            else if (600005 == returncode)
                errMsg = "-2";
            else
                errMsg = "-3";
            taskMgr.notifyUi(7, errMsg);
            break;
        }
        // Progress report for many tasks. The response holds parallel lists indexed by task: ids,
        // downloaded sizes in tags, states in extras, definitions in flags and total sizes in
        // urls. getStatus gives their count as text.
        case 50051:
        {
            List<String> al = null;
            List<String> cl = null;
            ListResponse lr = (ListResponse) msg.obj;
            if (null != lr)
            {
                try {
                    // Sleeps on the handler's own thread, so this message and every message queued
                    // behind it are delayed by half a second.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String totalcount = lr.getStatus();
                Logger.debug("DownloadTaskMgr", "totalcount = " + totalcount);
                al = lr.getIds();
                cl = lr.getTags();
                lr.getNames();
                List<String> el = lr.getExtras();
                List<String> fl = lr.getFlags();
                List<String> pl = lr.getUrls();
                int returncode = msg.arg1;
                Logger.debug("DownloadTaskMgr", "returncode = " + returncode); // 服务请求结果码
                // The status text is parsed as the entry count, so each list that is present needs
                // at least that many items; a missing list leaves its value as an empty string.
                for (int i = 0; i < Integer.valueOf(totalcount); i++)
                {
                    String videoid = "";
                    if (al != null)
                        videoid = al.get(i);
                    String errorcode = "";
                    if (el != null)
                        errorcode = el.get(i);
                    String totalSize = "";
                    if (pl != null)
                        totalSize = pl.get(i);
                    String alreadyDownloaded = "";
                    if (cl != null)
                        alreadyDownloaded = cl.get(i);
                    String taskDefinition = "";
                    if (fl != null)
                        taskDefinition = fl.get(i);
                    Logger.debug("DownloadTaskMgr", "videoID =" + videoid + ", state =" + errorcode
                            + ", totalsize =" + totalSize + ", downloadSize ="
                            + alreadyDownloaded);
                    // Drops any fractional part so that Integer.valueOf can parse the size, e.g.
                    // "2048.0" becomes "2048".
                    if (totalSize.contains("."))
                        totalSize = totalSize.split("\\.")[0];
                    if (alreadyDownloaded.contains("."))
                        alreadyDownloaded = alreadyDownloaded.split("\\.")[0];
                    // With a good result, a task still in the downloading list gets its sizes,
                    // state and definition updated, and any other id is passed to deleteTask.
                    if (0 == returncode) {
                        if (taskMgr.isTaskDownloading(videoid))
                            taskMgr.updateTaskById(videoid, Integer.valueOf(totalSize),
                                    Integer.valueOf(alreadyDownloaded), errorcode, taskDefinition);
                        else
                            taskMgr.deleteTask(videoid, errorcode);
                    } else {
                        // A failed report passes the result code as both strings to
                        // reportDownloadFailure, then refreshes the task's state and definition
                        // without sizes.
                        taskMgr.reportDownloadFailure(videoid, String.valueOf(returncode),
                                String.valueOf(returncode));
                        if (taskMgr.isTaskDownloading(videoid))
                            taskMgr.refreshTask(videoid, errorcode, taskDefinition);
                        else
                            taskMgr.deleteTask(videoid, errorcode);
                    }
                }
            }
            break;
        }
        case 50052:
        {
            // Detail text for one task is copied onto the first matching entry of each list, so a
            // task found in either list is updated, followed by a refresh with code 0.
            TaskDetailResponse tr = (TaskDetailResponse) msg.obj;
            if (null != tr)
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String videoid = tr.getTaskId();
                String detail = tr.getDetail();
                int returncode = msg.arg1;
                Logger.debug("DownloadTaskMgr", "returncode = " + returncode);
                if (detail != null && 0 == returncode)
                {
                    for (int i = 0; i < taskMgr.downloadingTasks.size(); i++) {
                        if (videoid.equals(taskMgr.downloadingTasks.get(i).getTaskName())) {
                            taskMgr.downloadingTasks.get(i).setDetail(detail);
                            break;
                        }
                    }
                    for (int i = 0; i < taskMgr.downloadedTasks.size(); i++) {
                        if (videoid.equals(taskMgr.downloadedTasks.get(i).getTaskName())) {
                            taskMgr.downloadedTasks.get(i).setDetail(detail);
                            break;
                        }
                    }
                    taskMgr.notifyUi(0, "");
                }
            }
            break;
        }
        // Reads the result response but only logs arg1; no lists or UI are changed.
        case 50053:
        {
            TaskResultResponse rr = (TaskResultResponse) msg.obj;
            if (null != rr)
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rr.getResult();
                rr.getTaskId();
                Logger.debug("DownloadTaskMgr", "returncode = " + msg.arg1);
            }
            break;
        }
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
