/*
 * Shows one message's web page under a title bar by embedding a WebFragment in the web_content
 * container. The three-argument constructor stores the URL and title and builds the WebFragment at
 * once. After Android recreates the fragment, onCreate restores url and title from the state saved
 * by onSaveInstanceState and builds the WebFragment again. onCreateView places it in the container
 * each time the view is created, and onDestroyView releases it.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

public class MessageDetilWebFragment extends BaseFragment {
	private Context context;
	Button closeButton;
	TextView titleText;
	RelativeLayout titleLayout;
	MessageCenterListener listener;
	public String url = "";
	public String title = "";
	private String logTag = "MobileWebFragment";
	private WebFragment webFragment = null;
	private FrameLayout webContainer;

	/** Android recreates the fragment through this one; onCreate then builds the page as saved. */
	public MessageDetilWebFragment() {
	}

	public MessageDetilWebFragment(Context context, String url, String title) {
		this.url = url;
		this.title = title;
		buildWebFragment(context);
	}

	/**
	 * Keeps the context for the fallback in onCreateView, then attaches page, close and refresh
	 * listeners to the WebFragment, each holding this fragment.
	 */
	private void buildWebFragment(Context context) {
		this.context = context;
		this.webFragment = new WebFragment(context, url);
		webFragment.setPageListener(new EmptyEventCallback(this));
		webFragment.setCloseListener(new PopBackCallback(this));
		webFragment.setRefreshListener(new RegistShownCallback(this));
	}
	
	public void setListener(MessageCenterListener listener){
		this.listener = listener;
	}

	@Override
	public boolean onKeyBack() {
		Logger.debug(logTag, "keyBack");
		// A recreated fragment has no listener; the list it came from reloads when shown again.
		if (listener != null) {
			listener.onRefresh();
		}
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rebuilds only when nothing was built yet and saved state exists; an instance made by the
		// three-argument constructor already has its WebFragment.
		if (webFragment == null && savedInstanceState != null) {
			url = savedInstanceState.getString("url");
			title = savedInstanceState.getString("title");
			buildWebFragment(getActivity());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url", url);
		outState.putString("title", title);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_messages_detail,
				viewGroup, false);
		DisplayHelper.adaptView(view);
		DisplayHelper.adaptView(view.findViewById(R.id.title_layout));
		titleLayout = (RelativeLayout)view.findViewById(R.id.title_layout);
		closeButton = (Button) view.findViewById(R.id.backButton);
		DisplayHelper.adaptView(closeButton);
		titleText = (TextView) view.findViewById(R.id.title_text);
		DisplayHelper.adaptView(titleText);
		// This fallback builds a WebFragment without the listeners that buildWebFragment attaches.
		if(webFragment == null){
			webFragment = new WebFragment(context, url);
		}
		FragmentTransaction fragmentTransaction = getFragmentManager()
				.beginTransaction();
		// Replaces whatever fragment is in the web_content container of the newly inflated layout.
		fragmentTransaction.replace(R.id.web_content, webFragment);
		fragmentTransaction.commit();
		this.webContainer = ((FrameLayout) view.findViewById(R.id.web_content));
		DisplayHelper.adaptView(webContainer);
		closeButton.setOnClickListener(new MessageBackClickListener(this));
		titleText.setText(title);
		return view;
	}

	@Override
	public void onDestroyView() {
		Logger.debug(logTag, "onDestroyView");
		// Releases the WebFragment before the base class tears the view down; the same object
		// stays in the field for a later onCreateView.
		this.webFragment.release();
		super.onDestroyView();
	}
}
