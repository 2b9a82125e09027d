/*
 * Keeps download tasks in memory and in shared preferences as Gson JSON, and runs each one on its
 * own thread that fetches the URL over HTTP into a file named after the task id. Whether tasks
 * start depends on networkState (1 none, 2 mobile, 3 Wi-Fi, kept current by
 * NetworkChangeReceiver), the net-permit setting and the MAX_RUNNING slots. A task moves from
 * waiting to downloading in startDownload and to finished or failed in finish, which always runs
 * on the main thread. A pause or stop takes the id out of running, and the worker quits at its
 * next chunk. Observers get every change on the main thread.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drmproxy.ProxyInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.zenbevex.useetv.adapter.DownloadCallback;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the download tasks, fetches each over HTTP into the store path (two at a time), and tells
 * the screens of progress. In the app's DownloadInfo, getDownloadedSize holds the task state
 * (0 downloading, 1 failed, 2 paused, 3 waiting, 4 finished), getTotalSize the whole MB fetched
 * and getStatus the file size in whole MB (the screens format both as MB). addTask answers 0
 * (queued), -2 (proxy failed), -3 (no network), -4 (exists), -5 (too little space) or -6 (too many
 * tasks).
 */
public class DownloadTaskMgr {

    /**
     * addTask refuses a new task once this many unfinished tasks exist; startTask does not check
     * it.
     */
    public static final int MAX_TASKS = 10;
    /**
     * checkAutoStartDownload starts no more tasks once this many ids are in running.
     */
    public static final int MAX_RUNNING = 2;
    static final int STATE_DOWNLOADING = 0;
    static final int STATE_FAILED = 1;
    static final int STATE_PAUSED = 2;
    static final int STATE_WAITING = 3;
    static final int STATE_FINISHED = 4;
    private static final int MB = 1024 * 1024;

    private static DownloadTaskMgr instance;

    /**
     * addTask answers -2 while this is 1; the value comes from DownloadProxyInitTask, which gets
     * this manager.
     */
    int proxyState = 0;
    /**
     * updateDrm warns through resultCallback unless DrmInitTask has set this to 3.
     */
    int drmInitState = 0;
    /**
     * Starts as 3 (Wi-Fi) until start reads the real network type.
     */
    int networkState = 3;
    ProxyInterface downloadProxy = new ProxyInterface();
    /**
     * The same object as downloadProxy, so the proxy and the DRM agent share one ProxyInterface.
     */
    ProxyInterface drmManager = downloadProxy;
    ArrayList<DownloadInfo> taskList = new ArrayList<DownloadInfo>();

    private Context context;
    private String storePath;
    private NetworkChangeReceiver networkReceiver;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadCallback> observers = new ArrayList<DownloadCallback>();
    private ResultCallback resultCallback;
    /**
     * Ids of the tasks that hold a download slot. fetch checks it on every chunk, so removing an
     * id stops that worker.
     */
    private final List<String> running = java.util.Collections.synchronizedList(new ArrayList<String>());
    /**
     * The thread currently meant to fetch each task id; finish and fetch compare against it so an
     * older thread for the same id changes nothing.
     */
    private final Map<String, Thread> workers = java.util.Collections.synchronizedMap(new HashMap<String, Thread>());

    public static synchronized DownloadTaskMgr getInstance() {
        if (instance == null) {
            instance = new DownloadTaskMgr();
        }
        return instance;
    }

    /** Loads the settings and the saved tasks, starts the proxy and the DRM agent. */
    public void start(Context ctx) {
        // The application context is kept because this singleton outlives screens and the receiver
        // registered here must be unregistered on the same context.
        context = ctx.getApplicationContext();
        DownloadSettings.getInstance().init(context);
        networkState = readNetworkType();
        // A second start reuses the receiver already registered instead of registering another
        // one.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        initDownloadProxy();
        new DrmInitTask(this).execute();
    }

    void initDownloadProxy() {
        DownloadSettings s = DownloadSettings.getInstance();
        storePath = s.getStorePath();
        // The last argument is "true" only when the net permit is 0, the setting that allows
        // mobile networks.
        new DownloadProxyInitTask(this).execute(s.getDrmIp(), String.valueOf(s.getDrmPort()), s.getDrmCompany(), "",
                s.getCachePath(), storePath, String.valueOf(s.getNetPermit() == 0));
    }

    public void stop(Context ctx) {
        // Tasks cut off mid-download go back to waiting, so a later checkAutoStartDownload (or the
        // next run, after the saved list is read) picks them up again.
        for (DownloadInfo task : taskList) {
            if (task.getDownloadedSize() == STATE_DOWNLOADING) {
                task.setDownloadedSize(STATE_WAITING);
            }
        }
        // Emptying running makes every worker quit at its next chunk. Their finish calls then find
        // no id to remove and leave the waiting state as it is.
        running.clear();
        save();
    }

    public void release(Context ctx) {
        stop(ctx);
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        downloadProxy.StopHttpProxyServer();
    }

    public void resume() {
        checkAutoStartDownload();
    }

    /** Reads the saved tasks back. */
    void refreshTaskList() {
        if (context == null) {
            return;
        }
        String json = prefs().getString("tasks", null);
        // With nothing saved yet the list in memory stays as it is; a saved list replaces it
        // completely.
        if (json != null) {
            ArrayList<DownloadInfo> saved = new Gson().fromJson(json, new TypeToken<ArrayList<DownloadInfo>>() {
            }.getType());
            taskList.clear();
            taskList.addAll(saved);
        }
    }

    /** Tasks cut short by the last exit wait again. */
    void restoreTasks(List<DownloadInfo> tasks) {
        for (DownloadInfo task : tasks) {
            if (task.getDownloadedSize() == STATE_DOWNLOADING) {
                task.setDownloadedSize(STATE_WAITING);
            }
        }
    }

    void checkAutoStartDownload() {
        // Nothing starts without a network, or on a mobile network unless the net permit is 0.
        if (networkState == 1 || (networkState == 2 && DownloadSettings.getInstance().getNetPermit() != 0)) {
            return;
        }
        for (DownloadInfo task : taskList) {
            if (running.size() >= MAX_RUNNING) {
                break;
            }
            // A waiting task with no URL (an episode queued before its play URL is known) stays
            // waiting until addTask(String...) supplies one.
            if (task.getDownloadedSize() == STATE_WAITING && !running.contains(task.getTaskId())
                    && !TextUtils.isEmpty(task.getDownloadUrl())) {
                startDownload(task);
            }
        }
    }

    /** On a mobile network downloads go on only where the settings allow it (net permit 0; 1 is Wi-Fi only). */
    void handleNonWifiStart() {
        if (DownloadSettings.getInstance().getNetPermit() == 0) {
            checkAutoStartDownload();
        }
    }

    void setNetworkState(int state) {
        networkState = state;
        if (state == 3) {
            checkAutoStartDownload();
        } else if (state == 2) {
            handleNonWifiStart();
        }
    }

    public int getNetworkType() {
        return networkState;
    }

    public int getNetworkMode() {
        return networkState;
    }

    public int getMode() {
        return networkState;
    }

    private int readNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            // Any failure to read the network counts as no network (1); otherwise Wi-Fi is 3 and
            // every other connected type is 2.
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 3 : 2;
    }

    public int addTask(DownloadInfo task) {
        // The checks run in this order, so a duplicate id answers -4 even when there is no
        // network.
        if (getTask(task.getTaskId()) != null) {
            return -4;
        }
        if (networkState == 1) {
            return -3;
        }
        if (proxyState == 1) {
            return -2;
        }
        // getTasks(0) lists unfinished tasks without grouping, so every queued or paused task
        // counts toward MAX_TASKS.
        if (getTasks(0).size() >= MAX_TASKS) {
            return -6;
        }
        if (freeSpaceMb() < DownloadSettings.getInstance().getMinimumSpace()) {
            return -5;
        }
        return startTask(task);
    }

    /** The play URL of an episode queued without one starts it; any other URL is queued as a new task. */
    public int addTask(String playUrl, String contentId, String contentName) {
        DownloadInfo queued = getTask(contentId);
        // An episode already queued with no URL is started with the new URL and skips the limit
        // checks below.
        if (queued != null && TextUtils.isEmpty(queued.getDownloadUrl())) {
            queued.setDownloadUrl(playUrl);
            return startTask(queued);
        }
        DownloadInfo task = new DownloadInfo();
        task.setTaskId(contentId);
        // The content name is kept in the file-path field of the task.
        task.setFilePath(contentName);
        task.setDownloadUrl(playUrl);
        task.setStartTime(new Date());
        return addTask(task);
    }

    /** Queues the task whatever the limits (after the user confirmed) and starts it when a slot is free. */
    public int startTask(DownloadInfo task) {
        if (getTask(task.getTaskId()) == null) {
            // An existing task with the same id stays in the list and is reused, so a resumed task
            // is not added twice.
            taskList.add(task);
        }
        task.setDownloadedSize(STATE_WAITING);
        save();
        checkAutoStartDownload();
        notifyObservers(task);
        return 0;
    }

    public int resumeTask(DownloadInfo task) {
        return resumeDownload(task);
    }

    /** -91: too many downloads running, -93: too little space. */
    public int resumeDownload(DownloadInfo task) {
        // The count is of tasks in the downloading state, which can differ from running.size()
        // just after stop.
        if (getDownloadingCount() >= MAX_RUNNING) {
            return -91;
        }
        if (freeSpaceMb() < DownloadSettings.getInstance().getMinimumSpace()) {
            return -93;
        }
        return startTask(task);
    }

    public void stopTask(DownloadInfo task) {
        pauseDownload(task);
    }

    public void pauseDownload(DownloadInfo task) {
        task.setDownloadedSize(STATE_PAUSED);
        // Taking the id out of running stops the worker; its finish sees the paused state and
        // leaves it.
        running.remove(task.getTaskId());
        save();
        notifyObservers(task);
        // The slot just freed can go to the next waiting task.
        checkAutoStartDownload();
    }

    public int getDownloadingCount() {
        int count = 0;
        for (DownloadInfo task : taskList) {
            if (task.getDownloadedSize() == STATE_DOWNLOADING) {
                count++;
            }
        }
        return count;
    }

    /**
     * Type 0: not finished, 1: finished, where the episodes of one series (their code) stand as one
     * head row: subtitle "10", the series code, the episode count as description, the series name
     * as image URL and the sum of their sizes.
     */
    public ArrayList<DownloadInfo> getTasks(int type) {
        ArrayList<DownloadInfo> list = new ArrayList<DownloadInfo>();
        Map<String, DownloadInfo> heads = new HashMap<String, DownloadInfo>();
        for (DownloadInfo task : taskList) {
            // For type 1 only finished tasks pass; for any other type only unfinished ones.
            if ((task.getDownloadedSize() == STATE_FINISHED) != (type == 1)) {
                continue;
            }
            if (type == 0 || TextUtils.isEmpty(task.getCode())) {
                list.add(task);
                continue;
            }
            DownloadInfo head = heads.get(task.getCode());
            if (head == null) {
                head = new DownloadInfo();
                head.setTaskId(task.getCode());
                head.setCode(task.getCode());
                head.setSubtitle("10");
                head.setDescription("0");
                head.setImageUrl(task.getImageUrl());
                head.setDrmPath(task.getDrmPath());
                head.setEndTime(task.getEndTime());
                heads.put(task.getCode(), head);
                list.add(head);
            }
            // Example: three finished episodes with code "S1" and sizes 100, 200 and 300 give one
            // head row whose description goes from "0" to "3" and whose status grows by 600.
            head.setDescription(String.valueOf(Integer.parseInt(head.getDescription()) + 1));
            head.setStatus(head.getStatus() + task.getStatus());
        }
        return list;
    }

    /** The tasks of one programme (its code); type 0: finished, 1: not finished, 2: all. */
    public ArrayList<DownloadInfo> queryTasks(int type, String code) {
        ArrayList<DownloadInfo> list = new ArrayList<DownloadInfo>();
        for (DownloadInfo task : taskList) {
            boolean finished = task.getDownloadedSize() == STATE_FINISHED;
            // Here type 0 means finished, the opposite of getTasks; a null code matches nothing.
            if (code != null && code.equals(task.getCode()) && (type == 2 || finished == (type == 0))) {
                list.add(task);
            }
        }
        return list;
    }

    public ArrayList<DownloadInfo> getTaskList(int type, String code) {
        return queryTasks(type, code);
    }

    public ArrayList<DownloadInfo> getTasksOfHead(int type, String code) {
        return queryTasks(type, code);
    }

    public DownloadInfo getTask(String taskId) {
        for (DownloadInfo task : taskList) {
            // The first task with this id wins; tasks with a null id are never found.
            if (task.getTaskId() != null && task.getTaskId().equals(taskId)) {
                return task;
            }
        }
        return null;
    }

    public boolean hasTask(String taskId) {
        return getTask(taskId) != null;
    }

    public void updateTaskList() {
        notifyObservers(null);
    }

    File localFile(DownloadInfo task) {
        // A store path set through updateStorePath or start wins; otherwise the path from the
        // settings is used.
        String dir = storePath != null && storePath.length() > 0 ? storePath
                : DownloadSettings.getInstance().getStorePath();
        // Characters outside letters, digits, dot, underscore and dash become "_", so "ep/12:a" is
        // stored as "ep_12_a.mp4".
        return new File(dir, task.getTaskId().replaceAll("[^A-Za-z0-9._-]", "_") + ".mp4");
    }

    /** The file of a finished task, which the player opens. */
    public String getPlayUrl(DownloadInfo task, boolean online) {
        return localFile(task).getAbsolutePath();
    }

    public String getLocalPlayUrl(DownloadInfo task, boolean online) {
        return getPlayUrl(task, online);
    }

    public Boolean isExpired(DownloadInfo task) {
        // A task with no end time never expires.
        return task.getEndTime() != null && task.getEndTime().before(new Date());
    }

    public Boolean isTaskExpired(DownloadInfo task) {
        return isExpired(task);
    }

    /** 0: playable, -1: the file is missing, -2: the licence ran out. */
    public int checkDrm(DownloadInfo task) {
        if (!localFile(task).exists()) {
            return -1;
        }
        return isExpired(task) ? -2 : 0;
    }

    public int checkDrmState(DownloadInfo task) {
        return checkDrm(task);
    }

    /** Renewing a licence needs the DRM agent; when it could not start the user is told. */
    public void updateDrm(DownloadInfo task) {
        if (drmInitState != 3 && resultCallback != null) {
            resultCallback.updateItem(1, "DRM unavailable");
        }
    }

    public void renewDrm(DownloadInfo task) {
        updateDrm(task);
    }

    public void updateOrderInfo(DownloadInfo task, Date endDate) {
        task.setEndTime(endDate);
        save();
    }

    public void deleteTasks(List<DownloadInfo> tasks) {
        for (DownloadInfo task : new ArrayList<DownloadInfo>(tasks)) {
            // Removal goes by id, so a copy of a task with the same id also deletes the listed
            // one; dropping the id from running stops its worker.
            taskList.remove(getTask(task.getTaskId()));
            running.remove(task.getTaskId());
            localFile(task).delete();
            if (resultCallback != null) {
                resultCallback.updateItem(2, task.getTaskId());
            }
        }
        save();
        notifyObservers(null);
    }

    public void updateStorePath(String path) {
        storePath = path;
    }

    public void destroyProxy(Context ctx) {
        release(ctx);
    }

    public void registerObserver(DownloadCallback observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(DownloadCallback observer) {
        observers.remove(observer);
    }

    public void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    private void notifyObservers(final DownloadInfo task) {
        uiHandler.post(new Runnable() {
            public void run() {
                // A copy is walked so an observer may unregister while it is being called.
                for (DownloadCallback observer : new ArrayList<DownloadCallback>(observers)) {
                    observer.onDownloadUpdate(task);
                }
            }
        });
    }

    private long freeSpaceMb() {
        String dir = storePath != null && storePath.length() > 0 ? storePath : null;
        File f = dir == null ? null : new File(dir);
        // The nearest existing folder is measured, because File.getUsableSpace gives 0 for a path
        // that does not exist yet.
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        // Without a store path the internal free space is used.
        return f == null ? StorageUtil.getInternalFreeSpaceMb() : f.getUsableSpace() / (1024 * 1024);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("download_tasks", Context.MODE_PRIVATE);
    }

    private void save() {
        if (context != null) {
            // apply writes in the background; the whole list is written each time.
            prefs().edit().putString("tasks", new Gson().toJson(taskList)).apply();
        }
    }

    private void startDownload(final DownloadInfo task) {
        task.setDownloadedSize(STATE_DOWNLOADING);
        // The slot is taken before the thread starts, so the caller's loop in
        // checkAutoStartDownload sees the new count.
        running.add(task.getTaskId());
        final File file = localFile(task);
        Thread worker = new Thread(new Runnable() {
            public void run() {
                int state = fetch(task, file) ? STATE_FINISHED : STATE_FAILED;
                finish(task, state);
            }
        });
        // Registering the thread before start lets fetch find itself in workers from its first
        // chunk.
        workers.put(task.getTaskId(), worker);
        worker.start();
    }

    private void finish(final DownloadInfo task, final int state) {
        final Thread worker = Thread.currentThread();
        uiHandler.post(new Runnable() {
            public void run() {
                // A thread replaced by a newer worker for the same id (paused and started again)
                // leaves no trace.
                if (workers.get(task.getTaskId()) != worker) {
                    return;
                }
                workers.remove(task.getTaskId());
                // The result is written only when this run still held the slot and the task was
                // not paused or reset meanwhile.
                if (running.remove(task.getTaskId()) && task.getDownloadedSize() == STATE_DOWNLOADING) {
                    task.setDownloadedSize(state);
                }
                save();
                notifyObservers(task);
                // Finishing frees a slot, so the next waiting task may start.
                checkAutoStartDownload();
            }
        });
    }

    /**
     * Fetches the URL into the file, going on from a partly fetched file when the server answers
     * the range (206); false on any failure or when the task was paused.
     */
    boolean fetch(DownloadInfo task, File file) {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(task.getDownloadUrl()).openConnection();
            // A file left by an earlier attempt is continued by asking only for the bytes after
            // its length.
            long done = file.exists() ? file.length() : 0;
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            boolean resumed = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            if (!resumed) {
                // Any answer other than 206 sends the whole file, so counting starts from zero and
                // the file is overwritten, not appended.
                done = 0;
            }
            // Example: a 3 MB partial file and a 206 reply with a Content-Length of 7 MB give a
            // status of 10.
            task.setStatus((int) ((done + contentLength(conn)) / MB));
            in = conn.getInputStream();
            out = new FileOutputStream(file, resumed);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                // Each 8 KB chunk first checks that the task still holds its slot and that this
                // thread is still its worker.
                if (!running.contains(task.getTaskId()) || workers.get(task.getTaskId()) != Thread.currentThread()) {
                    out.close();
                    in.close();
                    return false;
                }
                out.write(buf, 0, n);
                done += n;
                // The count is in whole MB, so it moves only once per MB while observers are told
                // after every chunk.
                task.setTotalSize((int) (done / MB));
                notifyObservers(task);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            Logger.error("DownloadModule", "download failed: " + e);
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static long contentLength(HttpURLConnection conn) {
        try {
            // A missing header gives null, which parseLong rejects, so both a missing and an
            // unreadable length give -1.
            return Long.parseLong(conn.getHeaderField("Content-Length"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
