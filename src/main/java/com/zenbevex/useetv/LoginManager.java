/*
 * Drives SDK login, logout and post-login setup through one shared instance. login(Context) must
 * run first: it stores the context and session, gathers the IP address, Android ID and MAC, and
 * registers this object with SDKLoginMgr. loginWithCredentials then starts a request, and the SDK
 * answers through onLoginResult. A success copies session data into AppPreferences and WebConfig,
 * sets login state 5 for a guest or 2 otherwise, uploads crash logs and restarts
 * PushMessageService; a failure resets the state to 0 and notifies loginListener. logout sets
 * state 3, and its result always leads to a new login with the configured guest credentials.
 */
package com.zenbevex.useetv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.zenbevex.useetv.auth.BindUserListRequest;
import com.zenbevex.useetv.response.DlnaManager;
import com.zenbevex.useetv.service.PushMessageService;
import com.zenbevex.useetv.upgrade.ErrorLogManager;
import com.talletia.iptvclient.android.androidsdk.LoginReturnListener;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.DeviceIdentifier;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.AppDataStore;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.device.DeviceManager;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.talletia.iptvclient.android.baseclient.media.MediaServiceType;
import com.talletia.servicesdk.CrashLogManager;
import com.talletia.servicesdk.model.ProgramDetail;
import com.talletia.servicesdk.user.UserOperations;
import com.talletia.servicesdk.zip.ServiceSdkManager;

import java.io.File;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Singleton that runs the SDK login and logout. The overridden onLoginResult and onLogoutResult
 * callbacks carry the login and logout results; "0" as the first argument means success.
 */
public class LoginManager implements LoginReturnListener {

	/**
	 * Created by getInstance on its first call and never reset by this class.
	 */
	private static LoginManager sInstance = null;

	/**
	 * Despite the names, these hold the credentials of the latest request. loginWithCredentials
	 * overwrites them, and outside SMS mode a successful login saves them as the session's
	 * username and password.
	 */
	private String guestName = "";
	private String guestPassword = "";
	private SDKLoginMgr loginMgr = null;
	private String clientIp = "";
	private String macAddress = "";
	private String androidId = "";
	private NetworkChecker ipProvider = null;
	private Context context = null;
	/**
	 * True when the last requested username was empty or equal to the configured GuestName. It
	 * selects login state 5 rather than 2 and skips device setup.
	 */
	boolean guestLogin = false;
	StringPairCallback loginListener = null;
	/**
	 * Both flags are cleared just before the language and media-service requests on each
	 * successful login.
	 */
	boolean mediaFlag = false;
	boolean hlsFlag = false;
	private boolean smsMode = false;
	private String authCode = "";
	private String encryptToken = "";
	String loginCode;
	String loginMessage;
	private static MarkerInterface sDataCache = null;
	AppPreferences userSession;
	private UserOperations userOperations;
	private String logServerAddress = "";
	/**
	 * Counts the login results received; the nth result is paired with usernameHistory entry n-1,
	 * so the second result reads index 1.
	 */
	private int responseIndex = 0;
	/**
	 * Set by scanCrashLogs to the last listed file whose path contains "latestretain_"; unchanged
	 * when there is no such file.
	 */
	File latestRetainFile;

	Handler handler = new LoginHandler(this);
	/**
	 * Holds one entry per loginWithCredentials call, in call order, so each result can be matched
	 * to the username it answers.
	 */
	private ArrayList<String> usernameHistory = new ArrayList<String>();

	private LoginManager() {

	}

	public static LoginManager getInstance() {
		if (sInstance == null) {
			sInstance = new LoginManager();
		}
		return sInstance;
	}

	/**
	 * Uploads one crash file. logServerAddress must have the form "ip:port", because the part
	 * after the first colon is read as the port. The record carries the app name, version, session
	 * username, the file's modification time as 14 digits in yyyyMMddHHmmss form, and the absolute
	 * path; CrashLogUploadCallback gets the outcome.
	 */
	private void uploadCrashFile(final File crashFile)
	{
		if (!StringUtils.isEmpty(logServerAddress)) {

			final String strFileName = crashFile.getAbsolutePath();
			String[] strArrayAddr = logServerAddress.split(":");
			String strServerIp = strArrayAddr[0];
			String strServerPort = strArrayAddr[1];
			Logger.info("LoginImp", "serviceIp = " + strServerIp
					+ ",servicePort = " + strServerPort);

			CrashLogManager mgrCrashMgr = CrashLogManager.getInstance();
			mgrCrashMgr.setServer(strServerIp, strServerPort);

			ProgramDetail crashInfo = new ProgramDetail();
			crashInfo.setClientType("aphone");
			crashInfo.setAppName(context.getResources()
					.getString(R.string.android_CH_APP_NAME));
			crashInfo.setAppVersion(getAppVersion());
			crashInfo.setUserName(userSession.getUserName());
			Date date = new Date(crashFile.lastModified());// 将时间转化为"yyyyMMddHHmmss"格式
			SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmss");
			String strTime = sdfTime.format(date);
			crashInfo.setCreateTime(strTime);
			crashInfo.setExtraInfo(strFileName);

			StringBuffer sb = new StringBuffer();
			sb.append("Appname="
					+ context.getResources().getString(
							R.string.android_CH_APP_NAME) + "," + "AppVersion="
					+ getAppVersion() + "," + "CreateTime=" + strTime + ","
					+ "Username=" + userSession.getUserName() + ","
					+ "Filepath=" + crashFile.getAbsolutePath());

			Logger.info("LoginImp", sb.toString());

			mgrCrashMgr.upload(crashInfo, new CrashLogUploadCallback(this, crashFile,
					strFileName));
		}
	}

	/**
	 * Uploads the newest crash file on its own and passes the rest to uploadLogFiles. The first
	 * loop only seeds the maximum from element 0; the second keeps the index of any strictly later
	 * time, so ties keep the earliest index (times 5, 9, 9 pick index 1). The chosen file is
	 * removed from the caller's list before the rest are passed on. Any exception is printed and
	 * swallowed.
	 */
	private void uploadCrashFiles(final ArrayList<File> crashFileList)
	{
		File crashFile = null;
		Long crashFileMaxTime = (long) 0;
		try {
			int nCount = crashFileList.size();

			if (nCount >= 1) {
				for (int nIndex = 0; nIndex < nCount; nIndex++) {
					crashFile = crashFileList.get(0);
					Date date = new Date(crashFile.lastModified());// 将时间转化为"yyyyMMddHHmmss"格式
					SimpleDateFormat sdfTime = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					// Times are compared as 14-digit yyyyMMddHHmmss numbers, which order them like
					// real time down to the second; files from the same second count as equal.
					crashFileMaxTime = Long.parseLong(sdfTime.format(date));
					break;
				}

				int nIndexNeedDelete = 0;
				for (int nIndex = 0; nIndex < nCount; nIndex++) {
					crashFile = crashFileList.get(nIndex);
					Date date = new Date(crashFile.lastModified());
					SimpleDateFormat sdfTime = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					Long crashFileTime = Long.parseLong(sdfTime.format(date));
					if (crashFileTime > crashFileMaxTime) {
						crashFileMaxTime = crashFileTime;
						nIndexNeedDelete = nIndex;
					}
				}

				crashFile = crashFileList.get(nIndexNeedDelete);
				uploadCrashFile(crashFile);
				crashFileList.remove(nIndexNeedDelete);// upload one file by one
														// file
				uploadLogFiles(crashFileList);

			} else {
				Logger.info("LoginImp", "crashFileList is Null");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns -1 when the IP address, Android ID or MAC is empty, and 0 otherwise. A
	 * SocketException is printed and leaves clientIp at its earlier value. On success the Android
	 * ID is also stored in AppDataStore under "AndroidId".
	 */
	private int initNetInfo(Context context) {
		// get info of local net
		ipProvider = new NetworkChecker();
		try {
			clientIp = ipProvider.getLocalIpAddress();
		} catch (SocketException e) {
			e.printStackTrace();
		}
		Logger.info("LoginImp", "client ip=" + clientIp);
		androidId = DeviceIdentifier.getAndroidId(context);
		Logger.info("LoginImp", "m_strAndroidId=" + androidId);
		macAddress = DeviceIdentifier.getMacAddress(context);
		Logger.info("LoginImp", "client mac=" + macAddress);
		if (StringUtils.isEmpty(clientIp) || StringUtils.isEmpty(androidId)
				|| StringUtils.isEmpty(macAddress)) {
			Logger.error("LoginImp", "client's networkinfo is null");
			return -1;
		}
		if (!StringUtils.isEmpty(androidId)) {
			AppDataStore.getInstance().putValue("AndroidId",
					androidId);
		}
		return 0;
	}

	/**
	 * Uploads each non-null file in the list, each with its own CrashFileRenameCallback. Nothing
	 * is sent when the server address is empty, the list is empty, or either side of "ip:port" is
	 * empty.
	 */
	private void uploadLogFiles(final ArrayList<File> logFileList)
	{
		if (StringUtils.isEmpty(logServerAddress)) {
			return;
		}
		if (0 == logFileList.size()) {
			return;// not have retain log file
		}
		String[] strArrayAddr = logServerAddress.split(":");
		String strServerIp = strArrayAddr[0];
		String strServerPort = strArrayAddr[1];
		if (StringUtils.isEmpty(strServerIp) || StringUtils.isEmpty(strServerPort)) {
			return;
		}
		Logger.info("LoginImp", "serviceIp = " + strServerIp + " , servicePort = "
				+ strServerPort);

		CrashLogManager mgrCrashMgr = CrashLogManager.getInstance();
		mgrCrashMgr.setServer(strServerIp, strServerPort);

		for (int nIndex = 0; nIndex < logFileList.size(); nIndex++) {
			if (0 == logFileList.size()) {
				return;// not have retain log file
			}
			File crashFile = logFileList.get(nIndex);
			if (null == crashFile) {
				continue;// skip empty entries
			}
			final String strFileName = crashFile.getAbsolutePath();
			ProgramDetail crashInfo = new ProgramDetail();
			crashInfo.setClientType("aphone");
			crashInfo.setAppName(context.getResources()
					.getString(R.string.android_CH_APP_NAME));
			crashInfo.setAppVersion(getAppVersion());
			crashInfo.setUserName(userSession.getUserName());
			Date date = new Date(crashFile.lastModified());// 将时间转化为"yyyyMMddHHmmss"格式
			SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmss");
			crashInfo.setCreateTime(sdfTime.format(date));
			crashInfo.setExtraInfo(strFileName);
			mgrCrashMgr.upload(crashInfo, new CrashFileRenameCallback(this,
					crashFile, strFileName));
		}
	}

	/**
	 * Registers this object as the SDK's login listener before initialising, so later results
	 * reach onLoginResult and onLogoutResult. The login type is 4 only when config IsDividePlat is
	 * exactly "1", and 0 otherwise. The type is set even when initLogin fails, in which case a
	 * toast is shown and false is returned.
	 */
	private boolean initLogin() {
		loginMgr = SDKLoginMgr.getInstance();
		loginMgr.setLoginReturnListener(this);

		int ret = loginMgr.initLogin("2", clientIp, macAddress, androidId);

		String isDividePlat = ConfigManager.getConfigValue("IsDividePlat");
		if (StringUtils.isEmpty(isDividePlat)
				|| (!isDividePlat.equals("1") ? true : false)) {
			loginMgr.setLoginType(0);
		} else {
			loginMgr.setLoginType(4);
		}

		if (ret != 0) {
			ToastNotifier.getInstance().showMessage(R.string.init_failed);
			return false;
		}

		return true;
	}

	/**
	 * Copies four portal properties into the session, creating the session first if it is null.
	 */
	private void initSdkParams() {
		if (null == userSession) {
			userSession = new AppPreferences(context);
		}
		userSession.setAccessToken(AccessLocalInfo
				.getPortalPropertyValueDirectly("APP_Market_Access_Token"));
		userSession.setAppId(AccessLocalInfo
				.getPortalPropertyValueDirectly("Android_APPID"));
		userSession.setChannelUid(AccessLocalInfo
				.getPortalPropertyValueDirectly("APP_Market_Channel_Uid"));
		userSession.setMarketUrl(AccessLocalInfo
				.getPortalPropertyValueDirectly("APP_Market_URL"));
	}

	/**
	 * Requests the bound-user list for the current UserID in raw mode, asking only for the
	 * "RawData" attribute; IptvAccountCallback gets the reply.
	 */
	private void loadUserRawData() {
		final List<String> attrs = new ArrayList<String>();
		attrs.add("RawData");
		BindUserListRequest request = new BindUserListRequest(attrs);
		request.setListener(new IptvAccountCallback(this));

		request.setUserId(AccessLocalInfo.getUserInfoValueDirectly("UserID"));
		request.setRawMode(true);
		request.load();
	}

	/**
	 * Looks in the SampleCarrier folder under the exceptions path. A missing folder is created and
	 * the scan ends there. Otherwise nothing more happens unless the Log_Server_Address portal
	 * property is set; its value is also kept in logServerAddress for the uploads.
	 */
	private void scanCrashLogs()
	{
		String strFilePath = ConfigManager.getExceptionsPath() + "SampleCarrier/";
		File crashFileDir = new File(strFilePath);
		Logger.info("LoginImp", "strFilePath=" + strFilePath);
		ArrayList<File> exceptionFileList = new ArrayList<File>();
		if (!crashFileDir.exists()) {
			crashFileDir.mkdirs();
		} else {
			logServerAddress = AccessLocalInfo
					.getPortalPropertyValueDirectly("Log_Server_Address");
			if (null == logServerAddress || logServerAddress.length() <= 0) {
				return;
			}

			for (File file : crashFileDir.listFiles()) {

				if (!file.isDirectory()) {

					final String strFileName = file.getAbsolutePath();
					Logger.info("LoginImp", "ready delete file,filename="
							+ strFileName);
					// The tests run on the whole lowercased path, not just the file name, and in
					// this order, so a path containing both "delete_" and "crash_" is deleted
					// rather than uploaded.
					if (strFileName.trim().toLowerCase().contains("delete_")) {
						file.delete();
					} else if (strFileName.trim().toLowerCase()
							.contains("crash_")) {
						exceptionFileList.add(file);
					} else if (strFileName.trim().toLowerCase()
							.contains("latestretain_")) {
						this.latestRetainFile = file;
					} else {
						Logger.info("LoginImp", "unexpect file,filename="
								+ strFileName);
					}
				}

			}
			uploadCrashFiles(exceptionFileList);
		}
	}

	/**
	 * Returns the package's versionName, or an empty string if the lookup throws.
	 */
	private String getAppVersion() {
		String strVersion = "";
		try {
			strVersion = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strVersion;
	}

	/**
	 * Prepares a login but does not send one. It must run before loginWithCredentials, logout or
	 * onLoginResult, which use the session, context and loginMgr set up here. Returns -1 with a
	 * toast when network info or SDK setup fails, and 0 otherwise.
	 */
	public int login(Context context) {
		guestName = ConfigManager.getConfigValue("GuestName");
		guestPassword = ConfigManager.getConfigValue("GuestPassword");
		userSession = new AppPreferences(context);
		this.context = context;

		userOperations = new UserOperations();

		if (initNetInfo(context) != 0) {
			Logger.error("Login", "getNetInfo failed");
			ToastNotifier.getInstance().showMessage(
					R.string.get_local_net_info_failed);
			return -1;
		}

		if (!initLogin()) {
			ToastNotifier.getInstance().showMessage(
					R.string.init_login_module_failed);
			Logger.warn("Login", "initLogin failed");
			return -1;
		}

		return 0;
	}

	@Override
	public void onLoginNotify(int i, String s, String s1) {
	}

	@Override
	public void onLoginError(int i, String s, String s1) {
	}

	@Override
	public void onLoginResult(String result, String info) {
		// Each result must follow exactly one loginWithCredentials call, because the username is
		// read from usernameHistory by this running count.
		responseIndex = responseIndex + 1;
		String strInfo = "请求登录账户信息，用户名："
				+ usernameHistory.get(responseIndex - 1) + "," + "密码："
				+ "******" + "。" + "错误信息：";
		Logger.info("LoginImp", "######onLoginReturn:arg0=" + result + ",arg1="
				+ info + ",mRspIndex=" + responseIndex + "strInfo=" + strInfo);
		if ("0".equals(result)) {
			userSession.setLoginFailed("0");
			// The username is kept as the old username only when the session is set to remember
			// it; otherwise the old username is cleared.
			if (userSession.isRemember()) {
				String strUsername = userSession.getUserName();
				userSession.setOldUserName(strUsername);
			} else {
				userSession.setOldUserName("");
			}

			initSdkParams();
			// userOperations is null only if login() has not run.
			if (null != userOperations) {
				mediaFlag = false;
				userOperations
						.setLanguageType(
								context.getResources().getString(
										R.string.android_CH_APP_MarketUid),
								new LanguageReadyListener(this));
				hlsFlag = false;
				userOperations.setUserMediaService(
						MediaServiceType.TYPE_MEDIASERVICE_HLS.toString(),
						new MediaServicesReadyListener(this));
			}

			// In SMS mode the session takes UserID and transactionToken from the SDK user info;
			// otherwise it takes the credentials of the last request.
			if (smsMode) {
				// get real username
				Logger.info("LoginImp",
						"username is : "
								+ AccessLocalInfo.getUserInfoValueDirectly("UserID"));
				userSession.setUserName(AccessLocalInfo
						.getUserInfoValueDirectly("UserID"));
				userSession.setPassword(AccessLocalInfo
						.getUserInfoValueDirectly("transactionToken"));
			} else {
				Logger.info("LoginImp", "Jordan,requestLogin:username="
						+ guestName + ",password=******"
						+ guestLogin);
				userSession.setUserName(guestName);
				userSession.setPassword(guestPassword);
			}
			String strSession = SDKLoginMgr.getInstance().getSerIpAddress();
			userSession.setEpgAddress(strSession);
			strSession = SDKLoginMgr.getInstance().getHTTPSessionID();
			userSession.setSessionId(strSession);

			String strStyle = AccessLocalInfo
					.getUserInfoValueDirectly("StypeUrl");

			userSession.setFrameId(strStyle);

			String strSessionID = SDKLoginMgr.getInstance().getHTTPSessionID();
			String strEpgDomain = AccessLocalInfo
					.getUserInfoValueDirectly("SerIpAddress");
			String strFrame = AccessLocalInfo
					.getUserInfoValueDirectly("StypeUrl");
			// The HTTP session ID is passed as a cookie string, so an ID of abc becomes
			// "JSESSIONID=abc".
			WebConfig.setToken("JSESSIONID=" + strSessionID);
			WebConfig.setFrameName(strFrame);
			WebConfig.setServerAddress(strEpgDomain);
			WebConfig.setFlag(AccessLocalInfo
					.getUserInfoValueDirectly("iemg"));
			Log.d("Login", "strEpgDomain" + strEpgDomain + "  strFrame  "
					+ strFrame);
			Logger.info("LoginImp",
					"Sucessful:");
			// Guests get state 5 without device setup or account loading. Other users get device
			// setup, a raw-data request and state 2.
			if (guestLogin) {
				LoginStateManager.getInstance().setState(5);
			} else {
				initDevice();
				loadUserRawData();
				LoginStateManager.getInstance().setState(2);
			}
			scanCrashLogs();
			loginCode = result;
			loginMessage = info;
			// Sent after loginCode and loginMessage are assigned, so that the message is handled
			// with this result in place.
			handler.sendEmptyMessage(0);

			Intent pushmsg = new Intent(context, PushMessageService.class);
			pushmsg.setAction("com.zenbevex.useetv.service.PushMessageService");
			// The service is stopped before it is started, so a running instance restarts with the
			// new session.
			context.stopService(pushmsg);
			context.startService(pushmsg);
			initErrorLog();

		} else {
			// On failure, setLoginListener must already have been called, and result must be a
			// decimal integer for the error-message lookup. initErrorLog runs before reportError
			// so that the error log is set up first.
			LoginStateManager.getInstance().setState(0);
			userSession.setLoginFailed("1");
			userSession.setIptvAccount("");
			loginListener.onResult(result, info);
			initErrorLog();
			String strMessage = ErrorCodeMapper.getErrorMessage(context.getResources()
					.getString(R.string.init_failed),
					Integer.parseInt(result));
			Logger.info("LoginImp", "onLoginReturnError:" + strInfo
					+ strMessage + ",mRspIndex=" + responseIndex);
			ErrorLogManager.getInstance().reportError(result,
					strInfo + strMessage, new LoginLogUploadCallback(this));

		}
	}

	/** Reads the user's bound IPTV account again, as after binding one. */
	public void refresh() {
		loadUserRawData();
	}

	public void setLoginListener(StringPairCallback loginListener) {
		this.loginListener = loginListener;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setSmsMode(boolean smsMode) {
		this.smsMode = smsMode;
	}

	/**
	 * Requires login() to have run, since the session and loginMgr are created there. State 3
	 * lasts until the logout result arrives in onLogoutResult.
	 */
	public void logout() {
		userSession.setSignedOut(false);
		userSession.setIptvAccount("");
		LoginStateManager.getInstance().setState(3);

		Logger.info("LoginImp",
				"m_sdkLoginMgr.startLogout");
		loginMgr.startLogout();
	}

	@Override
	public void onLogoutResult(final String result, final String info) {
		Logger.info("LoginImp", "Jordan,onLogoutReturn:arg0=" + result
				+ ",arg1=" + info);
		Logger.info("UseeTv", "===onLogoutReturn=");

		if ("0".equals(result)) {

			userSession.setUserName(userSession.getUserName());
			userSession.setPassword("");

			DeviceManager.getInstance().clear();
			LoginStateManager.getInstance().setState(0);
		} else {
			ToastNotifier.getInstance().showMessage(R.string.exit_log_failed);
		}
		String username = ConfigManager.getConfigValue("GuestName");
		String password = ConfigManager.getConfigValue("GuestPassword");

		loginWithCredentials(username, password);

	}

	public void setEncryptToken(String encryptToken) {
		this.encryptToken = encryptToken;
	}

	/**
	 * Uses the Log_Server_Address portal property, falling back to the config value, and sets up
	 * ErrorLogManager with its ip and port. If neither is set, ErrorLogManager is left as it was.
	 */
	void initErrorLog() {
		String strAddr = AccessLocalInfo
				.getPortalPropertyValueDirectly("Log_Server_Address");
		if (StringUtils.isEmpty(strAddr)) {
			strAddr = ConfigManager
					.getConfigValue("Log_Server_Address");
		}

		if (!StringUtils.isEmpty(strAddr)) {
			String[] strArrayAddr = strAddr.split(":");
			String strIp = strArrayAddr[0];
			String strPort = strArrayAddr[1];
			Logger.info(
					"LoginImp",
					"initSDKErrorLogMgr logServerAddr="
							+ strAddr + ",serviceIp=" + strIp
							+ ",servicePort=" + strPort);

			ErrorLogManager.getInstance().init(strIp, strPort, context);
		}
	}

	/**
	 * Uses androidId and context, so login() must have run first.
	 */
	public void initDevice() {
		DeviceManager.getInstance().setDeviceId(androidId);
		DeviceManager.getInstance().init(context);

		Logger.info("LoginImp", "setDeviceID=" + androidId);

		DlnaManager.getInstance().register(context);
	}

	public boolean isSmsMode() {
		return smsMode;
	}

	/**
	 * On each successful heartbeat, the language and HLS media-service settings are sent again
	 * with their own listeners. mediaFlag and hlsFlag are not touched here.
	 */
	@Override
	public void onHeartbeatResult(String result, String info) {
		if ("0".equals(result)) {

			if (null != userOperations) {

				userOperations.setLanguageType(context.getResources()
						.getString(R.string.android_CH_APP_MarketUid),
						new LanguageReturnListener(this));

				userOperations.setUserMediaService(
						MediaServiceType.TYPE_MEDIASERVICE_HLS.toString(),
						new MediaServicesLogListener(this));

			}

		}
	}

	/**
	 * Treats the request as a guest login when the username is empty or equals config GuestName,
	 * as with the credentials onLogoutResult uses.
	 */
	public void loginWithCredentials(String username, String password) {
		if (StringUtils.isEmpty(username)
				|| username.equals(ConfigManager.getConfigValue("GuestName"))) {
			guestLogin = true;
		} else {
			guestLogin = false;
		}

		// Recorded before the request so that onLoginResult can match the reply to this username by
		// position.
		usernameHistory.add(username);
		guestName = username;
		guestPassword = password;

		// With no Android ID, only a toast is shown and no request is sent, even though the
		// username has already been recorded.
		if (StringUtils.isEmpty(androidId)) {
			Logger.error("Login", "client's m_strMacAddr is null or zero");
			ToastNotifier.getInstance().showMessage(R.string.init_failed);
		} else {
			Logger.info("LoginImp", "selfAddValue : " + WebConfig.nextSequence());
			Bundle extras = new Bundle();
			// These extras go with this request: the GBK charset, a transaction ID built from a
			// WebConfig sequence value, and, in SMS mode, the auth code and encrypt token set
			// earlier through their setters.
			extras.putString("charset", "GBK");

			String GetTransactionID = ServiceSdkManager.getInstance().generateTransactionId(WebConfig.nextSequence());
			extras.putString("transactionID", GetTransactionID);

			if (smsMode) {
				extras.putBoolean("isSMSMode", true);
				extras.putString("authcode", authCode);
				extras.putString("encryptToken", encryptToken);
			}

			loginMgr.setExtraParams(extras);

			Logger.info("LoginImp", "requestLogin:username=" + username + ",password=******"
					+ guestLogin);

			loginMgr.startLogin(username, password);
		}
	}

}
