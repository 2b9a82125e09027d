/*
 * Shows the user's favorites with pull-to-refresh and a multi-select edit mode for batch deletion.
 * onCreate creates the favorites list and takes the host MainActivityNew. onCreateView binds and
 * scales the views and flags the favorites screen as visible. onActivityCreated sends the first
 * load, then builds the adapter over the favorites list and wires the click listeners. Loading and
 * deleting are GET requests that carry the session cookie, and listener objects built with this
 * fragment receive the answers. editMode holds the wanted state, and toggleEditMode applies it by
 * switching title bars and the adapter's selection mode.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.FavoriteGridAdapter;
import com.zenbevex.useetv.ui.FavoritePage;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;

import java.util.ArrayList;

public class FavoriteNewFragment extends BaseFragment  implements
		OnRefreshListener {

	/**
	 * Created in onCreate and handed to the adapter in bindAdapter; reloadFavorites clears it in
	 * place rather than replacing it.
	 */
	ArrayList<OrderInfo> favorites = null;

	private FavoritePage favoritePage;

	private Button backButton;

	private TextView titleView;

	/* 编辑与完成按钮 */
	private TextView editLabelView;

	/* 全选 */
	TextView selectToggleView;

	private TextView countText;

	private ListView listView;

	private RelativeLayout normalBar;

	private RelativeLayout editBar;

	private FrameLayout editButtonLayout;

	private TextView emptyText;

	private LinearLayout editLayout;

	private LinearLayout cancelLayout;

	FavoriteGridAdapter adapter;

	/**
	 * Cast from getActivity() in onCreate, so a host of any other type throws ClassCastException;
	 * it is used for the visibility flag and for resources.
	 */
	public MainActivityNew mainActivity = null;

	/**
	 * Read by setEditState and reset to false by reloadFavorites.
	 */
	boolean selectionVisible = false;

	boolean loading = false;

	/**
	 * toggleEditMode applies whatever this holds, so callers set it first.
	 */
	boolean editMode = false;

	/**
	 * Set by showDeleteDialog to the adapter's current selection size.
	 */
	private int selectedCount = 0;

	/**
	 * Replaces the default empty-list text in bindViews only when it is non-empty by the time the
	 * views are bound.
	 */
	private String emptyMessage = "";

	/**
	 * Whether every item is selected, as last worked out by updateCount.
	 */
	boolean allSelected = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.activity_favorite, container, false);
		favoritePage = (FavoritePage) view.findViewById(R.id.playreocd);
		// refresh() uses listView, which bindViews sets, so bindViews must run first.
		bindViews(view);
		refresh();
		// Relies on mainActivity, which onCreate sets before onCreateView runs.
		mainActivity.setFavoriteVisible(true);
		return view;
	}

	public void bindViews(View v) {
		backButton = (Button) v.findViewById(R.id.video_history_back);
		titleView = (TextView) v.findViewById(R.id.video_history_title);
		editLabelView = (TextView) v.findViewById(R.id.video_history_edit_label);
		selectToggleView = (TextView) v.findViewById(R.id.select_toggle_view);
		countText = (TextView) v.findViewById(R.id.count_text);
		listView = (ListView) v.findViewById(R.id.video_history_listview);
		normalBar = (RelativeLayout) v
				.findViewById(R.id.video_history_normal_bar);
		editBar = (RelativeLayout) v.findViewById(R.id.video_history_edit_bar);
		editButtonLayout = (FrameLayout) v.findViewById(R.id.edit_button_group);
		emptyText = (TextView) v.findViewById(R.id.video_history_empty);
		editLayout = (LinearLayout) v.findViewById(R.id.edit);
		cancelLayout = (LinearLayout) v.findViewById(R.id.cancel);

		DisplayHelper.scaleView(backButton);
		DisplayHelper.scaleView(titleView);

		DisplayHelper.scaleView(editLabelView);
		DisplayHelper.scaleView(selectToggleView);
		DisplayHelper.scaleView(countText);
		DisplayHelper.scaleView(normalBar);
		DisplayHelper.scaleView(editBar);
		DisplayHelper.scaleView(editButtonLayout);
		DisplayHelper.scaleView(editLayout);
		DisplayHelper.scaleView(cancelLayout);

		DisplayHelper.scaleView(v.findViewById(R.id.video_history_empty));
		DisplayHelper.scaleView(v.findViewById(R.id.video_history_title_layout));
		DisplayHelper.scaleView(v.findViewById(R.id.action_one));
		DisplayHelper.scaleView(v.findViewById(R.id.action_two));
		DisplayHelper.scaleView(v.findViewById(R.id.action_three));

		if (TextUtils.isEmpty(emptyMessage)) {
			emptyText.setText(R.string.collection_empty_text);
		} else {
			emptyText.setText(emptyMessage);
		}
	}

	@Override
	public boolean onBackPressed() {

		// Back is consumed only in edit mode, which it leaves; otherwise false lets the host
		// handle it.
		boolean consumed = false;

		// 处于编辑状态,取消编辑,退出编辑
		if (editMode) {
			editMode = false;
			toggleEditMode();
			consumed = true;
		}

		return consumed;
	}

	public void refresh() {
		// Gives the refresh page the list view found in bindViews.
		favoritePage.setListView(listView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("FavoriteNewFragment", "FavoriteFragment create");

		favorites = new ArrayList<OrderInfo>();
		mainActivity = (MainActivityNew) this.getActivity();
	}

	@Override
	public void onStart() {
		Logger.debug("FavoriteNewFragment", "Favorite onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		Logger.debug("FavoriteNewFragment", "Favorite onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		Logger.debug("FavoriteNewFragment", "Favorite onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		Logger.debug("FavoriteNewFragment", "Favorite onStop");
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Logger.debug("FavoriteNewFragment", "Favorite onDestroyView");
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		// Clears the flag that onCreateView set.
		mainActivity.setFavoriteVisible(false);
		Logger.debug("FavoriteNewFragment", "Favorite onDestroy");
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		Logger.debug("FavoriteNewFragment", "Favorite onAttach");
		super.onAttach(activity);
	}

	public void updateCount(int count) {
		// Counts 0 and 1 use the singular format and larger counts the plural; 3 gives
		// choice_frames filled with 3. For 0 only the text changes, and the toggle label and
		// footer stay as they were.
		if (count == 0) {
			countText.setText(String.format(mainActivity.getResources()
					.getString(R.string.choice_frame), count));
		} else {
			if (count == 1) {
				countText.setText(String.format(mainActivity.getResources()
						.getString(R.string.choice_frame), count));
			} else {
				countText.setText(String.format(mainActivity.getResources()
						.getString(R.string.choice_frames), count));
			}

			// Selecting all 8 of 8 items sets allSelected and shows the select_none label, while 7
			// of 8 shows select_all.
			if (adapter.getDataSize() == count) {
				allSelected = true;
				selectToggleView.setText(getResources().getString(
						R.string.select_none));
			} else {
				allSelected = false;
				selectToggleView.setText(getResources().getString(
						R.string.select_all));
			}
			updateFooterVisibility(count);
		}
	}

	public void updateFooterVisibility(int count) {
		// 没有可以删除的项目,隐藏删除
		if (count == 0) {
			// With nothing selected there is nothing to delete, so the delete footer is hidden.
			editButtonLayout.setVisibility(View.GONE);
		} else {
			editButtonLayout.setVisibility(View.VISIBLE);
		}
	}

	public void bindListeners() {
		// Uses views found in bindViews, so it must run after them.
		backButton.setOnClickListener(new FavoriteBackListener(this));
		editLayout.setOnClickListener(new FavoriteEditListener(this));
		cancelLayout.setOnClickListener(new CancelEditClickListener(this));
		selectToggleView.setOnClickListener(new EditModeToggleListener(this));
		editButtonLayout.setOnClickListener(new FavoriteEditClickListener(this));
	}

	protected void toggleEditMode() {
		// editMode is the target state: true enters edit mode and false leaves it.
		if (editMode) {
			enterEditMode();
		} else {
			exitEditMode();
		}
	}

	protected void enterEditMode() {

		normalBar.setVisibility(View.GONE);
		editBar.setVisibility(View.VISIBLE);

		// Turns on selection in the adapter, then refreshes the count, toggle label and footer
		// from items already selected.
		adapter.setSelectionMode(true);

		ArrayList<OrderInfo> selected = adapter.getSelectedItems();
		updateCount(selected.size());
	}

	protected void exitEditMode() {
		normalBar.setVisibility(View.VISIBLE);
		editBar.setVisibility(View.GONE);
		// The footer is hidden on leaving, whatever is still selected.
		editButtonLayout.setVisibility(View.GONE);

		adapter.setSelectionMode(false);
	}

	public void reloadFavorites() {
		selectionVisible = false;
		loading = false;

		// Clearing and notifying empties the screen before the new request refills the list.
		favorites.clear();
		adapter.notifyDataSetChanged();
		loadFavorites();
	}

	@Override
	public void onRefresh() {
		reloadFavorites();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		favoritePage.getRefreshView().setOnRefreshListener(this);
		// The request is sent before bindAdapter creates the adapter; both use the favorites list
		// made in onCreate.
		loadFavorites();
		bindAdapter();
		bindListeners();
	}

	private void bindAdapter() {
		adapter = new FavoriteGridAdapter(this, favorites);
		listView.setAdapter(adapter);
	}

	final void loadFavorites() {
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/getuserfavoritelist.jsp";
		// Asks for favorite types 1 and 4 with VOD info, up to 500 in one page; host and frame
		// come from WebConfig.
		String params = "?pageno=1&numperpage=500&favoritetype=1,4&isqueryvodinfo=1&unique=1&timestamp=&dirid=&ordertype=&sorttype=&state=";
		url += params;
		url = url.replace("{epgdomain}", WebConfig.getServerAddress());
		url = url.replace("{frame}", WebConfig.getFrameName());

		Logger.debug("FavoriteNewFragment", "sdkQueryVideoFavorite : url = " + url);

		HttpRequest2 httpRequest = new HttpRequest2();
		httpRequest.addHeader("Cookie", "JSESSIONID="
				+ SDKLoginMgr.getInstance().getHTTPSessionID());
		httpRequest.sendRequest(url, "GET", "", new FavoriteListListener(this));
	}

	void setEditState(boolean visible) {
		// The refresh is ended only while selectionVisible is set.
		if (selectionVisible) {
			if (!selectionVisible && !loading) {
				favoritePage.onRefreshComplete(false);
			} else {
				favoritePage.onRefreshComplete(true);
			}
		}
	}

	private void deleteFavorite(String url) {
		Logger.debug("FavoriteNewFragment", "sdkDelFavoriteVideo  url = " + url);

		HttpRequest2 httpRequest = new HttpRequest2();
		httpRequest.addHeader("Cookie", "JSESSIONID="
				+ SDKLoginMgr.getInstance().getHTTPSessionID());
		// FavoriteDeleteListener, built with this fragment, receives the server's answer.
		httpRequest.sendRequest(url, "GET", "", new FavoriteDeleteListener(this));
	}

	protected void deleteSelected() {
		ArrayList<OrderInfo> selected = adapter.getSelectedItems();
		ArrayList<OrderInfo> newFavorites = new ArrayList<OrderInfo>(favorites);

		// With nothing selected no request is sent.
		if (selected.size() == 0) {
			return;
		}
		try {
			// 删除选中
			newFavorites.removeAll(selected);
			StringBuffer contentcodes = new StringBuffer();
			StringBuffer columncodes = new StringBuffer();
			StringBuffer favoritetypes = new StringBuffer();
			// Builds three parallel comma lists in selection order. Items (A, col1, 1) and (B,
			// col2, 4) give contentcodes=A,B&columncodes=col1,col2&favoritetypes=1,4, so position
			// i in each list describes the same favorite.
			for (int i = 0; i < selected.size(); i++) {
				if (i > 0) {
					contentcodes.append(",");
					columncodes.append(",");
					favoritetypes.append(",");
				}
				contentcodes.append(selected.get(i).getContentCode());
				columncodes.append(selected.get(i).getColumnCode());
				favoritetypes.append(selected.get(i).getCategory());
			}
			String url = "http://{epgdomain}:8080/iptvepg/{frame}/delfavoritebatch.jsp";
			url = url.replace("{epgdomain}", WebConfig.getServerAddress());
			url = url.replace("{frame}", WebConfig.getFrameName());
			String params = "?contentcodes=" + contentcodes.toString()
					+ "&columncodes=" + columncodes.toString()
					+ "&favoritetypes=" + favoritetypes.toString();
			url += params;
			deleteFavorite(url);

		} catch (Exception e) {
			// Any exception while building or sending the request is caught here and logged.
			Log.d("FavoriteNewFragment", e.getMessage());
		}
	}

	final void showDeleteDialog() {

		// delete_dialog_msg1 is the default and delete_dialog_msg2 is used when exactly one item
		// is selected.
		String message = getResources().getString(R.string.delete_dialog_msg1);
		selectedCount = adapter.getSelectedItems().size();
		if (selectedCount == 1) {
			message = getResources().getString(R.string.delete_dialog_msg2);
		}

		String format = getResources().getString(R.string.third_menu_cancel);

		// The positive button carries the third_menu_cancel text, and FavoriteCallback, built with
		// this fragment, receives the dialog's choice.
		ConfirmDialog dialog = new ConfirmDialog(getActivity(),
				R.style.dialog_delete_history, R.layout.delete_video_history,
				0, R.id.delete_history_dialog_layout,
				R.id.delete_history_delete_tips_textview,
				R.id.delete_history_delete_btn,
				R.id.delete_history_cancel_btn, new FavoriteCallback(this));

		dialog.setTitleText(getResources().getString(R.string.delete_btn));
		dialog.setMessageText(message);
		dialog.setPositiveText(format);
		dialog.setNegativeText(getResources().getString(R.string.cancel_btn));
	}
}
