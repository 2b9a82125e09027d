package com.talletia.iptvclient.android.baseclient.dlna;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.SDKDLNAMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's access to the set-top box over DLNA: the renderer list, the selected (favourite)
 * renderer, found again by its MAC when devices come and go, pushing URLs, keys and text to it,
 * its transport and position, and the listeners of DLNA events. Listeners registered for a type
 * (1 = devices online/offline, 10 = transport info, 11 = position info; -1 = all) get the events
 * of that type on the main thread.
 */
public class DlnaManager {
    static final Handler handler = new Handler(Looper.getMainLooper());
    static final long delayMillis = 500;
    private static DlnaManager instance;

    final Object dmrLock = new Object();
    final Object dmsLock = new Object();
    Device favoriteDevice;
    boolean favoriteOnline;
    boolean busy;
    final Runnable checkFavoriteOnlineTask = new CheckFavoriteOnlineTask(this);
    final Runnable checkFavoriteOfflineTask = new CheckFavoriteOfflineTask(this);
    final Runnable refreshFavoriteStatusTask = new RefreshFavoriteStatusTask(this);
    final Runnable clearFlagTask = new ClearFlagTask(this);
    private final Map<DlnaEventListener, Integer> listeners = new LinkedHashMap<DlnaEventListener, Integer>();
    private String deviceId;

    protected DlnaManager() {
    }

    public static synchronized DlnaManager getInstance() {
        if (instance == null) {
            instance = new DlnaManager();
        }
        return instance;
    }

    /** Starts DLNA: the stack searches and reports devices through the callbacks here. */
    public void start(Context context) {
        busy = true;
        SDKDLNAMgr.getInstance().init(context, AccessLocalInfo.getUserInfoValueDirectly("UserID"),
                AccessLocalInfo.getUserInfoValueDirectly("UserToken"), deviceId, new DlnaInitCallback(this),
                new DeviceEventCallback(this));
    }

    public void init(Context context) {
        start(context);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void stop() {
        SDKDLNAMgr.getInstance().release();
        favoriteOnline = false;
    }

    public void release() {
        stop();
        favoriteDevice = null;
    }

    public void clear() {
        release();
    }

    /** Sends the event to the listeners of its type; type 1 also tracks whether the favourite is online. */
    void notifyDlnaEvent(int type, DLNAEvent event) {
        if (type == 1 && event != null) {
            favoriteOnline = "dlna.device.online".equals(event.getEvent()) && getCurrentDmr() != null;
        }
        List<DlnaEventListener> targets = new ArrayList<DlnaEventListener>();
        synchronized (listeners) {
            for (Map.Entry<DlnaEventListener, Integer> entry : listeners.entrySet()) {
                if (type == -1 || entry.getValue() == -1 || entry.getValue() == type) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (DlnaEventListener listener : targets) {
            listener.onEvent(event);
        }
    }

    public void registerListener(DlnaEventListener listener, int type) {
        synchronized (listeners) {
            listeners.put(listener, type);
        }
    }

    public void addListener(DlnaEventListener listener, int type) {
        registerListener(listener, type);
    }

    public void addListener(DlnaEventListener listener) {
        registerListener(listener, -1);
    }

    public void addEventListener(DlnaEventListener listener) {
        registerListener(listener, -1);
    }

    public void unregisterListener(DlnaEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void removeListener(DlnaEventListener listener) {
        unregisterListener(listener);
    }

    public void removeEventListener(DlnaEventListener listener) {
        unregisterListener(listener);
    }

    /** The renderers found, without empty entries. */
    public List<DMR> getDmrList() {
        List<DMR> list = new ArrayList<DMR>();
        synchronized (dmrLock) {
            for (DMR dmr : SDKDLNAMgr.getInstance().getDMRList()) {
                if (dmr != null) {
                    list.add(dmr);
                }
            }
        }
        return list;
    }

    /** The paired renderer, or null. */
    public DMR getCurrentDmr() {
        return SDKDLNAMgr.getInstance().getPairDMR();
    }

    public DMR getCurrentDevice() {
        return getCurrentDmr();
    }

    public DMR getSelectedDevice() {
        return getCurrentDmr();
    }

    public DMR getDevice() {
        return getCurrentDmr();
    }

    public DMR getConnectedDevice() {
        return getCurrentDmr();
    }

    /** Pairs the renderer and keeps it as the favourite; it is returned, or null when it can't be paired. */
    public DMR selectDmr(DMR dmr) {
        if (dmr == null || SDKDLNAMgr.getInstance().setPairDMR(dmr.getUDN()) != 0) {
            return null;
        }
        favoriteDevice = dmr;
        favoriteOnline = true;
        handler.postDelayed(refreshFavoriteStatusTask, delayMillis);
        return dmr;
    }

    public void setCurrentDmr(DMR dmr) {
        selectDmr(dmr);
    }

    /** Binds the renderer with this UDN, device id (the box's QR code) or MAC, if it is in the list; it is returned, or null. */
    public DMR bindStb(String id) {
        for (DMR dmr : getDmrList()) {
            if (id.equals(dmr.getUDN()) || id.equals(dmr.getDeviceID()) || id.equalsIgnoreCase(dmr.getMacAddress())) {
                return selectDmr(dmr);
            }
        }
        Logger.warn("DLNAManager", "bind: no device " + id);
        return null;
    }

    public void searchDevices() {
        SDKDLNAMgr.getInstance().search();
    }

    public void refresh() {
        searchDevices();
    }

    public int pushUrl(String url) {
        return SDKDLNAMgr.getInstance().play(new LinkedHashMap<String, String>(), url, null);
    }

    public int sendKey(int code) {
        return SDKDLNAMgr.getInstance().sendKey(code);
    }

    public int sendKeyCode(int code) {
        return sendKey(code);
    }

    public int sendText(String text) {
        return SDKDLNAMgr.getInstance().sendText(text);
    }

    public int sendContent(String text) {
        return sendText(text);
    }

    /** Asks the renderer what it plays; the answer goes to the callback and as event 10. */
    public int getTransportInfo(TransportInfoCallback callback) {
        return SDKDLNAMgr.getInstance().getTransportInfo(new TransportInfoListener(this, callback));
    }

    public int query(TransportInfoCallback callback) {
        return getTransportInfo(callback);
    }

    /** Asks the renderer for the URI it plays; the answer goes to the callback and as event 11. */
    public int search(PositionCallback callback) {
        return SDKDLNAMgr.getInstance().getPositionInfo(new PositionInfoListener(this, callback));
    }

    public int query(PositionCallback callback) {
        return search(callback);
    }
}
