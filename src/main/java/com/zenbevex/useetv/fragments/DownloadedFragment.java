/*
 * Lists finished downloads, from DownloadTaskMgr.getTasks(1), in a ListView through a
 * DownloadedAdapter that gets this fragment as its ItemSelectionListener. Work for the screen is
 * posted as numbered messages to a DownloadedFragmentHandler made in onCreate. The parent
 * DownloadNewFragment drives edit mode, select-all and delete through the DownloadBaseFragment
 * methods. This page writes the selected count and the select-all state back to the parent through
 * getParentFragment.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.DownloadedAdapter;
import com.zenbevex.useetv.adapter.ItemSelectionListener;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.ArrayList;

/**
 * The downloaded page of DownloadNewFragment: the finished tasks, edit mode and selection, and
 * local play of a downloaded file.
 */
public class DownloadedFragment extends DownloadBaseFragment implements ItemSelectionListener {
    private ListView listView;
    private ArrayList<DownloadInfo> tasks;
    private boolean allSelected = false;
    DownloadedAdapter downloadAdapter;
    Handler handler;
    /**
     * Hold the tapped item from onItemAdded until the handler acts; playDownloadedContent clears
     * both afterwards.
     */
    String pendingPlayUrl;
    String pendingContentId = "";

    /** Plays the downloaded file without authorisation or network. */
    void playDownloadedContent(String contentId, String url) {
        // Sets the playing flag in DownloadSettings before the player starts.
        DownloadSettings.getInstance().setPlaying(true);
        Bundle bundle = new Bundle();
        // The same path goes under both URL and url_nav, and the task id under taskID.
        bundle.putString("URL", url);
        bundle.putString("url_nav", url);
        bundle.putString("taskID", contentId);
        LocalPlayer player = new LocalPlayer();
        player.setNeedAuth(false);
        player.setNeedNetwork(false);
        player.play(new CaptionInfo(), bundle, getActivity());
        pendingPlayUrl = null;
        pendingContentId = "";
    }

    /** A tapped download plays from its file while its licence holds; otherwise the user is told. */
    public void onItemAdded(DownloadInfo item) {
        pendingContentId = item.getTaskId();
        pendingPlayUrl = DownloadTaskMgr.getInstance().getPlayUrl(item, false);
        // A checkDrm result of 0 posts message 13; any other value posts 14.
        handler.sendEmptyMessage(DownloadTaskMgr.getInstance().checkDrm(item) == 0 ? 13 : 14);
    }

    /** A tapped series (subtitle "10") opens the list of its downloaded episodes. */
    public void onItemRemoved(DownloadInfo item) {
        Fragment episodes = new DownloadedTVSeriesFragment();
        Bundle args = new Bundle();
        args.putString("headId", item.getCode());
        // headName carries the item's image URL as stored.
        args.putString("headName", item.getImageUrl());
        episodes.setArguments(args);
        // The episode list is added over detail_container rather than replacing it, and the
        // state-loss commit lets it go through even after state is saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.detail_container, episodes)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void updateItem(int position, String content) {
        handler.sendEmptyMessage(11);
    }

    @Override
    public ArrayList<DownloadInfo> getDownloadingTasks() {
        return tasks;
    }

    @Override
    public ArrayList<DownloadInfo> getFinishedTasks() {
        // Returns the adapter's selection, which is what confirmDelete in the parent deletes.
        return downloadAdapter.getSelectedItems();
    }

    /**
     * The number passed in is shown as the parent's selected count.
     */
    @Override
    public void setCurrentIndex(int index) {
        ((DownloadNewFragment) getParentFragment()).setSelectedCount(index);
    }

    @Override
    public void setEditMode(boolean editable) {
        downloadAdapter.setEditMode(editable);
    }

    @Override
    public void setSelectAll(boolean selected) {
        ((DownloadNewFragment) getParentFragment()).updateSelectAllState(selected);
        allSelected = selected;
    }

    @Override
    public boolean isAllSelected() {
        return allSelected;
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        // true selects every row in the adapter and false clears the selection, with allSelected
        // following either way.
        allSelected = enabled;
        if (enabled) {
            downloadAdapter.selectAll();
        } else {
            downloadAdapter.resetSelection();
        }
    }

    /**
     * Start, pause and resume do nothing on the finished list.
     */
    @Override
    public void startDownload() {
    }

    @Override
    public void pauseDownload() {
    }

    @Override
    public void cancelDownload() {
        // Called by the parent after a delete; it only posts message 12.
        handler.sendEmptyMessage(12);
    }

    @Override
    public void resumeDownload() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new DownloadedFragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.d_download_pull_to_refresh, null);
        listView = (ListView) layout.findViewById(R.id.pull_refresh_list);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same list object goes to the adapter and is returned by getDownloadingTasks.
        tasks = DownloadTaskMgr.getInstance().getTasks(1);
        downloadAdapter = new DownloadedAdapter(getActivity(), this, tasks);
        // Until this runs downloadAdapter is null, so setEditMode and getFinishedTasks need the
        // activity to have been created.
        listView.setAdapter(downloadAdapter);
    }
}
