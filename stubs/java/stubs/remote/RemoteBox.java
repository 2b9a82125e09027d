package stubs.remote;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the set-top box side of the LAN remote ("RemoteIME"), on this machine. It answers
 * the scan datagram "amlogic-client-scan" on its UDP port with its screen size and state (two
 * bytes width, two bytes height, one state byte: 0 idle), and takes commands on its TCP port as
 * frames of a 4-byte big-endian length and a payload, which it keeps: [7, action, key, mode] keys,
 * [2, action, x16, y16] touches, text lines ending in CRLF ("action:N;value:V").
 * Start: java stubs.remote.RemoteBox [udpPort tcpPort] (default 7003 7004); tests call start().
 */
public class RemoteBox {

    private final int width;
    private final int height;
    private final List<byte[]> frames = new ArrayList<byte[]>();
    private DatagramSocket udp;
    private ServerSocket tcp;
    private volatile boolean running;

    public RemoteBox(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void main(String[] args) throws IOException {
        int udpPort = args.length > 0 ? Integer.parseInt(args[0]) : 7003;
        int tcpPort = args.length > 1 ? Integer.parseInt(args[1]) : 7004;
        new RemoteBox(1280, 720).start(udpPort, tcpPort);
    }

    public void start(int udpPort, int tcpPort) throws IOException {
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(udpPort));
        tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), tcpPort));
        running = true;
        Thread scan = new Thread(new Runnable() {
            public void run() {
                answerScans();
            }
        });
        scan.setDaemon(true);
        scan.start();
        Thread commands = new Thread(new Runnable() {
            public void run() {
                acceptCommands();
            }
        });
        commands.setDaemon(true);
        commands.start();
    }

    public void stop() throws IOException {
        running = false;
        udp.close();
        tcp.close();
    }

    private void answerScans() {
        byte[] buf = new byte[128];
        while (running) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                udp.receive(packet);
                if (new String(packet.getData(), 0, packet.getLength(), "UTF-8").startsWith("amlogic-client-scan")) {
                    byte[] reply = {(byte) (width >> 8), (byte) width, (byte) (height >> 8), (byte) height, 0};
                    udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void acceptCommands() {
        while (running) {
            try {
                final Socket client = tcp.accept();
                Thread reader = new Thread(new Runnable() {
                    public void run() {
                        readFrames(client);
                    }
                });
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readFrames(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (running) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                synchronized (frames) {
                    frames.add(frame);
                }
            }
        } catch (IOException e) {
            // the remote closed the connection
        }
    }

    /** The frames received so far, in order. */
    public List<byte[]> frames() {
        synchronized (frames) {
            return new ArrayList<byte[]>(frames);
        }
    }
}
