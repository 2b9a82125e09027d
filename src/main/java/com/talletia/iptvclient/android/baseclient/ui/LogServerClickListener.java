/*
 * On click, sets the CrashLogManager log server from the configured address when it has a host and
 * port, then uploads logs with an empty SeriesInfo.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.servicesdk.CrashLogManager;
import com.talletia.servicesdk.model.SeriesInfo;

class LogServerClickListener implements View.OnClickListener {
	final ConfigPopup owner;
	LogServerClickListener(ConfigPopup owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		String logServerAddress = AccessLocalInfo
				.getPortalPropertyValueDirectly("Log_Server_Address");
		// The portal property wins. ConfigManager is read only when the portal value is null or
		// empty.
		if (TextUtils.isEmpty(logServerAddress)) {
			logServerAddress = ConfigManager
					.getConfigValue("Log_Server_Address");
		}

		// An address with no colon, such as "a", splits into one part, so no server is set, but
		// the upload below still runs.
		String[] logServerDatas = logServerAddress.split(":");

		// The first two colon-separated parts are passed as host and port, e.g. "a:8080".
		if (logServerDatas != null && logServerDatas.length >= 2) {
			CrashLogManager.getInstance()
					.setLogServer(logServerDatas[0],
							logServerDatas[1]);
		}

		// 构造日志SeriesInfo
		SeriesInfo seriesInfo = new SeriesInfo();
		CrashLogManager
				.getInstance()
				.uploadLog(seriesInfo,
						new EmptyLogServerCallback(this));
	}
}
