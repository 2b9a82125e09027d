/*
 * Checks for an app upgrade and drives the upgrade dialogs. init builds an upgrade request from
 * stored preferences, with config fallbacks, and starts a query with an UpgradeCallback holding
 * this checker. checkVersion compares a server version string with the installed one and then
 * shows a forced dialog, shows an optional dialog, or calls listener.onFinish. The dialog reports
 * back through onConfirm and onCancel, and upgradeType records which dialog is open so onConfirm
 * knows whether to act. One shared instance comes from getInstance, and init must set the context
 * and listener before any check or dialog.
 */
package com.zenbevex.useetv.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.UpgradeDialog;
import com.zenbevex.useetv.ui.UpgradeDialogListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.dlna.AppInfo;
import com.talletia.iptvclient.android.baseclient.dlna.UpgradeInfoQuery;
import com.talletia.iptvclient.android.baseclient.appmarket.UpgradeRequest;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;

public class UpgradeChecker implements UpgradeDialogListener {
	/**
	 * Created on the first getInstance call and kept in this static field for the life of the
	 * process.
	 */
	private static UpgradeChecker instance = null;
	private Context context;
	private AppPreferences appPrefs;
	UpgradeListener listener = null;
	private UpgradeRequest request = null;
	AppInfo appInfo = null;
	UpgradeInfoQuery query = null;
	private String appBrief = "";
	private String serverVersion = "";
	private int upgradeType = 0; // 0: finish 1: forced upgrade 2: Optional update
	
	private UpgradeChecker() {
		
	}

	public static UpgradeChecker getInstance() {
		if (instance == null) {
			instance = new UpgradeChecker();
		}
		return instance;
	}

	final void checkVersion(String version) {
		int serversplitone = 0;
		int serversplittwo = 0;
		int serversplitthree = 0;
		int serversplifour = 0;
		if (!StringUtils.isEmpty(version)) {
			if (version.startsWith("V")) {
				version = version.substring(1);
				serverVersion = version;
			}
			// split takes a regular expression, so the dot is escaped; a string such as 1.2.3
			// gives three parts and is rejected.
			String[] serversplit = version.split("\\.");
			if (4 == serversplit.length) {
				String serversplitoneStr = serversplit[0];
				String serversplittwoStr = serversplit[1];
				String serversplitthreeStr = serversplit[2];
				String serversplifourStr = serversplit[3];
				Logger.info("VersionUpgradeMgr",
						" serversplitone =" + serversplitoneStr
								+ ", serversplittwo = " + serversplittwoStr
								+ ", serversplitthree = " + serversplitthreeStr
								+ ", serversplifour = " + serversplifourStr);
				serversplitone = Integer.valueOf(serversplitoneStr);
				serversplittwo = Integer.valueOf(serversplittwoStr);
				serversplitthree = Integer.valueOf(serversplitthreeStr);
				serversplifour = Integer.valueOf(serversplifourStr);
			} else {
				Logger.warn("VersionUpgradeMgr",
						" illegal ServerVersionName");
				listener.onFinish();
				return;
			}
		} else {
			Logger.warn("VersionUpgradeMgr", "ServerVersionName is null");
			listener.onFinish();
			return;
		}
		int cursplitone = 0;
		int cursplittwo = 0;
		int cursplitthree = 0;
		int cursplifour = 0;
		String curVersionName = getCurrentVersionName();
		if (!StringUtils.isEmpty(curVersionName)) {
			if (curVersionName.startsWith("V")) {
				curVersionName = curVersionName.substring(1);
			}
			String[] cursplit = curVersionName.split("\\.");
			if (4 == cursplit.length) {
				String cursplitoneStr = cursplit[0];
				String cursplittwoStr = cursplit[1];
				String cursplitthreeStr = cursplit[2];
				String cursplifourStr = cursplit[3];
				Logger.info("VersionUpgradeMgr", " cursplitone ="
						+ cursplitoneStr + ", cursplittwo = " + cursplittwoStr
						+ ", cursplitthree = " + cursplitthreeStr
						+ ", cursplifour = " + cursplifourStr);
				cursplitone = Integer.valueOf(cursplitoneStr);
				cursplittwo = Integer.valueOf(cursplittwoStr);
				cursplitthree = Integer.valueOf(cursplitthreeStr);
				cursplifour = Integer.valueOf(cursplifourStr);
			} else {
				Logger.warn("VersionUpgradeMgr",
						" illegal curVersionName");
				listener.onFinish();
				return;
			}
		} else {
			Logger.warn("VersionUpgradeMgr",
					"curVersionName is null");
			listener.onFinish();
			return;
		}
		if (serversplitone > cursplitone) {
			Logger.info("VersionUpgradeMgr","showForcibleUpgradeMessage");
			showForcibleUpgradeDialog();
		} else if (serversplitone == cursplitone) {
			if (serversplittwo > cursplittwo) {
				Logger.info("VersionUpgradeMgr","showForcibleUpgradeMessage");
				showForcibleUpgradeDialog();
			} else if (serversplittwo == cursplittwo) {
				if (serversplitthree > cursplitthree
						|| (serversplitthree == cursplitthree && serversplifour > cursplifour)) {
					Logger.info("VersionUpgradeMgr","showUpgradeMessage");
					
					showUpgradeDialog();
				} else {
					listener.onFinish();
				}
			} else {
				listener.onFinish();
			}
		} else {
			listener.onFinish();
		}
	}

	/**
	 * Reads this package's versionName from PackageManager. If the lookup fails, the empty string
	 * is returned, and checkVersion treats that as a missing version.
	 */
	private String getCurrentVersionName() {
		String strVersionName = "";
		PackageManager packageManager = context.getPackageManager();

		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger.error("VersionUpgradeMgr", "Exception occured,msg=" + e.getMessage());
		}
		if (packageInfo != null) {
			strVersionName = packageInfo.versionName;
		}
		Logger.info("VersionUpgradeMgr", "strVersionName=" + strVersionName);
		return strVersionName;
	}

	/**
	 * Sets the context and listener before the query starts, because the version check and the
	 * dialogs use both. The preferences object is created only on the first call. Each of the four
	 * request fields takes the stored preference value and falls back to the named config value
	 * when that value is empty. The request also carries the current time as a 14-digit
	 * yyyyMMddHHmmss stamp.
	 */
	public void init(Context context, UpgradeListener listener) {
		this.context = context;
		if (appPrefs == null) {
			appPrefs = new AppPreferences(this.context);
		}
		this.listener = listener;
		String time = TimeUtils.formatDate(TimeUtils.getCurrentDate(), "yyyyMMddHHmmss");
		Logger.info("VersionUpgradeMgr", "curTime = " + time);
		request = new UpgradeRequest(time);
		
		String accessToken = appPrefs.getAccessToken();
		if (StringUtils.isEmpty(accessToken)) {
			accessToken = ConfigManager.getConfigValue("APP_Market_Access_Token");
		}
		request.setAccessToken(accessToken);
		
		String appID = appPrefs.getAppId();
		if (StringUtils.isEmpty(appID)) {
			appID = ConfigManager.getConfigValue("Android_APPID");
		}
		request.setAppId(appID);
		
		String channelUid = appPrefs.getChannelUid();
		if (StringUtils.isEmpty(channelUid)) {
			channelUid = ConfigManager.getConfigValue("APP_Market_Channel_Uid");
		}
		request.setChannelUid(channelUid);
		
		String apiurl = appPrefs.getMarketUrl();
		if (StringUtils.isEmpty(apiurl)) {
			apiurl = ConfigManager.getConfigValue("APP_Market_URL");
		}
		request.setMarketUrl(apiurl);
		
		query = new UpgradeInfoQuery(request);
		
		query.startQuery(new UpgradeCallback(this));
	}
	
	/**
	 * Clears the listener and detaches the query's listener through clearListener. init must run
	 * again before another check, because the finish paths call the listener.
	 */
	public void release() {
		listener = null;
		if (query != null) {
			query.clearListener();
		}
	}
	
	/**
	 * Marks the open dialog as type 1 and builds it with the false flag and only the
	 * upgrade-and-exit button text. appInfo must already be set, because its brief is read here.
	 */
	public void showForcibleUpgradeDialog() {
		upgradeType = 1;
		UpgradeDialog dialog = new UpgradeDialog(context, R.style.Theme_dialog, R.layout.upgrade_dialog_layout, 
				R.id.tv_force_upgrade_title, R.id.tv_force_upgrade_all_content, R.id.btnconfirm, 
				R.id.btncancel, R.id.tv_fource_upgrade_content, R.id.ll_force_upgrade_version, false, this);
		StringBuffer sb = new StringBuffer();
		sb.append(context.getResources().getString(R.string.strnewversion)).append(serverVersion);
		appBrief = appInfo.getAppBrief();
		dialog.showContent(sb.toString(), "", appBrief, context.getResources().getString(R.string.strrenewandexist),"");
	}
	
	/**
	 * Works like the forced dialog but uses type 2, the true flag and a second button text for
	 * upgrading and continuing.
	 */
	public void showUpgradeDialog() {
		upgradeType = 2;
		UpgradeDialog dialog = new UpgradeDialog(context, R.style.Theme_dialog, R.layout.upgrade_dialog_layout, 
				R.id.tv_force_upgrade_title, R.id.tv_force_upgrade_all_content, R.id.btnconfirm, 
				R.id.btncancel, R.id.tv_fource_upgrade_content, R.id.ll_force_upgrade_version, true, this);
		StringBuffer sb = new StringBuffer();
		sb.append(context.getResources().getString(R.string.strnewversion)).append(serverVersion);
		appBrief = appInfo.getAppBrief();
		dialog.showContent(sb.toString(), "", appBrief, context.getResources().getString(R.string.strrenewandexist),
				context.getResources().getString(R.string.strrenewandcontinue));
	}

	/**
	 * Clears the dialog type before finishing, so a later onConfirm does nothing.
	 */
	@Override
	public void onCancel() {
		upgradeType = 0;
		listener.onFinish();
	}

	@Override
	public void onConfirm() {
		// Acts only while a dialog is open (type 1 or 2), and resets the type first so a second
		// confirm is ignored. A non-empty download URL is opened with a VIEW intent and then the
		// app's own process is killed; an empty URL just calls onFinish.
		switch (upgradeType) {
		case 1:
		case 2:
			upgradeType = 0;
			String strUrl = appInfo.getDownUrl();
			Logger.info("VersionUpgradeMgr", "strUrl = " + strUrl);
			if (!StringUtils.isEmpty(strUrl)) {
				context.startActivity(new Intent("android.intent.action.VIEW", Uri
						.parse(strUrl)));
				Process.killProcess(Process.myPid());
			} else {
				listener.onFinish();
			}
			break;
		default:
			break;
		}
	}

}
