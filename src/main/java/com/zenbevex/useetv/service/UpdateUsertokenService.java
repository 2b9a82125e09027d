package com.zenbevex.useetv.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.TokenUpdateMgr;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.servicesdk.util.ParseUtils;

/**
 * Runs while the main screen is up: hands the logged-in user's token to the SDK's token refresh,
 * which renews it before it expires; each new token replaces the old one in the user info, as the login stores it.
 */
public class UpdateUsertokenService extends Service implements TokenUpdateMgr.UserTokenListener {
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
		// The token service is request 1204 of the request configuration, on the login's home page server.
		String url = ParseUtils.buildServerUrl(ConfigLoader.getInstance().getSessionInfo("1204")).replace("{ipadd:port}",
				SDKLoginMgr.getInstance().getHomePage().getHost() + ":" + SDKLoginMgr.getInstance().getHomePage().getPort());
		TokenUpdateMgr.getInstance().setUserTokenListener(this);
		TokenUpdateMgr.getInstance().startTokenUpdate(url, AccessLocalInfo.getUserInfoValueDirectly("UserID"),
				AccessLocalInfo.getUserInfoValueDirectly("UserToken"), 0);
	}

	@Override
	public void TokenOndata(String newToken, Object obj) {
		AccessLocalInfo.setUserInfoValue("UserToken", newToken);
	}
}
