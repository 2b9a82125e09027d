package com.homecloud;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HomeCloud box client (a home download device, not served by any registry).
 * There is no box here: LoginByAddr only checks that something answers at the address, and
 * SendMessage keeps the messages, so a run can read what the app asked the box to do.
 */
public class HomeCloudInterface {
    /** Told of the box's answers; the stand-in has none to give. */
    public interface HomeCloudCallBack {
    }

    /** "type message" entries, in call order. */
    public static final List<String> SENT = new ArrayList<String>();

    private HomeCloudCallBack callback;

    public void setCallBackObject(HomeCloudCallBack callback) {
        this.callback = callback;
    }

    public void CallBackInit() {
    }

    /** 0 when something accepts a connection at ip:port, -1 otherwise. */
    public int LoginByAddr(String ip, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), 2000);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public void SendMessage(int type, String message) {
        SENT.add(type + " " + message);
    }
}
