/*
 * Connects to the given host over TCP on port 7004 and stores the socket and its buffered input
 * and output streams on the shared RemoteClient, so other code can use them once run() has
 * finished. As a Runnable, the blocking name lookup and connect happen on whatever thread runs it.
 * Any exception is printed and logged, not thrown.
 */
package com.zenbevex.useetv.remote.client;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

class ConnectTask implements Runnable {

	final RemoteClient client;
	final  String host;

	ConnectTask(RemoteClient remoteClient,String  hostName) {
		this.client = remoteClient;
		this.host = hostName;
	}

	public void run() {
		Log.d("RemoteIME:RemoteClient", "TcpConnect!");
		try {

			InetAddress address = InetAddress.getByName(host);

			client.socket = new Socket(address, 7004);

			if (client.socket == null) {
				Log.d("RemoteIME:RemoteClient", "socket connect fail");
			}else{
				OutputStream socketOutput = client.socket.getOutputStream();
				client.outputStream = new BufferedOutputStream(socketOutput);
				InputStream socketInput = client.socket.getInputStream();
				client.inputStream = new BufferedInputStream(socketInput);
	
				// Reset only after both streams exist, so an attempt that throws earlier leaves
				// the count as it was.
				RemoteClient.reconnectCount = 0;
	
				if (client.outputStream == null) {
					Log.d("RemoteIME:RemoteClient", "output stream fail");
				} else {
					if (client.inputStream == null) {
						Log.d("RemoteIME:RemoteClient", "input stream fail");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("RemoteIME:RemoteClient", "sampTv.start");
		}

	}
}
