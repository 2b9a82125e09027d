package stubs.stb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the set-top box (a DLNA renderer) on this machine. It answers search datagrams on
 * its search port with its description (UDN, name, MAC, device id); boxes started in one program
 * on the same search port share it, and a search gets one answer from each. A box takes commands
 * by HTTP GET on a free loopback port:
 * /play?url= (plays that URL from position 0), /key?code= , /text?value= , /name?value= (rename),
 * /transport and /position (what it plays, as key=value lines). It keeps its name, what it plays,
 * the position and state, the keys and the text it got.
 * Start: java stubs.stb.SetTopBox [searchPort] [boxes] (default 1900, 1 box); tests call start(port).
 */
public class SetTopBox {

    public static final String UDN = "uuid:stb-0001";
    public static final String MAC = "00:11:22:33:44:55";
    public static final String DEVICE_ID = "stb-0001";

    /** The boxes answering on each search port of this program. */
    private static final Map<Integer, List<SetTopBox>> searchPorts = new HashMap<Integer, List<SetTopBox>>();

    private final String udn;
    private final String mac;
    private final String deviceId;
    private final int searchPort;
    private volatile String name;
    private volatile String url;
    private volatile String state = "NO_MEDIA_PRESENT";
    private volatile long startedAt;
    private final List<String> keys = new ArrayList<String>();
    private final StringBuilder text = new StringBuilder();
    private DatagramSocket searchSocket;
    private HttpServer http;

    private SetTopBox(int searchPort, String udn, String name, String mac, String deviceId) {
        this.searchPort = searchPort;
        this.udn = udn;
        this.name = name;
        this.mac = mac;
        this.deviceId = deviceId;
    }

    public static SetTopBox start(int searchPort) throws IOException {
        return start(searchPort, UDN);
    }

    /** A box under another UDN, as one that has been reset; its MAC stays the same. */
    public static SetTopBox start(int searchPort, String udn) throws IOException {
        return start(searchPort, udn, "Living room STB", MAC, DEVICE_ID);
    }

    /** Another box, with its own UDN, name, MAC and device id. */
    public static SetTopBox start(int searchPort, String udn, String name, String mac, String deviceId)
            throws IOException {
        SetTopBox box = new SetTopBox(searchPort, udn, name, mac, deviceId);
        synchronized (searchPorts) {
            List<SetTopBox> boxes = searchPorts.get(searchPort);
            if (boxes == null) {
                DatagramSocket socket = new DatagramSocket(searchPort, InetAddress.getLoopbackAddress());
                boxes = new ArrayList<SetTopBox>();
                Thread t = new Thread(new Search(socket, boxes), "stb-search");
                t.setDaemon(true);
                t.start();
                searchPorts.put(searchPort, boxes);
                box.searchSocket = socket;
            } else {
                box.searchSocket = boxes.get(0).searchSocket;
            }
            box.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            box.http.createContext("/", box.new Control());
            box.http.start();
            synchronized (boxes) {
                boxes.add(box);
            }
        }
        return box;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1900;
        int count = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        for (int i = 1; i <= count; i++) {
            SetTopBox box = i == 1 ? start(port)
                    : start(port, String.format("uuid:stb-%04d", i), "STB " + i,
                    String.format("00:11:22:33:44:%02X", i), String.format("stb-%04d", i));
            System.out.println("set-top box " + box.name + " (" + box.mac + ") on search port " + port);
        }
    }

    public void stop() {
        synchronized (searchPorts) {
            List<SetTopBox> boxes = searchPorts.get(searchPort);
            synchronized (boxes) {
                boxes.remove(this);
                if (boxes.isEmpty()) {
                    searchSocket.close();
                    searchPorts.remove(searchPort);
                }
            }
        }
        http.stop(0);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }

    public synchronized List<String> getKeys() {
        return new ArrayList<String>(keys);
    }

    public synchronized String getText() {
        return text.toString();
    }

    private String describe() {
        return "HTTP/1.1 200 OK\r\nLOCATION: http://127.0.0.1:" + http.getAddress().getPort() + "/\r\nUDN: " + udn
                + "\r\nFRIENDLYNAME: " + name + "\r\nSTBNAME: " + name + "\r\nMAC: " + mac + "\r\nDEVICEID: " + deviceId + "\r\n\r\n";
    }

    /** Answers each search on one port with the description of every box on it. */
    private static class Search implements Runnable {
        private final DatagramSocket socket;
        private final List<SetTopBox> boxes;

        Search(DatagramSocket socket, List<SetTopBox> boxes) {
            this.socket = socket;
            this.boxes = boxes;
        }

        @Override
        public void run() {
            byte[] buf = new byte[2048];
            while (true) {
                try {
                    DatagramPacket query = new DatagramPacket(buf, buf.length);
                    socket.receive(query);
                    if (new String(query.getData(), 0, query.getLength(), "UTF-8").startsWith("M-SEARCH")) {
                        List<SetTopBox> answering;
                        synchronized (boxes) {
                            answering = new ArrayList<SetTopBox>(boxes);
                        }
                        for (SetTopBox box : answering) {
                            byte[] answer = box.describe().getBytes("UTF-8");
                            socket.send(new DatagramPacket(answer, answer.length, query.getSocketAddress()));
                        }
                    }
                } catch (SocketException e) {
                    return;
                } catch (IOException e) {
                    // ignore one bad datagram
                }
            }
        }
    }

    private class Control implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String action = exchange.getRequestURI().getPath().substring(1);
            String query = exchange.getRequestURI().getRawQuery();
            String value = query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
            StringBuilder out = new StringBuilder("returncode=0\n");
            synchronized (SetTopBox.this) {
                if (action.equals("play")) {
                    url = value;
                    state = "PLAYING";
                    startedAt = System.currentTimeMillis();
                } else if (action.equals("key")) {
                    keys.add(value);
                } else if (action.equals("text")) {
                    text.append(value);
                } else if (action.equals("name")) {
                    name = value;
                } else if (action.equals("transport")) {
                    out.append("CurrentTransportState=").append(state).append("\nCurrentTransportStatus=OK\n");
                } else if (action.equals("position")) {
                    long seconds = url == null ? 0 : (System.currentTimeMillis() - startedAt) / 1000;
                    out.append("TrackURI=").append(url == null ? "" : url).append("\nRelTime=").append(seconds).append('\n');
                } else {
                    out = new StringBuilder("returncode=-1\n");
                }
            }
            byte[] body = out.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        }
    }
}
