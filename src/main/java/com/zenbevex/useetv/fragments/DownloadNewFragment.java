/*
 * Runs the downloads screen. onCreate builds the two pages and a DownloadHandler; onCreateView
 * binds views and listener objects that call back in here. onActivityCreated resets edit mode,
 * marks the tabs, starts a DownloadLoadTask and then registers for task updates. Updates from
 * DownloadTaskMgr reach uiHandler as message 11 through downloadObserver. Delete, select-all and
 * edit mode act on the page under the pager's current item through the DownloadBaseFragment
 * methods.
 */
package com.zenbevex.useetv.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.DownloadCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.StorageUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The downloads screen: a pager with the downloading and the downloaded page, tabs with an
 * indicator, edit mode with select-all and delete, and the storage line.
 */
public class DownloadNewFragment extends BaseFragment {
    /** The pages; the helpers know the one list under three names. */
    final ArrayList<Fragment> pageFragments = new ArrayList<Fragment>();
    /**
     * These are aliases of pageFragments, not copies, so adding through any of the three names
     * changes all of them.
     */
    final ArrayList<Fragment> fragmentList = pageFragments;
    final ArrayList<Fragment> fragments = pageFragments;
    ViewPager viewPager;
    View rootView;
    View tabLayout;
    View tabBar;
    View tabIndicator;
    TextView infoTextView;
    private TextView editText;
    private TextView cancelText;
    private TextView selectAllText;
    private TextView selectedCountText;
    private TextView deleteText;
    private TextView firstTab;
    private TextView secondTab;
    private ProgressDialog loadingDialog;
    /**
     * True only between onCreateView and onDestroyView.
     */
    boolean isViewCreated = false;
    boolean isRefreshing = false;
    boolean editCancelled = false;
    long lastTabClickTime = 0;
    Handler uiHandler;
    /**
     * Created with the fragment but registered only in onActivityCreated, by which time onCreate
     * has made uiHandler.
     */
    final DownloadCallback downloadObserver = new DownloadCallback() {
        @Override
        public void onDownloadUpdate(DownloadInfo downloadInfo) {
            uiHandler.sendEmptyMessage(11);
        }
    };

    /** The order's end time, "yyyy.MM.dd HH:mm:ss" in its "endtime" field. */
    static Date parseOrderDate(JSONObject order) throws Exception {
        // A missing endtime throws JSONException; a value in any other layout throws
        // ParseException.
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).parse(order.getString("endtime"));
    }

    /** Free and total size of the download store. */
    String loadInfoText() {
        // Shows the tip string, a space, then free size and total size joined by a slash.
        return getString(R.string.ds_download_tip3) + " " + StorageUtil.getInternalFreeSizeText()
                + "/" + StorageUtil.getInternalTotalSizeText();
    }

    private DownloadBaseFragment currentPage() {
        // The pager index selects the page: 0 is DownloadingFragment and 1 is DownloadedFragment.
        // The cast assumes every page is a DownloadBaseFragment.
        return (DownloadBaseFragment) pageFragments.get(viewPager.getCurrentItem());
    }

    void updateDownloadList() {
        // Position 0 and the empty string are placeholders; DownloadedFragment ignores both and
        // just posts message 11.
        currentPage().updateItem(0, "");
    }

    void setEditMode(boolean editable) {
        for (Fragment page : pageFragments) {
            // Only resumed pages get the flag, because DownloadedFragment creates its adapter in
            // onActivityCreated and has none before that.
            if (page.isResumed()) {
                ((DownloadBaseFragment) page).setEditMode(editable);
            }
        }
        // Normal mode shows only the edit button; edit mode hides it and shows cancel, select-all,
        // the count and delete.
        editText.setVisibility(editable ? View.GONE : View.VISIBLE);
        cancelText.setVisibility(editable ? View.VISIBLE : View.GONE);
        selectAllText.setVisibility(editable ? View.VISIBLE : View.GONE);
        selectedCountText.setVisibility(editable ? View.VISIBLE : View.GONE);
        deleteText.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (!editable) {
            // Leaving edit mode puts the counter back to 0.
            setSelectedCount(0);
        }
    }

    /**
     * Deletes what is selected on the current page (getFinishedTasks; a series row stands for its
     * episodes) once the user confirms, then the page reloads its list.
     */
    void confirmDelete() {
        final DownloadBaseFragment page = currentPage();
        final ArrayList<DownloadInfo> selected = new ArrayList<DownloadInfo>();
        // On DownloadedFragment, getFinishedTasks returns the adapter's current selection, not all
        // finished tasks.
        for (DownloadInfo item : page.getFinishedTasks()) {
            // For example, one series row with 3 episodes plus one film gives 4 items, so the
            // plural message is chosen.
            selected.addAll("10".equals(item.getSubtitle())
                    ? DownloadTaskMgr.getInstance().getTasksOfHead(0, item.getCode()) : Arrays.asList(item));
        }
        // With nothing selected no dialog is shown.
        if (selected.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_title_delete_videos)
                .setMessage(selected.size() == 1 ? R.string.dialog_message_delete_videos_single
                        : R.string.dialog_message_delete_videos)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on confirm: the tasks are deleted first, then the page's
                        // cancelDownload (message 12 on DownloadedFragment), then edit mode ends
                        // and the counter resets.
                        DownloadTaskMgr.getInstance().deleteTasks(selected);
                        page.cancelDownload();
                        setEditMode(false);
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    void setSelectedCount(int count) {
        selectedCountText.setText(String.valueOf(count));
    }

    void updateSelectAllState(boolean allSelected) {
        selectAllText.setSelected(allSelected);
        // While everything is selected the button offers cancel instead of select all.
        selectAllText.setText(allSelected ? R.string.cancel : R.string.select_all);
    }

    void updateTabs() {
        firstTab.setSelected(viewPager.getCurrentItem() == 0);
        secondTab.setSelected(viewPager.getCurrentItem() == 1);
        // Each call also starts a new DownloadLoadTask, so every tab change reloads.
        new DownloadLoadTask(this).execute();
    }

    void refreshDownloads() {
        // The progress dialog stays up until dismissLoading; message 12 is posted only after
        // updateTaskList returns.
        isRefreshing = true;
        loadingDialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading));
        DownloadTaskMgr.getInstance().updateTaskList();
        uiHandler.sendEmptyMessage(12);
    }

    void dismissLoading() {
        // The field is nulled after dismissing, so a second call does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    void dismissDialog() {
        dismissLoading();
    }

    @Override
    public boolean handleBackPressed() {
        ((MainActivityNew) getActivity()).showSideMenu();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler and pages are made once per instance, before any view, so they outlive view
        // recreation.
        uiHandler = new DownloadHandler(this);
        pageFragments.add(new DownloadingFragment());
        pageFragments.add(new DownloadedFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_download_new, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.download_viewpager);
        tabLayout = rootView.findViewById(R.id.download_tab_layout);
        tabBar = tabLayout;
        tabIndicator = rootView.findViewById(R.id.download_tab_indicator);
        infoTextView = (TextView) rootView.findViewById(R.id.download_info);
        firstTab = (TextView) rootView.findViewById(R.id.download_tab_downloading);
        secondTab = (TextView) rootView.findViewById(R.id.download_tab_downloaded);
        editText = (TextView) rootView.findViewById(R.id.edit_on);
        cancelText = (TextView) rootView.findViewById(R.id.edit_off);
        selectAllText = (TextView) rootView.findViewById(R.id.select_all);
        selectedCountText = (TextView) rootView.findViewById(R.id.download_selected_count);
        deleteText = (TextView) rootView.findViewById(R.id.download_delete);
        deleteText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                confirmDelete();
            }
        });
        rootView.findViewById(R.id.iv_action_left_1).setOnClickListener(new DownloadBackClickListener(this));
        rootView.findViewById(R.id.iv_action_right_1).setOnClickListener(new DownloadRefreshClickListener(this));
        firstTab.setOnClickListener(new DownloadFirstTabClickListener(this));
        secondTab.setOnClickListener(new DownloadSecondTabClickListener(this));
        editText.setOnClickListener(new DownloadDeselectClickListener(this));
        cancelText.setOnClickListener(new DownloadCancelClickListener(this));
        selectAllText.setOnClickListener(new DownloadSelectClickListener(this));
        tabBar.getViewTreeObserver().addOnGlobalLayoutListener(new ScaleLayoutListener(this));
        // Uses the child fragment manager so the pages are nested in this fragment; their
        // getParentFragment casts depend on that.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public int getCount() {
                return pageFragments.size();
            }
        });
        viewPager.setOnPageChangeListener(new DownloadPageChangeListener(this));
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after onCreateView, because setEditMode touches the edit bar views bound there.
        setEditMode(false);
        updateTabs();
        DownloadTaskMgr.getInstance().registerObserver(downloadObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so no updates are posted once the views are gone.
        DownloadTaskMgr.getInstance().unregisterObserver(downloadObserver);
        isViewCreated = false;
        rootView = null;
        Logger.debug("DownloadNewFragment", "view destroyed");
    }
}
