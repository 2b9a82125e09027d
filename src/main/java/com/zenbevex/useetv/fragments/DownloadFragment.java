/*
 * Shows the user's download tasks in a list with tab buttons, multi-select deletion, storage
 * figures and per-item stop, resume and play actions. Task data comes from the DownloadTaskMgr
 * singleton, which this fragment listens to only while resumed. List clicks arrive from
 * DownloadListAdapter through onItemClick and are dispatched by task status. Manager events become
 * handler messages or count down a pending batch delete. Playing a DRM-flagged file first checks
 * the license, keeping the item and URL in fields until the check passes, and then opens
 * PlayerController.
 */
package com.zenbevex.useetv.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.player.PlayerController;
import com.zenbevex.useetv.player.model.PlayParams;
import com.zenbevex.useetv.download.adapter.DownloadListAdapter;
import com.zenbevex.useetv.download.adapter.ItemAction;
import com.zenbevex.useetv.download.adapter.ItemActionListener;
import com.zenbevex.useetv.download.adapter.ItemViewHolder;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.AppConfig;
import com.talletia.iptvclient.android.baseclient.common.PosterCache;
import com.talletia.iptvclient.android.baseclient.download.DownloadConfig;
import com.talletia.iptvclient.android.baseclient.download.DownloadEventListener;
import com.talletia.iptvclient.android.baseclient.download.DownloadNotifier;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadFragment extends BaseFragment implements ItemActionListener,DownloadEventListener{
	/**
	 * Set in onResume and cleared in onPause; getStorageText treats null as not resumed and
	 * returns the offline text.
	 */
	Context appContext;
	
	/**
	 * Tab 0 task list taken from DownloadTaskMgr in initData; the same list object is handed to
	 * the adapter, and removeItemById deletes from it.
	 */
	ArrayList<DownloadTask> items;
	
	/**
	 * Item and URL (currentPlayUrl) saved by playLocal so that checkDrm can open the player with
	 * them once the license check returns 0.
	 */
	DownloadTask pendingItem; 
	private PlayerController player;
	
	ListView listView;
	DownloadListAdapter adapter;

	/** current tab (downloading or finished) */
	int currentTab = 0;

	Button downloadingTabButton;
	Button finishedTabButton;

	Button selectButton;
	Button deleteButton;

	Button selectAllButton;
	private Button deleteModeButton;
	private LinearLayout bottomBar;

	TextView storageText;

	LinearLayout emptyLayout;

	private ProgressDialog waitingDialog;
	private Handler handler;

	/**
	 * Selections are kept per tab; getSelectedList picks one by tab index, and resetSelection can
	 * clear both.
	 */
	private ArrayList<DownloadTask> downloadingSelected = new ArrayList<DownloadTask>();
	private ArrayList<DownloadTask> finishedSelected = new ArrayList<DownloadTask>();
	/**
	 * Number of delete results still expected; set from the selection size when the confirm dialog
	 * opens and counted down in onDeleteResult.
	 */
	private int pendingDeleteCount = 0;
	/**
	 * onDeleteResult ignores delete events unless this is true.
	 */
	Boolean deleting = false;
	
	/**
	 * Defaults only; initData replaces epgHost, frameName and cookie with AppConfig values before
	 * any request is built.
	 */
	private String epgHost = "10.47.202.139:8080";
	private String frameName = "frame1075";
	private String cookie = "";
	private PosterCache userInfo;
	private AQuery queryClient;
	/**
	 * True when the stored user type is "guestphone"; guests see the same expired-video message as
	 * offline mode.
	 */
	Boolean guestMode = true;
	/**
	 * Counts poll ticks so that storage figures refresh only every tenth tick; reset in onResume.
	 */
	private int pollCounter = 0;
	String currentPlayUrl = "";
	/**
	 * Filled in onResume from a string resource and used as the storage line whenever figures are
	 * not computed.
	 */
	private String offlineText = "";
	
	@Override
	public boolean isSelectionEnabled() {
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so items and the handler exist before the views and adapter
		// are wired in onActivityCreated.
		initData();
	}
	
	private void initData() {
		epgHost = AppConfig.getEpgHost();
		frameName = AppConfig.getFrameName();
		cookie = AppConfig.getCookie();
		userInfo = new PosterCache(this.getActivity().getApplicationContext());
		if(userInfo.getUserType().equals("guestphone")){
			guestMode = true;
		}else{
			guestMode = false;
		}
		queryClient = new AQuery(this.getActivity().getApplicationContext());
		// Tab 0 is the downloading tab; currentTab is set to match.
		items = DownloadTaskMgr.getInstance().getTasks(0);
		currentTab = 0;
		initHandler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so no layout params are taken from the container.
		View downloadView = inflater.inflate(R.layout.download_main, null);
		bindViews(downloadView);
		return downloadView;
	}

	
	private void bindViews(View view){
		this.listView = (ListView) view.findViewById(R.id.dnQueueList);
		
		this.selectAllButton = (Button) view.findViewById(R.id.select_all_button);
		
		this.deleteModeButton = (Button) view.findViewById(R.id.delete_mode_button);
		this.bottomBar = (LinearLayout) view.findViewById(R.id.bottom_btns);
		this.selectButton = (Button) view.findViewById(R.id.selectBtn);
		this.deleteButton = (Button) view.findViewById(R.id.deleteBtn);
		this.emptyLayout = (LinearLayout) view.findViewById(R.id.emptyQueueLayer);
		
		this.downloadingTabButton = (Button) view.findViewById(R.id.tab_downloading);
		this.finishedTabButton = (Button) view.findViewById(R.id.tab_finished);
		// Starts with the downloading tab highlighted, matching currentTab 0 from initData.
		this.downloadingTabButton.setSelected(true);
		this.finishedTabButton.setSelected(false);
		
		this.storageText = (TextView) view.findViewById(R.id.storage_text);
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindListeners();
		
		// The adapter gets the downloading selection list and this fragment as its
		// ItemActionListener, so check and play clicks come back through onItemClick.
		adapter = new DownloadListAdapter(getActivity(), items, downloadingSelected, this);
		listView.setAdapter(adapter);
		
	}
	
	private void bindListeners() {
		this.selectAllButton.setOnClickListener(new SelectAllClickListener(this));
		this.deleteModeButton.setOnClickListener(new DeleteModeClickListener(this));
		this.bottomBar.setOnClickListener(new BottomBarClickListener(this));
		this.selectButton.setOnClickListener(new SelectClickListener(this));
		this.deleteButton.setOnClickListener(new DeleteClickListener(this));
		
		this.downloadingTabButton.setOnClickListener(new DownloadingTabClickListener(this));
		this.finishedTabButton.setOnClickListener(new FinishedTabClickListener(this));
	}
	
	private ArrayList<DownloadTask> getSelectedList(int type) {
		// Any type other than 0 maps to the finished list.
		return type == 0 ? downloadingSelected
				: finishedSelected;
	}

	/**
	 * Show delete confirm dialog
	 */
	final void showDeleteConfirm() {
		CharSequence message = getResources().getString(R.string.dialog_message_delete_videos);
		// Taken now because onDeleteResult counts down from this value as each deletion result
		// arrives; exactly one selected item switches to the singular message.
		pendingDeleteCount = getSelectedList(currentTab).size();
		if (pendingDeleteCount == 1) {
			message = getResources().getString(R.string.dialog_message_delete_videos_single);
		}

		new AlertDialog.Builder(getActivity())
				.setTitle(getResources().getString(R.string.dialog_title_delete_videos))
				.setMessage(message)
				.setPositiveButton(getResources().getString(R.string.confirm),
						new DeleteConfirmClickListener(this))
				.setNegativeButton(getResources().getString(R.string.cancel), null).setIcon(R.drawable.btn_dialog)
				.create().show();
	}

	private void resetSelection(Boolean clearList) {
		// With clearList, selections on both tabs are dropped; without it, only the labels and the
		// delete button are reset.
		if (clearList) {
			getSelectedList(1).clear();
			getSelectedList(0).clear();
		}
		this.selectButton.setText(R.string.downloadVideoSelectAll);
		this.deleteButton.setText(R.string.downloadDelete);
		this.deleteButton.setEnabled(false);
	}

	final void updateButtons() {
		int selectedCount = 0;
		// Only entries of items found in the current tab's selection are counted, so selection
		// entries missing from items, or a task added twice, do not raise the number.
		int totalCount = items.size();
		for(int i=0;i<totalCount;i++){
			if(getSelectedList(currentTab).contains(items.get(i))){
				selectedCount++;
			}
		}

		if (selectedCount > 0) {
			this.deleteButton.setEnabled(true);
			this.deleteButton.setBackgroundResource(R.drawable.btn_delete_shape);
			String deletePrefix = getString(R.string.downloadDelete);
			// Drops the last three characters of the delete label before appending the count; for
			// example, a 9-character label keeps its first 6 characters and gets "(2)" for two
			// selections.
			deletePrefix = deletePrefix.substring(0, deletePrefix.length() - 3);
			this.deleteButton.setText(deletePrefix + "(" + selectedCount + ")");
		} else {
			this.deleteButton.setEnabled(false);
			this.deleteButton.setBackgroundResource(R.drawable.btn_delete_invalid_shape);
			this.deleteButton.setText(getString(R.string.downloadDelete));
		}

		// Everything selected flips the select button to the unselect-all text; an empty list
		// never does, because of the non-zero check.
		if (selectedCount == totalCount && selectedCount != 0) {
			this.selectButton.setText(R.string.downloadVideoUnselectAll);
		} else {
			this.selectButton.setText(R.string.downloadVideoSelectAll);
		}
	}

	final void refreshStorageInfo() {
		Logger.debug("DownloadModule","refresh storage info");
		new StorageInfoTask(this).execute();
	}

	
	/**
	 * Sends one order query per task on both tabs; each reply is handled by its own
	 * OrderInfoCallback.
	 */
	final void queryAllOrderInfo() {
		// queryOrderInfo for downloading videos
		ArrayList<DownloadTask> arrTask = DownloadTaskMgr.getInstance().getTasks(0);
		for (int i = 0; i < arrTask.size(); i++) {
			queryOrderInfo(arrTask.get(i));
		}

		// queryOrderInfo for finished videos
		arrTask = DownloadTaskMgr.getInstance().getTasks(1);
		for (int i = 0; i < arrTask.size(); i++) {
			queryOrderInfo(arrTask.get(i));
		}
	}

	private void queryOrderInfo(DownloadTask task) {
		String videoId = task.getId();
		// Drops the last two characters of the task id to get the video id, e.g. "1234501" becomes
		// "12345"; ids must have at least two characters.
		videoId = videoId.substring(0, videoId.length() - 2);
		String url;
		try {
			// Fills the host and frame placeholders in the template, then appends the id as a
			// query parameter; the scheme and port 8080 stay fixed in the template.
			url = "http://{epgdomain}:8080/iptvepg/{frame}/get_moviebyid.jsp".replace("{epgdomain}", epgHost)
			.replace("{frame}", frameName)+"?id="+videoId;
			
			Logger.debug("DownloadModule","Begin update order info for video:" + videoId + " url:" + url);
			
			// The callback is built with this fragment and the task, and the request carries the
			// configured cookie under the name "cookie".
			AjaxCallback<JSONObject> cb = new OrderInfoCallback(this, task);
			cb.cookie("cookie",cookie);
			queryClient.ajax(url, JSONObject.class, cb);
		} catch (Exception e) {
			Logger.debug("DownloadModule",e.toString());
		}
	}

	final String getStorageText() {
		String storageText;
		// appContext is null while paused, so no storage lookup is done then.
		if (appContext == null) {
			storageText = offlineText;
		} else {
			// Mode 0 reports the internal storage path and free space, mode 1 the external ones;
			// any other mode falls back to the offline text. The line reads: downloaded label,
			// used size, three spaces, free-space label, free size.
			switch (DownloadConfig.getInstance().getDownloadMode()) {
			case 0: {
				String freeSize = DownloadStorage.getInternalFreeSize();
				String usedSize = DownloadStorage.formatSize(new File(DownloadStorage
						.getStoragePath(appContext, 0)));
				storageText = getResources().getString(R.string.downloaded_videos)
						+ usedSize + "   "
						+ getResources().getString(R.string.free_space) + freeSize;
			}
				break;
			case 1: {
				String freeSize = DownloadStorage.getExternalFreeSize();
				String usedSize = DownloadStorage.formatSize(new File(DownloadStorage
						.getStoragePath(appContext, 1)));
				storageText = getResources().getString(R.string.downloaded_videos)
						+ usedSize + "   "
						+ getResources().getString(R.string.free_space) + freeSize;
			}
				break;
			default:
				storageText = offlineText;
				break;
			}
		}
		return storageText;
	}
	
	private void onItemAction(DownloadTask item) {
		// Status 0 and 3 stop the task, 4 plays it unless it is expired, and every other status
		// tries to resume.
		switch (item.getStatus()) {
		case 0: {
			DownloadTaskMgr.getInstance().stopTask(item);
		}
			break;
		case 3:
			DownloadTaskMgr.getInstance().stopTask(item);
			break;
		case 4:
			if (isExpired(item)) {
				Logger.debug("DownloadModule","Video is expired");
				if (DownloadConfig.getInstance().isOfflineMode() || guestMode) {
					showMessage(getResources().getString(R.string.play_video),
							getResources().getString(R.string.downloaded_expired_toast_msg));
				} else {
					showMessage(getResources().getString(R.string.play_video),
							getResources().getString(R.string.downloaded_expired_toast_msg_online));
				}
			} else {
				Logger.debug("DownloadModule","Video is not expired,prepare to play");
				playLocal(item);
			}
			break;
		default:
			// In offline mode resuming is not attempted; only a message is shown.
			if (DownloadConfig.getInstance().isOfflineMode()) {
				Logger.debug("DownloadModule","In Offline Mode, can not resume download");
				showMessage(getResources().getString(R.string.dialog_title_resume_task),
						getResources().getString(R.string.downloading_no_start_offline_toast));
			} else {
				// Return codes -91, -92 and -93 show the network-disabled, no-space and
				// no-external-card messages; any other code shows nothing.
				int code = DownloadTaskMgr.getInstance().resumeTask(item);
				if(code == -91){
					showMessage(getResources().getString(R.string.dialog_title_resume_task),
							getResources().getString(R.string.stb_disable_network));
				}else if(code == -92){
					showMessage(getResources().getString(R.string.dialog_title_resume_task),
							getResources().getString(R.string.downloading_no_space));
				}else if(code == -93){
					showMessage(getResources().getString(R.string.dialog_title_resume_task),
							getResources().getString(R.string.downloading_no_externalsd));
				}
			}
			break;
		}
	}
	
	private Boolean isExpired(DownloadTask item) {
		return DownloadTaskMgr.getInstance().isTaskExpired(item);
	}
	
	private void playLocal(DownloadTask item) {
		String url = DownloadTaskMgr.getInstance().getPlayUrl(item, false);
		Logger.debug("DownloadModule","Prepare to Local Play,url:"+ url);
		
		// The DRM flag is compared as the string "true"; any other value plays directly.
		if(item.getDrmFlag().equals("true")){
			showWaitingDialog();
			// The fields are set before checkDrm because its success branch plays currentPlayUrl
			// and pendingItem rather than its argument.
			pendingItem = item;
			currentPlayUrl = url;
			Logger.debug("DownloadModule","");
			Logger.debug("DownloadModule","DRM NEED, BEGIN TO CHECK");
			checkDrm(item);			
		}else{
			Logger.debug("DownloadModule","NO DRM NEED, BEGIN TO PLAY");
			openPlayer(url, item);			
		}		 
	}

	private void checkDrm(DownloadTask item) {
		// 0 plays, -1 reports a missing file, and -2 leads to renewal: offline it shows the
		// expired message, in manager mode 1 the network-disabled message, otherwise renewDrm is
		// called.
		int code = DownloadTaskMgr.getInstance().checkDrmState(item);
		switch(code){
		case 0:
		{
			dismissWaitingDialog();
			Logger.debug("DownloadModule","DRM VALIDATED, BEGIN TO PLAY");
			openPlayer(currentPlayUrl,pendingItem);
		}
		break;
		case -1:
		{
			dismissWaitingDialog();
			Logger.debug("DownloadModule","DRM INVALIDATED, FILE NOT EXSIT");
			DownloadNotifier.getInstance().showToast(getResources().getString(R.string.download_file_not_exsit));
		}
		break;
		case -2:
		{
			Logger.debug("DownloadModule","DRM INVALIDATED, OVERTIME, BEGIN TO UPDATE");
			dismissWaitingDialog();
			if (DownloadConfig.getInstance().isOfflineMode()) {
				showMessage(getResources().getString(R.string.dialog_title_update_license),
						getResources().getString(R.string.downloaded_expired_toast_msg));
			} else if (DownloadTaskMgr.getInstance().getMode() == 1) {
				showMessage(getResources().getString(R.string.dialog_title_update_license),
						getResources().getString(R.string.stb_disable_network));
			}else {
				DownloadTaskMgr.getInstance().renewDrm(item);
			}
		}
		break;
		}
	}

	private void openPlayer(String playUrl,DownloadTask task) {
		// The playing flag is what onDestroy checks to keep the download proxy alive when leaving
		// this screen for playback.
		DownloadConfig.getInstance().setPlaying(true);
		String title = task.getTitle();
		String category = task.getCategory();
		String posterUrl = task.getPosterUrl();
		Logger.debug("DownloadModule","Now Begin to open the Player. Title:" + title + "url:" + playUrl);
		Bundle bundle = new Bundle();
		bundle.putString("URL", playUrl);
		bundle.putString("programname", title);
		String videoId = task.getId();
		// Same two-character trim as in queryOrderInfo; the trimmed id feeds the playuri4dlna
		// entry.
		videoId = videoId.substring(0, videoId.length() - 2);
		bundle.putString("playuri4dlna",PlayUriBuilder.build(task.getCategory(), videoId, "1", task.getPosterUrl(), task.getTitle(), ""));
		// A new controller is created on every play; the bundle carries the URL and title, the
		// params carry the poster and category.
		player = new PlayerController();
		PlayParams params = new PlayParams();
		params.setIcon(posterUrl);
		params.setCategory(category);
		player.setFlag(false);
		player.setSecond(false);
		player.play(params, bundle, getActivity());
	}

	
	final void showWaitingDialog() {
		waitingDialog = new ProgressDialog(getActivity());
		waitingDialog.setMessage(getResources().getString(R.string.checking_lisence));
		// Not cancelable, so it stays until dismissWaitingDialog runs in checkDrm.
		waitingDialog.setCancelable(false);
		waitingDialog.show();
		Logger.debug("DownloadModule","Show Waiting Dialog");
	}

	final void dismissWaitingDialog() {
		// A dialog never created, or already closed, only leads to a log line.
		if(waitingDialog == null){
			Logger.debug("DownloadModule","Waiting Dialog is null");
		}else{
			if(waitingDialog.isShowing()){
				waitingDialog.cancel();
				Logger.debug("DownloadModule","Cancel Waiting Dialog");
			}
		}
	}
	
	private void showMessage(String title,String msg) {
		// runOnUiThread runs the runnable at once on the UI thread and posts it otherwise, so
		// callers on any thread can use this.
		getActivity().runOnUiThread(new MessageRunnable(this,title,msg));
	}
		
	private void onDeleteResult(String videoId, String errorCode) {
		// Results arriving outside a delete batch are ignored. A non-empty id removes that item,
		// otherwise a non-empty error code may show a toast. Example: three selected items set the
		// count to 3, and after the third result it reaches 0 and message 12 is sent.
		if (deleting) {
			Logger.debug("DownloadModule","delete items, left:" + pendingDeleteCount);
			pendingDeleteCount--;
			if(!"".equals(videoId)){
				removeItemById(videoId);
			}else if(!"".equals(errorCode)){
				showErrorForCode(errorCode);
			}
			
			if (pendingDeleteCount == 0) {
				Logger.debug("DownloadModule","delete items complete");
				handler.sendEmptyMessage(12);
			}
		}
	}

	private void removeItemById(String videoId){
		// Removes only the first item with a matching id, then stops.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getId().equals(videoId)) {
				items.remove(i);
				break;
			}
		}
	}
	
	private void showErrorForCode(String code){
		// Only this one error code shows a toast; other codes show nothing.
		if(code.equals("600007000")){
			DownloadNotifier.getInstance().showToast(getResources().getString(R.string.cancel_order_failed));
		}
	}
	
	private void initHandler() {
		handler = new DownloadHandler(this);
	}
	
	final void onPollTick() {
		// Ticks one through nine only count; the tenth resets the counter to 0 and refreshes the
		// storage info.
		pollCounter++;
		if (pollCounter >= 10) {
			pollCounter = 0;
			refreshStorageInfo();
		}
	}

	private static Date parseExpiredDate(JSONObject video_detail) {
		// Starts from a fixed early fallback date, returned whenever the reply has no usable
		// expiry.
		Date expired = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
		try {
			expired = sdf.parse("1901-01-01");
 		} catch (ParseException e) {
			e.printStackTrace();
 		}
		try {
			String expiredStr = "";
			String errorCode = video_detail.getString("auth_returncode");
			// Expiry is read only when auth_returncode is "0" and ExpiredTime is non-empty; a
			// missing key throws JSONException, caught below, which leaves the fallback.
			if(errorCode.equals("0")){
				expiredStr = video_detail.getString("ExpiredTime");
				if(!expiredStr.equals("")){
					expired = parseDate(expiredStr);
				}
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return expired;
	}
	
	private static Date parseDate(String date_str){
		Date date;
		try{
			DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss",Locale.US);
			// Expects the "yyyy.MM.dd HH:mm:ss" pattern; a string that does not parse yields the
			// current time instead.
			date = df.parse(date_str);
		}catch(Exception e){
			e.printStackTrace();
			date = new Date();
		}	
		return date;
	}
	
	// Notify from DownloadListAdapter, when an item view is clicked
	@Override
	public void onItemClick(View view, View action_view, int position, ItemAction action) {
		switch (action) {
		case TYPE_CHECK:
			// click on check box
			Boolean checked = ((ItemViewHolder) view.getTag()).checkBox.isChecked();			
			if(checked){
				getSelectedList(currentTab).add(items.get(position));
			}else{
				getSelectedList(currentTab).remove(items.get(position));
			}
			updateButtons();
			break;
		case TYPE_PLAY_PAUSE:
			// click on play/pause/resume button
			onItemAction(items.get(position));
			break;
		default:
			break;
		}
	}
	
		@Override
	public void onEvent(int action, String result) {
		// Actions 0, 4 and 5 become handler messages 11, 13 and 14; 1 shows the result as a toast;
		// 2 carries a deleted id and 3 an error code, both feeding onDeleteResult. Other actions
		// are ignored.
		switch(action){
			case 0:
			{
				handler.sendEmptyMessage(11);
			}
			break;
			case 1:
			{
				DownloadNotifier.getInstance().showToast(result);
			}
			break;
			case 2:
			{
				onDeleteResult(result, "");
			}
			break;
			case 3:
			{
				onDeleteResult("",result);
			}
			break;
			case 4:
			{
				handler.sendEmptyMessage(13);
			}
			break;
			case 5:
			{
				handler.sendEmptyMessage(14);
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		appContext = getActivity().getApplicationContext();
		offlineText = getString(R.string.downloaded_offline_mode);
		// Registered only while resumed; onPause unregisters it, so no events arrive while paused.
		DownloadTaskMgr.getInstance().registerListener(this);
		pollCounter = 0;
        // The first poll tick is posted 500 ms after resuming, with a fresh counter.
        handler.postDelayed(new PollRunnable(this),500);
	}

		@Override
	public void onPause() {
		DownloadTaskMgr.getInstance().unregisterListener();
		// Clearing the context makes getStorageText return the offline text until the next
		// onResume.
		appContext = null;
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// The proxy is torn down only in offline mode and only when playback was not started from
		// here, since openPlayer sets the playing flag.
		if (DownloadConfig.getInstance().isOfflineMode()) {
			Logger.debug("DownloadModule","In offline mode, DownloadMainActivity destory");
			if (!DownloadConfig.getInstance().isPlaying()) {
				Logger.debug("DownloadModule","Begin to destory proxy");
				DownloadTaskMgr.getInstance().destroyProxy(getActivity()
						.getApplicationContext());
			} else {
				Logger.debug("DownloadModule","To play, not need to destory proxy");
			}
		}else{
			Logger.debug("DownloadModule","In online mode, DownloadMainActivity destory");
		}
		super.onDestroy();
	}

}
