/*
 * Shows a web page below a title bar with a back button. onCreate reads the page URL and title
 * from the "ContentUrl" and "ContentName" intent extras, builds a WebFragment for them with a
 * finishing result listener, then scales the title bar views and places the fragment in the
 * content frame. onDestroy calls pageReleaser's onComplete only when it has been set.
 */
package com.zenbevex.useetv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

public class DetilMeaasgeWebViewActivity extends FragmentActivity {
	private String logTag = "MobileWebFragment";
	/**
	 * Package-visible and not assigned here; onDestroy skips it while it is null.
	 */
	ActionCallback pageReleaser;
	Button backButton;
	TextView titleView;
	private FrameLayout fragmentContainer;
	private RelativeLayout titleBar;
	private WebFragment webFragment = null;
	public String title = "";
	public String url = "";

	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailmessagewebview);

		// These locals shadow the fields of the same names. They are copied into the fields so
		// initViews can use them, and either may be null if its extra is absent.
		String url, title;

		Intent intent = getIntent();
		url = intent.getStringExtra("ContentUrl");
		title = intent.getStringExtra("ContentName");
		this.context = this;
		this.title = title;
		this.url = url;

		// Built here so the result listener is attached before initViews places it; initViews
		// builds one only if this is still null.
		this.webFragment = new WebFragment(this.context, title, url);

		Logger.info(logTag, "WebFragmentURL=" + url);
		this.webFragment.setResultListener(new MessageFinishCallback(this));

		initViews();
		bindListeners();
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(new MessageCloseClickListener(this));

	}

	private void initViews() {

		DisplayHelper.adaptView(findViewById(R.id.id_detail_rl_title_bar));
		this.titleBar = (RelativeLayout) findViewById(R.id.id_detail_rl_title_bar);

		this.backButton = (Button) findViewById(R.id.id_btn_back);
		DisplayHelper.adaptView(this.backButton);

		this.titleView = (TextView) findViewById(R.id.id_detail_tv_title);
		DisplayHelper.adaptView(this.titleView);

		if (null == this.webFragment) {

			this.webFragment = new WebFragment(this.context, this.title,
					this.url);
		}

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// Replace puts this fragment in the content frame in place of any fragment already there.
		// The commit takes effect asynchronously, not before commit returns.
		transaction.replace(R.id.id_detail_fl_content_view, this.webFragment);

		transaction.commit();
		this.fragmentContainer = (FrameLayout) findViewById(R.id.id_detail_fl_content_view);
		DisplayHelper.adaptView(this.fragmentContainer);
		// Shows the title from the "ContentName" extra.
		this.titleView.setText(this.title);
	}

	@Override
	protected void onDestroy() {
		Logger.info(logTag, "onDestroyView");
		if (this.pageReleaser != null) {
			this.pageReleaser.onComplete();
		}
		finish();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.info(logTag, "refreshPage");
	}
}
