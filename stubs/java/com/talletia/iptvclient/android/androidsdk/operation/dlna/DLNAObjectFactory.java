package com.talletia.iptvclient.android.androidsdk.operation.dlna;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native UPnP/DLNA stack (libupnp, ixml, threadutil, qcsdlna, ztedlnajni) that the
 * SDK loads and that can't be had. It finds renderers by sending a search datagram to the search
 * host and port it is given and reading their answers (header lines LOCATION, UDN, FRIENDLYNAME,
 * MAC, STBNAME, DEVICEID, USERID), and controls a renderer by HTTP GET on its LOCATION
 * (play, key, text, transport, position), each answer being "key=value" lines. Each device found
 * is listed as a renderer (DMR) and as a media server (DMS), as a set-top box offers both.
 * Results reach the SDK through an {@link EventSink}: the init result, code 1 when a device
 * comes up or announces a changed description, code 16 when it goes away.
 */
public final class DLNAObjectFactory {

    /** Where the stack's results go. */
    public interface EventSink {
        void onInit(String status, String info);

        void onStatus(int code, Map<String, String> data);
    }

    private static final int SEARCH_WAIT_MS = 1500;
    private static final Map<String, Map<String, String>> devices = new LinkedHashMap<String, Map<String, String>>();
    private static EventSink sink;
    private static String searchHost;
    private static int searchPort;

    private DLNAObjectFactory() {
    }

    public static void setEventSink(EventSink eventSink) {
        sink = eventSink;
    }

    /** Starts the stack on the given search address and runs a first search in the background. */
    public static int createObject(String localIP, String multiHost, int multiPort, String userid, String usertoken,
            String opflag, String needdlna, String devflag, String deviceid) {
        searchHost = multiHost;
        searchPort = multiPort;
        synchronized (devices) {
            devices.clear();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                EventSink s = sink;
                if (s != null) {
                    s.onInit("0", "");
                }
                search();
            }
        }, "dlna-stack");
        t.setDaemon(true);
        t.start();
        return 0;
    }

    /** Sends one search and waits for answers; reports the devices that came up or went away. */
    public static synchronized void search() {
        if (searchHost == null) {
            return;
        }
        Map<String, Map<String, String>> found = new LinkedHashMap<String, Map<String, String>>();
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(SEARCH_WAIT_MS);
            byte[] query = ("M-SEARCH * HTTP/1.1\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n")
                    .getBytes("UTF-8");
            socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(searchHost), searchPort));
            long end = System.currentTimeMillis() + SEARCH_WAIT_MS;
            byte[] buf = new byte[2048];
            while (System.currentTimeMillis() < end) {
                DatagramPacket answer = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Map<String, String> device = parseLines(new String(answer.getData(), 0, answer.getLength(), "UTF-8"), ":");
                if (device.get("UDN") != null && device.get("LOCATION") != null) {
                    found.put(device.get("UDN"), device);
                }
            }
        } catch (Exception e) {
            // no network: nothing found
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        List<Map<String, String>> up = new ArrayList<Map<String, String>>();
        List<Map<String, String>> down = new ArrayList<Map<String, String>>();
        synchronized (devices) {
            // a device that is new, or that announces itself again with another description (a new
            // LOCATION, name ...) under its UDN, comes up: the newer announcement wins
            for (Map<String, String> d : found.values()) {
                if (!d.equals(devices.get(d.get("UDN")))) {
                    up.add(d);
                }
            }
            for (Map<String, String> d : devices.values()) {
                if (!found.containsKey(d.get("UDN"))) {
                    down.add(d);
                }
            }
            devices.clear();
            devices.putAll(found);
        }
        EventSink s = sink;
        if (s != null) {
            for (Map<String, String> d : up) {
                s.onStatus(1, new HashMap<String, String>(d));
            }
            for (Map<String, String> d : down) {
                s.onStatus(16, new HashMap<String, String>(d));
            }
        }
    }

    /** The devices found by the last search, each as its header map. */
    public static List<Map<String, String>> getDevices() {
        synchronized (devices) {
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> d : devices.values()) {
                list.add(new HashMap<String, String>(d));
            }
            return list;
        }
    }

    /** Calls action on the device; the answer's key=value lines, or null when it can't be reached. */
    public static Map<String, String> invoke(String udn, String action, String argName, String arg) {
        Map<String, String> device;
        synchronized (devices) {
            device = devices.get(udn);
        }
        if (device == null) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            String url = device.get("LOCATION") + action;
            if (argName != null) {
                url += "?" + argName + "=" + URLEncoder.encode(arg == null ? "" : arg, "UTF-8");
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            return parseLines(out.toString("UTF-8"), "=");
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Stops the stack and forgets its devices. */
    public static void destroyObject() {
        searchHost = null;
        synchronized (devices) {
            devices.clear();
        }
    }

    private static Map<String, String> parseLines(String text, String separator) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String line : text.split("\r?\n")) {
            int i = line.indexOf(separator);
            if (i > 0) {
                map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
            }
        }
        return map;
    }
}
