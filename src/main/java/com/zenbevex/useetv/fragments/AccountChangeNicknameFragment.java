/*
 * Shows an editable nickname field filled from stored preferences, with back, clear and submit
 * controls, and sends the changed profile to a portal server. Views are looked up in onCreateView,
 * and listeners are attached later in onActivityCreated, so every listener sees populated view
 * fields. submitNickname builds a semicolon-joined profile from three ProgramInfo fields and POSTs
 * it with user id, action type and token. It reports the outcome only through the handler, as
 * message 0, 1 or 2. The input, dialog, nickname, info and clear-button fields are
 * package-visible, unlike the other views.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.zenbevex.useetv.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AccountChangeNicknameFragment extends Fragment
{
  /**
   * Created in onCreate, which the fragment lifecycle runs before onCreateView, so initViews can
   * read the stored nickname from it.
   */
  private com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences accountManager;
  private Button submitButton;
  private ImageView topLine;
  /**
   * Receives the result codes posted by submitNickname: 0 when the server's returncode is "0", 1
   * for any other returncode, and 2 for a non-200 status or any exception.
   */
  private Handler handler = new NicknameHandler(this); private TextView titleText;
  private ImageView bottomLine;
  private Button cancelButton;
  /**
   * Runs from onActivityCreated, after initViews has assigned every view used here, so none of
   * them is null.
   */
  private void bindListeners()
  {
    this.nicknameInput.setOnFocusChangeListener(new NicknameFocusListener(this));
    this.nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
    this.cancelButton.setOnClickListener(new NicknameCancelClickListener(this));
    this.clearInputButton.setOnClickListener(new ClearNicknameClickListener(this));
    this.submitButton.setOnClickListener(new NicknameSubmitListener(this));
  }
  EditText nicknameInput;
  ProgressDialog loadingDialog;
  String nickname;
  com.talletia.iptvclient.android.baseclient.loadweb.ProgramInfo userInfo;
  ImageView clearInputButton;
  private void initViews(View view)
  {
    this.cancelButton = ((Button)view.findViewById(R.id.btn_back));
    this.submitButton = ((Button)view.findViewById(R.id.btn_submit));
    this.topLine = ((ImageView)view.findViewById(R.id.title_top_line));
    this.bottomLine = ((ImageView)view.findViewById(R.id.title_bottom_line));
    this.nicknameInput = ((EditText)view.findViewById(R.id.edt_nickname));
    this.clearInputButton = ((ImageView)view.findViewById(R.id.nickname_clear));
    this.titleText = ((TextView)view.findViewById(R.id.title_txt));
    DisplayHelper.adaptView(this.cancelButton);
    DisplayHelper.adaptView(this.submitButton);
    DisplayHelper.adaptView(this.topLine);
    DisplayHelper.adaptView(this.bottomLine);
    DisplayHelper.adaptView(this.nicknameInput);
    DisplayHelper.adaptView(this.clearInputButton);
    DisplayHelper.adaptView(this.titleText);
    this.titleText.setText(R.string.nickname);
    this.nicknameInput.setText(this.accountManager.getNickName());
  }

  /**
   * Performs a blocking HTTP call through DefaultHttpClient.execute, so it has to run off the main
   * thread. loadingDialog must already be set, because both the normal path and the exception path
   * dismiss it. Example: type "A", an empty programId and title "T" produce "A;" + placeholder +
   * ";T".
   */
  void submitNickname(com.talletia.iptvclient.android.baseclient.loadweb.ProgramInfo info)
  {
    String type = info.getType();
    String local = info.getProgramId();
    String title = info.getTitle();
    // Empty profile fields are sent as an encoded "####" placeholder
    if (TextUtils.isEmpty(type))
      type = "%23%23%23%23";
    if (TextUtils.isEmpty(local))
      local = "%23%23%23%23";
    if (TextUtils.isEmpty(title))
      title = "%23%23%23%23";
    String profile = type + ";" + local + ";" + title;
    String url = "http://{ipadd:port}/ottusermod".replace("{ipadd:port}", AccessLocalInfo.getPortalPropertyValueDirectly("IMP_Host_IP") + ":" + AccessLocalInfo.getPortalPropertyValueDirectly("IMP_Host_Port"));
    HttpPost post = new HttpPost(url);
    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
    // The user id comes from getUrl, the action type from getDuration and the token from
    // getSummary.
    params.add(new BasicNameValuePair("ottuserid", info.getUrl()));
    // Only literal '#' characters typed into the fields are changed here; the placeholder already
    // holds no '#'.
    params.add(new BasicNameValuePair("profile", profile.replaceAll("#", "%23")));
    params.add(new BasicNameValuePair("actiontype", info.getDuration()));
    params.add(new BasicNameValuePair("userToken", info.getSummary()));
    try
    {
      // The form body is encoded as GBK; an unsupported charset or a network failure lands in the
      // catch block below.
      post.setEntity(new UrlEncodedFormEntity(params, "GBK"));
      HttpResponse response = new DefaultHttpClient().execute(post);
      this.loadingDialog.dismiss();
      // The body is parsed only on status 200; a body that is not JSON or lacks "returncode"
      // throws JSONException, which ends as message 2.
      if (response.getStatusLine().getStatusCode() == 200)
      {
        String body = EntityUtils.toString(response.getEntity());
        String returnCode = new JSONObject(body).getString("returncode");
        Logger.info("AccountChangeNicknameFragment", "Change Nickname result=" + returnCode);
        if ("0".equals(returnCode))
          this.handler.sendEmptyMessage(0);
        else
          this.handler.sendEmptyMessage(1);
      }
      else
      {
        this.handler.sendEmptyMessage(2);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Dismissed here too, since the exception may come before the dismiss after execute.
      this.loadingDialog.dismiss();
      this.handler.sendEmptyMessage(2);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    bindListeners();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.accountManager = new com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated with a null parent, so the root view's XML layout params are not applied against a
    // container.
    View view = inflater.inflate(R.layout.account_change_nickname, null);
    initViews(view);
    return view;
  }
}
