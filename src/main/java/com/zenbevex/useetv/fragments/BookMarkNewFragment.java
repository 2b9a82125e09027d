/*
 * Lists the user's bookmarks in a pull-to-refresh page and lets the user pick several and delete
 * them. onCreateView finds the BookMarkPage, binds views and attaches the list to the page.
 * onActivityCreated starts the load through VodListManager and wires the listeners. editMode
 * switches the header between normal and edit layouts, while the adapter holds the selection that
 * drives the count text, the delete control and the delete request. Package-private fields such as
 * adapter, bookMarks and the load flags are open to the same-package callbacks given this
 * fragment, and onRefresh rebuilds the service and loads again.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.BookMarkAdapter;
import com.zenbevex.useetv.ui.BookMarkPage;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.vod.ServiceInfo;
import com.talletia.servicesdk.vod.VodListManager;
import com.talletia.servicesdk.vod.model.ListQueryConfig;

import java.util.ArrayList;
import java.util.List;

public class BookMarkNewFragment extends BaseFragment implements OnRefreshListener {
	private TextView titleText;
	private ImageView backIcon;
	private TextView headerTitle;
	LinearLayout editButton;
	private RelativeLayout normalLayout;

	private RelativeLayout editLayout;
	TextView selectAllText;
	private TextView selectedCountText;
	private TextView exitEditText;
	private LinearLayout exitEditButton;

	ListView bookMarkList;
	BookMarkAdapter adapter;

	private BookMarkPage bookMarkPage;

	/**
	 * Set in onCreateView and used without null checks by initService, showDeleteDialog and
	 * onDestroy.
	 */
	public MainActivityNew mainActivity = null;
	boolean editMode = false;
	private int selectedCount = 0;
	boolean allSelected = false;
	private FrameLayout deleteLayout;
	private ListQueryConfig requestParams = null;
	VodListManager bookMarkService = null;
	List<ServiceInfo> bookMarks = null;
	/**
	 * Boxed flags that reset sets back to false; updateSelectAll changes pull-up only while
	 * hasLoaded is true.
	 */
	Boolean hasLoaded = Boolean.valueOf(false);
	Boolean pendingRefresh = Boolean.valueOf(false);

	/**
	 * updateEmpty is not read. Nothing changes until hasLoaded is true, and in that case the inner
	 * test is false, so pull-up is enabled.
	 */
	void updateSelectAll(boolean updateEmpty) {
		if(hasLoaded.booleanValue()) {
			if(!hasLoaded.booleanValue() && !pendingRefresh.booleanValue()) {
				this.bookMarkPage.setPullUpEnabled(false);
			} else {
				this.bookMarkPage.setPullUpEnabled(true);
			}

		}
	}

	/**
	 * Each call builds a new query config keyed by the stored IPTV account with caching on,
	 * replaces bookMarkService and starts a refresh whose result goes to BookMarkLoadCallback.
	 */
	private void initService() {
		String iptvAccount = (new AppPreferences(this.mainActivity.getApplicationContext())).getIptvAccount();
		this.requestParams = new ListQueryConfig();
		this.requestParams.setKeyword(iptvAccount);
		this.requestParams.setCacheEnabled(true);
		this.bookMarkService = new VodListManager(this.requestParams);
		this.bookMarkService.refresh(new BookMarkLoadCallback(this));
	}

	/**
	 * Reads the adapter's selection without a null check, so adapter must be set. Exactly one
	 * selected item picks the singular message; any other count, including zero, keeps the plural
	 * one.
	 */
	final void showDeleteDialog() {
		String title = this.getResources().getString(R.string.sdk_tip_delete_history_tips);
		this.selectedCount = this.adapter.getSelectedItems().size();
		if(this.selectedCount == 1) {
			title = this.getResources().getString(R.string.sdk_tip_delete_history_tips1);
		}

		// The dialog gets BookMarkPullListener, built with this fragment, as its listener.
		ConfirmDialog dialog = new ConfirmDialog(this.mainActivity, R.style.CustomDialogDelStyle, R.layout.confirm_dialog, 0, R.id.pListView, R.id.empty_layout, R.id.delete_title, R.id.loading_data_progress, new BookMarkPullListener(this));
		dialog.setTitleText(this.getResources().getString(R.string.sdk_tip_delete_bookmarks));
		dialog.setMessageText(title);
		dialog.setPositiveText(this.getResources().getString(R.string.sdk_btn_delete));
		dialog.setNegativeText(this.getResources().getString(R.string.sdk_createplaybill_title_leftbutton));
	}

	/**
	 * Example with 5 bookmarks: 0 or 1 selected uses the singular title; 3 uses the plural title
	 * with "select all"; 5 sets allSelected and switches the toggle to "unselect all". With a
	 * single bookmark selected, the first branch is taken, so allSelected stays false.
	 */
	public void updateSelectionCount(int selectedCount) {
		if(selectedCount <= 1) {
			this.selectedCountText.setText(String.format(this.mainActivity.getResources().getString(R.string.sdk_bookmark_select_title), new Object[]{Integer.valueOf(selectedCount)}));
			this.allSelected = false;
			this.selectAllText.setText(this.getResources().getString(R.string.sdk_bookmark_selected_all));
		} else if(selectedCount == this.bookMarks.size()) {
			this.selectedCountText.setText(String.format(this.mainActivity.getResources().getString(R.string.sdk_bookmark_select_titles), new Object[]{Integer.valueOf(selectedCount)}));
			this.allSelected = true;
			this.selectAllText.setText(this.getResources().getString(R.string.sdk_bookmark_unselected_all));
		} else {
			this.selectedCountText.setText(String.format(this.mainActivity.getResources().getString(R.string.sdk_bookmark_select_titles), new Object[]{Integer.valueOf(selectedCount)}));
			this.allSelected = false;
			this.selectAllText.setText(this.getResources().getString(R.string.sdk_bookmark_selected_all));
		}

	}

	public void bindViews(View view) {
		DisplayHelper.adjust(view.findViewById(R.id.nav_bar_new));
		this.normalLayout = (RelativeLayout)view.findViewById(R.id.book_mark_title_container);
		this.backIcon = (ImageView)view.findViewById(R.id.bookmark_sidemenu_imgvew);
		this.titleText = (TextView)view.findViewById(R.id.bookmark_title_txtvew);
		this.headerTitle = (TextView)view.findViewById(R.id.book_mark_title);
		this.editButton = (LinearLayout)view.findViewById(R.id.book_mark_edit_title);
		DisplayHelper.adjust(this.normalLayout);
		DisplayHelper.adjust(this.backIcon);
		DisplayHelper.adjust(this.titleText);
		DisplayHelper.adjust(this.headerTitle);
		DisplayHelper.adjust(this.editButton);
		// bookMarkPage must already be found by onCreateView before this runs, or null is passed
		// here.
		DisplayHelper.adjust(this.bookMarkPage);
		this.editLayout = (RelativeLayout)view.findViewById(R.id.edit_title_layout);
		this.selectAllText = (TextView)view.findViewById(R.id.select_all);
		this.selectedCountText = (TextView)view.findViewById(R.id.select_title);
		this.exitEditText = (TextView)view.findViewById(R.id.unselect_all);
		this.exitEditButton = (LinearLayout)view.findViewById(R.id.book_mark_unselect_all);
		DisplayHelper.adjust(this.editLayout);
		DisplayHelper.adjust(this.selectAllText);
		DisplayHelper.adjust(this.selectedCountText);
		DisplayHelper.adjust(this.exitEditText);
		DisplayHelper.adjust(this.exitEditButton);
		this.bookMarkList = (ListView)view.findViewById(R.id.book_mark_list_view);
		DisplayHelper.adjust(this.bookMarkList);
		this.deleteLayout = (FrameLayout)view.findViewById(R.id.empty_layout_share);
		DisplayHelper.adjust(this.deleteLayout);
		DisplayHelper.adjust(view.findViewById(R.id.pullup_sign_shared));
		DisplayHelper.adjust(view.findViewById(R.id.pulldown_sign_shared));
	}

	@Override
	public boolean handleBackPressed() {
		// In edit mode the press leaves edit mode and is consumed; otherwise false hands it on.
		boolean handled = false;
		if(this.editMode) {
			this.editMode = false;
			this.applyEditMode();
			handled = true;
		}

		return handled;
	}

	public void initPage() {
		this.bookMarkPage.setListView(this.bookMarkList);
	}

	/**
	 * deleteLayout carries the delete click listener, so it is shown only while at least one item
	 * is selected. The argument is not read; the adapter's selection decides.
	 */
	public void updateEmptyView(int selectedCount) {
		if(this.adapter.getSelectedItems().size() == 0) {
			this.deleteLayout.setVisibility(View.GONE);
		} else {
			this.deleteLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onRefresh() {
		this.reset();
	}

	public void setClickListeners() {
		this.bookMarkPage.getRefreshView().setOnRefreshListener(this);
		this.backIcon.setOnClickListener(new BookMarkMenuClickListener(this));
		this.editButton.setOnClickListener(new BookMarkEnterEditClickListener(this));
		this.exitEditButton.setOnClickListener(new BookMarkExitEditClickListener(this));
		this.selectAllText.setOnClickListener(new BookMarkEditToggleClickListener(this));
		this.deleteLayout.setOnClickListener(new BookMarkDeleteClickListener(this));
	}

	protected void applyEditMode() {
		if(this.editMode) {
			this.showEditLayout();
		} else {
			this.showNormalLayout();
		}

	}

	protected void deleteBookMarks() {
		Logger.debug("BookMarkNewFragment", "delBookMark start.");
		if(this.adapter != null) {
			// Position i in each list below comes from the same selected item, so the server can
			// pair the values by index.
			ArrayList listDel = this.adapter.getSelectedItems();
			if(listDel.size() == 0) {
				Logger.debug("BookMarkNewFragment", "listDel size is 0.");
			} else {
				try {
					String bindUserId = (new AppPreferences(this.mainActivity.getApplicationContext())).getIptvAccount();
					Logger.debug("BookMarkNewFragment", "binduserid = " + bindUserId);
					StringBuffer buffer = new StringBuffer();
					StringBuffer paramId = new StringBuffer();
					StringBuffer flag = new StringBuffer();

					// Example: items with content ids 11 and 12 give "11,12", and paramId and flag
					// follow the same order and comma format.
					for(int i = 0; i < listDel.size(); ++i) {
						if(i == 0) {
							buffer.append(((ServiceInfo)listDel.get(i)).getContentId());
							paramId.append(((ServiceInfo)listDel.get(i)).getParamId());
							flag.append(((ServiceInfo)listDel.get(i)).getFlag());
						} else {
							buffer.append(",").append(((ServiceInfo)listDel.get(i)).getContentId());
							paramId.append(",").append(((ServiceInfo)listDel.get(i)).getParamId());
							flag.append(",").append(((ServiceInfo)listDel.get(i)).getFlag());
						}
					}

					if(this.bookMarkService != null) {
						// The selected list is passed to the result callback along with this
						// fragment; with no service nothing is sent.
						this.bookMarkService.deleteBookmarks(flag.toString(), buffer.toString(), paramId.toString(), bindUserId, new BookMarkDeleteResultCallback(this, listDel));
					}
				} catch (Exception ex) {
					Log.d("BookMarkNewFragment", ex.getMessage());
					return;
				}
			}
		}

	}

	/**
	 * With no adapter, only the headers switch; otherwise select mode is turned on and the count
	 * text is refreshed from the selection already held.
	 */
	protected void showEditLayout() {
		this.normalLayout.setVisibility(View.GONE);
		this.editLayout.setVisibility(View.VISIBLE);
		if(this.adapter != null) {
			this.adapter.setSelectMode(true);
			this.updateSelectionCount(this.adapter.getSelectedItems().size());
		}

	}

	/**
	 * Also hides deleteLayout, the delete control, because leaving edit mode ends the selection UI.
	 */
	protected void showNormalLayout() {
		this.normalLayout.setVisibility(View.VISIBLE);
		this.editLayout.setVisibility(View.GONE);
		this.deleteLayout.setVisibility(View.GONE);
		if(this.adapter != null) {
			this.adapter.setSelectMode(false);
		}

	}

	/**
	 * Dropping the adapter and load flags lets the next load start fresh. bookMarks is replaced by
	 * an empty list, leaving the attached adapter's data intact, before a new request is sent.
	 */
	public void reset() {
		this.adapter = null;
		this.hasLoaded = Boolean.valueOf(false);
		this.pendingRefresh = Boolean.valueOf(false);
		if(this.bookMarks != null) {
			this.bookMarks = new ArrayList<ServiceInfo>();
		}

		// Builds a new query and service and starts a new load through the callback.
		this.initService();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needs mainActivity, which onCreateView sets before this callback runs.
		this.initService();
		this.setClickListeners();
		// The edit listener was attached just above, but clicks on the button are off while
		// clickable stays false.
		this.editButton.setClickable(false);
	}

	@Override
	public void onAttach(Activity activity) {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onAttach");
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onCreateView");
		this.mainActivity = (MainActivityNew)this.getActivity();
		// Without a host no view is created and null is returned.
		if(this.mainActivity == null) {
			Logger.error("BookMarkNewFragment", "mainActivity is null");
			return null;
		} else {
			// Paired with setRemoteSideMenu(false) in onDestroy.
			this.mainActivity.setRemoteSideMenu(true);
			View view = inflater.inflate(R.layout.book_mark_layout_new, container, false);
			// Found before bindViews and initPage, which both use bookMarkPage.
			this.bookMarkPage = (BookMarkPage)view.findViewById(R.id.book_mark_page);
			this.bindViews(view);
			this.initPage();
			return view;
		}
	}

	@Override
	public void onDestroy() {
		// Undoes the setting made in onCreateView; mainActivity must be non-null here.
		this.mainActivity.setRemoteSideMenu(false);
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onDestroy");
		super.onDestroy();
	}

	/**
	 * Logs, then defers to the base class.
	 */
	@Override
	public void onDestroyView() {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onResume");
		super.onResume();
	}

	@Override
	public void onStart() {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		Logger.debug("BookMarkNewFragment", "BookMarkNewFragment onStop");
		super.onStop();
	}
}
