/*
 * Shows the signed-in user's name and bound IPTV account, and attaches the logout, change-password
 * and bind/unbind listeners. The bound flag and the status text both follow one test: whether
 * preferences hold a non-empty IPTV account. initViews, loadUserInfo and refreshAccountInfo each
 * repeat that test, and the parent account screen calls refreshAccountInfo after a successful
 * bind. encryptAuth produces a Base64 AES token that expires an hour ahead. Lifecycle order
 * matters: onCreate builds accountManager, onCreateView runs initViews, then onActivityCreated
 * loads user info and binds listeners.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.datetime.AesBase64Encryptor;
import com.zenbevex.useetv.R;

import java.util.Calendar;

public class AccountInfoFragment extends Fragment
{
  /**
   * Kept in step with statusText: true while the unbind label is shown, false while the bind label
   * is shown.
   */
  boolean bound = false;
  private Button logoutButton;
  private TextView changeText;
  ProgressDialog progressDialog = null;
  private TextView nameText;
  private TextView accountText;
  private LinearLayout bindLayout;
  private LinearLayout unbindLayout;
  private TextView statusText;
  com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences accountManager;
  PopupWindow popupWindow = null;
  String nickname = null;
  private LinearLayout accountLayout;
  String guestName;
  String fatherUserId;
  
  /**
   * Builds "userId$$expiry$$actionType$$random", where expiry is the epoch second one hour from
   * now written in lowercase hex. Example: userId "u1", an expiry of 255 seconds and action "1"
   * give "u1$$ff$$1$$" followed by ten random characters. If encryption throws or returns null, ""
   * is returned instead.
   */
  final String encryptAuth(String userId, String actionType)
  {
    String authInfo = "";
    String auth = "";
    String key = "AES_KEY_16_BYTES";
    // Auth string: userId$$expiry (hex seconds, one hour ahead)$$actionType$$random
    auth += userId + "$$";
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.HOUR_OF_DAY, 1);
    auth += Long.toHexString(calendar.getTimeInMillis() / 1000L) + "$$";
    auth += actionType + "$$";
    auth += AesBase64Encryptor.randomString(10);

    // getBytes with no argument uses the platform default charset.
    byte[] result = auth.getBytes();
    Logger.info("encryptionAES", "result:" + result);

    try {
      authInfo = AesBase64Encryptor.encryptToBase64(result, key.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    if(authInfo == null){
    	authInfo = "";
    }
	Logger.info("encryptionAES", "encriptStr length: " + authInfo.length());
    
    return authInfo;
  }

  /**
   * Sets the alpha of the whole activity window, where 1.0 is opaque and 0.0 fully transparent.
   */
  void setWindowAlpha(float alpha)
  {
    WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
    layoutParams.alpha = alpha;
    getActivity().getWindow().setAttributes(layoutParams);
  }

  /**
   * accountLayout and bindLayout both resolve the same ll_iptv_account view. The visibility that
   * the bound check sets at the end is applied after any LoginMode hiding.
   */
  private void initViews(View view)
  {
    this.nameText = ((TextView)view.findViewById(R.id.txt_username_content));
    this.accountText = ((TextView)view.findViewById(R.id.txt_iptv_account_content));
    this.logoutButton = ((Button)view.findViewById(R.id.btn_account_logout));
    this.changeText = ((TextView)view.findViewById(R.id.txt_change_password));
    this.statusText = ((TextView)view.findViewById(R.id.txt_bind_account));
    this.accountLayout = ((LinearLayout)view.findViewById(R.id.ll_iptv_account));
    DisplayHelper.adaptView(view.findViewById(R.id.logo));
    DisplayHelper.adaptView(this.nameText);
    DisplayHelper.adaptView(this.accountText);
    DisplayHelper.adaptView(this.logoutButton);
    DisplayHelper.adaptView(this.changeText);
    DisplayHelper.adaptView(this.statusText);
    DisplayHelper.adaptView(this.accountLayout);
    DisplayHelper.adaptView(view.findViewById(R.id.ll_account_info));
    DisplayHelper.adaptView(view.findViewById(R.id.img_logo));
    DisplayHelper.adaptView(view.findViewById(R.id.txt_logo));
    DisplayHelper.adaptView(view.findViewById(R.id.ll_username));
    DisplayHelper.adaptView(view.findViewById(R.id.txt_username_tag));
    this.bindLayout = ((LinearLayout)view.findViewById(R.id.ll_iptv_account));
    DisplayHelper.adaptView(this.bindLayout);
    DisplayHelper.adaptView(view.findViewById(R.id.txt_iptv_account_tag));
    this.unbindLayout = ((LinearLayout)view.findViewById(R.id.ll_btn_buttom));
    DisplayHelper.adaptView(this.unbindLayout);
    // Calling equalsIgnoreCase on the literal means a missing config value simply counts as false.
    if ("true".equalsIgnoreCase(ConfigManager.getConfigValue("LoginMode")))
    {
      this.bindLayout.setVisibility(View.GONE);
      this.unbindLayout.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(this.accountManager.getIptvAccount()))
    {
      this.bound = true;
      this.statusText.setText(R.string.account_unbind_account);
      this.accountLayout.setVisibility(View.VISIBLE);
      // The return skips the unbound branch below, so exactly one label and visibility state is
      // applied.
      return;
    }
    this.bound = false;
    this.statusText.setText(R.string.account_bind_account);
    this.accountLayout.setVisibility(View.GONE);
  }

  /**
   * The name is shown only when it is non-empty and differs from the configured guest name, so a
   * guest session leaves the name field as laid out. Unlike initViews, this also writes the
   * account text.
   */
  private void loadUserInfo()
  {
    String guestNameValue = ConfigManager.getConfigValue("GuestName");
    if ((!StringUtils.isEmpty(this.accountManager.getUserName())) && (!guestNameValue.equals(this.accountManager.getUserName())))
      this.nameText.setText(this.accountManager.getUserName());
    this.nickname = this.accountManager.getIptvAccount();
    if (TextUtils.isEmpty(this.nickname))
    {
      this.bound = false;
      this.statusText.setText(R.string.account_bind_account);
      this.accountLayout.setVisibility(View.GONE);
      return;
    }
    this.bound = true;
    this.statusText.setText(R.string.account_unbind_account);
    this.accountText.setText(this.nickname);
    this.accountLayout.setVisibility(View.VISIBLE);
  }

  private void bindListeners()
  {
    this.logoutButton.setOnClickListener(new AccountLogoutClickListener(this));
    this.changeText.setOnClickListener(new AccountInfoMenuClickListener(this));
    this.statusText.setOnClickListener(new AccountBindClickListener(this));
  }

  /**
   * Repeats the bound check without touching the name, and is public so the parent fragment can
   * call it once a bind succeeds.
   */
  public void refreshAccountInfo()
  {
    nickname = accountManager.getIptvAccount();
    if (TextUtils.isEmpty(nickname))
    {
      this.bound = false;
      this.statusText.setText(R.string.account_bind_account);
      this.accountLayout.setVisibility(View.GONE);
      return;
    }
    this.bound = true;
    this.statusText.setText(R.string.account_unbind_account);
    this.accountText.setText(this.nickname);
    this.accountLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the views that initViews assigned are ready for both calls.
    loadUserInfo();
    bindListeners();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    accountManager = new com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences(getActivity());
    // Read once at creation; these values are not refreshed later.
    guestName = ConfigManager.getConfigValue("GuestName");
    fatherUserId = AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
     // A null parent means the root view's XML layout params are not applied against a container.
     View view = inflater.inflate(R.layout.account_info, null);
    initViews(view);
    return view;
  }
}
