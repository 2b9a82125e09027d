/*
 * Hosts a WebFragment that loads the URL from the launching intent, under a header titled with the
 * content name from the same intent. onCreate reads both extras, builds the fragment and registers
 * a receiver, then initViews commits the fragment and bindListeners wires the header button. A
 * broadcast carrying this activity's class-name action makes the receiver call showReturnDialog,
 * which builds a confirm/cancel dialog from the current program held by MessageManager. The
 * receiver is registered in onCreate and unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package com.zenbevex.useetv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.upgrade.MessageManager;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.servicesdk.program.ProgramInfo;

/***
 * 消息中心WebView容器Activity
 * */
public class DetilMessageWebViewActivity extends FragmentActivity {

	Button actionButton;
	TextView titleView;
	public String contentName ="";
	public String contentUrl="";
	private FrameLayout fragmentContainer;
	private String fragmentTag="MobileWebFragment";
	
	private WebFragment webFragment=null;//网页Fragment
	private Context context;//上下文
	private DialogReceiver dialogReceiver;
	private MessageManager sessionManager;//消息管理类
	/**
	 * Starting at 0 means the first isRapidClick call is always accepted, because the current
	 * epoch time is far beyond 1000 ms.
	 */
	private long lastClickTime=0l;//记录点击时间
	private RelativeLayout headerLayout;//标题
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailmessagewebview);
		Intent intent = getIntent();
		sessionManager = MessageManager.getInstance();
		
		//接收数据，显示
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with this exact action reach DialogReceiver, and onReceive checks the
		// same string again, so both places must change together.
		intentFilter.addAction("com.zenbevex.useetv.DetilMessageWebViewActivity");
		dialogReceiver = new DialogReceiver(this);
		// From Android 13 (TIRAMISU) a receiver registered at runtime must declare whether it is
		// exported. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; older
		// versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(dialogReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(dialogReceiver, intentFilter);
		}
		
		String ContentUrl = intent.getStringExtra("ContentUrl");
		String ContentName = intent.getStringExtra("ContentName");
		context = DetilMessageWebViewActivity.this;
		contentName=ContentName;
		contentUrl=ContentUrl;
		// The fragment is created before initViews runs, so the null check there finds this
		// instance and commits it to the container.
		webFragment = new WebFragment(context, ContentUrl);
		Logger.info(fragmentTag, "WebFragmentURL=" + ContentUrl);
		webFragment.setCloseListener(new MessageActivityFinishCallback(this));
		
		initViews();
		bindListeners();
	}
	
	@Override
	protected void onDestroy()
	{
		Logger.info(fragmentTag, "onDestroyView");
		if(handler!=null){
			handler.hideDialog();
		}
		// This pairs with the registration in onCreate; an unpaired registration would leave the
		// receiver, and the activity it references, registered after destruction.
		unregisterReceiver(dialogReceiver);
		finish();
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Logger.info(fragmentTag, "refreshPage");
	}
	
	/**防止重复点击 */
	final boolean isRapidClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime <= 1000) {
			Logger.error("UseeTv", "Operate limit,less than 1000(ms)!");
			return true;
		}
		lastClickTime = time;
		return false;
	}
	/**界面元素绑定*/
	private void bindListeners()
	{
		actionButton.setOnClickListener(new DetailMessageCloseListener(this));
	}
	HideDialogCallback handler;
	
	/**初始化界面元素*/
	private void initViews()
	{
		DisplayHelper.adaptView(findViewById(R.id.header_fragment_toplayout));
		headerLayout = (RelativeLayout)findViewById(R.id.header_fragment_toplayout);
		actionButton = (Button) findViewById(R.id.header_fragment_btnAction);
		DisplayHelper.adaptView(actionButton);
		
		titleView = (TextView) findViewById(R.id.header_fragment_txtView);
		DisplayHelper.adaptView(titleView);
		
		if(webFragment==null){
			webFragment = new WebFragment(context, contentUrl);
		}
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fTransaction = fm.beginTransaction();
		// replace, unlike add, removes any fragment already in the container, such as one restored
		// with the activity, so only this instance remains.
		fTransaction.replace(R.id.web_fragment_content, webFragment);
		fTransaction.commit();

		fragmentContainer = (FrameLayout)findViewById(R.id.web_fragment_content);
		DisplayHelper.adaptView(fragmentContainer);
		
		titleView.setText(contentName);
	}
	
	/**自动弹出返回对话框*/
	public void showReturnDialog(){
		ProgramInfo programInfo = new ProgramInfo();
		
		sessionManager = MessageManager.getInstance();
		
		// The dialog appears only when MessageManager returns a current program; with null,
		// nothing is shown. The title and message are each set only when the program's begin time
		// and media code are non-null.
		programInfo = sessionManager.getCurrentProgram();
		if(programInfo != null){
			
			CommonDialog contentDialog = new CommonDialog(DetilMessageWebViewActivity.this);
			if(programInfo.getBeginTime() != null){
				contentDialog.setTitle(programInfo.getBeginTime());
			}
			
			if(programInfo.getMediaCode() != null){
				contentDialog.setMessageView(programInfo.getMediaCode());
			}
			
			contentDialog.setCancelable(false);
			contentDialog.setPositiveButton(R.string.confirm, new DetailMessageDialogListener(this));
			contentDialog.setNegativeButton(R.string.cancel, new MessageDialogNoOpListener(this));
			contentDialog.show();
		}
	}

	/**广播接收消息框消息*/
	public static class DialogReceiver extends BroadcastReceiver {
		final DetilMessageWebViewActivity activity;
	
		public DialogReceiver(DetilMessageWebViewActivity activity) {
			super();
			this.activity = activity;
		}
	
		@Override
		public void onReceive(Context paramContext, Intent intent) {
			String Action = intent.getAction();

				if ("com.zenbevex.useetv.DetilMessageWebViewActivity".equals(Action))
				{
					Log.d("MessageCenterActivity", "弹出推送对话框");
					// Receivers registered without a handler run onReceive on the main thread, so
					// the dialog is built on the UI thread here.
					activity.showReturnDialog();
				}
		}
	}
}
