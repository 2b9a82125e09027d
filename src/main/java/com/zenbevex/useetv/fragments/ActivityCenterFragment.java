/*
 * Shows a titled header with a back button and an icon, with the title text and icon image set in
 * code when the views are bound. onCreate stores the host as MainActivityNew, and that reference
 * is used when back is pressed to open the side menu. Click handling is passed to two listener
 * classes, each given this fragment.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;

public class ActivityCenterFragment extends BaseFragment {
	private Button actionButton;
	private TextView titleText;
	private ImageView iconImage;
	private RelativeLayout contentLayout;
	private MainActivityNew mainActivity;

	private void bindViews(View view) {
		this.actionButton = ((Button)view.findViewById(R.id.btn_back));
		this.titleText = ((TextView)view.findViewById(R.id.title_txt));
		// The view id names a history delete action, but here it only shows the activity-center
		// menu icon and gets its own click listener.
		this.iconImage = ((ImageView)view.findViewById(R.id.history_del_aciton));
		this.contentLayout = ((RelativeLayout)view.findViewById(R.id.content_id));
		DisplayHelper.adjust(this.contentLayout);
		DisplayHelper.adjust(this.actionButton);
		DisplayHelper.adjust(this.titleText);
		DisplayHelper.adjust(this.iconImage);
		this.titleText.setText(this.getResources().getText(R.string.activity_center));
		this.iconImage.setImageResource(R.drawable.icon_menu_active);
	}

	private void setClickListeners() {
		this.actionButton.setOnClickListener(new ActivityCenterBackListener(this));
		this.iconImage.setOnClickListener(new ActivityCenterClickListener(this));
	}

	/**
	 * Opens the side menu and returns false, the same value BookMarkNewFragment returns when it
	 * has not consumed the back press.
	 */
	@Override
	public boolean handleBackPressed() {
		this.mainActivity.showSideMenu();
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.setClickListeners();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException for any host other than MainActivityNew;
		// handleBackPressed depends on this field being set.
		this.mainActivity = ((MainActivityNew)this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_center_fragment, null);
		this.bindViews(rootView);
		return rootView;
	}

}
