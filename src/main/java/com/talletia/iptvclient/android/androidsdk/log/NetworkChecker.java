package com.talletia.iptvclient.android.androidsdk.log;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network facts of the device: connectivity, the connection type, the local IPv4 address and the
 * Wi-Fi MAC address.
 */
public class NetworkChecker
{
    public static boolean isNetworkAvailable(ConnectivityManager manager)
    {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or -1 when there is none. */
    public int getNetworkType(ConnectivityManager manager)
    {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /** 0 when a network is connected, -1 when not. */
    public int getNetworkState(ConnectivityManager manager)
    {
        return isNetworkAvailable(manager) ? 0 : -1;
    }

    /** The first IPv4 address of the device that is not the loopback; the loopback's when there is no other. */
    public String getLocalIpAddress() throws SocketException
    {
        String loopback = null;
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces()))
        {
            for (InetAddress address : Collections.list(nif.getInetAddresses()))
            {
                if (address.getAddress().length != 4)
                {
                    continue;
                }
                if (!address.isLoopbackAddress())
                {
                    return address.getHostAddress();
                }
                loopback = address.getHostAddress();
            }
        }
        return loopback;
    }

    /** The Wi-Fi address when Wi-Fi has one, else the device's address. */
    public String getLocalIpAddress(WifiManager wifi)
    {
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0)
        {
            try
            {
                return getLocalIpAddress();
            }
            catch (SocketException e)
            {
                Logger.printException(e);
                return null;
            }
        }
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public static String getMacAddress(WifiManager wifi)
    {
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }
}
