/*
 * Drives a password-reset form with a phone-number login name, a verification code with a send
 * button, and a new password entered twice, each widget scaled by DisplayHelper. The lifecycle
 * callbacks run in order: onAttach stores the activity, onCreate builds the preferences store from
 * it, onCreateView inflates and binds the views, and onActivityCreated prefills data and attaches
 * listener objects that each receive this fragment. updateSubmitState copies the trimmed inputs
 * into the string fields and toggles the submit button. The validity checks read those same fields
 * and show or hide the matching error label. A countdown timer built in initData is cancelled in
 * onDestroy.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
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

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;

public class ForgetPasswordFirstFragment extends Fragment
{
    /**
     * Trimmed copies of the inputs, refreshed only by updateSubmitState; the validity checks read
     * these, so they see whatever the last refresh stored.
     */
    String password;
    String loginName;
    String verifyCode;
    Activity activity;
    AppPreferences userManager;
    EditText loginNameInput;
    Button sendCodeButton;
    ImageView clearLoginNameIcon;
    TextView passwordError;
    TextView confirmPasswordError;
    EditText passwordInput;
    EditText confirmPasswordInput;
    ImageView passwordToggleIcon;
    ImageView confirmPasswordToggleIcon;
    private String confirmPassword;
    /**
     * Created in initData with arguments 60000L and 200L and cancelled in onDestroy; nothing in
     * this class starts it.
     */
    ForgetPasswordCountdownTimer resendTimer;
    private Button nextButton;
    private RelativeLayout headerLayout;
    private TextView titleText;
    private LinearLayout accountLayout;
    private TextView accountHint;
    private TextView accountLabel;
    private ImageView clearVerifyCodeIcon;
    private EditText verifyCodeInput;
    private Button submitButton;
    private TextView loginNameError;
    private TextView verifyCodeError;


    private String tag = "ForgetPasswordFirstFragment";

    /**
     * Binds every widget from the inflated layout and passes each to DisplayHelper.setAutoView; it
     * reads activity for the title string, so onAttach must have run first.
     */
    private void initViews(View view)
    {
        headerLayout = (RelativeLayout) view.findViewById(R.id.r_title);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        titleText = (TextView) view.findViewById(R.id.tv_title);

        accountLayout = (LinearLayout) view.findViewById(R.id.ll_input);
        accountHint = (TextView) view.findViewById(R.id.tx_acc_hint);
        accountLabel = (TextView) view.findViewById(R.id.tx_acc_title);
        loginNameInput = (EditText) view.findViewById(R.id.et_account);
        clearLoginNameIcon = (ImageView) view.findViewById(R.id.iv_clearAcc);

        sendCodeButton = (Button) view.findViewById(R.id.btn_getCode);
        verifyCodeInput = (EditText) view.findViewById(R.id.et_code);
        clearVerifyCodeIcon = (ImageView) view.findViewById(R.id.iv_clearAcc2);
        submitButton = (Button) view.findViewById(R.id.btn_finish);

        passwordInput = (EditText) view.findViewById(R.id.et_pwd);
        confirmPasswordInput = (EditText) view.findViewById(R.id.et_pwd2);
        // Both password fields start masked; the eye icons switch them later through
        // passwordToggle.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        passwordToggleIcon = (ImageView) view.findViewById(R.id.iv_pwdShow);
        confirmPasswordToggleIcon = (ImageView) view.findViewById(R.id.iv_pwdShowByClick2);
        loginNameError = (TextView) view.findViewById(R.id.tx_account_hint);
        passwordError = (TextView) view.findViewById(R.id.tx_pwd_hint);
        verifyCodeError = (TextView) view.findViewById(R.id.tx_code_hint);
        confirmPasswordError = (TextView) view.findViewById(R.id.tx_pwd_hint2);

        DisplayHelper.setAutoView(passwordError);
        DisplayHelper.setAutoView(confirmPasswordError);
        DisplayHelper.setAutoView(verifyCodeError);
        DisplayHelper.setAutoView(loginNameError);
        DisplayHelper.setAutoView(nextButton);
        DisplayHelper.setAutoView(passwordInput);
        DisplayHelper.setAutoView(confirmPasswordInput);

        DisplayHelper.setAutoView(passwordToggleIcon);
        DisplayHelper.setAutoView(confirmPasswordToggleIcon);

        DisplayHelper.setAutoView(view.findViewById(R.id.iv_pwd));
        DisplayHelper.setAutoView(view.findViewById(R.id.iv_pwd2));
        DisplayHelper.setAutoView(headerLayout);
        DisplayHelper.setAutoView(titleText);
        DisplayHelper.setAutoView(accountLayout);
        DisplayHelper.setAutoView(accountHint);
        DisplayHelper.setAutoView(accountLabel);
        DisplayHelper.setAutoView(loginNameInput);
        DisplayHelper.setAutoView(clearLoginNameIcon);
        DisplayHelper.setAutoView(sendCodeButton);
        DisplayHelper.setAutoView(verifyCodeInput);
        DisplayHelper.setAutoView(clearVerifyCodeIcon);
        DisplayHelper.setAutoView(submitButton);

        titleText.setText(activity.getResources().getString(R.string.reset_password_customcare));
        // Phone input type
        loginNameInput.setInputType(InputType.TYPE_CLASS_PHONE);

    }

    /**
     * Runs from onActivityCreated, after initViews, because it writes into the bound widgets.
     * getArguments() is dereferenced directly, so the fragment must be created with an arguments
     * bundle. The local loginName shadows the field, which stays unset until updateSubmitState
     * runs.
     */
    private void initData()
    {
        resendTimer = new ForgetPasswordCountdownTimer(this, 60000L, 200L);
        // Submit starts greyed out and unclickable; updateSubmitState later switches it with
        // setEnabled and the matching colour and background.
        submitButton.setClickable(false);
        submitButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_submit_disabled));
        submitButton.setTextColor(getResources().getColor(R.color.color_agreement));
        String loginName = getArguments().getString("LoginName");
        if (StringUtils.isEmpty(loginName))
        {
            // Prefill the stored user id unless the current user is the guest account
            if (!userManager.getUserName().equals(ConfigManager.getConfigValue("GuestName")))
            {
                loginNameInput.setText(AccessLocalInfo.getUserInfoValueDirectly("UserID"));
            }
        } else
        {
            loginNameInput.setText(loginName);
        }
        // The clear icon is made visible only when the prefill produced text; it is never hidden
        // here.
        if (!StringUtils.isEmpty(loginNameInput.getText().toString()))
        {
            clearLoginNameIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every listener object takes this fragment. Each password field gets its own focus listener
     * and text watcher, and the two eye icons get separate toggles built by passwordToggle.
     */
    private void setListeners()
    {
        loginNameInput.setOnFocusChangeListener(new AccountFocusChangeListener(this));
        loginNameInput.addTextChangedListener(new LoginNameTextWatcher(this));
        clearLoginNameIcon.setOnClickListener(new ClearTextClickListener(this));
        nextButton.setOnClickListener(new CancelClickListener(this));
        sendCodeButton.setOnClickListener(new ForgetPasswordSendClickListener(this));
        verifyCodeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
        verifyCodeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        submitButton.setOnClickListener(new ForgetPasswordSubmitListener(this));
        passwordInput.setOnFocusChangeListener(new ForgetPasswordFocusListener(this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        confirmPasswordInput.setOnFocusChangeListener(new ForgetPasswordFocusListener2(this));
        confirmPasswordInput.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        passwordToggleIcon.setOnClickListener(passwordToggle(passwordInput));
        confirmPasswordToggleIcon.setOnClickListener(passwordToggle(confirmPasswordInput));
    }

    /**
     * Builds a click handler bound to one field: a masked field is switched to plain text, and any
     * other state is masked again.
     */
    private View.OnClickListener passwordToggle(final EditText input)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (input.getTransformationMethod() instanceof PasswordTransformationMethod)
                {
                    input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else
                {
                    input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text and typing continues there.
                input.setSelection(input.getText().length());
            }
        };
    }

    final boolean isAlwaysValid()
    {
        return true;
    }

    // Login name must be an 11-digit number
    final boolean isLoginNameValid()
    {
        boolean loginNameValid = false;
        // Emptiness is checked first, so the digits-only pattern, which also matches an empty
        // string, only sees non-empty text. Example: 08123456789 passes, while 0812345678 (10
        // digits) or 0812-345678 shows the error label.
        if (StringUtils.isEmpty(loginName) || !loginName.matches("^[0-9]*$") || loginName.length() != 11)
        {
            loginNameError.setVisibility(View.VISIBLE);
            return loginNameValid;
        }
        loginNameValid = true;
        loginNameError.setVisibility(View.GONE);
        return loginNameValid;
    }

    /**
     * Checks run in order: empty, then allowed characters (letters, digits, underscore), then
     * length 6 to 16, and only the first failing rule's message is shown. Example: "abc-12" gets
     * the character message, "abc12" passes the characters but fails length, and "abc_12" hides
     * the label and returns true.
     */
    final boolean isPasswordValid()
    {
        boolean passwordValid = false;
        if (!StringUtils.isEmpty(password))
        {
            if (password.matches("^[a-zA-Z0-9_]*$"))
            {
                if (password.length() >= 6 && password.length() <= 16)
                {
                    passwordValid = true;
                    passwordError.setVisibility(View.GONE);
                    return passwordValid;
                }
                passwordError.setVisibility(View.VISIBLE);
                passwordError.setText(activity.getResources().getString(R.string.newPwd2));
                return passwordValid;
            }
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(activity.getResources().getString(R.string.onlyLetterAndNum1));
            return passwordValid;
        }
        passwordError.setVisibility(View.VISIBLE);
        passwordError.setText(activity.getResources().getString(R.string.newPwd4));
        return passwordValid;
    }

    /**
     * Uses the same order as isPasswordValid, plus a final equality check against the stored
     * password, so a mismatch is reported only once the confirmation itself is well formed. For
     * example, "abc_12" against "abc_13" shows the againPwd2 message.
     */
    final boolean isConfirmPasswordValid()
    {
        boolean confirmPasswordValid = false;
        if (!StringUtils.isEmpty(confirmPassword))
        {
            if (confirmPassword.matches("^[a-zA-Z0-9_]*$"))
            {
                if (confirmPassword.length() >= 6 && confirmPassword.length() <= 16)
                {
                    if (confirmPassword.equals(password))
                    {
                        confirmPasswordValid = true;
                        confirmPasswordError.setVisibility(View.GONE);
                        return confirmPasswordValid;
                    }
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setText(activity.getResources().getString(R.string.againPwd2));
                    return confirmPasswordValid;
                }
                confirmPasswordError.setVisibility(View.VISIBLE);
                confirmPasswordError.setText(activity.getResources().getString(R.string.newPwd2));
                return confirmPasswordValid;
            }
            confirmPasswordError.setVisibility(View.VISIBLE);
            confirmPasswordError.setText(activity.getResources().getString(R.string.onlyLetterAndNum1));
            return confirmPasswordValid;
        }
        confirmPasswordError.setVisibility(View.VISIBLE);
        confirmPasswordError.setText(activity.getResources().getString(R.string.newPwd4));
        return confirmPasswordValid;
    }

    /**
     * Enables submit from lengths and presence only: both passwords 6 to 16 characters after
     * trimming, and a non-empty login name and code. Characters, the 11-digit rule and the
     * password match are left to the validity checks, so "abcdef" and "abcdeg" still enable the
     * button.
     */
    protected void updateSubmitState()
    {
        // Trimming happens here, so " abc123 " is stored as "abc123" and counts as length 6.
        password = passwordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        loginName = loginNameInput.getText().toString().trim();
        verifyCode = verifyCodeInput.getText().toString().trim();
        if (password.length() >= 6 && password.length() <= 16 && confirmPassword.length() >= 6 && confirmPassword.length() <= 16 && !StringUtils.isEmpty(loginName) && !StringUtils.isEmpty(verifyCode))
        {
            submitButton.setEnabled(true);
            submitButton.setTextColor(activity.getResources().getColor(R.color.white));
            submitButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_submit));
            return;
        }
        submitButton.setEnabled(false);
        submitButton.setTextColor(activity.getResources().getColor(R.color.color_agreement));
        submitButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_submit_disabled));
    }

    /**
     * Because initData runs before setListeners, the login-name prefill happens before the text
     * watcher is attached, so the prefill does not trigger it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        setListeners();
    }

    /**
     * Keeps the activity reference that onCreate, initViews and initData use for resources and
     * preferences.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having stored activity, which the fragment lifecycle does before
        // onCreate.
        userManager = new AppPreferences(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaceState)
    {
        // Inflated with no parent, so the root layout parameters from the XML are not resolved
        // against container.
        View view = inflater.inflate(R.layout.account_information, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy()
    {
        // Cancels the timer from initData before the fragment is torn down.
        resendTimer.cancel();
        super.onDestroy();
    }
}
