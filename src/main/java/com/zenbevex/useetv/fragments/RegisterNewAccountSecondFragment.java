/*
 * Handles the second registration step: it shows the phone number from the previous step, requests
 * an auth code for it through UserOperations.getAuthCode, and starts a timer. It enables the
 * submit button only while text is entered. onAttach stores the activity and onCreate builds
 * AppPreferences from it. onCreateView inflates and adapts the views. onActivityCreated reads the
 * arguments, starts the timer and the request, then binds listeners. saveAccountAndFinish stores
 * the credentials when a phone is given, resets the login state and restarts at Splashscreen.
 * onDestroy cancels the timer.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.Splashscreen;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.servicesdk.user.UserOperations;

public class RegisterNewAccountSecondFragment extends Fragment
{
    private RelativeLayout headerLayout;
    Button sendCodeButton;
    private EditText passwordInput;
    String phoneNumber;
    String registerPassword;
    /**
     * Created in startCountdown and cancelled in onDestroy.
     */
    ResendCodeTimer2 countDownTimer;
    private String TAG = "RegisterNewAccountSecondFragment";
    private RelativeLayout phoneLayout;
    private TextView phoneHintText;
    private RelativeLayout passwordLayout;
    private RelativeLayout confirmLayout;
    private Button nextButton;
    TextView tipText;
    private LinearLayout phoneRow;
    private Button backButton;
    private TextView titleText;
    private TextView countdownText;
    private ImageView clearImage;
    Activity activity;
    private AppPreferences accountManager;
    /**
     * Trimmed text of passwordInput, refreshed by updateNextButton and read by hasPassword.
     */
    String password;
    
    private void initViews(View view)
    {
        headerLayout = (RelativeLayout)view.findViewById(R.id.title_rlayout);
        backButton = ((Button)view.findViewById(R.id.btn_back));
        titleText = ((TextView)view.findViewById(R.id.title_txt));
        phoneRow = ((LinearLayout)view.findViewById(R.id.ll_validate_phonenum));
        phoneLayout = ((RelativeLayout)view.findViewById(R.id.ll_info));
        phoneHintText = ((TextView)view.findViewById(R.id.txt_tip_info_1));
        passwordLayout = ((RelativeLayout)view.findViewById(R.id.ll_validate_code));
        sendCodeButton = ((Button)view.findViewById(R.id.button_request));
        passwordInput = ((EditText)view.findViewById(R.id.edt_validate_code));
        clearImage = ((ImageView)view.findViewById(R.id.img_validatecode_clear));
        confirmLayout = ((RelativeLayout)view.findViewById(R.id.ll_button));
        nextButton = ((Button)view.findViewById(R.id.btnOk));
        tipText = ((TextView)view.findViewById(R.id.txt_check_validatecode_result));
        DisplayHelper.adaptView(phoneRow);
        DisplayHelper.adaptView(phoneLayout);
        DisplayHelper.adaptView(tipText);
        DisplayHelper.adaptView(phoneHintText);
        DisplayHelper.adaptView(backButton);
        DisplayHelper.adaptView(passwordLayout);
        DisplayHelper.adaptView(confirmLayout);
        View triangleView = view.findViewById(R.id.top_triangle);
        DisplayHelper.adaptView(triangleView);
        triangleView = view.findViewById(R.id.bottom_triangle);
        DisplayHelper.adaptView(triangleView);
        DisplayHelper.adaptView(headerLayout);
        DisplayHelper.adaptView(titleText);
        DisplayHelper.adaptView(countdownText);
        DisplayHelper.adaptView(sendCodeButton);
        DisplayHelper.adaptView(passwordInput);
        DisplayHelper.adaptView(clearImage);
        DisplayHelper.adaptView(nextButton);
        String title = getResources().getString(R.string.login_validate_phonenumber);
        titleText.setText(title);
    }
    
    final void saveAccountAndFinish(String phone, String password)
    {
        if (!StringUtils.isEmpty(phone))
        {
            // Credentials are saved only for a non-empty phone; the toast, state reset and restart
            // below run in every case.
            accountManager.setRemember(true);
            accountManager.setUserName(phone);
            accountManager.setPassword(password);
        }
        ToastNotifier.getInstance().showMessage(R.string.regist_sucess_welcome);
        LoginStateManager uiStateManager = LoginStateManager.getInstance();
        uiStateManager.setState(0);
        // Starting Splashscreen and then finishing the host activity removes this registration
        // screen from the back stack.
        Intent intent = new Intent(activity, Splashscreen.class);
        startActivity(intent);
        activity.finish();
    }
    
    private void startCountdown()
    {
        // 60 000 ms in total at a 200 ms interval, which is 300 intervals.
        long millisInFuture = 60000L;
        long countDownInterval = 200L;
        countDownTimer = new ResendCodeTimer2(this, millisInFuture, countDownInterval);
        // Submit starts unclickable and greyed; updateNextButton later switches it with setEnabled
        // and restyles it.
        nextButton.setClickable(false);
        nextButton.setBackground(getResources().getDrawable(R.drawable.account_btn_disable));
        nextButton.setTextColor(getResources().getColor(R.color.text_grey_new4));
        // Both values come from the previous step's arguments; phoneNumber must be non-null, since
        // its length is taken below.
        phoneNumber = getArguments().getString("PhoneNum");
        registerPassword = getArguments().getString("Password");
        String hint = String.format(getString(R.string.validate_phonenum_sm_info_1), "+86-" + phoneNumber);
        // Highlight the phone number inside the hint text
        int start = hint.indexOf("+86-");
        // start is where "+86-" appears in the formatted hint, and end adds the prefix length 4
        // and the phone length. For an 11-digit number the span covers 15 characters: the prefix
        // plus the number.
        int end = "+86-".length() + start + phoneNumber.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the span.
        builder.setSpan(new ForegroundColorSpan(-1417472), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneHintText.setText(builder);
        // The timer starts before the code request is sent; the request's result goes to a
        // RegisterErrorCallback that receives this fragment.
        countDownTimer.start();
        UserOperations.getAuthCode(phoneNumber, "2", new RegisterErrorCallback(this));
    }
    
    private void bindListeners()
    {
        backButton.setOnClickListener(new RegisterCancelClickListener(this));
        sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
        passwordInput.setOnFocusChangeListener(new RegisterFocusListener(this));
        PasswordTextWatcher passwordWatcher = new PasswordTextWatcher(this);
        passwordInput.addTextChangedListener(passwordWatcher);
        nextButton.setOnClickListener(new RegisterSubmitClickListener(this));
    }
    
    final boolean hasPassword()
    {
        // True only for a non-null, non-empty value; because password is stored trimmed, input of
        // only spaces counts as empty.
        return (password != null) && (password.length() > 0);
    }
    
    protected void updateNextButton()
    {
        // Both values must be non-empty to enable the button. A typed "1234", with the phone
        // number read from the arguments, enables it; input of only spaces disables it again.
        password = passwordInput.getText().toString().trim();
        if ((!StringUtils.isEmpty(password)) && (!StringUtils.isEmpty(phoneNumber)))
        {
            nextButton.setEnabled(true);
            nextButton.setTextColor(activity.getResources().getColor(R.color.white));
            nextButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_normal));
            return;
        }
        nextButton.setEnabled(false);
        nextButton.setTextColor(activity.getResources().getColor(R.color.text_grey_new4));
        nextButton.setBackground(activity.getResources().getDrawable(R.drawable.account_btn_disable));
    }
    
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // startCountdown runs before bindListeners, so phoneNumber is read before any listener can
        // reach updateNextButton.
        startCountdown();
        bindListeners();
    }
    
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
        Logger.debug(TAG, "onAttach activity=" + activity);
    }
    
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses the activity stored in onAttach, which the lifecycle runs before onCreate.
        accountManager = new AppPreferences(activity);
        Logger.debug(TAG, "onCreate mActivity=" + activity);
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.register_second, null);
        initViews(view);
        return view;
    }
    
    public void onDestroy()
    {
        // Relies on startCountdown having created the timer in onActivityCreated; it is cancelled
        // before the fragment's own teardown.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
