/*
 * Runs the SMS-code login screen, where the user types a phone number and a code sent to it.
 * onCreateView inflates the layout and initViews caches and styles the views. onActivityCreated
 * then attaches the listeners, fills the phone field and builds the wait dialog, in that order.
 * Each listener object gets this fragment and calls back into validate, isPhoneValid, isCodeValid,
 * clearErrors and openAgreement. The login button is enabled only while both fields hold text and
 * the agreement toggle is on. The countdown made in initData is cancelled in onDestroy.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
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
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;

public class SMSValidateLoginFragment extends Fragment {
	// the log tag
	String TAG = "SMSValidateLoginFragment";
	//view objects
	private LinearLayout bottomLayout;
	private RelativeLayout topLayout;
	private LinearLayout optionsLayout;
	private Button backButton;
	private Button loginButton;
	private TextView titleText;
	private TextView helpText;
	private TextView promptText;
	private TextView phoneError;
	private TextView codeError;
	private TextView nameErrorText;
	EditText phoneInput;
	EditText codeInput;
	ImageView clearPhoneIcon;
	ImageView clearCodeIcon;
	Button resendButton;
	ToggleButton agreeCheckBox;
	private ProgressDialog waitDialog;
	// the preferences
	private AppPreferences preferences ;
	// the text from the phone and code inputs
	String phoneNumber;
	String authCode;
	String pendingValue;
	String encryptToken;
	boolean smsCodeSent = false;
	boolean canSubmit = true;
	/**
	 * Shared singleton; every instance of this fragment gets the same controller.
	 */
	LoginManager loginController = LoginManager.getInstance();
	
	/**
	 * Built in initData, so it stays null until onActivityCreated has run.
	 */
	SearchCountdown countDownTimer;
	
	/**
	 * Set only by the one-argument constructor; the cast throws ClassCastException if the
	 * BaseFragment passed is not a LoginNewFragment.
	 */
	LoginNewFragment loginFragment = null;
	boolean isInit = false;
	
	/**
	 * Leaves loginFragment null; Android uses this public no-argument constructor when it
	 * recreates the fragment itself.
	 */
	public SMSValidateLoginFragment() {	
	
	}
	
	public SMSValidateLoginFragment(BaseFragment fragment) {
		loginFragment = (LoginNewFragment)fragment;
	}
	
	/**
	 * Must run before setListeners and initData, because both dereference the fields set here. The
	 * agreement toggle starts checked, so only the two text fields decide whether login is
	 * enabled.
	 */
	private void initViews(View baseView) {
		topLayout = (RelativeLayout)baseView.findViewById(R.id.top_layout);
		backButton = (Button)baseView.findViewById(R.id.top_btn_back);
		titleText = (TextView)baseView.findViewById(R.id.top_title);
		optionsLayout = (LinearLayout)baseView.findViewById(R.id.layout_options);
		promptText = (TextView)baseView.findViewById(R.id.prompt_text);
		nameErrorText = (TextView)baseView.findViewById(R.id.login_name_error_text);
		phoneInput = (EditText)baseView.findViewById(R.id.et_input_name);
		clearPhoneIcon = (ImageView)baseView.findViewById(R.id.delete_text_icon);
		resendButton = (Button)baseView.findViewById(R.id.send_sms_button);
		codeInput = (EditText)baseView.findViewById(R.id.et_sms_validate);
		clearCodeIcon = (ImageView)baseView.findViewById(R.id.delete_password_icon);
		loginButton = (Button)baseView.findViewById(R.id.login_button);
		phoneError = (TextView)baseView.findViewById(R.id.phone_error_text);
		codeError = (TextView)baseView.findViewById(R.id.sms_error_text);
		
		agreeCheckBox = (ToggleButton)baseView.findViewById(R.id.validate_remember_toggle);
		helpText = (TextView)baseView.findViewById(R.id.forget_password_text);
		
		//style the views
		DisplayHelper.applyStyle(agreeCheckBox);
		DisplayHelper.applyStyle(codeError);
		DisplayHelper.applyStyle(phoneError);
		DisplayHelper.applyStyle(backButton);
		DisplayHelper.applyStyle(baseView.findViewById(R.id.top_image));
		DisplayHelper.applyStyle(baseView.findViewById(R.id.logo));
		DisplayHelper.applyStyle(topLayout);
		DisplayHelper.applyStyle(titleText);
		DisplayHelper.applyStyle(optionsLayout);
		DisplayHelper.applyStyle(promptText);
		DisplayHelper.applyStyle(nameErrorText);
		DisplayHelper.applyStyle(phoneInput);
		DisplayHelper.applyStyle(clearPhoneIcon);
		DisplayHelper.applyStyle(resendButton);
		DisplayHelper.applyStyle(codeInput);
		DisplayHelper.applyStyle(clearCodeIcon);
		DisplayHelper.applyStyle(loginButton);
		
		
		bottomLayout = (LinearLayout)baseView.findViewById(R.id.layout_details);
		DisplayHelper.applyStyle(bottomLayout);
		DisplayHelper.applyStyle(helpText);
		DisplayHelper.applyStyle(baseView.findViewById(R.id.cs_phone_text));
		
		//set the title
		titleText.setText(getResources().getString(R.string.pop_choose_bind_method));
		
		//init the toggle
		agreeCheckBox.setChecked(true);
		
		//the input type
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
	}
	
	/**
	 * Needs the activity, which is why it runs from onActivityCreated. Touching outside the dialog
	 * does not close it, but Back still cancels it because it is cancelable.
	 */
	private void initWaitDialog() {
		waitDialog = new ProgressDialog(getActivity());
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.setTitle(R.string.waiting_loading);
		waitDialog.setMessage(getResources().getString(R.string.loading_now));
		waitDialog.setIcon(0);
		waitDialog.setCancelable(true);
	}
	
	// check if the entered phone number is valid
 	final boolean isPhoneValid() {
		boolean result = false;
		// Reads the phoneNumber field that updateLoginButton last set, not the live text, and
		// shows or hides phoneError as a side effect. Exactly 11 characters, all digits:
		// "12345678901" passes, "1234567890" fails on length, and "+1234567890" fails the digit
		// pattern.
		if(!StringUtils.isEmpty(phoneNumber) && phoneNumber.matches("^[0-9]*$") && phoneNumber.length()==11) {
			result = true;
			phoneError.setVisibility(View.GONE);
		}
		else {
			phoneError.setVisibility(View.VISIBLE);
		}
		return result;
	}
	
	// check if the entered verification code is valid
	final boolean isCodeValid() {
		boolean result = false;
		// Accepts any non-empty code with no length or digit check; like isPhoneValid, it reads
		// the cached field and toggles codeError.
		if(!StringUtils.isEmpty(authCode)) {
			result = true;
			codeError.setVisibility(View.GONE);
		}
		else {
			codeError.setVisibility(View.VISIBLE);
		}
		return result;
	}
	
	
	
	/**
	 * These listeners are attached before initData calls setText, so a prefilled phone number
	 * already reaches PhoneTextWatcher.
	 */
	private void setListeners() {
		// set the listeners for the phone edit text
		phoneInput.setOnFocusChangeListener(new SmsCodeFocusListener(this));
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		
		clearPhoneIcon.setOnClickListener(new ClearInputClickListener(this));
		
		backButton.setOnClickListener(new SMSValidateLoginBackClickListener(this));
		
		loginButton.setOnClickListener(new SmsLoginClickListener(this));
		
		// for the code edit text
		codeInput.setOnFocusChangeListener(new SmsValidateFocusListener(this));
		codeInput.addTextChangedListener(new CodeTextWatcher(this));
		
		clearCodeIcon.setOnClickListener(new SmsClearClickListener(this));
		
		resendButton.setOnClickListener(new SmsSendClickListener(this));
		
		agreeCheckBox.setOnClickListener(new ValidateClickListener(this));
		
		helpText.setOnClickListener(new HideKeyboardClickListener(this));
	}
	
	// to show the agreement
	final void openAgreement() {
		// Adds the agreement page into this fragment's own container with add rather than replace,
		// so this screen and its typed input stay underneath; addToBackStack lets Back remove the
		// page again.
		MobileWebFragment fragment = new MobileWebFragment(getActivity(),"CustomerServiceAgreement");
	    FragmentTransaction ft = getFragmentManager().beginTransaction();
	    ft.add(getId(), fragment, "webFragment");
	    ft.addToBackStack(null);
	    ft.commit();
	}
	
	private void initData() {
		// Runs for 60000 ms and ticks every 200 ms.
		countDownTimer = new SearchCountdown(this,60000,200);
		
		// set the button not clickable and gray
		loginButton.setClickable(false);
		// Starts grey and unclickable; only updateLoginButton turns it blue once both fields and
		// the toggle agree.
		loginButton.setBackground(getResources().getDrawable(R.drawable.button_gray));
		loginButton.setTextColor(getResources().getColor(R.color.button_gray));
		
		preferences = new AppPreferences(getActivity());
		
		// check the argument
		String loginName = getArguments().getString("LoginName");
		// A non-empty LoginName argument wins and is also copied into phoneNumber. Otherwise the
		// stored UserID is filled in, but only when the saved user name differs from the
		// configured guest name.
		if(loginName!=null && loginName.length()>0 ) {
			phoneInput.setText(loginName);
			phoneNumber = loginName;
		}
		else if(!preferences.getUserName().equals(ConfigManager.getConfigValue("GuestName")))
			phoneInput.setText(AccessLocalInfo.getUserInfoValueDirectly("UserID"));
	}
	
	/** Hides the phone and code error texts before a new code is asked for. */
	final void clearErrors() {
		phoneError.setVisibility(View.GONE);
		codeError.setVisibility(View.GONE);
	}

	/**
	 * Used by the listeners; it just refreshes the button state through updateLoginButton.
	 */
	final void validate() {
		updateLoginButton();
	}

	// update the state of login button
	protected void updateLoginButton() {
		// This is where phoneNumber and authCode are refreshed, with trimming, so "  123 " is
		// stored as "123". The isPhoneValid and isCodeValid checks see whatever was read here.
		phoneNumber = phoneInput.getText().toString().trim();
		authCode = codeInput.getText().toString().trim();
		// Any one of these three failing greys the button out, for example a filled phone and code
		// with the agreement toggle switched off.
		if(StringUtils.isEmpty(phoneNumber) || StringUtils.isEmpty(authCode) || !agreeCheckBox.isChecked()) {	
			loginButton.setClickable(false);
			loginButton.setTextColor(getResources().getColor(R.color.button_gray));
			loginButton.setBackground(getResources().getDrawable(R.drawable.button_gray));
		}
		else {
			loginButton.setClickable(true);
			loginButton.setTextColor(getResources().getColor(R.color.white));
			loginButton.setBackground(getResources().getDrawable(R.drawable.button_blue_selector));
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Listeners come before initData so the prefill triggers them. The dialog comes last and
		// needs only the activity.
		super.onActivityCreated(savedInstanceState);
		
		setListeners();
		initData();
		initWaitDialog();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Relies on initData having created countDownTimer; cancelling it stops further ticks once the
	 * fragment is gone.
	 */
	@Override
	public void onDestroy() {
		//cancel the countdown
		countDownTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// inflate the view
		View baseView = inflater.inflate(R.layout.sms_validate_login_bottom_layout, null);
		// The layout was inflated with a null parent, so its root layout parameters from the XML
		// are not applied against a container.
		initViews(baseView);
		
		return baseView;
	}

}
