/*
 * Holds one lazily created manager whose init reads the search address and flags from
 * ConfigManager, installs a DlnaEventHandler as the stack's event sink, registers a connectivity
 * receiver and creates the stack object. The event handler calls updateDevices on each status
 * event, which swaps fresh copies into the two device lists. Stack calls run on a single
 * background thread, and their results return to callers through mHandler on the main thread.
 * setPairDMR starts the heartbeat task, and dealHeartbeatFailed clears the pairing once retryCnt
 * reaches 3.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMS;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's DLNA layer over the UPnP stack: starts it on each network connect, keeps the lists of
 * renderers (DMR) and media servers (DMS), pairs one of each by UDN, pushes play URLs, keys and
 * text to the paired renderer, queries its transport and position, and sends the DLNA heartbeat
 * for the paired renderer every 30 s. Results arrive on the main thread.
 */
public class SDKDLNAMgr {
    public static final String LOG_TAG = "SDKDLNAMgr";
    /**
     * Main-thread handler that the package's tasks share; the event handler, the heartbeat and the
     * invoke callbacks all post through it.
     */
    static final Handler mHandler = new Handler(Looper.getMainLooper());
    private static SDKDLNAMgr instance;

    /**
     * A single thread, so searches and commands run one at a time in the order they were
     * submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Guarded by synchronizing on the list itself; readers only ever get copies.
     */
    private final List<DMR> dmrList = new ArrayList<DMR>();
    private final List<DMS> dmsList = new ArrayList<DMS>();
    private NetworkChangeReceiver networkReceiver;
    private Context context;
    /**
     * Consecutive heartbeat failures; setPairDMR resets the count to zero.
     */
    private int retryCnt;

    DMR mPairDMR;
    DMS mPairDMS;
    HeartbeatRequestView mHeartbeatLoader;
    /**
     * One instance for the manager's lifetime, so stopDLNAHeartbeat can remove it from mHandler by
     * identity.
     */
    final HeartbeatTask heartbeatTask = new HeartbeatTask(this);
    /**
     * True while the heartbeat task is scheduled; it keeps setPairDMR from posting a second copy.
     */
    boolean mbHeartbeatFlag;
    boolean mbCarePairOnly = true;
    /**
     * Incremented by play before its delayed task is posted.
     */
    int m_playcnt;
    StatusCallback mNotifyCallback;
    StatusListener mInitCallback;
    boolean mbIniting;

    String mLocalIP;
    String multiHost;
    int multiPort;
    String userid;
    String usertoken;
    String opflag;
    String needdlna;
    String devflag;
    String deviceid;

    public static synchronized SDKDLNAMgr getInstance() {
        if (instance == null) {
            instance = new SDKDLNAMgr();
        }
        return instance;
    }

    /**
     * Starts DLNA for this user: the stack is created now and again on each network connect.
     * The search address comes from the config keys DlnaSearchHost / DlnaSearchPort.
     */
    public int init(Context ctx, String user, String token, String deviceId, StatusListener initCallback,
            StatusCallback notifyCallback) {
        // The application context outlives the caller; the receiver is registered on it here and
        // unregistered from it in release.
        context = ctx.getApplicationContext();
        userid = user;
        usertoken = token;
        deviceid = deviceId;
        mInitCallback = initCallback;
        mNotifyCallback = notifyCallback;
        multiHost = ConfigManager.readConfigValue("DlnaSearchHost", "239.255.255.250");
        // Integer.parseInt throws NumberFormatException when DlnaSearchPort holds no integer, and
        // init then ends before the stack is created.
        multiPort = Integer.parseInt(ConfigManager.readConfigValue("DlnaSearchPort", "1900"));
        opflag = ConfigManager.readConfigValue("DlnaOPFlag", "0");
        needdlna = ConfigManager.readConfigValue("DlnaFlag", "1");
        devflag = ConfigManager.readConfigValue("DlnaDevFlag", "0");
        // DlnaEventHandler sets this back to false on the init result when no init callback is
        // set.
        mbIniting = true;
        // Created only on the first init; later init calls keep the existing loader.
        if (mHeartbeatLoader == null) {
            mHeartbeatLoader = new HeartbeatRequestView(this, new ArrayList<String>(), 10);
        }
        DLNAObjectFactory.setEventSink(new DlnaEventHandler(this));
        // This guard keeps repeated init calls from registering the receiver twice.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        try {
            // When no local address can be read, mLocalIP keeps its previous value (null on the
            // first init) and is still passed to createObject.
            mLocalIP = new NetworkChecker().getLocalIpAddress();
        } catch (SocketException e) {
            Logger.warn(LOG_TAG, "no local address: " + e.getMessage());
        }
        return DLNAObjectFactory.createObject(mLocalIP, multiHost, multiPort, userid, usertoken, opflag, needdlna,
                devflag, deviceid);
    }

    /** Stops the stack, the heartbeat and the network watch. */
    public void release() {
        stopDLNAHeartbeat();
        // Unregisters only when a receiver was registered, so calling release before init, or
        // calling it twice, leaves the context alone.
        if (networkReceiver != null && context != null) {
            context.unregisterReceiver(networkReceiver);
        }
        networkReceiver = null;
        DLNAObjectFactory.destroyObject();
        clearCache();
        mPairDMR = null;
        mPairDMS = null;
    }

    /** Searches again in the background; changes arrive as status 1 / 16. */
    public void search() {
        // Runs on the worker so the search stays off the caller's thread and queues behind any
        // pending commands.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                DLNAObjectFactory.search();
            }
        });
    }

    public List<DMR> getDMRList() {
        // Copies under the lock so a caller can iterate the result while updateDevices replaces
        // the contents.
        synchronized (dmrList) {
            return new ArrayList<DMR>(dmrList);
        }
    }

    public List<DMS> getDMSList() {
        synchronized (dmsList) {
            return new ArrayList<DMS>(dmsList);
        }
    }

    public DMR getPairDMR() {
        return mPairDMR;
    }

    /** Pairs the renderer with this UDN: 0 when it is in the list, else -1. */
    public int setPairDMR(String udn) {
        // Matches against a snapshot copy; a null udn never matches.
        for (DMR dmr : getDMRList()) {
            if (dmr.getUDN().equals(udn)) {
                mPairDMR = dmr;
                resetRetryCnt();
                // The heartbeat is posted only when it is not already running, so pairing again
                // does not double its rate, although it still resets the failure count.
                if (!mbHeartbeatFlag) {
                    mbHeartbeatFlag = true;
                    mHandler.post(heartbeatTask);
                }
                return 0;
            }
        }
        return -1;
    }

    public int setPairDMS(String udn) {
        for (DMS dms : getDMSList()) {
            if (dms.getUDN().equals(udn)) {
                mPairDMS = dms;
                return 0;
            }
        }
        return -1;
    }

    /** Queues a play command; of several sent quickly only the last one goes out. */
    public int play(Map<String, String> param, String playurl, DataCallback callback) {
        // Nothing is queued when no renderer is paired.
        if (mPairDMR == null) {
            return -1;
        }
        m_playcnt++;
        mHandler.postDelayed(new PlayCommandTask(this, param, playurl, callback), 300);
        return 0;
    }

    void sendPlayCommand(Map param, String playurl, DataCallback callback) {
        // Sends action "play" with the URL as argument "url"; the result reaches callback the same
        // way as for any other invoke.
        invoke("play", "url", playurl, callback);
    }

    public int sendKey(int code) {
        // The key code goes out as decimal text, for example 13 becomes "13".
        return invoke("key", "code", Integer.toString(code), null);
    }

    public int sendText(String text) {
        return invoke("text", "value", text, null);
    }

    public int getTransportInfo(DataCallback callback) {
        return invoke("transport", null, null, callback);
    }

    public int getPositionInfo(DataCallback callback) {
        return invoke("position", null, null, callback);
    }

    /** Sends the action to the paired renderer in the background; 0 when sent, -1 with none paired. */
    private int invoke(final String action, final String argName, final String arg, final DataCallback callback) {
        // mPairDMR is read once, so the background call and its callback use the same renderer
        // even if the pairing changes in the meantime.
        final DMR dmr = mPairDMR;
        if (dmr == null) {
            return -1;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; only the callback is moved to the main thread.
                final Map<String, String> result = DLNAObjectFactory.invoke(dmr.getUDN(), action, argName, arg);
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null result from the stack is reported as returncode "-1" with a
                            // null map.
                            callback.onResponse(action, dmr.getUDN(), result == null ? "-1" : result.get("returncode"),
                                    result);
                        }
                    });
                }
            }
        });
        // 0 only means the action was queued, not that the renderer accepted it.
        return 0;
    }

    /** Rebuilds the device lists from the stack's last search. */
    void updateDevices() {
        // Each found device yields both a DMR and a DMS built from the same fields, so both lists
        // come out with the same length and order.
        List<DMR> dmrs = new ArrayList<DMR>();
        List<DMS> dmss = new ArrayList<DMS>();
        for (Map<String, String> found : DLNAObjectFactory.getDevices()) {
            dmrs.add(fill(new DMR(), found));
            dmss.add(fill(new DMS(), found));
        }
        // The new lists are built outside the locks, and each lock is held only for its clear and
        // addAll; between the two blocks a reader can see the new DMR list next to the old DMS
        // list.
        synchronized (dmrList) {
            dmrList.clear();
            dmrList.addAll(dmrs);
        }
        synchronized (dmsList) {
            dmsList.clear();
            dmsList.addAll(dmss);
        }
    }

    private static <T extends Device> T fill(T device, Map<String, String> found) {
        // The stack reports its fields under upper-case keys; a missing key sets null.
        device.setUDN(found.get("UDN"));
        device.setFriendlyName(found.get("FRIENDLYNAME"));
        device.setSTBName(found.get("STBNAME"));
        device.setMacAddr(found.get("MAC"));
        device.setDeviceID(found.get("DEVICEID"));
        device.setUserID(found.get("USERID"));
        return device;
    }

    void stopDLNAHeartbeat() {
        mbHeartbeatFlag = false;
        // removeCallbacks drops any heartbeat post that is still pending on mHandler.
        mHandler.removeCallbacks(heartbeatTask);
    }

    /** After three failed heartbeats in a row the renderer counts as gone. */
    void dealHeartbeatFailed() {
        retryCnt++;
        // Once the count reaches 3 the pairing is cleared, so play and invoke return -1 until
        // setPairDMR is called again.
        if (retryCnt >= 3) {
            Logger.warn(LOG_TAG, "heartbeat failed " + retryCnt + " times, unpair");
            mPairDMR = null;
            stopDLNAHeartbeat();
        }
    }

    void resetRetryCnt() {
        retryCnt = 0;
    }

    void clearCache() {
        synchronized (dmrList) {
            dmrList.clear();
        }
        synchronized (dmsList) {
            dmsList.clear();
        }
    }
}
