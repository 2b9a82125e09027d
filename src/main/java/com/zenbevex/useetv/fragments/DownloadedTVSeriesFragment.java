/*
 * Shows the downloaded episodes of one series head, lets the user play them offline and delete a
 * selection. onCreate reads headId and headName from the arguments and loads that head's tasks,
 * onCreateView wires the views and listeners, and onActivityCreated binds a BasicDownloadAdapter
 * to the same tasks list. A task to play goes through playLocal, which either opens LocalPlayer at
 * once or first runs checkDrm behind a waiting dialog. Deletion is confirmed in loadTasks, after
 * which each updateItem result counts remainingCount down until message 12 is sent to the handler.
 * The fragment is registered as DownloadTaskMgr's result callback only between onResume and
 * onPause.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.BasicDownloadAdapter;
import com.zenbevex.useetv.adapter.DownloadCallback;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.CaptionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ResultCallback;
import com.talletia.iptvclient.android.baseclient.download.StorageUtil;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.types.ContentType;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;

import java.util.ArrayList;

public class DownloadedTVSeriesFragment extends DownloadBaseFragment implements DownloadCallback, ResultCallback{

    /**
     * Loaded in onCreate and handed to the adapter in onActivityCreated, so removals made by
     * removeTaskById act on the list the adapter shows.
     */
    ArrayList<DownloadInfo> tasks;
    
    /**
     * Snapshot of the adapter's selected items, taken when deletion is requested in loadTasks.
     */
    ArrayList<DownloadInfo> downloadedTasks;
    private ListView listView;
    TextView tipText;
    private Button actionButton;
    BasicDownloadAdapter adapter;
    
    private TextView playText;
    private TextView selectAllText;
    private TextView editText;
    TextView countText;
    private TextView titleText;
    private RelativeLayout storageLayout;
    private RelativeLayout editLayout;
    private FrameLayout emptyLayout, bottomLayout;

    private Handler handler;
    Context context;
 
    private Boolean isPlayable = true;
    
    //播放本地资源的UI对象
    private LocalPlayer localPlayer;
    /**
     * Null until the first DRM check, then replaced by a new dialog on each showWaitingDialog
     * call.
     */
    private ProgressDialog waitingDialog;

    //待播放的url
    String pendingUrl = "";
    //待播放的task
    DownloadInfo pendingTask;

    /**
     * Set in onResume; getStorageText returns it while context is null, so before the first resume
     * that value is "".
     */
    private String defaultStorageInfo = "";

    private boolean editMode = false;
    boolean selectAll = false;//default select no checkbox
    
    private String headId = "";
	private String headName = "";
	
	boolean checked = false;  //默认为不要选择
    /**
     * Number of deletion results still expected: set to the selection size in loadTasks and
     * decremented once per result in onItemDeleted.
     */
    private int remainingCount = 0;  //删除的counter
	
    /**
     * Field names don't follow the ids (playText is R.id.edit_on, editText is R.id.edit_off).
     * Every click listener is given this fragment.
     */
    private void initViews(View layout) {

        playText = (TextView) layout.findViewById(R.id.edit_on);
        selectAllText = (TextView) layout.findViewById(R.id.select_all);
        editText = (TextView) layout.findViewById(R.id.edit_off);
        countText = (TextView) layout.findViewById(R.id.download_info);
        titleText = (TextView) layout.findViewById(R.id.head_title);
        // Relies on onCreate having already read headName from the arguments, which holds because
        // onCreate runs before onCreateView.
        titleText.setText(headName);
        storageLayout = (RelativeLayout) layout.findViewById(R.id.layout_edit_pannel);

        editLayout = (RelativeLayout) layout.findViewById(R.id.layout_define_pannel);
        listView = (ListView) layout.findViewById(R.id.pull_refresh_list);
        tipText = (TextView) layout.findViewById(R.id.tip_text);
        actionButton = (Button) layout.findViewById(R.id.default_view_btn);
        emptyLayout = (FrameLayout) layout.findViewById(R.id.layout_default_pannel);
        bottomLayout = (FrameLayout) layout.findViewById(R.id.layout_bottom_button);

        actionButton.setOnClickListener(new DownloadedCommandClickListener(this));
        playText.setOnClickListener(new DownloadedEditOnClickListener(this));
        editText.setOnClickListener(new DownloadedEditOffClickListener(this));
        selectAllText.setOnClickListener(new DownloadedToggleClickListener(this));
        bottomLayout.setOnClickListener(new DownloadedSelectAllClickListener(this));

        DisplayHelper.adaptView(tipText);
        DisplayHelper.adaptView(actionButton);

        DisplayHelper.adaptView(layout.findViewById(R.id.layout_edit_pannel));
        DisplayHelper.adaptView(layout.findViewById(R.id.head_title));
        DisplayHelper.adaptView(layout.findViewById(R.id.edit_on));
        DisplayHelper.adaptView(layout.findViewById(R.id.layout_define_pannel));
        DisplayHelper.adaptView(layout.findViewById(R.id.select_all));
        DisplayHelper.adaptView(layout.findViewById(R.id.download_info));
        DisplayHelper.adaptView(layout.findViewById(R.id.edit_off));
        DisplayHelper.adaptView(layout.findViewById(R.id.layout_title_bar));
        DisplayHelper.adaptView(layout.findViewById(R.id.layout_default_pannel));
        DisplayHelper.adaptView(layout.findViewById(R.id.layout_bottom_button));
        DisplayHelper.adaptView(layout.findViewById(R.id.select_all_checkbox));
        DisplayHelper.adaptView(layout.findViewById(R.id.delete_iamge));
        DisplayHelper.adaptView(layout.findViewById(R.id.delete_title));

    }

    /**
     * Linear search that removes only the first task with a matching id. It breaks right after
     * removing, so the index shift caused by remove never matters. An unknown id leaves the list
     * unchanged.
     */
    private void removeTaskById(String taskId) {
        for (int i = 0; i < tasks.size(); i++) {
            DownloadInfo task = tasks.get(i);
            if (task.getTaskId().equals(taskId)) {
                tasks.remove(i);
                break;
            }
        }
    }

    /**
     * Marks playback as active in DownloadSettings, then packs the task into a Bundle for a fresh
     * LocalPlayer with auth and network checks turned off. The program name is sent as the title,
     * the tag as the caption URL and the category as the caption text.
     */
    void openPlayer(String url, DownloadInfo task){
        DownloadSettings.getInstance().setPlaying(true);

        final String externLink = task.getProgramName();
        final String captionUrl = task.getTag();
        final String text = task.getCategory();

        Logger.debug("DownloadedFragment", "Now Begin to open the Player. Title:"+externLink+"url:"+url);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("programname",externLink);
        bundle.putString("url_nav", url);
        bundle.putString("taskID", task.getTaskId());
        bundle.putString("headId", headId);
        
        // Drops the last two characters of the task id, e.g. "C12345A1" gives the content code
        // "C12345".
        String contentCode = task.getTaskId().substring(0,task.getTaskId().length()-2);
        
        // DLNA URI built from category, content code, the fixed value "1", tag, program name and
        // an empty string.
        bundle.putString("playuri4dlna",PlayUriBuilder.build(task.getCategory(), contentCode, "1", task.getTag(), task.getProgramName(), ""));
        bundle.putString("auth_contenttype",String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));
        localPlayer = new LocalPlayer();
        CaptionInfo info = new CaptionInfo();
        info.setCaption(captionUrl);
        info.setText(text);
        localPlayer.setNeedAuth(false);
        localPlayer.setNeedNetwork(false);
        localPlayer.play(info, bundle, getActivity());
    }

    /**
     * Wraps title and message in a ShowDialogRunnable and posts it to the activity's UI thread, so
     * checkDrm can call it from whatever thread it runs on.
     */
    private void showToastOnUi(final String title, final String message){
        getActivity().runOnUiThread(
                new ShowDialogRunnable(this, title, message)
        );
    }

    private Boolean isExpired(DownloadInfo task){
        return DownloadTaskMgr.getInstance().isExpired(task);
    }

    /**
     * Only error code "600007000" produces a toast; any other code is dropped without a message.
     */
    private void showErrorToast(String item){
        if(item.equals("600007000")){
        	ToastNotifier.getInstance().showMessage(getResources().getString(R.string.video_in_delete_cannot_play));           	
        }
    }

    /**
     * Called once per deletion result: a success carries the task id, and a failure carries an
     * empty id plus an error code. The counter is decremented first, so with 3 selected items the
     * results take it 3→2→1→0, and only the third result sends message 12.
     */
    private void onItemDeleted(final String taskId, final String error) {
        Logger.debug("DownloadedFragment", "delete items, left:"+ remainingCount);
        remainingCount--;
        
        if(!"".equals(taskId)){
        	  removeTaskById(taskId);
        }else if(!"".equals(error)){
        	  showErrorToast(error);
        }
      
        if (remainingCount == 0) {
            Logger.debug("DownloadedFragment", "delete items complete");
            handler.sendEmptyMessage(12);
        }
    }


    /**
     * getSaveDir() equal to "true" is what routes a task through the DRM check. Any other value
     * plays the URL directly.
     */
    private void playLocal(DownloadInfo task){
        /*--------播放本地资源的时候，需要做的事情：
        * 1、确定url
        * 2、判断是否需要验证DRM
        * 3、开始播放
        * --------------------*/

        String url = DownloadTaskMgr.getInstance().getPlayUrl(task, false);
        Logger.debug("DownloadedFragment", "Prepare to Local Play,url:"+url);

        if(task.getSaveDir().equals("true")){
            showWaitingDialog();//耗时操作，显示该dialog
            // Stored because checkDrm's success branch plays pendingUrl and pendingTask rather
            // than its own argument.
            pendingTask = task;
            pendingUrl = url;
            Logger.debug("DownloadedFragment", "");
            Logger.debug("DownloadedFragment", "DRM NEED, BEGIN TO CHECK");
            checkDrm(task);
        }else{
            Logger.debug("DownloadedFragment", "NO DRM NEED, BEGIN TO PLAY");
            openPlayer(url, task);
        }
    }

    /**
     * Maps the manager's code to an action. 0 plays the pending task. -1 shows a file-not-found
     * toast. -2 means the licence must be renewed: network type 2 or network mode 1 each show a
     * dialog instead, and only otherwise is updateDrm called. Every case that acts dismisses the
     * waiting dialog first.
     */
    private void checkDrm(DownloadInfo task){

        int drmCode = DownloadTaskMgr.getInstance().checkDrm(task);

        switch (drmCode){
            case 0:
                dismissWaitingDialog();
                Logger.debug("DownloadedFragment", "DRM VALIDATED, BEGIN TO PLAY");
                openPlayer(pendingUrl,pendingTask);
                break;
            case -1:
                dismissWaitingDialog();
                Logger.debug("DownloadedFragment", "DRM INVALIDATED, FILE NOT EXSIT");
                ToastNotifier.getInstance().showMessage(getResources().getString(R.string.download_query_video_fail_txt));
                break;
            case -2:
                Logger.debug("DownloadedFragment", "DRM INVALIDATED, OVERTIME, BEGIN TO UPDATE");
                dismissWaitingDialog();
                if(DownloadTaskMgr.getInstance().getNetworkType() == 2) {
                    showToastOnUi(
                            getResources().getString(R.string.ds_downloads_go_online_lisense),
                            getResources().getString(R.string.ds_downloads_under_mobile)
                    );
                }else if(DownloadTaskMgr.getInstance().getNetworkMode()==1){
                    showToastOnUi(
                            getResources().getString(R.string.ds_downloads_go_online_lisense),
                            getResources().getString(R.string.already_in_offline_no_net)
                    );
                }else{
                    DownloadTaskMgr.getInstance().updateDrm(task);
                }
                break;
            default:
                break;
        }
    }

    private void initHandler()
    {    
    	handler = new DownloadedUiHandler(this);
    }

    /**
     * Edit state: hides the storage and empty panels, shows the edit and bottom panels, resets the
     * chosen count to 0 and puts the adapter in edit mode.
     */
    private void showDownloadedView()
    {
    	storageLayout.setVisibility(View.GONE);
    	editLayout.setVisibility(View.VISIBLE);
    	emptyLayout.setVisibility(View.GONE);
    	bottomLayout.setVisibility(View.VISIBLE);
    	setCurrentIndex(0);
    	adapter.setEditMode(true);
    }
    
    /**
     * Reverse of showDownloadedView: storage and empty panels visible, adapter out of edit mode.
     */
    private void showEmptyView()
    {
    	storageLayout.setVisibility(View.VISIBLE);
    	editLayout.setVisibility(View.GONE);
    	emptyLayout.setVisibility(View.VISIBLE);
    	bottomLayout.setVisibility(View.GONE);
    	adapter.setEditMode(false);
    }

    final void showWaitingDialog(){
        waitingDialog = new ProgressDialog(getActivity());
        waitingDialog.setMessage(getResources().getString(R.string.ds_common_tips_need_waittime));
        // Not cancelable, so the user can't dismiss it while the DRM check runs; only
        // dismissWaitingDialog closes it.
        waitingDialog.setCancelable(false);
        waitingDialog.show();

        Logger.debug("DownloadedFragment","Show Waiting Dialog");
    }

    /**
     * Never throws when no dialog has been shown yet, and cancels only a dialog that is still
     * showing.
     */
    final void dismissWaitingDialog(){
        if(null == waitingDialog) {
            Logger.debug("DownloadedFragment","Waiting Dialog is null");
        } else if(waitingDialog.isShowing()){
            waitingDialog.cancel();
            Logger.debug("DownloadedFragment","Cancel Waiting Dialog");
        }
    }

    final void refreshStorageInfo() {
        Logger.debug("DownloadedFragment","refresh storage info");
        // A new StorageInfoTask is created on every call, both from onActivityCreated and from
        // onResume.
        new StorageInfoTask(this).execute(new String[0]);
    }

    /**
     * Store path types 0 and 1 both read the internal storage sizes; any other type leaves both
     * sizes as "". With a total of "32 GB" and free space of "10 GB", the result is the storage
     * label, three spaces, then total label + "32 GB/" + available label + "10 GB".
     */
    final String getStorageText() {

        String storageText = null;

        if(context == null) {
            return defaultStorageInfo;
        }

        String availSpace = "";
        String templateSpace = "";

        switch (DownloadSettings.getInstance().getStorePathType()) {
            case 0:
                availSpace = StorageUtil.getInternalFreeSizeText();
                templateSpace = StorageUtil.getInternalTotalSizeText();
                break;

            case 1:
                availSpace = StorageUtil.getInternalFreeSizeText();
                templateSpace = StorageUtil.getInternalTotalSizeText();
                break;

            default:
                break;
        }

        if(context == null) {
            storageText = defaultStorageInfo;
        } else {
            storageText = context.getResources().getString(R.string.storage)
                    +"   "+context.getResources().getString(R.string.total) + templateSpace + "/" + context.getResources().getString(R.string.available) + availSpace;
        }
        return storageText;
    }
    
    /**
     * This fragment exposes no in-progress downloads.
     */
    @Override
    public ArrayList<DownloadInfo> getDownloadingTasks() { return null;}

    
    @Override
    public void setCurrentIndex(int position) {
        // e.g. position 3 becomes "3 " followed by the tab_item_chosen string.
        countText.setText(position + " "+getResources().getString(R.string.tab_item_chosen));
    }
    

    /**
     * Type codes: 0, 4 and 5 send handler messages 11, 13 and 14. 1 toasts the item text. 2 is a
     * successful deletion with a task id, and 3 is a failed one with an error code.
     */
    @Override
    public void updateItem(final int type, final String item) {
        switch (type) {
        case 0:
            handler.sendEmptyMessage(11);
            break;

        case 1:
            ToastNotifier.getInstance().showMessage(item);
            break;  
            
        case 2:
            onItemDeleted(item, "");
            break;
        case 3:
        	onItemDeleted("", item);
        	break;
        case 4:
        	handler.sendEmptyMessage(13);
        	break;
        case 5:
        	handler.sendEmptyMessage(14);
        	break;
        default:
            break;
        }
    }

    /**
     * Left empty; edit mode here is switched through changeEditMode.
     */
    @Override
    public void setEditMode(boolean mode) {
		
	}

	/**
	 * Only tasks that DownloadTaskMgr reports as not expired are played; expired ones are ignored
	 * without a message.
	 */
	@Override
    public void onDownloadUpdate(DownloadInfo task) {
    	if(isExpired(task) == false){
    		Logger.debug("DownloadedFragment", "Video is not expired,prepare to play");
        	playLocal(task);
    	}
	}

    @Override
    public ArrayList<DownloadInfo> getFinishedTasks() {
        return null;
    }
    

    /**
     * Stores the flag and labels the toggle: true shows select_all, false shows select_none.
     */
    public void updateSelectAllText(boolean isSelectAll){
    	this.selectAll = isSelectAll;
    	if(isSelectAll){
    		selectAllText.setText(R.string.select_all);
    	}else{
    	    selectAllText.setText(R.string.select_none);
    	}
    }
        
	@Override
	public void setSelectAll(boolean select) {
		updateSelectAllText(select);
	}

	@Override
	public void setDeleteEnabled(boolean enabled) {
	}

	@Override
	public boolean isAllSelected() {
		// Always reports that not everything is selected.
		return false;
	}
	  @Override
	    public void startDownload() {
	    }

	    @Override
	    public void pauseDownload() {
	    }

	    @Override
	public void resumeDownload() {	
	}

	
	/**
	 * true shows the downloaded edit view, false the empty view with storage info.
	 */
	protected void changeEditMode(boolean mode) {
		this.editMode = mode;
		if(this.editMode) {
			showDownloadedView();
		}else {
		    showEmptyView();
		}
	}
	/**
	 * Starts deletion: takes the adapter's selection and shows a confirm dialog that uses the
	 * singular text for one item. With nothing selected, no dialog appears. Only
	 * DeleteTasksConfirmListener proceeds; Cancel just closes the dialog.
	 */
	protected void loadTasks() {
    	
		String strDelete = getResources().getString(R.string.delete_items);
    	
		downloadedTasks = adapter.getSelectedItems();
		remainingCount = downloadedTasks.size();
		
		 if (remainingCount != 0)  {
		        
		        if(remainingCount == 1){
		        	strDelete = getResources().getString(R.string.delete_item);
		        }
		        
		        CommonDialog confirmDialog = new CommonDialog(getActivity());
		        confirmDialog.setTitle(R.string.delete_confirm);
		        confirmDialog.setMessageView(strDelete);
		        confirmDialog.setPositiveButton(R.string.ok, new DeleteTasksConfirmListener(this));
		        confirmDialog.setNegativeButton(R.string.cancel, null);
		        confirmDialog.show();
		 }
    }

	@Override
    public void cancelDownload() {
    }

    /**
     * Removes this fragment, shows the fragment in base_container, commits, then pops the back
     * stack. It always returns true.
     */
    public boolean backToHome() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        //Home fragment show.
        transaction.show(getFragmentManager().findFragmentById(R.id.base_container));
        //submit for take effect.
        transaction.commit();        
        getFragmentManager().popBackStack();
        return true;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter shares the tasks list loaded in onCreate.
        adapter = new BasicDownloadAdapter(getActivity(),this, tasks);
        listView.setAdapter(adapter);
        refreshStorageInfo();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for getStorageText, which falls back to defaultStorageInfo while it is null.
        context = getActivity();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
			// Bundle.getString returns null for a missing key, so headId can become null here.
			headId = bundle.getString("headId");
			headName = bundle.getString("headName");
		}
        tasks = DownloadTaskMgr.getInstance().getTasksOfHead(0, headId);
        initHandler();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.d_downloaded_fragment_layout, null);
        initViews(layout);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        defaultStorageInfo = getString(R.string.ds_download_tip3);

        // Registered only while resumed; onPause clears it so no results arrive while the fragment
        // is paused.
        DownloadTaskMgr.getInstance().setResultCallback(this);
        refreshStorageInfo();
    }

    @Override
    public void onPause() {
        DownloadTaskMgr.getInstance().setResultCallback(null);
        super.onPause();
    }

}
