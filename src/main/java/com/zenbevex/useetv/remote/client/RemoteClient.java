/*
 * Keeps one client for a remote-input link to a device: UDP datagrams find devices and TCP carries
 * length-prefixed input messages. initUdp must run before sendUdpScan and receiveUdp, which turns
 * a reply into a DeviceInfo. Each send method compares the event's device with connectedDevice,
 * and when none is connected or the IP differs it calls connectDevice instead of sending, so that
 * event is not transmitted. Once connected, it packs a message whose first byte is a type code and
 * passes it to sendBytes. setHandler must be called first, because connectDevice and sendBytes
 * post status messages to that handler.
 */
package com.zenbevex.useetv.remote.client;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class RemoteClient {
    private static RemoteClient instance = null;
    /**
     * Static and only increased, in sendBytes, so only the first write failure in the process
     * retries a connection and every later failure disconnects.
     */
    static int reconnectCount = 0;
    /**
     * 0 after disconnectTcp and 1 once connectDevice starts a connection; send methods write only
     * while this is 1 and connected is true.
     */
    private int connectState = 0;
    private byte[] recvBuffer = null;
    /**
     * connectTcp counts a non-null outputStream after its wait as success; closeSockets closes
     * these streams and sets them to null.
     */
    BufferedInputStream inputStream = null;
    BufferedOutputStream outputStream = null;
    private boolean closing;
    private DatagramPacket scanPacket = null;
    private DatagramPacket recvPacket = null;
    /**
     * Device of the current TCP link, null when none; send methods compare its IP with the event's
     * device to choose between sending and reconnecting.
     */
    private DeviceInfo connectedDevice = null;
    Socket socket = null;
    private boolean connected;
    private DatagramSocket udpSocket;
    /**
     * Receives 1006 after a connection succeeds and 1005 when a write fails after the retry; must
     * be set before either can happen.
     */
    private Handler handler = null;

    /**
     * Joins two bytes as an unsigned big-endian 16-bit value; the masks stop sign extension, e.g.
     * 0x02 and 0xD0 (-48 as a byte) give 512 + 208 = 720.
     */
    private int combineBytes(byte high, byte low) {
        return (low & 0xFF) + ((high & 0xFF) << 8);
    }

    /**
     * Frames data with a 4-byte big-endian length and writes both parts; returns 0 after a flush
     * and -1 for null data, no stream or a write error.
     */
    private int sendBytes(byte[] data) {
        int result = -1;
        if (data == null) {
            Log.d("RemoteIME:RemoteClient", "send cmd: but cmd array is null");
            return result;
        }
        try {
            if (outputStream == null) {
                result = -1;
                return result;
            }
            // 4-byte big-endian length prefix followed by the payload
            byte[] lengthBytes = new byte[4];
            // For the 17-byte sensor message the prefix bytes are 0, 0, 0, 17.
            lengthBytes[0] = ((byte) (0xFF & data.length >> 24));
            lengthBytes[1] = ((byte) (0xFF & data.length >> 16));
            lengthBytes[2] = ((byte) (0xFF & data.length >> 8));
            lengthBytes[3] = ((byte) (255 & data.length));
            int length = lengthBytes.length;
            for (int i = 0; i <length; i++) {
                Log.d("RemoteIME:RemoteClient", "arrayOfByte data: " + lengthBytes[i]);
            }
            length = data.length;
            Log.d("RemoteIME:RemoteClient", "paramArrayOfByte length: " + length);
            outputStream.write(lengthBytes, 0, lengthBytes.length);
            outputStream.write(data, 0, length);
            outputStream.flush();
            result = 0;
            Log.d("RemoteIME:RemoteClient", "after flush");
        } catch (IOException ex) {
            Log.e("RemoteIME:RemoteClient", "TcpSendData fail:" + ex.getMessage());
            // The first failure calls connectTcp with the stored device's IP, blocking about a
            // second; later ones tear the link down and post 1005. result stays -1 either way.
            if (reconnectCount < 1) {
                connectTcp(connectedDevice.getIp());
                reconnectCount++;
            } else {
                disconnectTcp();
                handler.sendEmptyMessage(1005);
            }
        }
        return result;
    }

    public static RemoteClient getInstance() {
        if (instance == null) {
            instance = new RemoteClient();
        }
        return instance;
    }

    /**
     * Collects every non-loopback address of every network interface, IPv4 and IPv6, in
     * enumeration order.
     */
    private List<InetAddress> getLocalAddresses() throws SocketException {
        List localAddresses = new ArrayList();
        Enumeration ifaces = NetworkInterface.getNetworkInterfaces();
        while (ifaces.hasMoreElements()) {
            NetworkInterface iface = (NetworkInterface) ifaces.nextElement();
            Enumeration iaddrs = iface.getInetAddresses();
            while (iaddrs.hasMoreElements()) {
                InetAddress iaddr = (InetAddress) iaddrs.nextElement();
                if (!iaddr.isLoopbackAddress()) {
                    localAddresses.add(iaddr);
                }
            }
        }
        return localAddresses;
    }

    /**
     * Sends only when the command's device has the same IP as connectedDevice and the link is up;
     * otherwise it may connect or disconnect and returns 0 without sending. -1 means a null
     * command or a failed write.
     */
    public int sendSensorEvent(ControlCommand sensor) {
        int result = 0;
        if (sensor == null) {
            Log.e("RemoteIME:RemoteClient", "sendSensorXyzAccuarcy: mSensor is null!");
            result = -1;
            return result;
        }
        byte[] send = new byte[17];
        DeviceInfo device = sensor.getDevice();
        float x = sensor.getX();
        float y = sensor.getY();
        float z = sensor.getZ();
        int accuarcy = sensor.getAccuracy();
        Log.i("RemoteIME:RemoteClient", "send sensor event [x:" + x + ",y:" + y + ",z:" + z + "], accuracy = " + accuarcy);
        if (connectedDevice == null) {
            connectDevice(device);
        } else {
            String ipAddressUsed = connectedDevice.getIp();
            String ipToConnect = device.getIp();
            if (!ipAddressUsed.equals(ipToConnect)) {
                connectDevice(device);
            } else {
                if ((connectState != 1) || (!connected)) {
                    return result;
                }
                // Message type 4: x, y and z as raw IEEE float bits, then accuracy, each as 4
                // big-endian bytes; 1.0f is 0x3F800000, sent as 63, -128, 0, 0.
                int xInt = Float.floatToIntBits(x);
                int yInt = Float.floatToIntBits(y);
                int zInt = Float.floatToIntBits(z);
                send[0] = 4;
                send[1] = ((byte) (0xFF & xInt >> 24));
                send[2] = ((byte) (0xFF & xInt >> 16));
                send[3] = ((byte) (0xFF & xInt >> 8));
                send[4] = ((byte) (255 & xInt));
                send[5] = ((byte) (0xFF & yInt >> 24));
                send[6] = ((byte) (0xFF & yInt >> 16));
                send[7] = ((byte) (0xFF & yInt >> 8));
                send[8] = ((byte) (255 & yInt));
                send[9] = ((byte) (0xFF & zInt >> 24));
                send[10] = ((byte) (0xFF & zInt >> 16));
                send[11] = ((byte) (0xFF & zInt >> 8));
                send[12] = ((byte) (255 & zInt));
                send[13] = ((byte) (0xFF & accuarcy >> 24));
                send[14] = ((byte) (0xFF & accuarcy >> 16));
                send[15] = ((byte) (0xFF & accuarcy >> 8));
                send[16] = ((byte) (255 & accuarcy));
                result = sendBytes(send);
            }
        }
        return result;
    }

    /**
     * Same connect-or-send rule as sendSensorEvent; type 2, the action as one byte, then x and y
     * as 16-bit big-endian values, so only their low 16 bits survive.
     */
    public int sendTouchEvent(TouchEvent event) {
        int result = 0;
        if (event == null) {
            Log.e("RemoteIME:RemoteClient", "sendTouchVaule: touch is null!");
            result = -1;
            return result;
        }
        byte[] send = new byte[6];
        DeviceInfo device = event.getDevice();
        int action = event.getAction();
        int x = event.getX();
        int y = event.getY();
        Log.d("RemoteIME:RemoteClient", "send touch event action = " + action + ", x = " + x + ", y = " + y);
        if (connectedDevice == null) {
            connectDevice(device);
        } else {
            String ipAddressUsed = connectedDevice.getIp();
            String ipToConnect = device.getIp();
            if (!ipAddressUsed.equals(ipToConnect)) {
                connectDevice(device);
            } else {
                if ((connectState != 1) || (!connected)) {
                    return result;
                }
                send[0] = 2;
                send[1] = ((byte) action);
                // e.g. x = 1280 is sent as 0x05, 0x00.
                send[2] = ((byte) (0xFF & x >> 8));
                send[3] = ((byte) (255 & x));
                send[4] = ((byte) (0xFF & y >> 8));
                send[5] = ((byte) (255 & y));
                result = sendBytes(send);
            }
        }

        return result;
    }

    /**
     * Same connect-or-send rule; type 7 followed by action, key code and mode, each cut to its low
     * 8 bits, so key code 300 arrives as 44.
     */
    public int sendKeyEvent(KeyEvent2 event) {
        int result = 0;
        if (event == null) {
            Log.e("RemoteIME:RemoteClient", "sendKeyVaule: key is null!");
            result = -1;
            return result;
        }
        byte[] send = new byte[4];
        DeviceInfo device = event.getDevice();
        int action = event.getAction();
        int keycode = event.getKeyCode();
        int keymode = event.getMode();
        Log.d("RemoteIME:RemoteClient", "send key action:" + action + " keycode:" + keycode + " keymode: " + keymode);
        if (connectedDevice == null) {
            connectDevice(device);
        } else {
            String ipAddressUsed = connectedDevice.getIp();
            String ipToConnect = device.getIp();
            Log.d("RemoteIME:RemoteClient", "IP1:" + ipAddressUsed + ",IP2" + ipToConnect);
            if (!ipAddressUsed.equals(ipToConnect)) {
                connectDevice(device);
            } else {
                if ((connectState != 1) || (!connected)) {
                    return result;
                }
                send[0] = 7;
                send[1] = ((byte) action);
                send[2] = ((byte) keycode);
                send[3] = ((byte) keymode);
                result = sendBytes(send);
            }
        }
        return result;
    }

    /**
     * Same connect-or-send rule, but returns -1 when nothing was sent; type 6 then width and
     * height as 16-bit big-endian values. req must not be null.
     */
    public int sendPictureRequest(PictureRequest req) {
        byte[] send = new byte[5];
        DeviceInfo device = req.getDevice();
        Log.d("RemoteIME:RemoteClient", "send get picture width = " + req.getWidth() + ", height = " + req.getHeight());
        int result = -1;
        if (connectedDevice == null) {
            connectDevice(device);
        } else {
            String ipAddressUsed = connectedDevice.getIp();
            String ipToConnect = device.getIp();
            if (!ipAddressUsed.equals(ipToConnect)) {
                connectDevice(device);
            } else {
                if ((connectState != 1) || (!connected)) {
                    return result;
                }
                send[0] = 6;
                send[1] = ((byte) (0xFF & req.getWidth() >> 8));
                send[2] = ((byte) (255 & req.getWidth()));
                send[3] = ((byte) (0xFF & req.getHeight() >> 8));
                send[4] = ((byte) (255 & req.getHeight()));
                result = sendBytes(send);
            }
        }
        return result;
    }

    /**
     * While another device is connected, a different IP or a status other than "connected" only
     * disconnects; so switching devices takes one send call to disconnect, the next to connect,
     * and only the third sends. With none connected, it sets connectState to 1 and tries
     * connectTcp; on success it marks the device "connected", stores it and posts 1006, and on
     * failure resets through disconnectTcp. Returns its argument.
     */
    public DeviceInfo connectDevice(DeviceInfo device) {
        if (connectedDevice != null) {
            Log.d("RemoteIME:RemoteClient", "Connect mService != null ");
            Log.d("RemoteIME:RemoteClient", "Connect service:" + device.getStatus());
            if (!device.getIp().equals(connectedDevice.getIp()) || !device.getStatus().equals("connected")) {
                disconnectTcp();
            }
        } else {
            Log.i("RemoteIME:RemoteClient", "Connect mService = null ");
            connectState = 1;
            if ((connectState != 1) && (connectState != 2)) {
                connectState = 1;
            }
            long tcpConnectStartTime = System.currentTimeMillis();
            String txIp = device.getIp();
            Log.d("RemoteIME:RemoteClient", "TCP Connected address is:" + txIp);
            // Blocks the calling thread for about one second.
            connected = connectTcp(txIp);
            if (connected) {
                Log.d("RemoteIME:RemoteClient", "TCP Connected in Client!");
                device.setStatus("connected");
                connectedDevice = device;
                long tcpConnectTime = System.currentTimeMillis() - tcpConnectStartTime;
                Log.d("RemoteIME:RemoteClient", "TCP connect time:" + tcpConnectTime);
                handler.sendEmptyMessage(1006);
            } else {
                disconnectTcp();
            }
        }
        return device;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts ConnectTask on a new thread and blocks the caller for one second. Returns whether the
     * task opened the output stream by then.
     */
    public boolean connectTcp(String ip) {
        new Thread(new ConnectTask(this,ip)).start();
        try {
            Thread.sleep(1000);
        }  catch (InterruptedException e) {
            e.printStackTrace();
        }

        return outputStream != null;
    }

    /**
     * Forgets the device before closing, so the next send call reconnects; also resets
     * connectState and connected.
     */
    public void disconnectTcp() {
        Log.d("RemoteIME:RemoteClient", " tcp Disconnect!");
        connectedDevice = null;
        closeSockets();
        connectState = 0;
        connected = false;
    }

    /**
     * Needs initUdp first and reuses the one scan packet, changing only its destination. Returns
     * true once the datagram is handed to the socket, false without a socket or on a lookup or
     * send error.
     */
    public boolean sendUdpScan(String sourceIp) {
        boolean scanResult = false;
        if (udpSocket != null) {
            try {
                Log.d("RemoteIME:RemoteClient", "UdpIpsend");
                InetAddress destIp = InetAddress.getByName(sourceIp);
                scanPacket.setAddress(destIp);
                Log.d("RemoteIME:RemoteClient", sourceIp);
                udpSocket.send(scanPacket);
                scanResult = true;
                return scanResult;
            } catch (UnknownHostException e) {
                e.printStackTrace();
                Log.e("RemoteIME:RemoteClient", e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("RemoteIME:RemoteClient", e.getMessage());
            }
        }
        return scanResult;
    }

    /**
     * Appends CRLF and then encodes with the platform default charset. Returns the send result.
     */
    public int sendText(String text) {
        Log.d("RemoteIME:RemoteClient", "send content: " + text);
        // The prefix counts bytes after CRLF is added: "ok" becomes 4 bytes, prefixed 0, 0, 0, 4;
        // unlike event messages there is no type byte.
        text += "\r\n";
        byte[] bytes = text.getBytes();
        int length = bytes.length;
        Log.d("RemoteIME:RemoteClient", "arrayOfByte length: " + length);
        return sendBytes(bytes);
    }

    /**
     * Closes input, output and socket in that order and sets each to null, so connectTcp's stream
     * check sees no connection.
     */
    public void closeSockets() {
        Log.d("RemoteIME:RemoteClient", "TcpDisconnect!");
        try {
            closing = true;
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            connected = false;
        } catch (IOException ex) {
            Log.e("RemoteIME:RemoteClient", "TcpDisconnect fail:" + ex.getMessage());
        }
    }

    /**
     * Opens a socket on any free local port, prepares the fixed scan payload for port 7003 and a
     * 128-byte reply buffer; a SocketException is only logged.
     */
    public void initUdp() {
        try {
            udpSocket = new DatagramSocket();
            udpSocket.setReuseAddress(true);
            byte[] data = "amlogic-client-scan".getBytes();
            scanPacket = new DatagramPacket(data, data.length);
            scanPacket.setPort(7003);
            byte[] receiveBuffer = new byte[128];
            recvPacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);

            if (udpSocket != null)
                Log.i("RemoteIME:RemoteClient", "init success");


        } catch (SocketException e) {
            Log.e("RemoteIME:RemoteClient", e.getMessage());
        }
    }

    /**
     * Blocks until a datagram arrives; returns null without a socket or on an I/O error. Reads the
     * first five buffer bytes as width, height and a status byte, nonzero meaning "used", and
     * marks the device not secure.
     */
    public DeviceInfo receiveUdp() {
        DeviceInfo device = null;
        if (udpSocket != null) {
            try {
                Log.d("RemoteIME:RemoteClient", "recving");
                udpSocket.receive(recvPacket);
                byte[] reply = recvPacket.getData();
                Log.d("RemoteIME:RemoteClient", "recving2: " + new String(reply));
                String senderIp = recvPacket.getAddress().getHostAddress();
                Log.d("RemoteIME:RemoteClient", "recvingip: " + senderIp);
                // reply layout: two bytes width, two bytes height, one status byte
                if (reply != null) {
                    byte widthHigh = reply[0];
                    byte widthLow = reply[1];
                    byte heightHigh = reply[2];
                    byte heightLow = reply[3];
                    byte statusByte = reply[4];

                    // e.g. bytes 0x05 0x00 0x02 0xD0 0x00 give a 1280x720 idle device; zero
                    // dimensions become 800x600 inside DeviceInfo.
                    int width = combineBytes(widthHigh, widthLow);
                    int height = combineBytes(heightHigh, heightLow);

                    String status = "idle";
                    if (statusByte != 0)
                        status = "used";

                    device = new DeviceInfo(senderIp, width, height, status, "false");

                }
            } catch (IOException e) {
                Log.e("RemoteIME:RemoteClient", e.getMessage());
            }
        }
        Log.i("RemoteIME:RemoteClient","disconnect");
        return device;
    }

    public String getLocalIp() throws SocketException {
        String result = "0.0.0.0";
        Iterator ia = getLocalAddresses().iterator();
        while (ia.hasNext()) {
            InetAddress address = (InetAddress) ia.next();
            if ((address instanceof Inet4Address)) {
                result = address.getHostAddress().toString();
                return result;
            }
        }
        ia = getLocalAddresses().iterator();
        while (ia.hasNext()) {
            InetAddress address = (InetAddress) ia.next();
            if ((address instanceof Inet6Address)) {
                result = address.getHostAddress().toString();
                return result;
            }
        }
        return result;
    }
}
