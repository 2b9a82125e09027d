package com.talletia.iptvclient.android.androidsdk.player.download;

import android.content.BroadcastReceiver;
import android.os.Handler;

import com.drmproxy.ProxyInterface;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.cloud.client.CloudMessenger;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTaskMgrHttp implements ProxyInterface.ClientToProxyCallBack {

    private static final String TAG = "DownloadTaskMgr";

    private static DownloadTaskMgrHttp instance = null;

    private int port; // port for proxy

    private String serverIp; // server ip for proxy

    private StatusCallback uiListener;

    private DownloadListener playerCallback;

    private DownloadTaskMgrHttp() {
    }

    // last network type: 1 none, 2 2G/3G, 3 WIFI
    private int lastNetworkType = 1;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static DownloadTaskMgrHttp getInstance() {
        if (instance == null) {
            instance = new DownloadTaskMgrHttp();
        }
        return instance;
    }

    ArrayList<DownloadTaskInfo> downloadingTasks = new ArrayList<DownloadTaskInfo>();
    ArrayList<DownloadTaskInfo> downloadedTasks = new ArrayList<DownloadTaskInfo>();

    // task id to path
    private Map<String, String> taskUrls = new HashMap<String, String>();

    // while delete task, store task ids
    private List<String> pendingDeletes = new ArrayList<String>();

    int downloadMode = 1;

    private boolean proxyMode = false;

    String currentPath = "";
    int currentTaskIndex = -1;

    int downloadState = -1;

    private BroadcastReceiver networkReceiver = new HttpNetworkChangeReceiver(
            this);

    private long stopTime = 0;
    boolean urlChanged = false;

    ProxyInterface proxy = new ProxyInterface();

    // handles operator callbacks
    private Handler handler = new DownloadTaskMgrHttpHandler(this);
    CloudMessenger downloadOperator = new CloudMessenger(this.TAG, handler);

    /**
     * receiver network change message.
     *
     * @param networtype networtype.
     */
    private void onNetworkChanged(int networtype) {
        //filter same network type.
        int type = filterNetworkType(networtype);
        switch (type) {
        case 1: // no network
            if (hasDownloadingTask() == false) {
                Logger.info(TAG, "No Task Is Downloading, No need to do anything");
            } else {
                stopAllDownloads();
            }
            break;
        case 2: // 2G/3G
            if (!hasDownloadingTask()) {
                Logger.info(TAG, "No Task Is Downloading, No need to do anything");
            } else if (DownloadSettings.getInstance().getMaxDownloadTasks() == 1) {
                stopAllDownloads();
            } else {
                notifyUi(1, "Current network environment is 2G/3G.File downloading.");
            }
            break;
        case 3: // WIFI
            if (null == downloadingTasks || 0 == downloadingTasks.size()) {
                Logger.info(TAG, "No Task In Downloading List, No need to do anything");
                return;
            }
            // Downloads restart on WIFI only when getMaxRetries() returns 0. Any other value
            // leaves them stopped.
            if (DownloadSettings.getInstance().getMaxRetries() == 0) {
                startAllDownloads();
                ToastHelper.getInstance().showMessage("Network swithed to Wifi,File downloading");
            } else {
                Logger.info(TAG, "Auto download in WIFI is off,No need to do anything");
            }
            break;
        default:
            Logger.info(TAG, "network change ignored");
            break;
        }
    }

    /**
     * Drm proxy callback when player update key to drm server.
     *
     * @param errorMsg errorMsg
     */
    @Override
    public void ReportUpdatekeyResult(String errorMsg) {

        Logger.info(TAG, "Receive proxy callback---ReportUpdatekeyResult:"
                + errorMsg);
        try {
            JSONObject json = new JSONObject(errorMsg);
            // A missing "returncode" key throws JSONException. In that case, as with bad JSON, the
            // UI gets neither message 4 nor 5.
            if (json.getString("returncode").equals("0")) {
                notifyUi(4, "");
            } else {
                notifyUi(5, "");
            }
        } catch (JSONException e) {
            Logger.info(TAG, "ReportUpdatekeyResult json parse error");
            e.printStackTrace();
        }
    }

    /**
     * Notify ui with task status.
     *
     * @param MessageType MessageType
     * @param errorMsg errorMsg
     */
    private void notifyUi(int MessageType, String errorMsg) {
        Logger.info(TAG, "Prepare to notify UI");
        if (null != uiListener) {
            uiListener.onStatus(MessageType, errorMsg);
            Logger.info(TAG, "UI is notified, type=" + MessageType + "msg="
                    + errorMsg);
        } else {
            Logger.info(TAG, "UI is null, no need to notify");
        }
    }

    /**
     * Proxy callback, not used
     *
     * @param deleteFileResult deleteFileResult.
     */
    @Override
    public void ReportDeleteFileResult(String deleteFileResult) {
        return;
    }

    /**
     * Proxy callback, not used.
     *
     * @param downloadInfo downloadInfo.
     */
    @Override
    public void ReportDownloadInfo(String downloadInfo) {
        return;
    }

    /**
     * Proxy callback, only logged.
     *
     * @param queryResolution queryResolution.
     */
    @Override
    public void ReportQueryResolution(String queryResolution) {
        Logger.info(TAG,
                "Receive proxy callback---ReportQueryResolution:"
                        + queryResolution);
        return;
    }

    /**
     * Proxy callback, while PLAYER receive error.
     *
     * @param playInfo playInfo.
     */
    @Override
    public void ReportPlayError(String playInfo) {
        Logger.info(TAG, "Receive proxy callback---ReportPlayError:" + playInfo);
        String errorMsg = "Proxy Play Error";
        try {
            // The default text stays when playInfo is not JSON or has no "errormsg" key.
            errorMsg = new JSONObject(playInfo).getString("errormsg");
        } catch (JSONException e) {
        }

        if (playerCallback != null) {
            Logger.info(TAG, "Proxy Play error, notify player");
            playerCallback.onMessage(errorMsg);
        } else {
            Logger.info(TAG, "PlayerCallback is null, no need to callback");
        }
    }

    /**
     * Add a task to the downloaded list (priority 4) or the downloading list.
     *
     * @param task Download task.
     * @param priority taske prior.
     */
    private void addTaskToList(DownloadTaskInfo task, int priority ) {
        if (null != task) {
            // Priority 4 selects the downloaded list, any other value the downloading list. A task
            // whose name already exists in the target list is dropped without a log. Task names
            // must be non-null.
            if (4 == priority) {
                // add to downloaded
                int len = downloadedTasks.size();
                for (int i = 0; i < len; i++) {
                    if (downloadedTasks.get(i).getTaskName()
                            .equals(task.getTaskName())) {
                        return;
                    }
                }
                downloadedTasks.add(task);
                Logger.info(TAG, "task add to downloaded list(succ)! id:"
                        + task.getTaskName());
            } else {
                // add to downloading
                int len = downloadingTasks.size();
                for (int i = 0; i < len; i++) {
                    if (downloadingTasks.get(i).getTaskName()
                            .equals(task.getTaskName())) {
                        return;
                    }
                }
                downloadingTasks.add(task);
                Logger.info(TAG, "task add to downloading list(succ)! id:"
                        + task.getTaskName());
            }
        } else {
            Logger.error(TAG, "the task added is null");
        }
    }

    /**
     * Add current task save to list, or update the path of a known task.
     *
     * @param task Download task.
     * @param size size og file.
     */
    final void saveTask(DownloadTaskInfo task, int size) {
        if (null != task) {
            // already exists in downloaded list
            int len = downloadedTasks.size();
            for (int i = 0; i < len; i++) {
                if (downloadedTasks.get(i).getTaskName()
                        .equals(task.getTaskName())) {
                    if (!StringUtils.isEmpty(task.getPath())) {
                        urlChanged = true;
                        taskUrls.put(task.getTaskName(), task.getPath());
                        downloadedTasks.get(i).setPath(task.getPath());
                    }
                    return;
                }
            }
            len = downloadingTasks.size();
            for (int i = 0; i < len; i++) {
                if (downloadingTasks.get(i).getTaskName()
                        .equals(task.getTaskName())) {
                    if (!StringUtils.isEmpty(task.getPath())) {
                        urlChanged = true;
                        taskUrls.put(task.getTaskName(), task.getPath());
                        downloadingTasks.get(i).setPath(task.getPath());
                    }
                    return;
                }
            }
            // if not exist in list, put in downloading list
            if (!StringUtils.isEmpty(task.getPath())) {
                taskUrls.put(task.getTaskName(), task.getPath());
            }
            downloadingTasks.add(task);
            Logger.info(TAG, "task add to downloading list(succ)! id:"
                    + task.getTaskName());
        } else {
            Logger.error(TAG, "the task added is null");
        }
    }

    /**
     * Report a download failure to the user.
     *
     * @param errorMsg   error Msg
     * @param playInfo   playInfo
     * @param returncode returncode
     */
    final void reportDownloadFailure(String errorMsg, String playInfo,
                                      String returncode) {

    	// errorMsg is used as the task id for the lookup. If no downloading task matches, the
    	// message starts with ":Download failed."
    	DownloadTaskInfo task = this.findDownloadingTask(errorMsg);

        String msg = task != null ? task.getPath() : "";
        msg += ":Download failed.";
        // Return code 600006001 replaces the whole message and stops all downloads. stopTime is
        // not set here, so the 7-second guard in updateTask does not cover this stop.
        if("600006001".equals(returncode)){
        	msg = "The storage is not enough. The file may not be completely downloaded.";
        	downloadOperator.stopDownload("");
        }else{
        	  msg += "(" + playInfo + ")";
          }
        ToastHelper.getInstance().showMessage(msg);
    }

    /**
     * call back while client received update msg. Update current task and
     * notify ui.
     *
     * @param task task
     * @param tasksize  tasksize
     * @param progress   progress
     * @param state  state
     * @param prior prior
     */
    private void updateTask(DownloadTaskInfo task, int tasksize, int progress, String state, String prior) {
        // tell ui to do update action
        /**
         * the update msg from client will receive after trigger pause,so add the update msg judgement.
         */
        if (task.getState() != 1 || (System.currentTimeMillis() - stopTime) > 7000) {
            task.setPath(StatusCodeMapper.parseStatus(state));
        }
        task.setProgress(progress);
        task.setSize(tasksize);
        if (!StringUtils.isEmpty(prior)) {
            task.setUrl(prior);
        }
        // "0": file finished
        if("0".equals(state)){
            task.setProgress(tasksize);
            downloadingTasks.remove(task);
            downloadedTasks.add(task);
        }
        notifyUi(0, "");
    }

    /**
     * call back while client received update msg. find task object and call update.
     *
     * @param id id of a task.
     * @param tasksize tasksize.
     * @param progress progress.
     * @param state state.
     * @param prior prior.
     */
    private void updateTaskById(String id, int tasksize, int progress, String state, String prior) {
        DownloadTaskInfo task = findDownloadingTask(id);
        if (task != null) {
            updateTask(task, tasksize, progress, state, prior);
        }
    }

    /**
     * record ids of tasks which is to be deleted.
     *
     * @param id id of a task.
     * @param taskState taskState.
     */
    private void deleteTask(String id, String taskState) {
        // The id is recorded before the query is sent, so it is already listed when the query is
        // issued. The same id can be added more than once.
        pendingDeletes.add(id);
        downloadOperator.queryVideoInfo(id);
    }

    /**
     * filter same network type.
     *
     * @param networkType networkType.
     * @return network, or 911 if unchanged.
     */
    private int filterNetworkType(int networkType) {
        if (networkType == lastNetworkType) {
            // A repeated report of the same network type becomes 911, which falls to the default
            // branch in onNetworkChanged, so only real changes act. Since lastNetworkType starts
            // at 1, a first "none" report is ignored.
            networkType = 911;
        } else {
            lastNetworkType = networkType;
        }
        return networkType;
    }

    /**
     * refresh tasks .
     *
     * @param id id of task.
     * @param state task state.
     * @param path path of file.
     */
    final void refreshTask(String id, String state, String path) {
    	DownloadTaskInfo task = findDownloadingTask(id);
        if (task != null) {
            // Size and progress are kept as they are. The path goes into the prior slot, so
            // updateTask stores it with setUrl when it is non-empty.
            updateTaskById(id, task.getSize(), task.getProgress(), state, path);
        }
    }

    /**
     * Searches the downloading list only. Returns null when the id is absent, and callers skip the
     * update in that case.
     */
    private DownloadTaskInfo findDownloadingTask(String id) {
        DownloadTaskInfo result = null;
        int len = downloadingTasks.size();
        for (int i = 0; i < len; i++) {
        	DownloadTaskInfo tempTask = downloadingTasks.get(i);
            if (tempTask.getTaskName().equals(id)) {
                result = tempTask;
                break;
            }
        }
        return result;
    }

    /**
     * start the worker thread matching the proxy mode.
     */
    final void startWorker() {
        // proxyMode true starts RetryInitThread, otherwise ProxyStartThread.
        if(proxyMode)
            new RetryInitThread(this).start();
        else{
            new ProxyStartThread(this).start();
        }

    }

    /**
     * start all download tasks.
     */
    private void startAllDownloads() {
        // Starting is skipped with no network, on mobile when the task limit is 1, or when the
        // downloading list is empty.
        if (lastNetworkType == 1) {
            Logger.info(
                    TAG,
                    "current network is none, give up start all download");
        } else if (lastNetworkType == 2
                && DownloadSettings.getInstance()
                .getMaxDownloadTasks() == 1) {
            Logger.info(TAG,
                    "download in mobile network is not permitted, give up start "
                            + "all download");
        } else if (downloadingTasks.size() != 0) {
            Logger.info(TAG, "Start All Download");
            downloadOperator.startDownload("", "", "", "", "", "");
        }
    }

    /**
     * stop all download tasks.
     */
    private void stopAllDownloads() {
        if (downloadingTasks.size() != 0) {
            Logger.info(TAG, "Stop All Download");
            // stopTime lets updateTask hold back late status updates for the next 7 seconds.
            stopTime = System.currentTimeMillis();
            downloadOperator.stopDownload("");
        }
    }

    // true if a task is downloading (0) or waiting (3)
    private Boolean hasDownloadingTask() {
        Boolean result = false;
        for (int i = 0; i < downloadingTasks.size(); i++) {
            // Only states 0 (downloading) and 3 (waiting) count. A list holding only other states
            // is treated as idle.
            if (downloadingTasks.get(i).getState() == 0
                    || downloadingTasks.get(i).getState() == 3) {
                result = true;
                break;
            }
        }
        return result;
    }

    final String getInterfaceType() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            // Only the first interface returned is examined. "0" means eth0, "1" means wlan0, and
            // "-1" covers any other name, no interfaces, or a SocketException.
            if (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.getName().toLowerCase().equals("eth0"))
                    return "0";
                else if (networkInterface.getName().toLowerCase().equals("wlan0"))
                    return "1";
                else
                    return "-1";
            }
        } catch (SocketException e) {

            Logger.info(TAG, "In ReInitProxyTask, Thread.sleep error");
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * Initialize proxy with server ip and port.
     *
     * @param ip ip
     * @param port port
     * @return return proxy
     */
    public int initProxy(String ip, int port) {
        int status;
        Logger.info(TAG, "ip = " + ip + ", port = " + port);
        // The ip and port are stored before login, so they are kept even when login reports
        // failure.
        this.port = port;
        this.serverIp = ip;
        status = downloadOperator.login(ip, port);
        return status;
    }

    /**
     * Is a task downloading.
     *
     * @param taskid taskid
     * @return boolean
     */
    public boolean isTaskDownloading(String taskid) {
        boolean downloading = false;
        int len = downloadingTasks.size();
        for (int i = 0; i < len; i++) {
            // Membership alone decides the result, whatever the task's state. A null taskid
            // throws.
            if (taskid.equals(downloadingTasks.get(i).getTaskName())) {
                downloading = true;
                Logger.info(TAG, "downloading is --------" + taskid);
                break;
            }
        }
        return downloading;
    }

    /**
     * reininit proxy.
     */
    public void reinitProxy() {
        new DrmInitTask2(this).execute();

    }

}
