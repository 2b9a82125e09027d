/*
 * Builds a discovery screen with an action bar and four entry tiles, scales each view through
 * DisplayHelper, and gives the back button, the home icon and each tile its own listener object,
 * each built with this fragment. Android sets the order of calls: onCreate caches the host
 * activity, onCreateView inflates the layout and fills the view fields through initViews, and
 * onActivityCreated then binds the listeners, which needs those fields already set.
 * isOperateLimited shares the click timestamp across calls, and openWebFragment swaps a web
 * fragment into this fragment's container.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;

public class DiscoverySpecialChannelFragment extends BaseFragment {
	/**
	 * Set in onCreate and later used by handleBackPressed, so the host must be a MainActivityNew.
	 */
	private MainActivityNew	activity				= null;
	private Button backButton		= null;
	private ImageView		homeIcon				= null;
	private TextView		titleText				= null;
	private TextView				entryText1								= null;
	private TextView				entryText2								= null;
	private TextView				entryText3								= null;
	private TextView				entryText4								= null;
	private ImageView				imageEntry1								= null;
	private ImageView				imageEntry2								= null;
	private ImageView				imageEntry3								= null;

	private ImageView				imageEntry4								= null;
	private RelativeLayout			entryLayout1							= null;
	private RelativeLayout			entryLayout2							= null;
	private RelativeLayout			entryLayout3							= null;
	private RelativeLayout			entryLayout4							= null;
	private LinearLayout			sectionLayout1							= null;
	private LinearLayout			sectionLayout2							= null;
	/**
	 * Time in milliseconds of the last accepted click; only isOperateLimited reads or writes it,
	 * and its starting value of 0 lets the first click through.
	 */
	private long							lastClickTime							= 0;

	
	/**
	 * init views
	 */
	private void initViews(View view) {
		backButton = (Button) view.findViewById( R.id.iv_action_left_1);
		homeIcon = (ImageView) view.findViewById( R.id.home_icon);
		titleText = (TextView) view.findViewById( R.id.title_action_bar);
		entryText1 = (TextView) view.findViewById(R.id.tv_entry_name_special_entertainment);
		entryText2 = (TextView) view.findViewById(R.id.tv_entry_name_special_reading);
		entryText3 = (TextView) view.findViewById(R.id.tv_entry_name_special_tvrecommond);
		entryText4 = (TextView) view.findViewById(R.id.tv_entry_name_special_musicgame);
		entryLayout1 = (RelativeLayout) view.findViewById(R.id.entry_special_entertainment);
		entryLayout2 = (RelativeLayout) view.findViewById(R.id.entry_special_reading);
		entryLayout3 = (RelativeLayout) view.findViewById(R.id.entry_special_tvrecommond);
		entryLayout4 = (RelativeLayout) view.findViewById(R.id.entry_special_musicgame);
		imageEntry1 = (ImageView) view.findViewById(R.id.iv_entry_special_entertainment);
		imageEntry2 = (ImageView) view.findViewById(R.id.iv_entry_special_reading);
		imageEntry4 = (ImageView) view.findViewById(R.id.iv_entry_special_musicgame);
		imageEntry3 = (ImageView) view.findViewById(R.id.iv_entry_special_tvrecommond);
		sectionLayout1 = (LinearLayout) view.findViewById(R.id.section_layout_music_game);
		sectionLayout2 = (LinearLayout) view.findViewById(R.id.section_layout_entertainment);

		DisplayHelper.adjustView(view.findViewById(R.id.root_layout));
		DisplayHelper.adjustView(view.findViewById(R.id.title_action_bar));
		DisplayHelper.adjustView(view.findViewById(R.id.actionBar));
		DisplayHelper.adjustView( view.findViewById(R.id.space_left));
		DisplayHelper.adjustView( view.findViewById(R.id.space_middle));
		DisplayHelper.adjustView( view.findViewById(R.id.space_right));
		DisplayHelper.adjustView(backButton);
		DisplayHelper.adjustView(homeIcon);
		DisplayHelper.adjustView(imageEntry1);
		DisplayHelper.adjustView(imageEntry2);
		DisplayHelper.adjustView(imageEntry4);
		DisplayHelper.adjustView(imageEntry3);
		DisplayHelper.adjustView( entryLayout2);
		DisplayHelper.adjustView( entryLayout3);
		DisplayHelper.adjustView( entryLayout4);
		DisplayHelper.adjustView( entryLayout1);
		DisplayHelper.adjustView(entryText1);
		DisplayHelper.adjustView(entryText2);
		DisplayHelper.adjustView(entryText3);
		DisplayHelper.adjustView(entryText4);
		DisplayHelper.adjustView(sectionLayout1);
		DisplayHelper.adjustView(sectionLayout2);

		titleText.setText( getResources().getText(R.string.tvbox_discovery_home));
	}

	/**
	 * bind the click listener to each view
	 */
	private void bindClickListeners() {
		// Every field used here is assigned in initViews, so this must run after onCreateView has
		// inflated the layout.
		backButton.setOnClickListener(new DiscoveryBackClickListener(this));
		homeIcon.setOnClickListener(new DiscoverySearchClickListener( this));
		entryLayout1.setOnClickListener(new DiscoveryGameClickListener( this));
		entryLayout2.setOnClickListener(new DiscoveryReadClickListener( this));
		entryLayout3.setOnClickListener(new DiscoveryFacilitateClickListener(this));
		entryLayout4.setOnClickListener(new DiscoveryColorRingClickListener(this));
	}

	/**
	 * Disable the button from being pressed twice within 2 seconds.
	 */
	final boolean isOperateLimited() {
		// Worked example: with the last accepted click at 10000, a click at 11500 gives 1500,
		// which is at most 2000, so it is limited and lastClickTime stays 10000. A click at 12100
		// then gives 2100, so it is accepted and the mark moves to 12100. Rejected clicks do not
		// extend the window.
		boolean limited = true;
		long curClickTime = System.currentTimeMillis();
		long flat = curClickTime - lastClickTime;
		if (flat <= 2000) {
			Logger.log("UseeTv", "Operate limit,less than 2000(ms)!");
		} else {
			limited = false;
			lastClickTime = curClickTime;
		}
		return limited;

	}

	/**
	 * open the channel according the url
	 */
	protected void openWebFragment(String url) {
		// 创建网页显示控件
		Fragment contentFragment = new MobileWebFragment(getActivity(), url);

		FragmentManager fragmentManager = getFragmentManager();
		// 用显示网页的fragment替换当前fragment
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// getId here is the id of the container this fragment was added to, so the web fragment
		// takes over the same slot under the tag "webFragment".
		transaction.replace(this.getId(), contentFragment,
				"webFragment");
		// Recording the transaction lets a back press pop the web fragment and bring this fragment
		// back.
		transaction.addToBackStack(null);
		transaction.commit();

	}

	@Override
	public boolean handleBackPressed() {
		// Relies on onCreate having cached the activity, otherwise this throws a
		// NullPointerException.
		activity.showSideMenu();
		// continue the back press event
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// bind the click listener to all views
		bindClickListeners();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The guard keeps the first cached activity if onCreate runs again on the same instance,
		// and the cast throws ClassCastException for any other host type.
		if (activity == null) {
			activity = (MainActivityNew) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the root's XML layout params are not resolved against a container
		// and the view is not attached here; the fragment manager attaches the returned view.
		View rootView = inflater.inflate(R.layout.fragment_discovery_special_channel, null);
		initViews(rootView);
		return rootView;
	}
}
