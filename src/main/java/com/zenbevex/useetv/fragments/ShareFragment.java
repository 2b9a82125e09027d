/*
 * Sharing page whose rows each start a share action. onCreate prepares a ShareHelper and a share
 * title taken from a portal property, with a string resource as the fallback. onCreateView
 * inflates the layout and scales its views. onActivityCreated hides three rows and attaches click
 * listeners to the menu button and all five rows, each listener given this fragment.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.helper.ShareHelper;

public class ShareFragment extends Fragment{

    /**
     * Package-visible, so the click listeners built with this fragment can read it; it is set in
     * onCreate, before any view exists.
     */
    String shareTitle;

    private LinearLayout smsShareLayout;
    private LinearLayout wechatLayout;
    private LinearLayout qqLayout;
    private LinearLayout emailLayout;
    private LinearLayout copyLayout;
    
    /**
     * Created in onCreate with the host activity, which is already attached at that point.
     */
    ShareHelper shareHelper;
    private Button menuButton;
        
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initShareHelper();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_share, null);
		
		initViews(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Only the qq_layout and email_layout rows stay visible; the hidden rows still get
		// listeners in initListeners but cannot be tapped while gone.
		wechatLayout.setVisibility(View.GONE);
		smsShareLayout.setVisibility(View.GONE);
		copyLayout.setVisibility(View.GONE);
		initListeners(); 
	}
	
	
	private void initShareHelper(){
		shareHelper = new ShareHelper(getActivity());
        shareTitle = AccessLocalInfo.getPortalPropertyValueDirectly("Share_App_Title");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank property falls
        // back to the default title resource.
        if (TextUtils.isEmpty(shareTitle)) {
        	shareTitle = this.getString(R.string.intent_share_default_title);
        }
	}
		
	private void initViews(View view) {
	    menuButton = (Button)view.findViewById(R.id.global_menu_btn);
	    smsShareLayout = (LinearLayout)view.findViewById(R.id.sms_share_layout);
	    wechatLayout = (LinearLayout)view.findViewById(R.id.wechat_layout);
	    qqLayout = (LinearLayout)view.findViewById(R.id.qq_layout);	    
	    emailLayout = (LinearLayout)view.findViewById(R.id.email_layout);
	    copyLayout = (LinearLayout)view.findViewById(R.id.copy_layout);
	    
	    DisplayHelper.adjustView(smsShareLayout);
	    DisplayHelper.adjustView(wechatLayout);
	    DisplayHelper.adjustView(qqLayout);
	    DisplayHelper.adjustView(menuButton);
	    DisplayHelper.adjustView(copyLayout);
	    DisplayHelper.adjustView(emailLayout);
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.page_head));
	    DisplayHelper.adjustView(view.findViewById(R.id.user_setting_title));
	    DisplayHelper.adjustView(view.findViewById(R.id.remark_share_layout));
	    DisplayHelper.adjustView(view.findViewById(R.id.remark_share_title));
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.remark_share_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.divider1));
	    DisplayHelper.adjustView(view.findViewById(R.id.sns_share_title));
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.sns_share_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.wechat_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.qq_desc));
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.email_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.qr_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.copy_desc));
	}
	
	/**
	 * Must run after initViews, since every view set up here was found there.
	 */
	private void initListeners() {
		menuButton.setOnClickListener(new ShareMenuClickListener(this));
		smsShareLayout.setOnClickListener(new ShareNoopSecondClickListener(this));
		wechatLayout.setOnClickListener(new ShareNoopClickListener(this));
		emailLayout.setOnClickListener(new ShareImageSecondClickListener(this));
		qqLayout.setOnClickListener(new ShareImageFirstClickListener(this));
		copyLayout.setOnClickListener(new ShareDirectClickListener(this));
	}
}
