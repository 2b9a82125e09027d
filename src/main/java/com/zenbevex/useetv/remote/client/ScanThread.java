/*
 * Scans for devices on a background thread. Each pass asks RemoteClient.receiveUdp for a reply,
 * keeps only the first reply from each IP, and appends it to results as a one-entry map under the
 * key "service". The first accepted device starts a five-second timer whose ScanTimeoutTask sends
 * what 263 with the results list to the handler. The loop runs until stopScan clears running,
 * which also cancels the timer.
 */
package com.zenbevex.useetv.remote.client;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Collects devices answering over UDP and reports them once the scan times out.
 */
public class ScanThread extends Thread {

	private RemoteClient client = null;
	private Handler handler = null;
	/**
	 * Only stopScan() clears it, so a stop right after start() holds.
	 */
	private boolean running = true;
	Timer timer = null;
	TimerTask timerTask = null;

	List<HashMap<String, DeviceInfo>> results = null;

	public ScanThread(RemoteClient client, Handler handler) {
		this.client = client;
		this.handler = handler;
		results = new ArrayList<HashMap<String, DeviceInfo>>();
	}

	/**
	 * Called from ScanTimeoutTask on the Timer's thread; with no handler the result is only logged
	 * and dropped.
	 */
	final void sendResultMessage(int what, int arg1, int arg2, Object obj) {
		Log.d("RemoteIME:ScanReceived", "sendResultMessage");
		if (handler != null) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;
			handler.sendMessage(msg);
		} else {
			Log.d("RemoteIME:ScanReceived", "mSendResultHandler is null!");
		}
	}

	public List<HashMap<String, DeviceInfo>> getResults() {
		return results;
	}

	public void stopScan() {
		running = false;
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
		this.interrupt();
	}

	public void run() {
		ArrayList<String> serviceAddrList = new ArrayList<String>();
		results.clear();
		do {
			Log.d("RemoteIME:ScanReceived", "UdpIpRecv");
			DeviceInfo device = client.receiveUdp();
			Log.d("RemoteIME:ScanReceived", "rec ip is " + (device != null ? device.getIp() : null));
			// Inside a do-while, continue still checks running, so a stop ends the loop even while
			// no device arrives.
			if (device == null) {
			    continue;
			}
			Log.i("RemoteIME:ScanReceived", "!null");
			String deviceIp = device.getIp();
			if (serviceAddrList.contains(deviceIp)) {
				continue;
			}
			serviceAddrList.add(deviceIp);
			HashMap<String, DeviceInfo> deviceEntry = new HashMap<String, DeviceInfo>();
			deviceEntry.put("service", device);
			Log.d("RemoteIME:ScanReceived", "put ip is " + device.getIp());
			results.add(deviceEntry);
			// The timer is made once, so the five seconds count from the first device, not from
			// the scan start; if no device answers, no timeout message is sent.
			if ((timer == null) ) {
				timer = new Timer();
				timerTask = new ScanTimeoutTask(this);
				timer.schedule(timerTask, 5*1000);
			}
		} while (running);
	}
}
