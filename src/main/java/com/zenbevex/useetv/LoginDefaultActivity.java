/*
 * Runs the initial login at startup. If LoginStateManager reports state 2 or 5, the activity just
 * finishes. Otherwise it shows the login layout, initializes LoginManager and logs in with
 * remembered credentials or the configured guest account. requestLogin checks connectivity, sets
 * state 1, shows a progress dialog and calls LoginManager, whose answer comes back through
 * onResult because this activity is registered as its StringPairCallback. onResult enforces a
 * minimum app version read from the portal property Version_Control, then opens the main screen on
 * result code "0" or shows an error toast and the login fragment.
 */
package com.zenbevex.useetv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.zenbevex.useetv.app.BaseApp;
import com.zenbevex.useetv.response.DlnaManager;
import com.zenbevex.useetv.fragments.LoginNewFragment;
import com.zenbevex.useetv.hd.MainActivityHD;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppConstants;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;

public class LoginDefaultActivity extends FragmentActivity  implements
		StringPairCallback, DialogListener {
	private LoginManager loginManager;
	String portalUrlTemplate = "http://{epgdomain}:8080/iptvepg/{frame}/";
	String loginUserName = "";
	/**
	 * Set when the try dialog is shown and never cleared in this class, so showTryDialog shows at
	 * most one dialog per activity instance.
	 */
	boolean dialogShown = false;
	
	String guestName;
	String guestPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BaseApp)getApplication()).registerActivity(this);
		loginManager = LoginManager.getInstance();
		// Registered before any login call so that every result reaches onResult.
		loginManager.setLoginListener((StringPairCallback) this);
		// In states 2 and 5 no layout is set and the activity finishes at once; every other state
		// runs the login flow below.
		if(2 != LoginStateManager.getInstance().getState()
			&& 5 != LoginStateManager.getInstance().getState()){
			/**布局加载*/
			setContentView(R.layout.loginfullviewdefault);
			DisplayHelper.adaptView(getWindow().getDecorView());
			
			guestName = ConfigManager.getConfigValue("GuestName");
			guestPassword = ConfigManager.getConfigValue("GuestPassword");
			// portalConfig and the progress dialog are created only in this branch. If the branch
			// is skipped, progressDialog stays null, which onResult treats as a cue to finish.
			portalConfig = new AppPreferences(this);
			initProgressDialog();// 初始化progressDialog
			
			// A non-zero return from login means initialization failed; then no credentials are
			// sent and only a toast is shown.
			if (loginManager.login(this.getApplicationContext()) != 0) {
				ToastNotifier.getInstance()
						.showMessage(R.string.initLoginFailed);
				Logger.error("Login", "initLogin failed");
			} else {
				// Remembered credentials are used only when remembering is on, both name and
				// password are non-empty and the name differs from the guest name. For example, a
				// remembered guest name falls through to the guest branch.
				if(portalConfig.isRemember()&&!StringUtils.isEmpty(portalConfig.getUserName())
						&&!StringUtils.isEmpty(portalConfig.getPassword())&&!portalConfig.getUserName().equals(guestName)){
					Logger.info("LoginDefaultActivity", "real user login");
					this.requestLogin(portalConfig.getUserName(), portalConfig.getPassword());//真用户登陆
				}else{
					Logger.info("LoginDefaultActivity", "guest user login");
					this.requestLogin(guestName, guestPassword);// 请求登陆
				}
			}
		}else{
			Log.d("AndroidSDK", "finish ,INT_STATUS_LOGIN_LOGINED "+LoginStateManager.getInstance().getState());
			finish();
			Log.d("test", "===ActivityMgr.INT_STATUS_LOGIN_LOGINED == ActivityMgr.getActivityMgr() onCreate");
		}
	}
	
	private CommonDialog versionDialog=null;
	AppPreferences portalConfig;
	
	/**显示尝试dialog */
	private void showTryDialog(String info) {
		if(false==dialogShown){
			// The dialog is not shown on an activity that is already finishing, and dialogShown
			// stays false in that case.
			if(isFinishing()){
				Log.e("Login", "the loginDefaultActivity activity is finish");
				return;
			}
			Logger.error("Login", "show try dialog");
			dialogShown = true;
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					LoginDefaultActivity.this);
			dialog.setTitle(R.string.prompt);
			dialog.setCancelable(false);
			dialog.setMessage(info)
					.setCancelable(false);
			// With no guest name configured, the button gets RetryLoginClickListener with an OK
			// label; otherwise it gets LoginRetryClickListener with a login label.
			if(TextUtils.isEmpty(guestName)){
				dialog.setPositiveButton(R.string.ok,
						new RetryLoginClickListener(this));
			}else{
				dialog.setPositiveButton(R.string.login, new LoginRetryClickListener(this));
			}
			dialog.create().show();
		}
	}
	
	private ProgressDialog progressDialog;

	private void initProgressDialog(){// 初始化progressDialog
		progressDialog = new ProgressDialog(this);
		// A touch outside the dialog does not close it, but back still does, because
		// setCancelable(true) is set below.
		progressDialog.setCanceledOnTouchOutside(false);//屏蔽菊花图外部点击关闭
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(R.string.ok);
		progressDialog.setMessage(getResources().getString(
				R.string.loginProgressTxt));
		progressDialog.setIcon(0);
		progressDialog.setCancelable(true);
	}
	/**显示登录Fragment */
	final void showGuestFragment(){
		LoginNewFragment guestFragment= new LoginNewFragment();
		Bundle args = new Bundle();
		args.putBoolean("IsInitLogin", true);
		guestFragment.setArguments(args);
		FragmentManager  fm=getSupportFragmentManager();
		FragmentTransaction transaction= fm.beginTransaction();
		// The fragment is added, not replaced, so each call puts another instance into the
		// GuestFragment container.
		transaction.add(R.id.GuestFragment, guestFragment, "LoginNewFragment");
		transaction.commit();
	}
	


	// 进入主页

	protected void gotoMainActivity(String username) {
		if(isFinishing()){
			Log.e("Login", "the loginDefaultActivity activity is finish");
			return;
		}
		Intent intent = null;
		Activity parentActivity = getParent();
		
		// When DlnaManager reports availability, the HD main screen opens. Only the other path
		// clears the task with NEW_TASK|CLEAR_TASK.
		if(DlnaManager.isAvailable(this)){
			intent = new Intent(this, MainActivityHD.class);
		}else{
			intent = new Intent(this, MainActivityNew.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		
		startActivity(intent);
		finish();
	}
	

	//onResult接口回调 
	@Override
	public void onResult(String resultCode, String message) {
		Logger.info("LoginDefaultActivity", "Tomsen,onLoginReturn:arg0="+resultCode+",arg1="+message);
					Log.d("UseeTv", "===onLoginReturn=");
					// A null progressDialog means the login branch of onCreate never ran or
					// onDestroy already cleared it, so a late result only finishes the activity.
					if (progressDialog ==null) {
						if(!isFinishing()){
							finish();
						}
						return;
					}
					if(isFinishing()){
						Log.e("Login", "the loginDefaultActivity activity is finish");
						return;
					}
					progressDialog.dismiss();
					// appVersion stays 0 if the package lookup fails. versionControlValue stays 0
					// when the property is empty or not an integer, so a missing limit never
					// blocks login.
					int appVersion=0;
					PackageManager pm = this.getPackageManager();
					try {
						PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
						appVersion = info.versionCode;//apk版本获取
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					
					Logger.info("LoginDefaultActivity", "onLoginReturn:arg0="+resultCode+",arg1="+message);
					String versionControl=AccessLocalInfo.getPortalPropertyValueDirectly("Version_Control");
					Logger.info("LoginDefaultActivity", "versionControl is: "+versionControl+ "appversion is:"+appVersion);
					int versionControlValue=0;
					if(!StringUtils.isEmpty(versionControl)){
						try {
							versionControlValue=Integer.parseInt(versionControl);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Example: installed versionCode 12 with Version_Control "15" shows the quit
					// dialog and returns, which skips both the result handling and finishing the
					// splash screen. With "12" or lower, login proceeds.
					if(appVersion<versionControlValue){
							versionDialog=new CommonDialog(this);
							versionDialog.setMessage(R.string.versionControlTxt);
							versionDialog.setPositiveButton(R.string.quit, new ExitAppClickListener(this));
							versionDialog.show();
						return;
					}else{
						// "0" means success. Any other resultCode is parsed as an integer error code.
						if ("0".equals(resultCode)) {
							// A successful login records "0" as the login-failed value before
							// leaving for the main screen.
							portalConfig.setLoginFailed("0");
							gotoMainActivity(portalConfig.getUserName());
						}else{
							String guestErrorStr=getResources().getString(R.string.init_failed);
							ToastNotifier.getInstance().showMessage(ErrorCodeMapper.getErrorMessage(guestErrorStr, Integer.parseInt(resultCode)));
							Logger.info("LoginDefaultActivity", "onLoginReturn requestLogin as guest account fail ");
							showGuestFragment();
						}
						
						// Reached on both the success and the failure branch, but not when the
						// version dialog returned early.
						Splashscreen.currentInstance.finish();
					}
	}

	@Override
	public void onConfirm() {
		
	}

	@Override
	public void onCancel() {
		
	}
	
	/**
	 * Requires initProgressDialog to have run, since progressDialog is used without a null check.
	 */
	protected void requestLogin(String username, String password) {
					 Logger.info("LoginDefaultActivity", "Tomsen,requestLogin:username="+username+",password=***");
					/** 检查当前网络是否可用 */
					ConnectivityManager connectivityMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetInfo = connectivityMgr.getActiveNetworkInfo();
					// Only an active, available network proceeds. State 1 is set before calling
					// LoginManager, and the progress dialog is shown only when it is not already
					// visible, so repeated requests do not show it twice.
					if ((activeNetInfo != null) && (activeNetInfo.isAvailable())) {// 当前网络可用
						Logger.info("Login", "The network is available.");
						LoginStateManager.getInstance().setState(1);
						if (!progressDialog.isShowing()) {
							progressDialog.show();
						}
					
						loginManager.loginWithCredentials(username, password);
						return;
					}
					Logger.info("Login", "The network is not available.");
					// Offline, no request is sent and the no-network message goes to
					// showTryDialog.
					showTryDialog(this.getResources().getString(R.string.noNetwork));
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		// Returning null supplies no layout parameters to callers of this DialogListener method.
		return null;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session opened here is closed in onStop, so the two stay paired with the
		// visible lifetime.
		FlurryAgent.onStartSession(this, AppConstants.appKey);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((BaseApp)getApplication()).unregisterActivity(this);
		Log.d("test", "====logindefault ondestory===");
		// A showing dialog is dismissed before the reference is dropped. The null then tells any
		// later onResult that the activity is gone.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog=null;
	}
}
