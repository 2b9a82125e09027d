/*
 * Lists in-progress downloads through a DownloadingAdapter and forwards start, pause and resume to
 * it. The selection count and select-all state are pushed to the parent, which must be a
 * DownloadNewFragment. The tasks list is loaded only in onActivityCreated, so getDownloadingTasks
 * returns null before then. The editMode flag holds the select-all state that isAllSelected
 * reports.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.DownloadingAdapter;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.ArrayList;

public class DownloadingFragment extends DownloadBaseFragment{

	private ListView listView;
    DownloadingAdapter adapter;
    private Handler handler;
    private ArrayList<DownloadInfo> tasks;
    
    /**
     * Written by setSelectAll and setDeleteEnabled and read by isAllSelected, so it stores
     * selection state, not the adapter's edit mode.
     */
    private boolean editMode = false;
    
    private void initHandler()
    {
    	handler = new DownloadingHandler(this);
    }

	@Override
	public ArrayList<DownloadInfo> getDownloadingTasks() {
		return tasks;
	}

	@Override
	public void setCurrentIndex(int position) {
		((DownloadNewFragment)this.getParentFragment()).setSelectedCount(position);
	}
    
	@Override
    public void updateItem(int type, String item) {
        switch (type) {
        
        case 0:
        	// Guards against updates that arrive before onCreate has created the handler.
        	if(handler != null )
			  handler.sendEmptyMessage(11);
            break;
        default:
            break;
        }
    }
	
	@Override
	public void setEditMode(boolean mode) {
		adapter.setEditMode(mode);
	}

	@Override
	public ArrayList<DownloadInfo> getFinishedTasks() {
		// Returns the adapter's selected items.
		return adapter.getSelectedItems();
	}
	
	@Override
	public void setSelectAll(boolean select) {
		((DownloadNewFragment)this.getParentFragment()).updateSelectAllState(select);
		editMode = select;
	}

	@Override
	public void setDeleteEnabled(boolean enabled) {
		this.editMode = enabled;
	}

	@Override
	public boolean isAllSelected() {
		return editMode;
	}
	
	 @Override
	    public void startDownload() {
	        adapter.startAll();
	    }

	    @Override
	    public void pauseDownload() {
	    	adapter.pauseAll();
	    }

	 	@Override
	    public void resumeDownload() {
	    	adapter.resumeAll();
	    }

	/**
	 * Deletes nothing here; it only sends message 12 to DownloadingHandler.
	 */
	@Override
	public void cancelDownload() {
		 Logger.debug("DownloadingFragment","delete items complete");
		 handler.sendEmptyMessage(12);		
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tasks = DownloadTaskMgr.getInstance().getTasks(0);
        adapter = new DownloadingAdapter(getActivity(),this, tasks);
        listView.setAdapter(adapter);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        initHandler();
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.d_download_pull_to_refresh, null);
        listView = (ListView) layout.findViewById(R.id.pull_refresh_list);
        return layout;
    }

}
