/*
 * Lists inbox messages from the shared MessageManager in a swipe-to-delete list and opens a chosen
 * message's page in a detail fragment. The manager is fetched in onCreate, the list and adapter
 * are built in onCreateView, and the listeners are attached in onActivityCreated, because they
 * need the adapter. The messages field holds the current list. reloadMessages points it at the
 * manager's latest list and notifies the adapter; it runs on the back key and when the detail page
 * calls onRefresh.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.widget.DelSlideListView;
import com.zenbevex.useetv.widget.SlidePositionListener;
import com.zenbevex.useetv.upgrade.MessageManager;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.servicesdk.program.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends BaseFragment implements
		MessageCenterListener {
	/**
	 * One instance is both the list's slide listener and the adapter's listener, so swipe events
	 * from either source reach the same handler.
	 */
	private MessageItemCallbacks itemSlideListener = new MessageItemCallbacks(
			this);

	private RelativeLayout titleLayout;
	private Button backButton;
	private TextView titleText;
	private ImageView titleIcon;

	List<ProgramInfo> messages;
	MessageCenterAdapter messageAdapter;
	DelSlideListView messageList;
	private void initViews(View view) {
		this.backButton = ((Button) view.findViewById(R.id.backButton));
		this.titleText = ((TextView) view.findViewById(R.id.title_text));
		this.titleIcon = ((ImageView) view.findViewById(R.id.titleFuncIcon));
		this.titleLayout = ((RelativeLayout) view
				.findViewById(R.id.title_layout));
		this.messageList = ((DelSlideListView) view
				.findViewById(R.id.messageList));


		DisplayHelper.adaptView(titleLayout);
		DisplayHelper.adaptView(backButton);
		DisplayHelper.adaptView(titleText);
		DisplayHelper.adaptView(titleIcon);
		DisplayHelper.adaptView(messageList);

		titleText.setText(getResources().getText(R.string.menu_title_inbox));
		titleIcon.setImageResource(R.drawable.menu_inbox_icon);
	}

	MessageManager messageManager;
	private void initAdapter() {
		// Falls back to an empty list if no manager was obtained.
		messages = new ArrayList<ProgramInfo>();
		if (messageManager != null) {
			messages = messageManager.getMessages();
		}

		messageAdapter = new MessageCenterAdapter(this, getActivity());
		messageList.setAdapter(messageAdapter);
	}

	private void setListeners() {
		this.backButton.setOnClickListener(new PopBackStackClickListener(this));
		this.messageList
				.setOnItemClickListener(new MessageCenterItemClickListener(this));
		this.messageList.setSlidePositionListener(itemSlideListener);
		messageAdapter.setListener(itemSlideListener);
	}


	/**
	 * replace removes this view while the detail page shows, and the back-stack entry brings it
	 * back. The detail page gets this fragment as its listener so it can trigger a reload on back.
	 */
	protected void openMessageDetail(String url, String title) {
		MessageDetilWebFragment messageDetilWebFragment = new MessageDetilWebFragment(getActivity(),
				url, title);
		messageDetilWebFragment.setListener(this);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(getId(),
				messageDetilWebFragment, "webFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}


	String pendingTitle;
	String pendingContent;

	@Override
	public boolean onKeyBack() {
		// Notifies the adapter, then reloads; the reload notifies it a second time with the new
		// data.
		messageAdapter.notifyDataSetChanged();
		reloadMessages();
		return false;
	}

	public void reloadMessages() {
		// Empties the list object currently held before the field is pointed at the manager's
		// result.
		messages.clear();
		messages = messageManager.getMessages();
		messageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		reloadMessages();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListeners();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.messageManager = MessageManager.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
							 Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_messagecenter, null);
		initViews(view);
		initAdapter();
		return view;
	}

}
