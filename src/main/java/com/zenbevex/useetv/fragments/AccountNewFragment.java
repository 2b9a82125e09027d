/*
 * Hosts the account screen: a title bar with a side-menu button, two tab headers and a ViewPager.
 * The pager holds AccountInfoFragment at index 0 and AccountPersonDetailInfoFragment at index 1.
 * It registers itself with LoginManager as a StringPairCallback, so logout results arrive in
 * onResult, which on success clears the session and switches to the login screen. IPTV binding
 * passes through several methods. handleScanResult stores stbid and deviceid from an intent and
 * builds a confirm dialog. bindDevice sends an AuthInfoRequest with an encrypted token, and
 * onActivityResult saves stbId as the IPTV account and refreshes the info page. onActivityCreated
 * wires everything and requests the bound-user list.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevex.useetv.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;
import com.zenbevex.useetv.auth.AuthInfoRequest;
import com.zenbevex.useetv.auth.BindUserListRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.datetime.AesBase64Encryptor;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.zenbevex.useetv.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountNewFragment extends Fragment
  implements StringPairCallback
{
  private Button menuButton;
  private ProgressDialog loadingDialog;
  private TextView titleText;

  ProgressDialog bindDialog;
  /**
   * stbId and deviceId carry state between handleScanResult and onActivityResult, which stores
   * stbId as the bound account.
   */
  String stbId;
  String deviceId;
  private RelativeLayout personDetailLayout;
  ImageView tabCursor;
  String guestName;
  String guestPassword;
  String pendingAccount;
  com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences accountManager;
  /**
   * Created in onCreate and filled by setupPages; onActivityResult casts index 0 to
   * AccountInfoFragment, so that order must stay.
   */
  ArrayList<Fragment> pages;
  ViewPager viewPager;
  com.zenbevex.useetv.LoginManager loginManager;
  long lastClickTime = 0L;
  RelativeLayout accountLayout;
  /**
   * Assigned in onActivityCreated; bindDevice, showLoginProgress and startLogin dereference it, so
   * they must not run before then.
   */
  MainActivityNew activity;

  private void initViews(View view)
  {
    this.menuButton = ((Button)view.findViewById(R.id.btnSideMenu));
    this.accountLayout = ((RelativeLayout)view.findViewById(R.id.rl_info));
    this.personDetailLayout = ((RelativeLayout)view.findViewById(R.id.rl_subscription));
    this.tabCursor = ((ImageView)view.findViewById(R.id.cursor));
    this.viewPager = ((ViewPager)view.findViewById(R.id.viewpager));
    this.titleText = ((TextView)view.findViewById(R.id.title_txt));
    DisplayHelper.adaptView(this.menuButton);
    DisplayHelper.adaptView(this.accountLayout);
    DisplayHelper.adaptView(this.personDetailLayout);
    DisplayHelper.adaptView(this.tabCursor);
    DisplayHelper.adaptView(this.viewPager);
    DisplayHelper.adaptView(view.findViewById(R.id.title_rlayout));
    DisplayHelper.adaptView(view.findViewById(R.id.title_txt));
    DisplayHelper.adaptView(view.findViewById(R.id.header_bottom_line));
    DisplayHelper.adaptView(view.findViewById(R.id.rl_tag));
    // bottom_line is looked up inside each tab layout separately, since the same id appears in
    // both subtrees.
    DisplayHelper.adaptView(this.accountLayout.findViewById(R.id.bottom_line));
    DisplayHelper.adaptView(this.accountLayout.findViewById(R.id.right_line));
    DisplayHelper.adaptView(this.personDetailLayout.findViewById(R.id.bottom_line));
    this.titleText.setText(R.string.account_title);
  }

  /**
   * Requests the "RawData" key of the bound-user list for the current UserID, in raw mode, and
   * hands the refresh flag to AccountBindCallback. The first load from onActivityCreated passes
   * false.
   */
  void loadUserData(boolean refresh)
  {
    List<String> keys = new ArrayList<String>();
    keys.add("RawData");
    BindUserListRequest request = new BindUserListRequest(keys);
    request.setListener(new AccountBindCallback(this, refresh));
    request.setUserId(AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    request.setRawMode(true);
    request.load();
  }

  /**
   * Uses the same token format as AccountInfoFragment.encryptAuth:
   * "userId$$hexExpiry$$actionType$$" plus ten random characters, with an expiry one hour ahead.
   * For example, userId "u1" with action "1" begins "u1$$". It falls back to "" when encryption
   * throws or returns null.
   */
  private String encryptAuth(String userId, String actionType)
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
   * Appends to pages without clearing it, so each call adds two more entries. Child pages use
   * getChildFragmentManager, so they live inside this fragment rather than in the activity.
   */
  private void setupPages()
  {
    this.pages.add(new AccountInfoFragment());
    this.pages.add(new AccountPersonDetailInfoFragment());
    this.viewPager.setAdapter(new MyFragmentPagerAdapter(this, getChildFragmentManager(), this.pages));
    this.viewPager.setOnPageChangeListener(new AccountPageChangeListener(this));
    this.viewPager.setCurrentItem(0);
  }

  private void setupLayoutListener()
  {
    // A global layout listener fires on every layout pass of the tree unless the listener removes
    // itself.
    this.accountLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ScaleLayoutListener2(this));
  }

  private void bindListeners()
  {
    this.menuButton.setOnClickListener(new MenuClickListener(this));
    this.accountLayout.setOnClickListener(new AccountInfoTabClickListener(this));
    this.personDetailLayout.setOnClickListener(new PersonDetailTabClickListener(this));
  }

  /**
   * Adds the screen on top of this one, in the container this fragment occupies, rather than
   * replacing it. addToBackStack lets Back return here, and the current UserID is passed as
   * LoginName.
   */
  public void openForgetPassword()
  {
    ForgetPasswordFirstFragment fragment = new ForgetPasswordFirstFragment();
    Bundle args = new Bundle();
    args.putString("LoginName", AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    fragment.setArguments(args);
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.add(getId(), fragment, "ForgetPasswordFirstFragment");
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Request 0 expects "stbid" and "deviceid" extras: when both are non-empty a bind confirmation
   * dialog is built with AccountPageListener, otherwise a failure toast is shown, and a null
   * intent is ignored. Request 1 with responsecode -1 logs in again with the stored user name and
   * password.
   */
  public void handleScanResult(int requestCode, Intent intent)
  {
    switch (requestCode)
    {
    case 0:
      if (intent == null)
        break;
      stbId = intent.getStringExtra("stbid");
      deviceId = intent.getStringExtra("deviceid");
      if ((!StringUtils.isEmpty(stbId)) && (!StringUtils.isEmpty(deviceId)))
      {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.style.account_confirm_dialog_style, R.layout.account_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new AccountPageListener(this));
        
        confirmDialog.setTitleText(getResources().getString(R.string.account_bind_account));
        confirmDialog.setMessageText(getResources().getString(R.string.account_bind_stb_for_sure));
        confirmDialog.setPositiveText(getResources().getString(R.string.common_ok));
        confirmDialog.setNegativeText(getResources().getString(R.string.common_cancel));
        break;
      }
      ToastNotifier.getInstance().showMessage(getResources().getString(R.string.get_iptv_userID_failed));
      break;
    case 1:
    {
      getActivity();
      getActivity();
      if (-1 == intent.getIntExtra("responsecode", 0))
        startLogin(accountManager.getUserName(), accountManager.getPassword());
      break;
    }
    default:
      break;
    }
  }

  /**
   * Action type "1" goes both into the request and into the encrypted token. bindDialog is shown
   * before load starts, and activity must already be set.
   */
  public void bindDevice(String iptvUserId)
  {
    AuthInfoRequest authInfoRequest = new AuthInfoRequest(AuthInfoRequest.getRequiredKeys());
    authInfoRequest.setActionType("1");
    authInfoRequest.setAuthInfo(encryptAuth(AccessLocalInfo.getUserInfoValueDirectly("UserID"), "1"));
    authInfoRequest.setIptvUserId(iptvUserId);
    authInfoRequest.setOttUserId(AccessLocalInfo.getUserInfoValueDirectly("UserID"));
    authInfoRequest.setUserToken(AccessLocalInfo.getUserInfoValueDirectly("UserToken"));
    authInfoRequest.setListener(new BindAccountCallback(this));
    authInfoRequest.setRawMode(true);
    bindDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.play_activity_play_load_data));
    authInfoRequest.load();
  }

  /**
   * A null code only dismisses the dialog. A non-"0" code shows a mapped error message. Code "0"
   * clears the session, sets the login type to guest, shows the login fragment and tells the pager
   * adapter its data changed.
   */
  @Override
  public void onResult(String code, String message)
  {
    Logger.info("UseeTv", "===onLoginReturn=");
    if (loadingDialog != null)
      loadingDialog.dismiss();
    if ((code != null) && (!code.equals("0")))
    {
      // Integer.parseInt throws NumberFormatException if code is not numeric, so error codes must
      // be decimal strings.
      String errorText = ErrorCodeMapper.getErrorMessage(message, Integer.parseInt(code));
      ToastNotifier.getInstance().showMessage(errorText);
      return;
    }
    
    if ((code != null) && (code.equals("0")))
    {
      ToastNotifier.getInstance().showMessage(getResources().getString(R.string.you_have_logged_out));
      SessionManager.getInstance().clear();
      accountManager.setLoginType("guest");
      if (activity != null)
        activity.showLoginFragment();
      viewPager.getAdapter().notifyDataSetChanged();
    }
  }

  /**
   * The cancelable dialog shown here is the one onResult dismisses; SMS mode is switched off
   * before logout.
   */
  public void showLoginProgress()
  {
    loadingDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.play_activity_play_load_data));
    loadingDialog.setCancelable(true);
    loadingDialog.show();
    if (loginManager.isSmsMode())
      loginManager.setSmsMode(false);
    loginManager.logout();
  }

  protected void startLogin(String account, String password)
  {
    MainActivityNew mainActivity = this.activity;
    getActivity();
    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
    ConnectivityManager connectivityManager = (ConnectivityManager)mainActivity.getSystemService("connectivity");
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // Without an available active network, no login state is set and the manager is not called.
    if ((networkInfo == null) || (!networkInfo.isAvailable()))
    {
      Logger.info("Login", "The network is not available.");
      ToastNotifier.getInstance().showMessage(this.activity.getResources().getString(R.string.network_not_available));
      return;
    }
    LoginStateManager.getInstance().setState(1);
    // login receives the activity before loginWithCredentials passes the account and password.
    loginManager.login(this.activity);
    loginManager.loginWithCredentials(account, password);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null)
      savedInstanceState.remove("android:support:fragments");
    // activity is assigned first, and the listener is registered before loadUserData, so any later
    // callback can reach both.
    activity = ((MainActivityNew)getActivity());
    setupLayoutListener();
    setupPages();
    bindListeners();
    loginManager = com.zenbevex.useetv.LoginManager.getInstance();
    loginManager.setLoginListener(this);
    loadUserData(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null)
      return;
    String returnCode = data.getStringExtra("returncode");
    String errorMsg = data.getStringExtra("errormsg");
    // Expects a "returncode" extra; "0" stores stbId, which handleScanResult set earlier, as the
    // IPTV account and refreshes page 0.
    if (returnCode.equals("0"))
    {
      accountManager.setIptvAccount(stbId);
      Fragment fragment = pages.get(0);
      if (fragment != null)
        ((AccountInfoFragment)fragment).refreshAccountInfo();
      Toast.makeText(activity, R.string.connect_iptv_account_success, Toast.LENGTH_LONG).show();
      return;
    }
    // Non-zero codes must be numeric for parseInt; the mapped text is appended to the failure
    // message.
    String errorText = ErrorCodeMapper.getErrorMessage(errorMsg, Integer.parseInt(returnCode));
    Toast.makeText(activity, activity.getResources().getString(R.string.connect_iptv_account_fail) + errorText, Toast.LENGTH_LONG).show();
    Logger.info("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + errorMsg);
  }

  @Override
  public void onAttach(Activity attachedActivity)
  {
    super.onAttach(attachedActivity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // pages must exist before setupPages runs in onActivityCreated.
    pages = new ArrayList<Fragment>();
    accountManager = new AppPreferences(getActivity());
    guestName = ConfigManager.getConfigValue("GuestName");
    guestPassword = ConfigManager.getConfigValue("GuestPassword");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A null parent means the root view's XML layout params are not applied against a container.
    View view = inflater.inflate(R.layout.account_new, null);
    initViews(view);
    return view;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  public static class MyFragmentPagerAdapter extends FragmentPagerAdapter
  {
    final AccountNewFragment accountFragment;
    ArrayList<Fragment> fragments;

    public MyFragmentPagerAdapter(AccountNewFragment fragment, FragmentManager manager, ArrayList fragments)
    {
      super(manager);
      this.accountFragment = fragment;
      // Keeps the caller's list reference rather than a copy, so getCount reflects entries later
      // appended to pages.
      this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
      super.destroyItem(container, position, object);
    }

    @Override
    public int getCount()
    {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
      // Returns the existing instance; FragmentPagerAdapter calls getItem only when the manager
      // holds no fragment for that position yet.
      return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
      return super.instantiateItem(container, position);
    }
  }
}
