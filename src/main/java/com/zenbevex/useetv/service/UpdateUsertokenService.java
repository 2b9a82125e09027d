package com.zenbevex.useetv.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.talletia.iptvclient.android.androidsdk.operation.login.impl.TokenUpdateMgr;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.servicesdk.util.ParseUtils;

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
		// The token service is request 1204 of the request configuration.
		String url = ParseUtils.buildServerUrl(ConfigLoader.getInstance().getSessionInfo("1204"));
		TokenUpdateMgr.getInstance().startTokenUpdate(url, AccessLocalInfo.getUserInfoValueDirectly("UserID"),
				AccessLocalInfo.getUserInfoValueDirectly("UserToken"), 0);
	}
}
