/*
 * Shows a login form and drives sign-in through the shared LoginManager, which reports each
 * outcome back through onResult. onAttach records the host activity before onCreate needs it.
 * onCreate reads the IsInitLogin argument and starts an automatic login at once. onCreateView
 * binds and scales the widgets, and onActivityCreated wires the listeners and pre-fills the
 * remembered name. A submitted login goes through login(), which refuses while another login is
 * running or the network is down. onResult then either saves settings and routes the user by host
 * and mode, or shows a mapped error and retries with the configured guest account.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenbevex.useetv.LoginManager;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.PopupActivity;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.Splashscreen;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.ui.ConfigPopup;

public class LoginNewFragment extends BaseFragment implements
		StringPairCallback, DialogListener {
	private Button backButton;
	private Button closeButton;
	EditText loginNameEdit;
	EditText passwordEdit;
	ImageView clearNameIcon;
	ImageView clearPasswordIcon;
	private Button loginButton;
	private ToggleButton rememberToggle;
	private TextView registerText;
	private TextView forgetPasswordText;
	private Button registerButton;
	private LoginManager loginManager;
	private AppPreferences userSettings;
	private ProgressDialog waitDialog;

	private String savedUserName;
	private String guestName;
	private String guestPassword;

	private LinearLayout optionsLayout;
	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;
	Activity hostActivity;
	/**
	 * Static, so one callback is shared by every instance; it is told to refresh only after a
	 * successful non-guest login.
	 */
	private static PlaybackCallback loginCallback = null;

	/**
	 * Set in onAttach when the host is a PopupActivity. After a successful login it makes
	 * navigateAfterLogin return a result to the caller instead of starting the main screen.
	 */
	private boolean isPopup = false;
	/**
	 * Read from the IsInitLogin argument in onCreate, which runs before onCreateView. initViews
	 * can therefore already use it to hide the title bar.
	 */
	private boolean isInitLogin = false;
	public static String defaultAccount = "";
	public String defaultHint = "";
	/**
	 * Refreshed by updateLoginButton on each call; loginNameInput is what saveLoginInfo passes on
	 * to navigateAfterLogin.
	 */
	String loginNameInput;
	String passwordInput;

	/**
	 * Counts failed results only; it is never reset, so guest retries stop for the life of this
	 * instance.
	 */
	private int loginRetryCount = 0;
	
	private void initViews(View view) {
		backButton = (Button) view.findViewById(R.id.title_back_btn);
		closeButton = (Button) view.findViewById(R.id.backButton);
		loginNameEdit = (EditText) view.findViewById(R.id.login_input_login_name);
		passwordEdit = (EditText) view.findViewById(R.id.login_input_password);
		// Masks the typed password.
		passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
		ConfigPopup.attachCommandWatcher(
				hostActivity.getApplicationContext(), passwordEdit);
		clearNameIcon = (ImageView) view.findViewById(R.id.login_input_clear_name);
		clearPasswordIcon = (ImageView) view.findViewById(R.id.login_input_clear_password);
		loginButton = (Button) view.findViewById(R.id.login_submit_btn);
		rememberToggle = (ToggleButton) view.findViewById(R.id.login_options_remember_toggle);
		registerText = (TextView) view.findViewById(R.id.login_tertiary_btn);
		forgetPasswordText = (TextView) view.findViewById(R.id.login_registertv_btn);
		registerButton = (Button) view.findViewById(R.id.login_input_register_btn);

		// Each bound widget and several containers that are looked up only for this purpose are
		// passed to DisplayHelper.adaptView.
		DisplayHelper.adaptView(backButton);
		DisplayHelper.adaptView(closeButton);
		DisplayHelper.adaptView(loginNameEdit);
		DisplayHelper.adaptView(passwordEdit);
		DisplayHelper.adaptView(clearNameIcon);
		DisplayHelper.adaptView(clearPasswordIcon);
		DisplayHelper.adaptView(loginButton);
		DisplayHelper.adaptView(registerButton);
		DisplayHelper.adaptView(rememberToggle);
		DisplayHelper.adaptView(registerText);
		DisplayHelper.adaptView(forgetPasswordText);
		DisplayHelper.adaptView(view.findViewById(R.id.title_layout));
		DisplayHelper.adaptView(view.findViewById(R.id.title_text));
		DisplayHelper.adaptView(view.findViewById(R.id.login_layer1));
		DisplayHelper.adaptView(view.findViewById(R.id.login_uptitle));
		DisplayHelper.adaptView(view.findViewById(R.id.login_titletext));
		DisplayHelper.adaptView(view.findViewById(R.id.login_input_button_view));
		DisplayHelper.adaptView(view.findViewById(R.id.login_input_register_btn_layout));
		topLayout = (RelativeLayout) view
				.findViewById(R.id.login_layer1topparameter);
		DisplayHelper.adaptView(topLayout);

		bottomLayout = (RelativeLayout) view
				.findViewById(R.id.login_layer1bottomparameter);
		DisplayHelper.adaptView(bottomLayout);

		optionsLayout = (LinearLayout) view.findViewById(R.id.login_options_remember);
		DisplayHelper.adaptView(optionsLayout);
		DisplayHelper.adaptView(view.findViewById(R.id.login_submit_btn_layout));

		if (isInitLogin) {
			// The title bar is hidden during the initial login, so its back button cannot be used.
			view.findViewById(R.id.title_layout).setVisibility(View.GONE);
		}
	}

	public static void setLoginCallback(PlaybackCallback callback) {
		LoginNewFragment.loginCallback = callback;
	}
	
	private void updateLoginViews() {
		// Remember is forced on each time the views are prepared, so the toggle always starts
		// checked; saveLoginInfo later stores whatever the user leaves it at.
		userSettings.setRemember(true);
		rememberToggle.setChecked(userSettings.isRemember());
		// Stays disabled until updateLoginButton sees both fields filled.
		loginButton.setEnabled(false);
		if (isPopup) {
			backButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
		}
		if (isInitLogin) {
			// Both branches apply the same test, one through TextUtils and one through
			// StringUtils. The last user name is filled in unless it is empty or the guest name
			// "guestphone".
			if (userSettings.isRemember()
					&& !TextUtils.isEmpty(userSettings.getOldUserName())
					&& !"guestphone".equals(userSettings.getOldUserName())) {
				loginNameEdit.setText(userSettings.getOldUserName());
			}
		} else {
			if (userSettings.isRemember()
					&& !StringUtils.isEmpty(userSettings.getOldUserName())
					&& !"guestphone".equals(userSettings.getOldUserName())) {
				loginNameEdit.setText(userSettings.getOldUserName());
			}
		}
	}

	private void initLoginManager() {
		// Runs from onCreate, so hostActivity is already set by onAttach.
		userSettings = new AppPreferences(hostActivity);
		loginManager = LoginManager.getInstance();
		// Registers this fragment so that onResult receives the outcome of every login started
		// here.
		loginManager.setLoginListener(this);
		guestName = ConfigManager.getConfigValue("GuestName");
		guestPassword = ConfigManager.getConfigValue("GuestPassword");
		initWaitDialog();
		// Starts an automatic login as soon as the fragment is created. A nonzero return is only
		// logged, and the wait dialog is not shown for this attempt.
		if (loginManager.login(hostActivity.getApplicationContext()) != 0) {
			Logger.info("Login", "initLogin failed");
		}
	}

	private void initWaitDialog() {
		waitDialog = new ProgressDialog(getActivity());
		waitDialog.setCanceledOnTouchOutside(false);
		// Style 0 is the spinner style. The dialog can be dismissed with back but not by touching
		// outside it.
		waitDialog.setProgressStyle(0);
		waitDialog.setTitle(hostActivity.getResources().getString(
				R.string.titleinfo1));
		waitDialog.setMessage(hostActivity.getResources().getString(
				R.string.please_wait));
		waitDialog.setIcon(0);
		waitDialog.setCancelable(true);
	}

	final void openForgetPassword() {
		// Passes the typed name as LoginName. add, unlike replace, keeps this fragment underneath,
		// and the back-stack entry lets back remove the new page.
		ForgetPasswordFirstFragment forgetPasswordFirstFrag = new ForgetPasswordFirstFragment();
		Bundle bundle = new Bundle();
		String loginName = loginNameEdit.getText().toString();
		bundle.putString("LoginName", loginName);
		forgetPasswordFirstFrag.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(getId(), forgetPasswordFirstFrag,
				"ForgetPasswordFirstFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	final void openRegister() {
		RegisterNewAccountFirstFragment registerFirstFrag = new RegisterNewAccountFirstFragment();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(getId(), registerFirstFrag, "registerFirstFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	final void openSmsValidate() {
		SMSValidateLoginFragment smsValidateLoginFrag = new SMSValidateLoginFragment(
				this);
		Bundle bundle = new Bundle();
		String loginName = loginNameEdit.getText().toString();
		bundle.putString("LoginName", loginName);
		smsValidateLoginFrag.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(getId(), smsValidateLoginFrag,
				"SMSValidateLoginFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	private void setListeners() {
		backButton.setOnClickListener(new LoginMainClickListener(this));
		closeButton.setOnClickListener(new LoginCloseClickListener(this));
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		forgetPasswordText.setOnClickListener(new LoginNewTertiaryClickListener(this));
		registerText.setOnClickListener(new LoginNewSecondaryClickListener(this));
		registerButton.setOnClickListener(new LoginNewPrimaryClickListener(this));
		loginNameEdit.addTextChangedListener(new LoginNameWatcher(this));
		clearNameIcon.setOnClickListener(new LoginClearInputClickListener(this));
		passwordEdit.addTextChangedListener(new PasswordWatcher(this));
		clearPasswordIcon.setOnClickListener(new LoginClearClickListener(this));
	}

	private void saveLoginInfo() {
		// Stores the login type and the toggle state before navigating; the remember flag decides
		// whether updateLoginViews pre-fills the name next time.
		userSettings.setLoginType(savedUserName);
		userSettings.setRemember(rememberToggle.isChecked());
		navigateAfterLogin(loginNameInput);
	}

	private void clearGuestCredentials() {
		userSettings.setIptvAccount("");
		// State 0 lets login() accept a new attempt, because it refuses while the state is 1.
		LoginStateManager.getInstance().setState(0);
	}

	/**
	 * The branches are tried in order. A first-login flag of "0" shows a notice dialog and wins
	 * over all others. Otherwise a popup host gets result 3 and closes. An initial login opens the
	 * main screen. A MainActivityNew host is restarted. With no match, nothing happens.
	 */
	protected void navigateAfterLogin(String loginName) {
		String flag = AccessLocalInfo
				.getUserInfoValueDirectly("isFirstLoginFlag");
		if (flag != null && flag.equals("0")) {
			CommonDialog dialog = new CommonDialog(hostActivity);
			dialog.setTitle("");
			Resources resource = hostActivity.getResources();
			String messageFormat = resource
					.getString(R.string.tv_account_is_first_login);
			StringBuilder userID = new StringBuilder(
					AccessLocalInfo
							.getUserInfoValueDirectly("UserID"));
			// Masks indexes 3 to 6. A 12-character ID becomes its first three characters, then
			// ****, then its last five.
			userID.replace(3, 7, "****");
			String token = AccessLocalInfo
					.getUserInfoValueDirectly("transactionToken");
			// The message format receives the masked ID as its first argument and the transaction
			// token as its second.
			String message = String.format(messageFormat, userID, token);
			dialog.setMessageView(message);
			dialog.setPositiveButton(R.string.button_confirm,
					new LoginDialogClickListener(this, dialog));
			dialog.show();
		} else if (this.isPopup) {
			if (hostActivity != null) {
				hostActivity.setResult(3);
				hostActivity.finish();
			}
		} else if (this.isInitLogin) {
			// Guest downloads are turned off once a real account has logged in at startup.
			DownloadSettings.getInstance().setAllowGuestDownload(false);
			Intent intent = new Intent(hostActivity, MainActivityNew.class);
			// NEW_TASK with CLEAR_TASK starts the main activity in a fresh task with nothing
			// behind it, so back cannot return to the login screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.startActivity(intent);
			if (hostActivity != null) {
				hostActivity.finish();
			}
		
		} else if (hostActivity instanceof MainActivityNew) {
			Intent intent = new Intent(hostActivity, MainActivityNew.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.startActivity(intent);
			hostActivity.finish();
		}
	}

	@Override
	public void onResult(String resultCode, String info) {
		Logger.debug("LoginNewFragment", "onLoginReturn:arg0=" + resultCode
				+ ",arg1=" + info);
		Logger.debug("UseeTv", "===onLoginReturn=" + resultCode + ", " + info);
		if (waitDialog != null) {
			// The dialog is dismissed for every result, including the automatic login that never
			// showed it.
			waitDialog.dismiss();
		} else {
			Logger.debug("UseeTv", "m_waitDialog is null.");
		}
		// The result code "0" means success.
		if ("0".equals(resultCode)) {
			Logger.debug("LoginNewFragment", "my login return : " + this.isInitLogin);
			// Success counts as a user login when this is the initial login or the stored name
			// differs from the configured guest name. In that case settings are saved and the
			// method returns early, so the splash screen is not finished on this path.
			if (isInitLogin || !this.guestName.equals(this.userSettings.getUserName())) {
				Logger.debug("LoginNewFragment", "my login return user ");
				saveLoginInfo();
				if (loginCallback != null) {
					loginCallback.onRefresh2();
				}
				return;
			} else {
				// A guest success clears both fields and the account, leaving the form empty for a
				// real login.
				if (guestName.equals(userSettings.getUserName())) {
					Logger.debug("LoginNewFragment", "my login return guestphone ");
					loginNameEdit.setText("");
					passwordEdit.setText("");
					clearGuestCredentials();
				}
				loginManager.setSmsMode(false);
			}
		} else {
			String resultText = hostActivity.getResources().getString(
					R.string.login_failed);
			String msgText = ErrorCodeMapper.getErrorMessage(resultText,
					Integer.parseInt(resultCode));

			ToastNotifier.getInstance().showMessage(msgText);
			Logger.debug("LoginNewFragment", "try to login loginReqCount : " + loginRetryCount);
			// The check comes before the increment, so at most three guest retries are made.
			// Failures with counts 0, 1 and 2 retry; the fourth failure, at count 3, does not.
			if (loginRetryCount < 3) {
				loginManager.loginWithCredentials(this.guestName, this.guestPassword);
			}
			loginRetryCount++;
			// Resets the login state even though a guest retry may just have been started.
			clearGuestCredentials();
			loginManager.setSmsMode(false);
		}
		// Reached after a guest success and after any failure.
		Splashscreen.currentInstance.finish();
	}

	/**
	 * Passes through to the LoginManager: the user name becomes the auth code and the SMS value
	 * the encrypt token.
	 */
	public void setCredentials(boolean isSmsMode, String userName,
			String smsValue) {
		// set credentials to loginManager
		loginManager.setSmsMode(isSmsMode);
		loginManager.setAuthCode(userName);
		loginManager.setEncryptToken(smsValue);
	}

	@Override
	public boolean onKeyBack() {
		return false;
	}

	@Override
	public void onConfirm() {

	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}

	@Override
	public void onCancel() {

	}

	public void login(String userName, String password) {
		// State 1 marks a login in progress; a second call meanwhile is ignored.
		if (LoginStateManager.getInstance().getState() == 1) {
			Logger.error("Login", "login ing.");
			return;
		}
		// The network is checked only while the fragment is attached; when detached, the login
		// goes ahead without the check.
		if (getActivity() != null) {
			ConnectivityManager cm = (ConnectivityManager) getActivity()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null || !info.isAvailable()) {
				Logger.warn("Login", "The network is not available.");
				ToastNotifier.getInstance()
						.showMessage(R.string.network_not_avaliable);
				return;
			}
			Logger.debug("Login", "The network is available.");
		}
		// Marked as running before the request, so repeated taps are rejected until
		// clearGuestCredentials resets the state.
		LoginStateManager.getInstance().setState(1);
		waitDialog.show();
		loginManager.loginWithCredentials(userName, password);
	}
	protected void updateLoginButton() {
		// Caches both texts in fields. The button is enabled and highlighted only when both are
		// non-empty; otherwise it is disabled with the normal style.
		loginNameInput = loginNameEdit.getText().toString();
		passwordInput = passwordEdit.getText().toString();
		if (loginNameInput.length() > 0
				&& passwordInput.length() > 0) {
			loginButton.setEnabled(true);
			loginButton.setTextColor(hostActivity.getResources().getColor(
					R.color.login_data_color));
			loginButton.setBackgroundResource(R.drawable.button_highlight_bg);
		} else {
			loginButton.setEnabled(false);
			loginButton.setTextColor(hostActivity.getResources().getColor(
					R.color.menutextcolornomal));
			loginButton.setBackgroundResource(R.drawable.button_nomal_bg);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so every widget the listeners and pre-fill use is already
		// bound.
		setListeners();
		updateLoginViews();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.hostActivity = activity;
		if (activity instanceof PopupActivity)
			this.isPopup = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Defaults to false when the argument is absent.
			isInitLogin = bundle.getBoolean("IsInitLogin", false);
		}
		initLoginManager();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
							 Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout parameters from XML are not applied.
		View view = layoutInflater.inflate(R.layout.fragment_login_new, null);
		initViews(view);
		return view;
	}
}
