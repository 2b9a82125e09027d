package com.zenbevex.useetv.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.talletia.iptvclient.android.androidsdk.operation.login.impl.TokenUpdateMgr;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

/**
 * Runs while the main screen is up: hands the logged-in user's token to the SDK's token refresh,
 * which renews it before it expires.
 */
public class UpdateUsertokenService extends Service {
	private final Handler handler = new Handler();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.post(new UsertokenUpdateRunnable(this));
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	void updateUsertoken() {
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/usertoken.jsp"
				.replace("{epgdomain}", WebConfig.getServerAddress()).replace("{frame}", WebConfig.getFrameName());
		TokenUpdateMgr.getInstance().startTokenUpdate(url, AccessLocalInfo.getUserInfoValueDirectly("UserID"),
				AccessLocalInfo.getUserInfoValueDirectly("UserToken"), 0);
	}
}
