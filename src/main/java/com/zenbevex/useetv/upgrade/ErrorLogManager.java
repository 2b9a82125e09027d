/*
 * Uploads an error report to the log server set by init. reportError builds a crash upload URL
 * from host, port and the error code, then posts the message body to it on a new thread. The
 * outcome goes to the callback.
 */
package com.zenbevex.useetv.upgrade;

import android.content.Context;

import com.talletia.servicesdk.LogUploadCallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends login error reports, as text files, to the crash log server named by Log_Server_Address.
 */
public class ErrorLogManager {
	private static ErrorLogManager instance;
	private String host;
	private String port;

	public static synchronized ErrorLogManager getInstance() {
		if (instance == null) {
			instance = new ErrorLogManager();
		}
		return instance;
	}

	public void init(String host, String port, Context context) {
		this.host = host;
		this.port = port;
	}

	/** Reports "-1" to the callback when init has not run or the upload fails. */
	public void reportError(final String code, final String message, final LogUploadCallback callback) {
		// Without init there is no host, so the callback hears "-1" at once, on the caller's
		// thread.
		if (host == null) {
			callback.onLogUploadReturn("-1", "no log server");
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + port
							+ "/smarttv/crash/upload.action?filename=Error_" + code + ".txt").openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					OutputStream out = connection.getOutputStream();
					out.write(message.getBytes("UTF-8"));
					out.close();
					int status = connection.getResponseCode();
					// HTTP 200 maps to "0". Any other status, for example 500, is passed on as
					// "500" with the server's message. The callback runs on the upload thread.
					callback.onLogUploadReturn(status == 200 ? "0" : String.valueOf(status), connection.getResponseMessage());
				} catch (Exception e) {
					callback.onLogUploadReturn("-1", e.getMessage());
				}
			}
		}).start();
	}
}
